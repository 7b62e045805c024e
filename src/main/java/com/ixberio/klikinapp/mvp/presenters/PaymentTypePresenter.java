package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentTypeView;
import com.ixberio.klikinapp.mvp.views.View;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * Presenter for the choice between typing the bill amount and scanning the bill's QR code.
 */
public class PaymentTypePresenter extends BasePresenter {

    private PaymentTypeView mView;
    private PaymentDTO mPayment;

    @Inject
    public PaymentTypePresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentTypeView) view;
    }

    /**
     * The toolbar shows the commerce being paid and today's date.
     */
    public void setPayment(final PaymentDTO payment) {
        mPayment = payment;
        String title = payment.getCommerce() != null ? payment.getCommerce().getName() : "";
        mView.setToolbar(title, DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()));
    }

    public void showQrReader() {
        mView.showQrScreen(mPayment);
    }

    /**
     * The bill arrives in minor units (cents) as a float and is rounded here, as the QR path does.
     * The second argument is the dialog's comment, always empty, and is not used.
     */
    public void updateBill(final float bill, final String comment) {
        mPayment.setAmount(Math.round(bill));
        mView.showPaymentOptionsScreen(mPayment);
    }
}
