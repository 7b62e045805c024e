/*
 * Declares the Dagger component that fills the presenter fields of the app's activities. It cannot
 * stand alone: its dependency on AppComponent supplies the Context and SharedPreferences, while
 * ActivityModule, PrefsModule and WhiteLabelModule add further bindings, and
 * DaggerActivitiesComponent implements it. An activity calls the inject overload that matches its
 * own class. Overloads are chosen by static type, so an activity held in a variable of a parent
 * type would get the parent's overload.
 */
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.MyBookingsActivity;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity;
import com.ixberio.klikinapp.views.activities.OrderContactActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.RegistrationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ReminderActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.activities.RewardsListActivity;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity;
import com.ixberio.klikinapp.views.activities.ServicesActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;
import com.ixberio.klikinapp.views.activities.TableBookingActivity;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.injector.modules.PrefsModule;
import com.ixberio.klikinapp.injector.modules.WhiteLabelModule;

import dagger.Component;

/**
 * Injects the presenters of each activity built on the application graph.
 */
@Component(dependencies = AppComponent.class,
    modules = {ActivityModule.class, PrefsModule.class, WhiteLabelModule.class})
public interface ActivitiesComponent {

  // Checkout presenter is the widest one among the cart screens, taking the Context plus payment,
  // points, balance and discount use cases.
  void inject(CartCheckoutActivity activity);

  void inject(CartDetailsActivity activity);

  void inject(CartPromotionsActivity activity);

  void inject(FavoriteCommercesActivity activity);

  void inject(HowToGetKliksActivity activity);

  // Like RegistrationActivity, SingleHomeActivity and SplashActivity, this screen's presenter also
  // takes the CredentialsPreference built from the app's SharedPreferences.
  void inject(LoginActivity activity);

  void inject(MapContainerActivity activity);

  // Receives a MyBookingsListPresenter, whose name differs from the activity's.
  void inject(MyBookingsActivity activity);

  void inject(MyCouponsActivity activity);

  void inject(MyPaymentsActivity activity);

  void inject(NewOrderActivity activity);

  void inject(OrderConfirmationActivity activity);

  void inject(OrderContactActivity activity);

  void inject(OrderTypeActivity activity);

  void inject(PaymentOptionsActivity activity);

  void inject(PaymentScannerActivity activity);

  // One of two overloads that fill two fields: a PaymentSuccessPresenter and an
  // OrderDetailsPresenter, each from its own Provider.
  void inject(PaymentSuccessActivity activity);

  void inject(PaymentTypeActivity activity);

  void inject(PaymentWebViewActivity activity);

  void inject(ProductDetailsActivity activity);

  void inject(PromotionDetailsActivity activity);

  void inject(RegistrationActivity activity);

  void inject(RegistrationConfirmationActivity activity);

  void inject(ReminderActivity activity);

  void inject(RewardDetailsActivity activity);

  void inject(RewardsListActivity activity);

  void inject(ServiceConfirmationActivity activity);

  void inject(ServiceDetailsActivity activity);

  void inject(ServicesActivity activity);

  // The other two-field overload: the home presenter plus a CommerceActionsPresenter.
  void inject(SingleHomeActivity activity);

  // Splash presenter takes stored credentials, the refresh-token use case and the
  // commerces-by-franchise use case.
  void inject(SplashActivity activity);

  void inject(TableBookingActivity activity);
}
