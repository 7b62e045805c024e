/*
 * Implements ActivitiesComponent by wiring a graph of Providers once, at construction, and handing
 * presenters to activities on demand. Builder collects the AppComponent and modules. initialize
 * turns them into Provider fields in dependency order: the Context, then ApiClient, then
 * repositories, then use cases, then presenters. Each inject overload calls get() on the right
 * presenter Provider and stores the result through the activity's MembersInjector. The Context and
 * SharedPreferences come from the AppComponent through two small adapter classes, and objects are
 * built at inject time, not when the component is built.
 */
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
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;
import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase_Factory;
import com.ixberio.klikinapp.domain.points.AddWhiteLabelLoginTransactionUsecase;
import com.ixberio.klikinapp.domain.points.AddWhiteLabelLoginTransactionUsecase_Factory;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase_Factory;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionDiscountsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionDiscountsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase_Factory;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase_Factory;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;
import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase_Factory;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase_Factory;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.injector.modules.PrefsModule;
import com.ixberio.klikinapp.injector.modules.PrefsModule_ProvideCredentialsFactory;
import com.ixberio.klikinapp.injector.modules.WhiteLabelModule;
import com.ixberio.klikinapp.injector.modules.WhiteLabelModule_ProvideWhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.factories.WhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.factories.WhiteLabelRepositoryFactory_Factory;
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
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.repository.OrdersRepository_Factory;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.repository.PaymentsRepository_Factory;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.repository.PointsRepository_Factory;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.repository.PromotionsRepository_Factory;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.model.repository.SecurityRepository_Factory;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;
import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceActionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceActionsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;
import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentTypePresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentTypePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter_Factory;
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
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.TableBookingPresenter;
import com.ixberio.klikinapp.mvp.presenters.TableBookingPresenter_Factory;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.MapContainerActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyBookingsActivity;
import com.ixberio.klikinapp.views.activities.MyBookingsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderContactActivity;
import com.ixberio.klikinapp.views.activities.OrderContactActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity_MembersInjector;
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
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.SplashActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.TableBookingActivity;
import com.ixberio.klikinapp.views.activities.TableBookingActivity_MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: every binding is unscoped, so each injection builds a new
 * presenter with new use cases.
 */
public final class DaggerActivitiesComponent implements ActivitiesComponent {
  /**
   * Adapter that reads the Context from the AppComponent on each get(); ApiClient and the
   * presenters that take a Context all draw on it.
   */
  private Provider<Context> contextProvider;

  /**
   * Root of the network side: every repository Provider made by a repository factory in
   * initialize, and the white-label repository factory, is created from this one field.
   */
  private Provider<ApiClient> apiClientProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;

  private Provider<PointsRepository> pointsRepositoryProvider;

  private Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;

  /**
   * Balance use case Provider reused by the checkout, payment-options, payment-success and
   * commerce-actions presenters.
   */
  private Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  /**
   * Shared by all promotions use cases below, from discount-code checks to coupons, QR codes and
   * check-in promotions.
   */
  private Provider<PromotionsRepository> promotionsRepositoryProvider;

  private Provider<CheckDiscountCodesAvailabilityUsecase> checkDiscountCodesAvailabilityUsecaseProvider;

  private Provider<VerifyDiscountCodeUsecase> verifyDiscountCodeUsecaseProvider;

  private Provider<GetOrderPromotionDiscountsUsecase> getOrderPromotionDiscountsUsecaseProvider;

  private Provider<CartCheckoutPresenter> cartCheckoutPresenterProvider;

  private Provider<CommercesRepository> commercesRepositoryProvider;

  private Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

  private Provider<OrdersRepository> ordersRepositoryProvider;

  private Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

  /**
   * Order promotions Provider shared by the cart-details, order-type and order-details presenters.
   */
  private Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  private Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;

  private Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider;

  private Provider<CartDetailsPresenter> cartDetailsPresenterProvider;

  private Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;

  private Provider<CreateOrderUsecase> createOrderUsecaseProvider;

  private Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;

  private Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider;

  private Provider<CartPromotionsPresenter> cartPromotionsPresenterProvider;

  private Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  private Provider<FavoriteCommercesPresenter> favoriteCommercesPresenterProvider;

  private Provider<BookingsRepository> bookingsRepositoryProvider;

  private Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider;

  private Provider<HowToGetKliksPresenter> howToGetKliksPresenterProvider;

  private Provider<SecurityRepository> securityRepositoryProvider;

  private Provider<LoginUsecase> loginUsecaseProvider;

  private Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider;

  private Provider<CustomersRepository> customersRepositoryProvider;

  private Provider<GetCustomerUsecase> getCustomerUsecaseProvider;

  /**
   * Adapter that reads SharedPreferences from the AppComponent; its only consumer in this class is
   * the credentials Provider.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Built from PrefsModule and the SharedPreferences adapter; read by the login, registration,
   * single-home and splash presenters.
   */
  private Provider<CredentialsPreference> credentialsPreferenceProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<MapContainerPresenter> mapContainerPresenterProvider;

  private Provider<GetBookingsUsecase> getBookingsUsecaseProvider;

  private Provider<CancelBookingUsecase> cancelBookingUsecaseProvider;

  private Provider<MyBookingsListPresenter> myBookingsListPresenterProvider;

  private Provider<GetCouponsUsecase> getCouponsUsecaseProvider;

  private Provider<MyCouponsPresenter> myCouponsPresenterProvider;

  private Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider;

  private Provider<MyPaymentsPresenter> myPaymentsPresenterProvider;

  private Provider<NewOrderPresenter> newOrderPresenterProvider;

  private Provider<OrderConfirmationPresenter> orderConfirmationPresenterProvider;

  private Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  private Provider<OrderContactPresenter> orderContactPresenterProvider;

  private Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  private Provider<OrderTypePresenter> orderTypePresenterProvider;

  private Provider<PaymentOptionsPresenter> paymentOptionsPresenterProvider;

  private Provider<PaymentScannerPresenter> paymentScannerPresenterProvider;

  private Provider<PaymentSuccessPresenter> paymentSuccessPresenterProvider;

  private Provider<GetPaymentUsecase> getPaymentUsecaseProvider;

  private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  private Provider<PaymentTypePresenter> paymentTypePresenterProvider;

  private Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider;

  private Provider<PaymentWebViewPresenter> paymentWebViewPresenterProvider;

  private Provider<ProductDetailsPresenter> productDetailsPresenterProvider;

  private Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  private Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  private Provider<PromotionDetailsPresenter> promotionDetailsPresenterProvider;

  private Provider<RegistrationUsecase> registrationUsecaseProvider;

  private Provider<RegistrationPresenter> registrationPresenterProvider;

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

  private Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;

  private Provider<LogoutUsecase> logoutUsecaseProvider;

  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  private Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;

  private Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;

  private Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider;

  private Provider<GetSurveyUsecase> getSurveyUsecaseProvider;

  private Provider<SendSurveyUsecase> sendSurveyUsecaseProvider;

  private Provider<WhiteLabelRepositoryFactory> whiteLabelRepositoryFactoryProvider;

  /**
   * Comes from a WhiteLabelModule provider method rather than a constructor factory, with
   * WhiteLabelRepositoryFactory as its input.
   */
  private Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider;

  /**
   * Takes fourteen Providers, the most of any presenter here, so it must be assigned after all of
   * them.
   */
  private Provider<SingleHomePresenter> singleHomePresenterProvider;

  private Provider<CommerceActionsPresenter> commerceActionsPresenterProvider;

  private Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<TableBookingPresenter> tableBookingPresenterProvider;

  /**
   * Private so that only Builder.build, after its checks, can create a component.
   */
  private DaggerActivitiesComponent(Builder builder) {
    // All wiring happens here, once per component; the Builder is not stored afterwards.
    initialize(builder);
  }

  /**
   * Entry point: returns an empty Builder whose appComponent and activityModule must be set before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every Provider field. Statements are ordered so that each create call receives
   * Providers that are already assigned; a field read before its own assignment would still be
   * null and would be captured as null.
   */
  private void initialize(final Builder builder) {
    // This and the SharedPreferences adapter further down take builder.appComponent, which build()
    // has already checked is set.
    this.contextProvider = new AppComponentContext(builder.appComponent);
    // ApiClient needs only the Context, and it has to come before any repository Provider.
    this.apiClientProvider = ApiClient_Factory.create(contextProvider);
    // From here on, each repository is created just before the first use case that needs it and
    // reused for later ones.
    this.paymentsRepositoryProvider = PaymentsRepository_Factory.create(apiClientProvider);
    this.getPaymentConfigUsecaseProvider = GetPaymentConfigUsecase_Factory.create(paymentsRepositoryProvider);
    this.pointsRepositoryProvider = PointsRepository_Factory.create(apiClientProvider);
    this.getPointsConfigUsecaseProvider = GetPointsConfigUsecase_Factory.create(pointsRepositoryProvider);
    this.getBalanceUseCaseProvider = GetBalanceUseCase_Factory.create(pointsRepositoryProvider);
    // Later promotions use cases (order promotions, coupons, promotions, redeem, QR code,
    // check-in) reuse this same Provider field instead of creating another.
    this.promotionsRepositoryProvider = PromotionsRepository_Factory.create(apiClientProvider);
    this.checkDiscountCodesAvailabilityUsecaseProvider = CheckDiscountCodesAvailabilityUsecase_Factory.create(promotionsRepositoryProvider);
    this.verifyDiscountCodeUsecaseProvider = VerifyDiscountCodeUsecase_Factory.create(promotionsRepositoryProvider);
    this.getOrderPromotionDiscountsUsecaseProvider = GetOrderPromotionDiscountsUsecase_Factory.create(promotionsRepositoryProvider);
    // The checkout presenter is the first presenter wired, so all seven of its inputs, Context
    // included, are assigned above.
    this.cartCheckoutPresenterProvider = CartCheckoutPresenter_Factory.create(contextProvider, getPaymentConfigUsecaseProvider, getPointsConfigUsecaseProvider, getBalanceUseCaseProvider, checkDiscountCodesAvailabilityUsecaseProvider, verifyDiscountCodeUsecaseProvider, getOrderPromotionDiscountsUsecaseProvider);
    this.commercesRepositoryProvider = CommercesRepository_Factory.create(apiClientProvider);
    this.getCommerceUsecaseProvider = GetCommerceUsecase_Factory.create(commercesRepositoryProvider);
    this.ordersRepositoryProvider = OrdersRepository_Factory.create(apiClientProvider);
    this.getOrderConfigUsecaseProvider = GetOrderConfigUsecase_Factory.create(ordersRepositoryProvider);
    this.getOrderPromotionsUsecaseProvider = GetOrderPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
    this.getProductCategoriesUsecaseProvider = GetProductCategoriesUsecase_Factory.create(ordersRepositoryProvider);
    this.getProductsByCategoryUsecaseProvider = GetProductsByCategoryUsecase_Factory.create(ordersRepositoryProvider);
    // Cart details reuses the commerce use case and adds four order and promotion use cases; the
    // repositories that feed them are already set.
    this.cartDetailsPresenterProvider = CartDetailsPresenter_Factory.create(getCommerceUsecaseProvider, getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider, getProductCategoriesUsecaseProvider, getProductsByCategoryUsecaseProvider);
    this.getOrderSlotsUsecaseProvider = GetOrderSlotsUsecase_Factory.create(ordersRepositoryProvider);
    this.createOrderUsecaseProvider = CreateOrderUsecase_Factory.create(ordersRepositoryProvider);
    this.createPaymentUsecaseProvider = CreatePaymentUsecase_Factory.create(paymentsRepositoryProvider);
    this.getOrderByIdUsecaseProvider = GetOrderByIdUsecase_Factory.create(ordersRepositoryProvider);
    // Cart promotions shares the getOrderSlots, createOrder and createPayment Providers with the
    // order-contact presenter wired later.
    this.cartPromotionsPresenterProvider = CartPromotionsPresenter_Factory.create(contextProvider, getOrderSlotsUsecaseProvider, createOrderUsecaseProvider, createPaymentUsecaseProvider, getOrderByIdUsecaseProvider);
    this.getCommercesByFranchiseUsecaseProvider = GetCommercesByFranchiseUsecase_Factory.create(commercesRepositoryProvider);
    this.favoriteCommercesPresenterProvider = FavoriteCommercesPresenter_Factory.create(getCommercesByFranchiseUsecaseProvider);
    this.bookingsRepositoryProvider = BookingsRepository_Factory.create(apiClientProvider);
    this.getBookingConfigUsecaseProvider = GetBookingConfigUsecase_Factory.create(bookingsRepositoryProvider);
    // Combines points config, booking config and commerce use cases, which come from three
    // different repositories.
    this.howToGetKliksPresenterProvider = HowToGetKliksPresenter_Factory.create(getPointsConfigUsecaseProvider, getBookingConfigUsecaseProvider, getCommerceUsecaseProvider);
    this.securityRepositoryProvider = SecurityRepository_Factory.create(apiClientProvider);
    this.loginUsecaseProvider = LoginUsecase_Factory.create(securityRepositoryProvider);
    this.getFranchisePublicInfoUsecaseProvider = GetFranchisePublicInfoUsecase_Factory.create(commercesRepositoryProvider);
    this.customersRepositoryProvider = CustomersRepository_Factory.create(apiClientProvider);
    this.getCustomerUsecaseProvider = GetCustomerUsecase_Factory.create(customersRepositoryProvider);
    // SharedPreferences enters the graph only here, just before the credentials Provider that
    // needs it.
    this.sharedPreferencesProvider = new AppComponentSharedPreferences(builder.appComponent);
    // builder.prefsModule is never null here, because build() substitutes a default PrefsModule
    // when none was set.
    this.credentialsPreferenceProvider = PrefsModule_ProvideCredentialsFactory.create(builder.prefsModule, sharedPreferencesProvider);
    // Login presenter takes the login, franchise info, commerces-by-franchise and customer use
    // cases plus the stored credentials.
    this.loginPresenterProvider = LoginPresenter_Factory.create(loginUsecaseProvider, getFranchisePublicInfoUsecaseProvider, getCommercesByFranchiseUsecaseProvider, getCustomerUsecaseProvider, credentialsPreferenceProvider);
    // Presenters created with no arguments (map container here; new order, order confirmation,
    // payment type, product details and rewards list below) depend on nothing in this graph.
    this.mapContainerPresenterProvider = MapContainerPresenter_Factory.create();
    this.getBookingsUsecaseProvider = GetBookingsUsecase_Factory.create(bookingsRepositoryProvider);
    this.cancelBookingUsecaseProvider = CancelBookingUsecase_Factory.create(bookingsRepositoryProvider);
    this.myBookingsListPresenterProvider = MyBookingsListPresenter_Factory.create(getBookingsUsecaseProvider, cancelBookingUsecaseProvider);
    this.getCouponsUsecaseProvider = GetCouponsUsecase_Factory.create(promotionsRepositoryProvider);
    this.myCouponsPresenterProvider = MyCouponsPresenter_Factory.create(getCouponsUsecaseProvider);
    this.getPaymentsUsecaseProvider = GetPaymentsUsecase_Factory.create(paymentsRepositoryProvider);
    this.myPaymentsPresenterProvider = MyPaymentsPresenter_Factory.create(getPaymentsUsecaseProvider);
    this.newOrderPresenterProvider = NewOrderPresenter_Factory.create();
    this.orderConfirmationPresenterProvider = OrderConfirmationPresenter_Factory.create();
    this.editCustomerUsecaseProvider = EditCustomerUsecase_Factory.create(customersRepositoryProvider);
    // Order contact adds customer editing to the slot, payment and order Providers it shares with
    // cart promotions.
    this.orderContactPresenterProvider = OrderContactPresenter_Factory.create(getOrderSlotsUsecaseProvider, createPaymentUsecaseProvider, createOrderUsecaseProvider, editCustomerUsecaseProvider);
    this.getPromotionsUsecaseProvider = GetPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
    // Order type uses both the order promotions and the general promotions use cases, both backed
    // by the same promotions repository Provider.
    this.orderTypePresenterProvider = OrderTypePresenter_Factory.create(getOrderPromotionsUsecaseProvider, getOrderSlotsUsecaseProvider, getPromotionsUsecaseProvider);
    // Payment options takes the Context plus balance, payment creation, points config and payment
    // config use cases.
    this.paymentOptionsPresenterProvider = PaymentOptionsPresenter_Factory.create(contextProvider, getBalanceUseCaseProvider, createPaymentUsecaseProvider, getPointsConfigUsecaseProvider, getPaymentConfigUsecaseProvider);
    this.paymentScannerPresenterProvider = PaymentScannerPresenter_Factory.create(getCommerceUsecaseProvider);
    this.paymentSuccessPresenterProvider = PaymentSuccessPresenter_Factory.create(getBalanceUseCaseProvider);
    this.getPaymentUsecaseProvider = GetPaymentUsecase_Factory.create(paymentsRepositoryProvider);
    // Order details has no inject overload of its own; it is injected into PaymentSuccessActivity
    // next to that screen's own presenter.
    this.orderDetailsPresenterProvider = OrderDetailsPresenter_Factory.create(getOrderByIdUsecaseProvider, getPaymentUsecaseProvider, getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider, getPromotionsUsecaseProvider, contextProvider);
    this.paymentTypePresenterProvider = PaymentTypePresenter_Factory.create();
    this.verifyPaymentUsecaseProvider = VerifyPaymentUsecase_Factory.create(paymentsRepositoryProvider);
    this.paymentWebViewPresenterProvider = PaymentWebViewPresenter_Factory.create(verifyPaymentUsecaseProvider);
    this.productDetailsPresenterProvider = ProductDetailsPresenter_Factory.create();
    this.redeemPromotionUsecaseProvider = RedeemPromotionUsecase_Factory.create(promotionsRepositoryProvider);
    this.getQrCodeUsecaseProvider = GetQrCodeUsecase_Factory.create(promotionsRepositoryProvider);
    // Promotion details and reward details take the same redeem and QR code Providers, so both
    // screens run the same redemption and QR calls.
    this.promotionDetailsPresenterProvider = PromotionDetailsPresenter_Factory.create(redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
    this.registrationUsecaseProvider = RegistrationUsecase_Factory.create(securityRepositoryProvider);
    // Registration takes stored credentials and the same franchise and commerces-by-franchise
    // Providers as login.
    this.registrationPresenterProvider = RegistrationPresenter_Factory.create(registrationUsecaseProvider, getFranchisePublicInfoUsecaseProvider, credentialsPreferenceProvider, getCommercesByFranchiseUsecaseProvider);
    this.addWhiteLabelLoginTransactionUsecaseProvider = AddWhiteLabelLoginTransactionUsecase_Factory.create(pointsRepositoryProvider);
    // Registration confirmation pairs customer editing with the white-label login transaction from
    // the points repository.
    this.registrationConfirmationPresenterProvider = RegistrationConfirmationPresenter_Factory.create(editCustomerUsecaseProvider, addWhiteLabelLoginTransactionUsecaseProvider);
    this.rememberPasswordUsecaseProvider = RememberPasswordUsecase_Factory.create(securityRepositoryProvider);
    this.reminderPresenterProvider = ReminderPresenter_Factory.create(rememberPasswordUsecaseProvider);
    this.rewardDetailsPresenterProvider = RewardDetailsPresenter_Factory.create(redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
    this.rewardsListPresenterProvider = RewardsListPresenter_Factory.create();
    this.createBookingUsecaseProvider = CreateBookingUsecase_Factory.create(bookingsRepositoryProvider);
    // Service confirmation, service details, services and table booking presenters all take the
    // Context; only the first and third also take use cases.
    this.serviceConfirmationPresenterProvider = ServiceConfirmationPresenter_Factory.create(createBookingUsecaseProvider, contextProvider);
    this.serviceDetailsPresenterProvider = ServiceDetailsPresenter_Factory.create(contextProvider);
    this.getServicesUsecaseProvider = GetServicesUsecase_Factory.create(bookingsRepositoryProvider);
    this.servicesPresenterProvider = ServicesPresenter_Factory.create(getServicesUsecaseProvider, contextProvider);
    this.createCustomerUsecaseProvider = CreateCustomerUsecase_Factory.create(customersRepositoryProvider);
    this.logoutUsecaseProvider = LogoutUsecase_Factory.create(securityRepositoryProvider);
    // The notifications repository backs the messages, device-unregister and survey use cases,
    // which only the single-home presenter consumes.
    this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(apiClientProvider);
    this.getMessagesUsecaseProvider = GetMessagesUsecase_Factory.create(notificationsRepositoryProvider);
    this.getCheckinPromotionUsecaseProvider = GetCheckinPromotionUsecase_Factory.create(promotionsRepositoryProvider);
    this.unregisterDeviceUsecaseProvider = UnregisterDeviceUsecase_Factory.create(notificationsRepositoryProvider);
    this.addCustomerToFranchiseUsecaseProvider = AddCustomerToFranchiseUsecase_Factory.create(pointsRepositoryProvider);
    this.getSurveyUsecaseProvider = GetSurveyUsecase_Factory.create(notificationsRepositoryProvider);
    this.sendSurveyUsecaseProvider = SendSurveyUsecase_Factory.create(notificationsRepositoryProvider);
    // White-label wiring: WhiteLabelRepositoryFactory is built from ApiClient, then
    // WhiteLabelModule's provider method turns it into the WhiteLabelRepository;
    // builder.whiteLabelModule is always set, since build() supplies a default.
    this.whiteLabelRepositoryFactoryProvider = WhiteLabelRepositoryFactory_Factory.create(apiClientProvider);
    this.whiteLabelRepositoryProvider = WhiteLabelModule_ProvideWhiteLabelRepositoryFactory.create(builder.whiteLabelModule, whiteLabelRepositoryFactoryProvider);
    this.getWhiteLabelGroupConfigUsecaseProvider = GetWhiteLabelGroupConfigUsecase_Factory.create(whiteLabelRepositoryProvider);
    // Must come after every Provider it lists, including the white-label group config one assigned
    // on the line before.
    this.singleHomePresenterProvider = SingleHomePresenter_Factory.create(getCustomerUsecaseProvider, createCustomerUsecaseProvider, logoutUsecaseProvider, getMessagesUsecaseProvider, credentialsPreferenceProvider, getCommerceUsecaseProvider, getCheckinPromotionUsecaseProvider, getPromotionsUsecaseProvider, getCouponsUsecaseProvider, unregisterDeviceUsecaseProvider, addCustomerToFranchiseUsecaseProvider, getSurveyUsecaseProvider, sendSurveyUsecaseProvider, getWhiteLabelGroupConfigUsecaseProvider);
    // Commerce actions reads the balance, the promotions and the booking, order and payment
    // configs; it is injected alongside the single-home presenter.
    this.commerceActionsPresenterProvider = CommerceActionsPresenter_Factory.create(getBalanceUseCaseProvider, getPromotionsUsecaseProvider, getBookingConfigUsecaseProvider, getOrderConfigUsecaseProvider, getPaymentConfigUsecaseProvider);
    this.refreshTokenUsecaseProvider = RefreshTokenUsecase_Factory.create(securityRepositoryProvider);
    // Splash needs the refresh-token use case, so the security repository Provider from earlier is
    // reused for it.
    this.splashPresenterProvider = SplashPresenter_Factory.create(credentialsPreferenceProvider, refreshTokenUsecaseProvider, getCommercesByFranchiseUsecaseProvider);
    this.tableBookingPresenterProvider = TableBookingPresenter_Factory.create(contextProvider);
  }

  @Override
  public void inject(CartCheckoutActivity activity) {
    // get() runs at injection time, so the presenter and whatever its factory builds for it are
    // created now, not when the component was built.
    CartCheckoutActivity_MembersInjector.injectMPresenter(activity, cartCheckoutPresenterProvider.get());
  }

  @Override
  public void inject(CartDetailsActivity activity) {
    // Injects a cart-details presenter whose use cases cover the commerce, order config, order
    // promotions and product listings.
    CartDetailsActivity_MembersInjector.injectMPresenter(activity, cartDetailsPresenterProvider.get());
  }

  @Override
  public void inject(CartPromotionsActivity activity) {
    // Injects the cart-promotions presenter, which can look up slots, create orders and payments,
    // and fetch an order by id.
    CartPromotionsActivity_MembersInjector.injectMPresenter(activity, cartPromotionsPresenterProvider.get());
  }

  @Override
  public void inject(FavoriteCommercesActivity activity) {
    // Injects the favourite-commerces presenter, backed only by the commerces-by-franchise use
    // case.
    FavoriteCommercesActivity_MembersInjector.injectMPresenter(activity, favoriteCommercesPresenterProvider.get());
  }

  @Override
  public void inject(HowToGetKliksActivity activity) {
    // Injects the presenter that shows how to earn kliks, built from points config, booking config
    // and commerce use cases.
    HowToGetKliksActivity_MembersInjector.injectMPresenter(activity, howToGetKliksPresenterProvider.get());
  }

  @Override
  public void inject(LoginActivity activity) {
    // Injects the login presenter together with its five Providers' results, including the
    // credentials preference.
    LoginActivity_MembersInjector.injectMPresenter(activity, loginPresenterProvider.get());
  }

  @Override
  public void inject(MapContainerActivity activity) {
    // Map container presenter has no dependencies in this graph.
    MapContainerActivity_MembersInjector.injectMPresenter(activity, mapContainerPresenterProvider.get());
  }

  @Override
  public void inject(MyBookingsActivity activity) {
    // The bookings screen receives MyBookingsListPresenter, which holds the list and cancel
    // booking use cases.
    MyBookingsActivity_MembersInjector.injectMPresenter(activity, myBookingsListPresenterProvider.get());
  }

  @Override
  public void inject(MyCouponsActivity activity) {
    // Coupons screen presenter depends only on GetCouponsUsecase.
    MyCouponsActivity_MembersInjector.injectMPresenter(activity, myCouponsPresenterProvider.get());
  }

  @Override
  public void inject(MyPaymentsActivity activity) {
    // Payments screen presenter depends only on GetPaymentsUsecase.
    MyPaymentsActivity_MembersInjector.injectMPresenter(activity, myPaymentsPresenterProvider.get());
  }

  @Override
  public void inject(NewOrderActivity activity) {
    // New order presenter is created with no arguments.
    NewOrderActivity_MembersInjector.injectMPresenter(activity, newOrderPresenterProvider.get());
  }

  @Override
  public void inject(OrderConfirmationActivity activity) {
    // Order confirmation presenter is created with no arguments.
    OrderConfirmationActivity_MembersInjector.injectMPresenter(activity, orderConfirmationPresenterProvider.get());
  }

  @Override
  public void inject(OrderContactActivity activity) {
    // Injects the order-contact presenter, which can edit the customer as well as create the order
    // and payment.
    OrderContactActivity_MembersInjector.injectMPresenter(activity, orderContactPresenterProvider.get());
  }

  @Override
  public void inject(OrderTypeActivity activity) {
    // Injects the order-type presenter with slot lookup and both promotions use cases.
    OrderTypeActivity_MembersInjector.injectMPresenter(activity, orderTypePresenterProvider.get());
  }

  @Override
  public void inject(PaymentOptionsActivity activity) {
    // Injects the payment-options presenter, the one payment screen that also receives the
    // Context.
    PaymentOptionsActivity_MembersInjector.injectMPresenter(activity, paymentOptionsPresenterProvider.get());
  }

  @Override
  public void inject(PaymentScannerActivity activity) {
    // Scanner presenter only needs the commerce use case.
    PaymentScannerActivity_MembersInjector.injectMPresenter(activity, paymentScannerPresenterProvider.get());
  }

  @Override
  public void inject(PaymentSuccessActivity activity) {
    // First of two separate get() calls; the screen ends up holding two independent presenters,
    // each obtained through its own Provider.
    PaymentSuccessActivity_MembersInjector.injectMPaymentSuccessPresenter(activity, paymentSuccessPresenterProvider.get());
    // Injected second, after the payment-success presenter; it needs the Context plus order,
    // payment, config and promotions use cases.
    PaymentSuccessActivity_MembersInjector.injectMOrderDetailsPresenter(activity, orderDetailsPresenterProvider.get());
  }

  @Override
  public void inject(PaymentTypeActivity activity) {
    // Payment type presenter is created with no arguments.
    PaymentTypeActivity_MembersInjector.injectMPresenter(activity, paymentTypePresenterProvider.get());
  }

  @Override
  public void inject(PaymentWebViewActivity activity) {
    // Web-view payment presenter depends only on the payment verification use case.
    PaymentWebViewActivity_MembersInjector.injectMPresenter(activity, paymentWebViewPresenterProvider.get());
  }

  @Override
  public void inject(ProductDetailsActivity activity) {
    // Product details presenter is created with no arguments.
    ProductDetailsActivity_MembersInjector.injectMPresenter(activity, productDetailsPresenterProvider.get());
  }

  @Override
  public void inject(PromotionDetailsActivity activity) {
    // Injects the promotion-details presenter with the redeem and QR code use cases.
    PromotionDetailsActivity_MembersInjector.injectMPresenter(activity, promotionDetailsPresenterProvider.get());
  }

  @Override
  public void inject(RegistrationActivity activity) {
    // Injects the registration presenter, which also receives the stored credentials.
    RegistrationActivity_MembersInjector.injectMPresenter(activity, registrationPresenterProvider.get());
  }

  @Override
  public void inject(RegistrationConfirmationActivity activity) {
    // Injects the registration-confirmation presenter with customer editing and the white-label
    // login transaction.
    RegistrationConfirmationActivity_MembersInjector.injectMPresenter(activity, registrationConfirmationPresenterProvider.get());
  }

  @Override
  public void inject(ReminderActivity activity) {
    // Reminder presenter depends only on RememberPasswordUsecase.
    ReminderActivity_MembersInjector.injectMPresenter(activity, reminderPresenterProvider.get());
  }

  @Override
  public void inject(RewardDetailsActivity activity) {
    // Reward details uses the same two use-case Providers as promotion details.
    RewardDetailsActivity_MembersInjector.injectMPresenter(activity, rewardDetailsPresenterProvider.get());
  }

  @Override
  public void inject(RewardsListActivity activity) {
    // Rewards list presenter is created with no arguments.
    RewardsListActivity_MembersInjector.injectMPresenter(activity, rewardsListPresenterProvider.get());
  }

  @Override
  public void inject(ServiceConfirmationActivity activity) {
    // Injects the service-confirmation presenter with booking creation and the Context.
    ServiceConfirmationActivity_MembersInjector.injectMPresenter(activity, serviceConfirmationPresenterProvider.get());
  }

  @Override
  public void inject(ServiceDetailsActivity activity) {
    // Service details presenter only needs the Context.
    ServiceDetailsActivity_MembersInjector.injectMPresenter(activity, serviceDetailsPresenterProvider.get());
  }

  @Override
  public void inject(ServicesActivity activity) {
    // Injects the services presenter with the services use case and the Context.
    ServicesActivity_MembersInjector.injectMPresenter(activity, servicesPresenterProvider.get());
  }

  @Override
  public void inject(SingleHomeActivity activity) {
    // Home screen also gets two presenters: the main one first, then the commerce-actions one on
    // the next line.
    SingleHomeActivity_MembersInjector.injectMPresenter(activity, singleHomePresenterProvider.get());
    SingleHomeActivity_MembersInjector.injectMActionsPresenter(activity, commerceActionsPresenterProvider.get());
  }

  @Override
  public void inject(SplashActivity activity) {
    // Injects the splash presenter, which holds the credentials and the refresh-token use case.
    SplashActivity_MembersInjector.injectMPresenter(activity, splashPresenterProvider.get());
  }

  @Override
  public void inject(TableBookingActivity activity) {
    // Table booking presenter only needs the Context.
    TableBookingActivity_MembersInjector.injectMPresenter(activity, tableBookingPresenterProvider.get());
  }

  /**
   * Collects the component's inputs; the component can only be created through build().
   */
  public static final class Builder {
    /**
     * Required: build() rejects a missing ActivityModule.
     */
    private ActivityModule activityModule;

    /**
     * Optional: build() falls back to a new PrefsModule.
     */
    private PrefsModule prefsModule;

    /**
     * Optional: build() falls back to a new WhiteLabelModule.
     */
    private WhiteLabelModule whiteLabelModule;

    /**
     * Required: source of the Context and SharedPreferences for the whole graph.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in field order, so if both required inputs are missing the error names
     * ActivityModule. Defaults are written back into this Builder, so a second build() from it
     * shares those module instances with the first component. Example:
     * builder().appComponent(app).build() throws IllegalStateException saying ActivityModule must
     * be set.
     */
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
      // The component reads the Builder only during its constructor, so later changes to the
      // Builder do not affect a component already built.
      return new DaggerActivitiesComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at once, so a null module fails at this call rather than in build(); calling
      // again replaces the earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder prefsModule(PrefsModule prefsModule) {
      // Replaces the default PrefsModule that build() would otherwise create; null is rejected
      // here.
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    public Builder whiteLabelModule(WhiteLabelModule whiteLabelModule) {
      // Replaces the default WhiteLabelModule; null is rejected here, not deferred to build().
      this.whiteLabelModule = Preconditions.checkNotNull(whiteLabelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here; leaving it unset instead makes build() throw IllegalStateException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.context() to a Provider so that factories can take the Context like any
   * other dependency.
   */
  private static class AppComponentContext implements Provider<Context> {
    private final AppComponent appComponent;

    AppComponentContext(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // Asks the AppComponent on every call rather than caching; a null Context fails here with
      // the message shown.
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the SharedPreferences exposed by AppComponent.
   */
  private static class AppComponentSharedPreferences implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    AppComponentSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      // Queried on every get(), with no caching; a null result fails here with the same message as
      // the Context adapter.
      return Preconditions.checkNotNull(
          appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
