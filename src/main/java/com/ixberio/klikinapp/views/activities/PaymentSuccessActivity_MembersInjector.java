/*
 * Fills the two presenter fields of PaymentSuccessActivity from two separate Providers, kept by
 * the constructor as success presenter first, order details presenter second. injectMembers sets
 * both in that order, while each static method sets only its own field, so a caller using them
 * must call both to reach the same state.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * GENERATED in Dagger 2.11's form: sets the @Inject fields of PaymentSuccessActivity.
 */
public final class PaymentSuccessActivity_MembersInjector implements MembersInjector<PaymentSuccessActivity> {
  private final Provider<PaymentSuccessPresenter> paymentSuccessPresenterProvider;

  private final Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  public PaymentSuccessActivity_MembersInjector(Provider<PaymentSuccessPresenter> paymentSuccessPresenterProvider, Provider<OrderDetailsPresenter> orderDetailsPresenterProvider) {
    this.paymentSuccessPresenterProvider = paymentSuccessPresenterProvider;
    this.orderDetailsPresenterProvider = orderDetailsPresenterProvider;
  }

  public static MembersInjector<PaymentSuccessActivity> create(Provider<PaymentSuccessPresenter> paymentSuccessPresenterProvider, Provider<OrderDetailsPresenter> orderDetailsPresenterProvider) {
    return new PaymentSuccessActivity_MembersInjector(paymentSuccessPresenterProvider, orderDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentSuccessActivity instance) {
    // The success presenter is requested first, so if getting it throws, mOrderDetailsPresenter is
    // left as it was.
    instance.mPaymentSuccessPresenter = paymentSuccessPresenterProvider.get();
    instance.mOrderDetailsPresenter = orderDetailsPresenterProvider.get();
  }

  public static void injectMPaymentSuccessPresenter(PaymentSuccessActivity instance, PaymentSuccessPresenter mPaymentSuccessPresenter) {
    instance.mPaymentSuccessPresenter = mPaymentSuccessPresenter;
  }

  /**
   * Independent of injectMPaymentSuccessPresenter; neither static setter reads or changes the
   * other field.
   */
  public static void injectMOrderDetailsPresenter(PaymentSuccessActivity instance, OrderDetailsPresenter mOrderDetailsPresenter) {
    instance.mOrderDetailsPresenter = mOrderDetailsPresenter;
  }
}
