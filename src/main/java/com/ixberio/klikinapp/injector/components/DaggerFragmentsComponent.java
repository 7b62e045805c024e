package com.ixberio.klikinapp.injector.components;

import android.content.Context;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCatalogueUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCatalogueUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase_Factory;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.injector.modules.PrefsModule;
import com.ixberio.klikinapp.injector.modules.WhiteLabelModule;
import com.ixberio.klikinapp.model.repository.ApiClient;
import com.ixberio.klikinapp.model.repository.ApiClient_Factory;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.model.repository.BookingsRepository_Factory;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.repository.CommercesRepository_Factory;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.model.repository.CustomersRepository_Factory;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import com.ixberio.klikinapp.model.repository.NotificationsRepository_Factory;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.repository.PromotionsRepository_Factory;
import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter;
import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter_Factory;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MessagesFragment;
import com.ixberio.klikinapp.views.fragments.MessagesFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;
import com.ixberio.klikinapp.views.fragments.TutorialFragment_MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: every binding is unscoped, so each injection builds a new
 * presenter with new use cases.
 */
public final class DaggerFragmentsComponent implements FragmentsComponent {
  private Provider<Context> contextProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<BookingsRepository> bookingsRepositoryProvider;

  private Provider<CreateBookingUsecase> createBookingUsecaseProvider;

  private Provider<CheckBookingPresenter> checkBookingPresenterProvider;

  private Provider<CommercesRepository> commercesRepositoryProvider;

  private Provider<GetCatalogueUsecase> getCatalogueUsecaseProvider;

  private Provider<CommerceCataloguePresenter> commerceCataloguePresenterProvider;

  private Provider<CommerceMoreInfoPresenter> commerceMoreInfoPresenterProvider;

  private Provider<PromotionsRepository> promotionsRepositoryProvider;

  private Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  private Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  private Provider<CouponDetailsPresenter> couponDetailsPresenterProvider;

  private Provider<CustomersRepository> customersRepositoryProvider;

  private Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  private Provider<EditAccountPresenter> editAccountPresenterProvider;

  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  private Provider<MessagesPresenter> messagesPresenterProvider;

  private Provider<TutorialPresenter> tutorialPresenterProvider;

  private DaggerFragmentsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.contextProvider = new AppComponentContext(builder.appComponent);
    this.apiClientProvider = ApiClient_Factory.create(contextProvider);
    this.bookingsRepositoryProvider = BookingsRepository_Factory.create(apiClientProvider);
    this.createBookingUsecaseProvider = CreateBookingUsecase_Factory.create(bookingsRepositoryProvider);
    this.checkBookingPresenterProvider = CheckBookingPresenter_Factory.create(createBookingUsecaseProvider, contextProvider);
    this.commercesRepositoryProvider = CommercesRepository_Factory.create(apiClientProvider);
    this.getCatalogueUsecaseProvider = GetCatalogueUsecase_Factory.create(commercesRepositoryProvider);
    this.commerceCataloguePresenterProvider = CommerceCataloguePresenter_Factory.create(getCatalogueUsecaseProvider);
    this.commerceMoreInfoPresenterProvider = CommerceMoreInfoPresenter_Factory.create();
    this.promotionsRepositoryProvider = PromotionsRepository_Factory.create(apiClientProvider);
    this.redeemPromotionUsecaseProvider = RedeemPromotionUsecase_Factory.create(promotionsRepositoryProvider);
    this.getQrCodeUsecaseProvider = GetQrCodeUsecase_Factory.create(promotionsRepositoryProvider);
    this.couponDetailsPresenterProvider = CouponDetailsPresenter_Factory.create(redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
    this.customersRepositoryProvider = CustomersRepository_Factory.create(apiClientProvider);
    this.editCustomerUsecaseProvider = EditCustomerUsecase_Factory.create(customersRepositoryProvider);
    this.editAccountPresenterProvider = EditAccountPresenter_Factory.create(editCustomerUsecaseProvider);
    this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(apiClientProvider);
    this.getMessagesUsecaseProvider = GetMessagesUsecase_Factory.create(notificationsRepositoryProvider);
    this.messagesPresenterProvider = MessagesPresenter_Factory.create(getMessagesUsecaseProvider);
    this.tutorialPresenterProvider = TutorialPresenter_Factory.create();
  }

  @Override
  public void inject(CheckBookingFragment fragment) {
    CheckBookingFragment_MembersInjector.injectMPresenter(fragment, checkBookingPresenterProvider.get());
  }

  @Override
  public void inject(CommerceCatalogueFragment fragment) {
    CommerceCatalogueFragment_MembersInjector.injectMPresenter(fragment, commerceCataloguePresenterProvider.get());
  }

  @Override
  public void inject(CommerceMoreInfoFragment fragment) {
    CommerceMoreInfoFragment_MembersInjector.injectMPresenter(fragment, commerceMoreInfoPresenterProvider.get());
  }

  @Override
  public void inject(CouponDetailsFragment fragment) {
    CouponDetailsFragment_MembersInjector.injectMPresenter(fragment, couponDetailsPresenterProvider.get());
  }

  @Override
  public void inject(EditAccountFragment fragment) {
    EditAccountFragment_MembersInjector.injectMPresenter(fragment, editAccountPresenterProvider.get());
  }

  @Override
  public void inject(MessagesFragment fragment) {
    MessagesFragment_MembersInjector.injectMPresenter(fragment, messagesPresenterProvider.get());
  }

  @Override
  public void inject(TutorialFragment fragment) {
    TutorialFragment_MembersInjector.injectMPresenter(fragment, tutorialPresenterProvider.get());
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private PrefsModule prefsModule;

    private WhiteLabelModule whiteLabelModule;

    private AppComponent appComponent;

    private Builder() {}

    public FragmentsComponent build() {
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
      return new DaggerFragmentsComponent(this);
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
}
