/*
 * Runs a payment screen. One payment method value is sent to a custom tab. Any other method loads
 * the hosted payment URL in a WebView whose client checks each resource request. When a request
 * URL contains the finish-payment path, loading stops and the WebView is hidden. The URL's query
 * parameters and the payment id then go to the verify use case, whose result picks a confirmation
 * screen or an error dialog. attachView must run before attachPayment, because every branch
 * reports through the stored view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentWebViewView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class PaymentWebViewPresenter extends BasePresenter {

    private PaymentWebViewView mView;

    private final VerifyPaymentUsecase mVerifyPaymentUsecase;

    @Inject
    public PaymentWebViewPresenter(VerifyPaymentUsecase verifyPaymentUsecase) {
        mVerifyPaymentUsecase = verifyPaymentUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentWebViewView) view;
    }

    public void attachPayment(PaymentDTO payment, WebView paymentWebView){
        // This is an exact, case-sensitive match on the method string; any other value goes to the
        // WebView.
        if(payment.getMethod().equals("MASTERPASS")) {
            mView.loadCustomTab();
        } else {
            setWebView(payment, paymentWebView);
        }
    }

    public void setWebView(final PaymentDTO payment, WebView paymentWebView) {
        // JavaScript is enabled before the client is set and the URL is loaded, so the hosted
        // page's scripts run from the first load.
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        paymentWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                // This is a substring match, so the finish path is caught whatever scheme or query
                // surrounds it. Stopping here keeps that page from being shown.
                if(url.contains("www.payments.example/finishPaymentMobile")) {
                    view.stopLoading();
                    mView.hideWebView();
                    Map<String, String> params = getParams(Uri.parse(url));
                    validatePayment(payment.getId(), params);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mView.showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mView.hideProgress();
            }
        });
        paymentWebView.loadUrl(payment.getHppUrl());
    }

    /**
     * Each query name keeps one value, and Uri.getQueryParameter gives the first one for a
     * repeated name; for example, ?a=1&b=2 becomes {a=1, b=2}.
     */
    private Map<String, String> getParams(Uri uri) {
        Map<String, String> paramsMap = new HashMap<>();
        Set<String> queryParams = uri.getQueryParameterNames();
        for(String param : queryParams){
            paramsMap.put(param, uri.getQueryParameter(param));
        }
        return paramsMap;
    }

    private void validatePayment(String paymentId, Map<String, String> requestMap) {

        // A finish URL with no query parameters skips the server call and shows the error dialog
        // straight away.
        if(requestMap != null && requestMap.size() != 0) {
            mView.showProgress();
            mSubscription = mVerifyPaymentUsecase.execute(paymentId, requestMap).subscribe(
                    payment -> {
                        mView.hideProgress();
                        // Only the status PAID counts as success; any other status is shown after
                        // the "Error: " prefix.
                        if (payment.getStatus().equals("PAID")) {
                            mView.showPaymentConfirmation(paymentId);
                        } else {
                            mView.showErrorDialog("Error: " + payment.getStatus());
                        }
                    },
                    error -> {
                        mView.hideProgress();
                        mView.showErrorDialog("");
                    }
            );
        } else {
            mView.showErrorDialog("");
        }
    }
}
