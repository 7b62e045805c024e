/*
 * Checks a scanned QR text against the payment being prepared. The text must split on colons into
 * exactly five fields: field 0 is the commerce id, field 1 is the ticket reference and field 3 is
 * the price. A 24-character id must equal the payment's commerce id; a 32-character id is looked
 * up through a use case, and the result is compared. Every failure ends in showError; setPayment
 * must run before handleResult.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentScannerView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class PaymentScannerPresenter extends BasePresenter {

    private final GetCommerceUsecase mGetCommerceUsecase;
    private PaymentScannerView mView;
    private String mQrText;
    private String mTicketReference;
    private float mQrPrice;
    private PaymentDTO mPaymentDTO;

    @Inject
    public PaymentScannerPresenter(GetCommerceUsecase getCommerceUsecase) {
        mGetCommerceUsecase = getCommerceUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentScannerView) view;
    }

    public void setPayment(final PaymentDTO paymentDTO) {
        mPaymentDTO = paymentDTO;
    }

    public void handleResult(final String qrText) {
        mView.showProgress();
        mQrText = qrText;

        try {
            // A null or blank text is turned into an exception so that it reaches the same error
            // path.
            if (mQrText == null || mQrText.trim().equals("")) {
                throw new Exception("Empty result");
            }
            String[] values =  mQrText.split(":");
            if (values.length != 5) {
                throw new Exception("Wrong number of segments");
            }
            // A comma is accepted as the decimal separator, so "12,50" becomes 12.5; a non-numeric
            // price throws and is caught below.
            mQrPrice = Float.valueOf(values[3].replace(',','.'));
            mTicketReference = values[1];
            // The amount is counted in hundredths, and rounding absorbs float error: 12.5 gives
            // 1250.
            mPaymentDTO.setAmount(Math.round(mQrPrice / 0.01F));
            mPaymentDTO.setQrCode(mQrText);
            mPaymentDTO.setTicketReference(mTicketReference);

            String commerceId = values[0];
            if (commerceId.length() == 32) { // old commerce id
                getOldCommerce(commerceId);
            } else if (commerceId.length() == 24) { // current commerce id
                if (!commerceId.equals(mPaymentDTO.getCommerceId())) {
                    throw new Exception("Wrong commerceId");
                }
                mView.showPaymentScreen(mPaymentDTO);
            } else {
                throw new Exception("Wrong commerceId");
            }
        } catch (Exception err) {
            // Any exception, including a failed parse, hides the progress and shows the QR error.
            showError();
        }
    }

    private void getOldCommerce(final String commerceId) {
        // Asynchronous: the progress stays visible until one of the callbacks shows the payment
        // screen or an error.
        mSubscription = mGetCommerceUsecase.executeByOldId(commerceId)
            .subscribe(commerceDTO -> {
                if (commerceDTO != null && commerceDTO.getId().equals(mPaymentDTO.getCommerceId())) {
                    mView.showPaymentScreen(mPaymentDTO);
                } else {
                    showError();
                }
            }, throwable -> {
                showError();
            });
    }

    /**
     * Hides the progress shown at the start of handleResult before the dialog appears.
     */
    private void showError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr);
    }

}
