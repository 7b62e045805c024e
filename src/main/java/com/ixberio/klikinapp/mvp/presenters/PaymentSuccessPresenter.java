/*
 * After a payment, shows the kliks earned for it and adjusts the success screen for the order.
 * getPoints logs a purchase event and then fetches the payment's balance; only a positive balance
 * is shown, and errors are ignored. setOrder shows the delivery time for delivery orders and marks
 * orders not paid through the app as done but unpaid.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.views.PaymentSuccessView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class PaymentSuccessPresenter extends BasePresenter {

    private final GetBalanceUseCase mGetBalanceUseCase;
    private PaymentSuccessView mView;

    @Inject
    public PaymentSuccessPresenter(final GetBalanceUseCase getBalanceUseCase) {
        mGetBalanceUseCase = getBalanceUseCase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentSuccessView) view;
    }

    /**
     * The analytics event is logged before the balance request, so it is recorded even if that
     * request fails.
     */
    public void getPoints(final String paymentId) {
        createAnswerEvent(paymentId);
        mSubscription = mGetBalanceUseCase.executeForPayment(paymentId)
                .subscribe(balance -> {
                    // Zero, null or failed results leave the screen without a klik display,
                    // because the error callback does nothing.
                    if (balance != null && balance.getPoints() > 0) {
                        mView.showKliks(balance.getPoints());
                    }
                }, throwable -> {
                });
    }

    private void createAnswerEvent(final String paymentId) {
        try {
            Answers.getInstance().logPurchase(new PurchaseEvent().putItemId(paymentId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOrder(final OrderDTO order) {
        // A null order leaves the screen as it is.
        if (order == null) {
            return;
        }
        if (order.getDeliveryDuration() != null && order.getDelivery().equals("DELIVERY")) {
            // App-paid orders get the "complete" variant of the delivery-time title.
            int title = "APP".equals(order.getPaymentMethod()) ? R.string.average_delivery_time_complete : R.string.average_delivery_time;
            mView.showDeliveryDuration(title, order.getDeliveryDuration().getQty(), order.getDeliveryDuration().getLocaleUnit());
        }
        // Any payment method other than APP, including null, switches to the order-done title and
        // the not-paid message.
        if (!"APP".equals(order.getPaymentMethod())) {
            mView.setTitle(R.string.order_done);
            mView.setNotPaidMessage();
        }
    }

}
