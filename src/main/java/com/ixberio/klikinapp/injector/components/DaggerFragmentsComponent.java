/*
 * Wires the fragment-level graph: each inject method takes a presenter from a provider and passes
 * it to that fragment's members injector. initialize builds every provider once, as a chain from a
 * Context (read from an AppComponent) to an ApiClient, then repositories, use cases and
 * presenters. Many presenters share the same use-case and repository providers. The Builder needs
 * an ActivityModule and an AppComponent before build(). PrefsModule and WhiteLabelModule get
 * default instances when they are not set.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase_Factory;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCatalogueUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCatalogueUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.points.EarnQrCodePointsUsecase;
import com.ixberio.klikinapp.domain.points.EarnQrCodePointsUsecase_Factory;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase_Factory;
import com.ixberio.klikinapp.domain.points.ScanQrCodeUsecase;
import com.ixberio.klikinapp.domain.points.ScanQrCodeUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase_Factory;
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
import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter;
import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceActionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceActionsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MapPresenter;
import com.ixberio.klikinapp.mvp.presenters.MapPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter;
import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter_Factory;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MapFragment;
import com.ixberio.klikinapp.views.fragments.MapFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MessagesFragment;
import com.ixberio.klikinapp.views.fragments.MessagesFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MyOrdersListFragment;
import com.ixberio.klikinapp.views.fragments.MyOrdersListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.OrderCategoryDetailsFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoryDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.OrderDetailsFragment;
import com.ixberio.klikinapp.views.fragments.OrderDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment;
import com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;
import com.ixberio.klikinapp.views.fragments.TutorialFragment_MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: every binding is unscoped, so each injection builds a new
 * presenter with new use cases.
 */
public final class DaggerFragmentsComponent implements FragmentsComponent {
  /**
   * Reads the Context from the AppComponent on every get(). It is passed to the ApiClient factory
   * and directly to the CheckBooking and OrderDetails presenter factories.
   */
  private Provider<Context> contextProvider;

  /**
   * Passed to each of the nine repository factories, so every repository provider is built on this
   * one ApiClient provider.
   */
  private Provider<ApiClient> apiClientProvider;

  /**
   * Feeds two use cases: CreateBookingUsecase and GetBookingConfigUsecase.
   */
  private Provider<BookingsRepository> bookingsRepositoryProvider;

  private Provider<CreateBookingUsecase> createBookingUsecaseProvider;

  /**
   * Read only by inject(CheckBookingFragment).
   */
  private Provider<CheckBookingPresenter> checkBookingPresenterProvider;

  /**
   * Feeds three use cases: catalogue, single commerce and commerces by franchise.
   */
  private Provider<CommercesRepository> commercesRepositoryProvider;

  private Provider<GetCatalogueUsecase> getCatalogueUsecaseProvider;

  private Provider<CommerceCataloguePresenter> commerceCataloguePresenterProvider;

  /**
   * Feeds three use cases: balance, QR-code scan and QR-code points.
   */
  private Provider<PointsRepository> pointsRepositoryProvider;

  /**
   * Shared by the CommerceActions and GenericScanner presenter factories.
   */
  private Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  /**
   * Feeds five use cases: promotions list, check-in promotion, redeem, QR code and order
   * promotions.
   */
  private Provider<PromotionsRepository> promotionsRepositoryProvider;

  /**
   * Requested by four presenter factories: CommerceActions, GenericScanner, MyOrdersList and
   * OrderDetails.
   */
  private Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  private Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider;

  /**
   * Feeds five use cases: order config, orders list, product categories, products by category and
   * order by id.
   */
  private Provider<OrdersRepository> ordersRepositoryProvider;

  /**
   * Requested by the same four presenter factories as the promotions-list use case:
   * CommerceActions, GenericScanner, MyOrdersList and OrderDetails.
   */
  private Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

  /**
   * Feeds two use cases: payment config and single payment.
   */
  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;

  /**
   * Injected into CommerceDetailsFragment together with the details presenter.
   */
  private Provider<CommerceActionsPresenter> commerceActionsPresenterProvider;

  private Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

  private Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;

  /**
   * Read by two inject methods, for CommerceDetailsFragment and SimpleCommerceDetailsFragment.
   */
  private Provider<CommerceDetailsPresenter> commerceDetailsPresenterProvider;

  /**
   * Its factory takes no providers, so this presenter has no injected dependencies.
   */
  private Provider<CommerceMoreInfoPresenter> commerceMoreInfoPresenterProvider;

  /**
   * Shared by the Map and CommercesList presenter factories.
   */
  private Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  private Provider<CommercesListPresenter> commercesListPresenterProvider;

  private Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  private Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  private Provider<CouponDetailsPresenter> couponDetailsPresenterProvider;

  /**
   * Feeds two use cases: edit customer and get customer.
   */
  private Provider<CustomersRepository> customersRepositoryProvider;

  /**
   * Used by the EditAccount and MyAccount presenter factories.
   */
  private Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  private Provider<EditAccountPresenter> editAccountPresenterProvider;

  private Provider<ScanQrCodeUsecase> scanQrCodeUsecaseProvider;

  private Provider<EarnQrCodePointsUsecase> earnQrCodePointsUsecaseProvider;

  /**
   * Used by the GenericScanner, MyOrdersList and OrderDetails presenter factories.
   */
  private Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  /**
   * Takes six use cases, the most of any presenter here apart from OrderDetails, which takes five
   * use cases plus the Context.
   */
  private Provider<GenericScannerPresenter> genericScannerPresenterProvider;

  private Provider<MapPresenter> mapPresenterProvider;

  /**
   * Feeds two use cases: get messages and unregister device.
   */
  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  private Provider<MessagesPresenter> messagesPresenterProvider;

  /**
   * Used by the CommercesList and MyAccount presenter factories.
   */
  private Provider<GetCustomerUsecase> getCustomerUsecaseProvider;

  private Provider<SecurityRepository> securityRepositoryProvider;

  private Provider<LogoutUsecase> logoutUsecaseProvider;

  private Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;

  /**
   * Combines four use cases drawn from three repositories: customers (two), security and
   * notifications.
   */
  private Provider<MyAccountPresenter> myAccountPresenterProvider;

  private Provider<GetOrdersUsecase> getOrdersUsecaseProvider;

  private Provider<MyOrdersListPresenter> myOrdersListPresenterProvider;

  private Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;

  private Provider<OrderCategoriesPresenter> orderCategoriesPresenterProvider;

  /**
   * Shared by the OrderCategoryDetails and ProductsByCategoryList presenter factories.
   */
  private Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider;

  private Provider<OrderCategoryDetailsPresenter> orderCategoryDetailsPresenterProvider;

  private Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider;

  private Provider<GetPaymentUsecase> getPaymentUsecaseProvider;

  /**
   * Built from five use cases and the Context provider.
   */
  private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  private Provider<ProductsByCategoryListPresenter> productsByCategoryListPresenterProvider;

  /**
   * Like the more-info presenter, its factory takes no providers.
   */
  private Provider<TutorialPresenter> tutorialPresenterProvider;

  /**
   * Reached only through Builder.build(), which has already checked that the required inputs are
   * present. All the wiring happens in initialize.
   */
  private DaggerFragmentsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call reads the provider fields it is given at that moment. So a field must be
   * assigned before any line that passes it. For example, moving the ApiClient assignment below
   * the BookingsRepository one would hand BookingsRepository_Factory a null. initialize itself
   * calls no get(); nothing is fetched until an inject method runs.
   */
  private void initialize(final Builder builder) {
    // Wrapping the AppComponent, rather than calling context() here, puts off the lookup until
    // each get(). A null Context then surfaces as a NullPointerException at that point.
    this.contextProvider = new AppComponentContext(builder.appComponent);
    this.apiClientProvider = ApiClient_Factory.create(contextProvider);
    this.bookingsRepositoryProvider = BookingsRepository_Factory.create(apiClientProvider);
    this.createBookingUsecaseProvider = CreateBookingUsecase_Factory.create(bookingsRepositoryProvider);
    // The use-case provider comes first and the Context second. The argument order must match
    // CheckBookingPresenter_Factory.create.
    this.checkBookingPresenterProvider = CheckBookingPresenter_Factory.create(createBookingUsecaseProvider, contextProvider);
    this.commercesRepositoryProvider = CommercesRepository_Factory.create(apiClientProvider);
    this.getCatalogueUsecaseProvider = GetCatalogueUsecase_Factory.create(commercesRepositoryProvider);
    this.commerceCataloguePresenterProvider = CommerceCataloguePresenter_Factory.create(getCatalogueUsecaseProvider);
    this.pointsRepositoryProvider = PointsRepository_Factory.create(apiClientProvider);
    this.getBalanceUseCaseProvider = GetBalanceUseCase_Factory.create(pointsRepositoryProvider);
    this.promotionsRepositoryProvider = PromotionsRepository_Factory.create(apiClientProvider);
    this.getPromotionsUsecaseProvider = GetPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
    this.getBookingConfigUsecaseProvider = GetBookingConfigUsecase_Factory.create(bookingsRepositoryProvider);
    this.ordersRepositoryProvider = OrdersRepository_Factory.create(apiClientProvider);
    this.getOrderConfigUsecaseProvider = GetOrderConfigUsecase_Factory.create(ordersRepositoryProvider);
    this.paymentsRepositoryProvider = PaymentsRepository_Factory.create(apiClientProvider);
    this.getPaymentConfigUsecaseProvider = GetPaymentConfigUsecase_Factory.create(paymentsRepositoryProvider);
    // Five use-case providers from four repositories (points, promotions, bookings, orders,
    // payments). All five are assigned above, which is why this line comes after the orders and
    // payments chains.
    this.commerceActionsPresenterProvider = CommerceActionsPresenter_Factory.create(getBalanceUseCaseProvider, getPromotionsUsecaseProvider, getBookingConfigUsecaseProvider, getOrderConfigUsecaseProvider, getPaymentConfigUsecaseProvider);
    this.getCommerceUsecaseProvider = GetCommerceUsecase_Factory.create(commercesRepositoryProvider);
    this.getCheckinPromotionUsecaseProvider = GetCheckinPromotionUsecase_Factory.create(promotionsRepositoryProvider);
    this.commerceDetailsPresenterProvider = CommerceDetailsPresenter_Factory.create(getCommerceUsecaseProvider, getCheckinPromotionUsecaseProvider);
    // create() takes no arguments, so nothing above has to precede it.
    this.commerceMoreInfoPresenterProvider = CommerceMoreInfoPresenter_Factory.create();
    this.getCommercesByFranchiseUsecaseProvider = GetCommercesByFranchiseUsecase_Factory.create(commercesRepositoryProvider);
    this.redeemPromotionUsecaseProvider = RedeemPromotionUsecase_Factory.create(promotionsRepositoryProvider);
    this.getQrCodeUsecaseProvider = GetQrCodeUsecase_Factory.create(promotionsRepositoryProvider);
    // Both use cases come from the promotions repository provider, assigned earlier in the chain.
    this.couponDetailsPresenterProvider = CouponDetailsPresenter_Factory.create(redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
    this.customersRepositoryProvider = CustomersRepository_Factory.create(apiClientProvider);
    this.editCustomerUsecaseProvider = EditCustomerUsecase_Factory.create(customersRepositoryProvider);
    this.editAccountPresenterProvider = EditAccountPresenter_Factory.create(editCustomerUsecaseProvider);
    this.scanQrCodeUsecaseProvider = ScanQrCodeUsecase_Factory.create(pointsRepositoryProvider);
    this.earnQrCodePointsUsecaseProvider = EarnQrCodePointsUsecase_Factory.create(pointsRepositoryProvider);
    this.getOrderPromotionsUsecaseProvider = GetOrderPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
    // Of its six inputs, balance, order config and promotions are reused from earlier. Scan, earn
    // and order promotions are assigned just above.
    this.genericScannerPresenterProvider = GenericScannerPresenter_Factory.create(scanQrCodeUsecaseProvider, earnQrCodePointsUsecaseProvider, getBalanceUseCaseProvider, getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider, getPromotionsUsecaseProvider);
    this.mapPresenterProvider = MapPresenter_Factory.create(getCommercesByFranchiseUsecaseProvider);
    this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(apiClientProvider);
    this.getMessagesUsecaseProvider = GetMessagesUsecase_Factory.create(notificationsRepositoryProvider);
    this.messagesPresenterProvider = MessagesPresenter_Factory.create(getMessagesUsecaseProvider);
    this.getCustomerUsecaseProvider = GetCustomerUsecase_Factory.create(customersRepositoryProvider);
    // Placed after getCustomerUsecaseProvider is assigned, not beside the field that holds it. Its
    // second input would otherwise still be null.
    this.commercesListPresenterProvider = CommercesListPresenter_Factory.create(getCommercesByFranchiseUsecaseProvider, getCustomerUsecaseProvider);
    this.securityRepositoryProvider = SecurityRepository_Factory.create(apiClientProvider);
    this.logoutUsecaseProvider = LogoutUsecase_Factory.create(securityRepositoryProvider);
    this.unregisterDeviceUsecaseProvider = UnregisterDeviceUsecase_Factory.create(notificationsRepositoryProvider);
    // Takes get-customer, edit-customer, logout and unregister-device providers, in that order.
    // The logout and unregister use cases are created just above.
    this.myAccountPresenterProvider = MyAccountPresenter_Factory.create(getCustomerUsecaseProvider, editCustomerUsecaseProvider, logoutUsecaseProvider, unregisterDeviceUsecaseProvider);
    this.getOrdersUsecaseProvider = GetOrdersUsecase_Factory.create(ordersRepositoryProvider);
    // Reuses three providers from earlier (order config, order promotions, promotions) and adds
    // the orders-list use case.
    this.myOrdersListPresenterProvider = MyOrdersListPresenter_Factory.create(getOrdersUsecaseProvider, getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider, getPromotionsUsecaseProvider);
    this.getProductCategoriesUsecaseProvider = GetProductCategoriesUsecase_Factory.create(ordersRepositoryProvider);
    this.orderCategoriesPresenterProvider = OrderCategoriesPresenter_Factory.create(getProductCategoriesUsecaseProvider);
    this.getProductsByCategoryUsecaseProvider = GetProductsByCategoryUsecase_Factory.create(ordersRepositoryProvider);
    this.orderCategoryDetailsPresenterProvider = OrderCategoryDetailsPresenter_Factory.create(getProductsByCategoryUsecaseProvider);
    this.getOrderByIdUsecaseProvider = GetOrderByIdUsecase_Factory.create(ordersRepositoryProvider);
    this.getPaymentUsecaseProvider = GetPaymentUsecase_Factory.create(paymentsRepositoryProvider);
    // The same contextProvider given to the ApiClient factory goes in last, so this presenter and
    // the ApiClient both read the Context from one AppComponent.
    this.orderDetailsPresenterProvider = OrderDetailsPresenter_Factory.create(getOrderByIdUsecaseProvider, getPaymentUsecaseProvider, getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider, getPromotionsUsecaseProvider, contextProvider);
    // Shares getProductsByCategoryUsecaseProvider with the order-category-details presenter.
    this.productsByCategoryListPresenterProvider = ProductsByCategoryListPresenter_Factory.create(getProductsByCategoryUsecaseProvider);
    this.tutorialPresenterProvider = TutorialPresenter_Factory.create();
  }

  @Override
  public void inject(CheckBookingFragment fragment) {
    // The presenter is fetched with get() at inject time and passed to
    // CheckBookingFragment_MembersInjector.injectMPresenter. Injecting the same fragment twice
    // fetches again.
    CheckBookingFragment_MembersInjector.injectMPresenter(fragment, checkBookingPresenterProvider.get());
  }

  @Override
  public void inject(CommerceCatalogueFragment fragment) {
    // Same pattern: one get() on the catalogue presenter provider per call.
    CommerceCatalogueFragment_MembersInjector.injectMPresenter(fragment, commerceCataloguePresenterProvider.get());
  }

  @Override
  public void inject(CommerceDetailsFragment fragment) {
    // CommerceDetailsFragment gets two presenters from two providers: the actions presenter goes
    // through injectMActionsPresenter first, then the details presenter through injectMPresenter.
    CommerceDetailsFragment_MembersInjector.injectMActionsPresenter(fragment, commerceActionsPresenterProvider.get());
    CommerceDetailsFragment_MembersInjector.injectMPresenter(fragment, commerceDetailsPresenterProvider.get());
  }

  @Override
  public void inject(CommerceMoreInfoFragment fragment) {
    // Fetches from a provider whose factory has no inputs.
    CommerceMoreInfoFragment_MembersInjector.injectMPresenter(fragment, commerceMoreInfoPresenterProvider.get());
  }

  @Override
  public void inject(CommercesListFragment fragment) {
    // The presenter needs both the by-franchise and get-customer use cases.
    CommercesListFragment_MembersInjector.injectMPresenter(fragment, commercesListPresenterProvider.get());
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
  public void inject(GenericScannerFragment fragment) {
    // The scanner presenter fetched here is wired to six use-case providers.
    GenericScannerFragment_MembersInjector.injectMPresenter(fragment, genericScannerPresenterProvider.get());
  }

  @Override
  public void inject(MapFragment fragment) {
    MapFragment_MembersInjector.injectMPresenter(fragment, mapPresenterProvider.get());
  }

  @Override
  public void inject(MessagesFragment fragment) {
    MessagesFragment_MembersInjector.injectMPresenter(fragment, messagesPresenterProvider.get());
  }

  @Override
  public void inject(MyAccountFragment fragment) {
    // Fetches the presenter built from the four account-related use cases.
    MyAccountFragment_MembersInjector.injectMPresenter(fragment, myAccountPresenterProvider.get());
  }

  @Override
  public void inject(MyOrdersListFragment fragment) {
    MyOrdersListFragment_MembersInjector.injectMPresenter(fragment, myOrdersListPresenterProvider.get());
  }

  @Override
  public void inject(OrderCategoriesFragment fragment) {
    OrderCategoriesFragment_MembersInjector.injectMPresenter(fragment, orderCategoriesPresenterProvider.get());
  }

  @Override
  public void inject(OrderCategoryDetailsFragment fragment) {
    OrderCategoryDetailsFragment_MembersInjector.injectMPresenter(fragment, orderCategoryDetailsPresenterProvider.get());
  }

  @Override
  public void inject(OrderDetailsFragment fragment) {
    // Fetches the presenter that also receives the Context.
    OrderDetailsFragment_MembersInjector.injectMPresenter(fragment, orderDetailsPresenterProvider.get());
  }

  @Override
  public void inject(ProductsByCategoryListFragment fragment) {
    ProductsByCategoryListFragment_MembersInjector.injectMPresenter(fragment, productsByCategoryListPresenterProvider.get());
  }

  @Override
  public void inject(SimpleCommerceDetailsFragment fragment) {
    // Reuses the CommerceDetailsPresenter provider. This fragment type therefore gets a presenter
    // of the same type, wired to the same use cases, as CommerceDetailsFragment.
    SimpleCommerceDetailsFragment_MembersInjector.injectMPresenter(fragment, commerceDetailsPresenterProvider.get());
  }

  @Override
  public void inject(TutorialFragment fragment) {
    // Fetches from the other provider whose factory has no inputs.
    TutorialFragment_MembersInjector.injectMPresenter(fragment, tutorialPresenterProvider.get());
  }

  /**
   * Collects the four inputs for the component. Each setter returns the builder so calls can be
   * chained before build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private PrefsModule prefsModule;

    private WhiteLabelModule whiteLabelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order. ActivityModule is checked first, so if both required inputs are
     * missing the exception names ActivityModule. The two optional modules are filled in before
     * the AppComponent check, so a build that fails there still leaves the default modules stored
     * on the builder.
     */
    public FragmentsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // A default PrefsModule is created only when none was set; one passed through
      // prefsModule(...) is kept.
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (whiteLabelModule == null) {
        this.whiteLabelModule = new WhiteLabelModule();
      }
      // Without an AppComponent, contextProvider would wrap null and fail later on first use. This
      // check stops that at build time instead.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentsComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException at set time, so a null never reaches build's
      // checks. Calling a setter twice keeps the last value.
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

    /**
     * This AppComponent is the only source of Context for the graph built here.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.context() into a Provider<Context> so the factories can take it like any
   * other provider.
   */
  private static class AppComponentContext implements Provider<Context> {
    private final AppComponent appComponent;

    AppComponentContext(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // Each get() calls context() again and caches nothing. A null result throws
      // NullPointerException with the given message.
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
