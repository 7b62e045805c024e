package com.ixberio.klikinapp.injector.components;

import android.content.Context;
import android.content.SharedPreferences;
import com.ixberio.klikinapp.domain.bookings.CancelBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.CancelBookingUsecase_Factory;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase_Factory;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase_Factory;
import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase;
import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase_Factory;
import com.ixberio.klikinapp.domain.points.AddWhiteLabelLoginTransactionUsecase;
import com.ixberio.klikinapp.domain.points.AddWhiteLabelLoginTransactionUsecase_Factory;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;
import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase_Factory;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.injector.modules.PrefsModule;
import com.ixberio.klikinapp.injector.modules.PrefsModule_ProvideCredentialsFactory;
import com.ixberio.klikinapp.injector.modules.WhiteLabelModule;
import com.ixberio.klikinapp.model.repository.ApiClient;
import com.ixberio.klikinapp.model.repository.ApiClient_Factory;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.model.repository.BookingsRepository_Factory;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.repository.CommercesRepository_Factory;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.model.repository.CustomersRepository_Factory;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.repository.PaymentsRepository_Factory;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.repository.PointsRepository_Factory;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.repository.PromotionsRepository_Factory;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.model.repository.SecurityRepository_Factory;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter;
import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;
import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter;
import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ServicesPresenter;
import com.ixberio.klikinapp.mvp.presenters.ServicesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.TableBookingPresenter;
import com.ixberio.klikinapp.mvp.presenters.TableBookingPresenter_Factory;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyBookingsActivity;
import com.ixberio.klikinapp.views.activities.MyBookingsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RegistrationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ReminderActivity;
import com.ixberio.klikinapp.views.activities.ReminderActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RewardsListActivity;
import com.ixberio.klikinapp.views.activities.RewardsListActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ServicesActivity;
import com.ixberio.klikinapp.views.activities.ServicesActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.TableBookingActivity;
import com.ixberio.klikinapp.views.activities.TableBookingActivity_MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: every binding is unscoped, so each injection builds a new
 * presenter with new use cases.
 */
public final class DaggerActivitiesComponent implements ActivitiesComponent {
  private Provider<Context> contextProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<CommercesRepository> commercesRepositoryProvider;

  private Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  private Provider<FavoriteCommercesPresenter> favoriteCommercesPresenterProvider;

  private Provider<PointsRepository> pointsRepositoryProvider;

  private Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;

  private Provider<BookingsRepository> bookingsRepositoryProvider;

  private Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider;

  private Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

  private Provider<HowToGetKliksPresenter> howToGetKliksPresenterProvider;

  private Provider<SecurityRepository> securityRepositoryProvider;

  private Provider<LoginUsecase> loginUsecaseProvider;

  private Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider;

  private Provider<CustomersRepository> customersRepositoryProvider;

  private Provider<GetCustomerUsecase> getCustomerUsecaseProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<CredentialsPreference> credentialsPreferenceProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<GetBookingsUsecase> getBookingsUsecaseProvider;

  private Provider<CancelBookingUsecase> cancelBookingUsecaseProvider;

  private Provider<MyBookingsListPresenter> myBookingsListPresenterProvider;

  private Provider<PromotionsRepository> promotionsRepositoryProvider;

  private Provider<GetCouponsUsecase> getCouponsUsecaseProvider;

  private Provider<MyCouponsPresenter> myCouponsPresenterProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider;

  private Provider<MyPaymentsPresenter> myPaymentsPresenterProvider;

  private Provider<OrderConfirmationPresenter> orderConfirmationPresenterProvider;

  private Provider<ProductDetailsPresenter> productDetailsPresenterProvider;

  private Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  private Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  private Provider<PromotionDetailsPresenter> promotionDetailsPresenterProvider;

  private Provider<RegistrationUsecase> registrationUsecaseProvider;

  private Provider<RegistrationPresenter> registrationPresenterProvider;

  private Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  private Provider<AddWhiteLabelLoginTransactionUsecase> addWhiteLabelLoginTransactionUsecaseProvider;

  private Provider<RegistrationConfirmationPresenter> registrationConfirmationPresenterProvider;

  private Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider;

  private Provider<ReminderPresenter> reminderPresenterProvider;

  private Provider<RewardDetailsPresenter> rewardDetailsPresenterProvider;

  private Provider<RewardsListPresenter> rewardsListPresenterProvider;

  private Provider<CreateBookingUsecase> createBookingUsecaseProvider;

  private Provider<ServiceConfirmationPresenter> serviceConfirmationPresenterProvider;

  private Provider<ServiceDetailsPresenter> serviceDetailsPresenterProvider;

  private Provider<GetServicesUsecase> getServicesUsecaseProvider;

  private Provider<ServicesPresenter> servicesPresenterProvider;

  private Provider<TableBookingPresenter> tableBookingPresenterProvider;

  private DaggerActivitiesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.contextProvider = new AppComponentContext(builder.appComponent);
    this.apiClientProvider = ApiClient_Factory.create(contextProvider);
    this.commercesRepositoryProvider = CommercesRepository_Factory.create(apiClientProvider);
    this.getCommercesByFranchiseUsecaseProvider = GetCommercesByFranchiseUsecase_Factory.create(commercesRepositoryProvider);
    this.favoriteCommercesPresenterProvider = FavoriteCommercesPresenter_Factory.create(getCommercesByFranchiseUsecaseProvider);
    this.pointsRepositoryProvider = PointsRepository_Factory.create(apiClientProvider);
    this.getPointsConfigUsecaseProvider = GetPointsConfigUsecase_Factory.create(pointsRepositoryProvider);
    this.bookingsRepositoryProvider = BookingsRepository_Factory.create(apiClientProvider);
    this.getBookingConfigUsecaseProvider = GetBookingConfigUsecase_Factory.create(bookingsRepositoryProvider);
    this.getCommerceUsecaseProvider = GetCommerceUsecase_Factory.create(commercesRepositoryProvider);
    this.howToGetKliksPresenterProvider = HowToGetKliksPresenter_Factory.create(getPointsConfigUsecaseProvider, getBookingConfigUsecaseProvider, getCommerceUsecaseProvider);
    this.securityRepositoryProvider = SecurityRepository_Factory.create(apiClientProvider);
    this.loginUsecaseProvider = LoginUsecase_Factory.create(securityRepositoryProvider);
    this.getFranchisePublicInfoUsecaseProvider = GetFranchisePublicInfoUsecase_Factory.create(commercesRepositoryProvider);
    this.customersRepositoryProvider = CustomersRepository_Factory.create(apiClientProvider);
    this.getCustomerUsecaseProvider = GetCustomerUsecase_Factory.create(customersRepositoryProvider);
    this.sharedPreferencesProvider = new AppComponentSharedPreferences(builder.appComponent);
    this.credentialsPreferenceProvider = PrefsModule_ProvideCredentialsFactory.create(builder.prefsModule, sharedPreferencesProvider);
    this.loginPresenterProvider = LoginPresenter_Factory.create(loginUsecaseProvider, getFranchisePublicInfoUsecaseProvider, getCommercesByFranchiseUsecaseProvider, getCustomerUsecaseProvider, credentialsPreferenceProvider);
    this.getBookingsUsecaseProvider = GetBookingsUsecase_Factory.create(bookingsRepositoryProvider);
    this.cancelBookingUsecaseProvider = CancelBookingUsecase_Factory.create(bookingsRepositoryProvider);
    this.myBookingsListPresenterProvider = MyBookingsListPresenter_Factory.create(getBookingsUsecaseProvider, cancelBookingUsecaseProvider);
    this.promotionsRepositoryProvider = PromotionsRepository_Factory.create(apiClientProvider);
    this.getCouponsUsecaseProvider = GetCouponsUsecase_Factory.create(promotionsRepositoryProvider);
    this.myCouponsPresenterProvider = MyCouponsPresenter_Factory.create(getCouponsUsecaseProvider);
    this.paymentsRepositoryProvider = PaymentsRepository_Factory.create(apiClientProvider);
    this.getPaymentsUsecaseProvider = GetPaymentsUsecase_Factory.create(paymentsRepositoryProvider);
    this.myPaymentsPresenterProvider = MyPaymentsPresenter_Factory.create(getPaymentsUsecaseProvider);
    this.orderConfirmationPresenterProvider = OrderConfirmationPresenter_Factory.create();
    this.productDetailsPresenterProvider = ProductDetailsPresenter_Factory.create();
    this.redeemPromotionUsecaseProvider = RedeemPromotionUsecase_Factory.create(promotionsRepositoryProvider);
    this.getQrCodeUsecaseProvider = GetQrCodeUsecase_Factory.create(promotionsRepositoryProvider);
    this.promotionDetailsPresenterProvider = PromotionDetailsPresenter_Factory.create(redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
    this.registrationUsecaseProvider = RegistrationUsecase_Factory.create(securityRepositoryProvider);
    this.registrationPresenterProvider = RegistrationPresenter_Factory.create(registrationUsecaseProvider, getFranchisePublicInfoUsecaseProvider, credentialsPreferenceProvider, getCommercesByFranchiseUsecaseProvider);
    this.editCustomerUsecaseProvider = EditCustomerUsecase_Factory.create(customersRepositoryProvider);
    this.addWhiteLabelLoginTransactionUsecaseProvider = AddWhiteLabelLoginTransactionUsecase_Factory.create(pointsRepositoryProvider);
    this.registrationConfirmationPresenterProvider = RegistrationConfirmationPresenter_Factory.create(editCustomerUsecaseProvider, addWhiteLabelLoginTransactionUsecaseProvider);
    this.rememberPasswordUsecaseProvider = RememberPasswordUsecase_Factory.create(securityRepositoryProvider);
    this.reminderPresenterProvider = ReminderPresenter_Factory.create(rememberPasswordUsecaseProvider);
    this.rewardDetailsPresenterProvider = RewardDetailsPresenter_Factory.create(redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
    this.rewardsListPresenterProvider = RewardsListPresenter_Factory.create();
    this.createBookingUsecaseProvider = CreateBookingUsecase_Factory.create(bookingsRepositoryProvider);
    this.serviceConfirmationPresenterProvider = ServiceConfirmationPresenter_Factory.create(createBookingUsecaseProvider, contextProvider);
    this.serviceDetailsPresenterProvider = ServiceDetailsPresenter_Factory.create(contextProvider);
    this.getServicesUsecaseProvider = GetServicesUsecase_Factory.create(bookingsRepositoryProvider);
    this.servicesPresenterProvider = ServicesPresenter_Factory.create(getServicesUsecaseProvider, contextProvider);
    this.tableBookingPresenterProvider = TableBookingPresenter_Factory.create(contextProvider);
  }

  @Override
  public void inject(FavoriteCommercesActivity activity) {
    FavoriteCommercesActivity_MembersInjector.injectMPresenter(activity, favoriteCommercesPresenterProvider.get());
  }

  @Override
  public void inject(HowToGetKliksActivity activity) {
    HowToGetKliksActivity_MembersInjector.injectMPresenter(activity, howToGetKliksPresenterProvider.get());
  }

  @Override
  public void inject(LoginActivity activity) {
    LoginActivity_MembersInjector.injectMPresenter(activity, loginPresenterProvider.get());
  }

  @Override
  public void inject(MyBookingsActivity activity) {
    MyBookingsActivity_MembersInjector.injectMPresenter(activity, myBookingsListPresenterProvider.get());
  }

  @Override
  public void inject(MyCouponsActivity activity) {
    MyCouponsActivity_MembersInjector.injectMPresenter(activity, myCouponsPresenterProvider.get());
  }

  @Override
  public void inject(MyPaymentsActivity activity) {
    MyPaymentsActivity_MembersInjector.injectMPresenter(activity, myPaymentsPresenterProvider.get());
  }

  @Override
  public void inject(OrderConfirmationActivity activity) {
    OrderConfirmationActivity_MembersInjector.injectMPresenter(activity, orderConfirmationPresenterProvider.get());
  }

  @Override
  public void inject(ProductDetailsActivity activity) {
    ProductDetailsActivity_MembersInjector.injectMPresenter(activity, productDetailsPresenterProvider.get());
  }

  @Override
  public void inject(PromotionDetailsActivity activity) {
    PromotionDetailsActivity_MembersInjector.injectMPresenter(activity, promotionDetailsPresenterProvider.get());
  }

  @Override
  public void inject(RegistrationActivity activity) {
    RegistrationActivity_MembersInjector.injectMPresenter(activity, registrationPresenterProvider.get());
  }

  @Override
  public void inject(RegistrationConfirmationActivity activity) {
    RegistrationConfirmationActivity_MembersInjector.injectMPresenter(activity, registrationConfirmationPresenterProvider.get());
  }

  @Override
  public void inject(ReminderActivity activity) {
    ReminderActivity_MembersInjector.injectMPresenter(activity, reminderPresenterProvider.get());
  }

  @Override
  public void inject(RewardDetailsActivity activity) {
    RewardDetailsActivity_MembersInjector.injectMPresenter(activity, rewardDetailsPresenterProvider.get());
  }

  @Override
  public void inject(RewardsListActivity activity) {
    RewardsListActivity_MembersInjector.injectMPresenter(activity, rewardsListPresenterProvider.get());
  }

  @Override
  public void inject(ServiceConfirmationActivity activity) {
    ServiceConfirmationActivity_MembersInjector.injectMPresenter(activity, serviceConfirmationPresenterProvider.get());
  }

  @Override
  public void inject(ServiceDetailsActivity activity) {
    ServiceDetailsActivity_MembersInjector.injectMPresenter(activity, serviceDetailsPresenterProvider.get());
  }

  @Override
  public void inject(ServicesActivity activity) {
    ServicesActivity_MembersInjector.injectMPresenter(activity, servicesPresenterProvider.get());
  }

  @Override
  public void inject(TableBookingActivity activity) {
    TableBookingActivity_MembersInjector.injectMPresenter(activity, tableBookingPresenterProvider.get());
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private PrefsModule prefsModule;

    private WhiteLabelModule whiteLabelModule;

    private AppComponent appComponent;

    private Builder() {}

    public ActivitiesComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (whiteLabelModule == null) {
        this.whiteLabelModule = new WhiteLabelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivitiesComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    public Builder whiteLabelModule(WhiteLabelModule whiteLabelModule) {
      this.whiteLabelModule = Preconditions.checkNotNull(whiteLabelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentContext implements Provider<Context> {
    private final AppComponent appComponent;

    AppComponentContext(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentSharedPreferences implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    AppComponentSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
