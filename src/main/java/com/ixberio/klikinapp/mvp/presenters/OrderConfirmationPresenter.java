/*
 * Fills the confirmation screen after an order, choosing from the order's delivery value between
 * an order-done message and a payment message with a kliks count. The toolbar shows the commerce
 * name and address. setKliks must run before setOrder, because the payment branch reads mKliks at
 * that moment.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.views.OrderConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class OrderConfirmationPresenter extends BasePresenter {

    private OrderConfirmationView mView;
    private OrderDTO mOrder;
    private int mKliks;

    @Inject
    public OrderConfirmationPresenter() {}

    @Override
    public void attachView(View view) {
        mView = (OrderConfirmationView) view;
    }

    public void setOrder(Context context, OrderDTO order) {
        mOrder = order;

        // Only the exact value ON_SITE takes the order branch; every other value, DELIVERY
        // included, gets the payment texts.
        if (mOrder.getDelivery().equals("ON_SITE")) {
            setConfirmOrderUi(context);
        } else {
            setConfirmPaymentUi(context);
        }

        // trim() drops the joining space when the street or the city is empty.
        mView.setToolbar(mOrder.getCommerce().getName(),
                (mOrder.getCommerce().getAddress().getStreet() + " " + mOrder.getCommerce().getAddress().getCity()).trim());
    }

    public void setKliks(int kliks) {
        mKliks = kliks;
    }

    private void setConfirmOrderUi(Context context) {
        mView.setTitle(context.getString(R.string.order_done));
        mView.setSubtitle(context.getString(R.string.order_done_message));
        mView.hideMessage();
        mView.hideKliks();
    }

    private void setConfirmPaymentUi(Context context) {
        mView.setTitle(context.getString(R.string.payment_done));
        mView.setSubtitle(context.getString(R.string.payment_done_message));
        mView.setMessage(context.getString(R.string.payment_done_kliks));
        mView.setKliks(mKliks);
    }

}
