/*
 * Started through one of the two newIntent forms, it rebuilds the payment and, when present, the
 * order and its config from Gson JSON extras, then hands the payment and its WebView to the
 * presenter. The presenter drives it back through the view methods: progress on or off, hiding the
 * page, opening a custom tab, an error dialog, or the confirmation screen. mOrder alone decides
 * which success screen form is used, and request code 2 ties that screen's result to
 * onActivityResult.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentWebViewView;

import javax.inject.Inject;

/**
 * Shows the hosted payment page of a created payment (or, for Masterpass, opens it in a custom
 * tab). Once the presenter has verified the payment as paid, the success screen opens, with the
 * order card when the payment belongs to an order; an OK from it finishes this screen with OK.
 */
public class PaymentWebViewActivity extends BaseActivity implements PaymentWebViewView {
    /**
     * Keys shared by the newIntent methods and initPresenter; a change on one side must be made on
     * the other.
     */
    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_ORDER_CONFIG = "extras.order_config";

    @Inject
    PaymentWebViewPresenter mPresenter;

    private WebView mWebView;
    private View mProgressView;
    private PaymentDTO mPayment;
    private OrderDTO mOrder;
    private OrderConfigDTO mOrderConfig;

    public static Intent newIntent(Context context, PaymentDTO payment) {
        Intent intent = new Intent(context, PaymentWebViewActivity.class);
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        return intent;
    }

    /**
     * The order form: the success screen then also shows the order card.
     */
    public static Intent newIntent(Context context, PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig) {
        // Builds on the payment-only form, so both forms carry EXTRA_PAYMENT the same way.
        Intent intent = newIntent(context, payment);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_ORDER_CONFIG, new Gson().toJson(orderConfig));
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_payment_web_view);
        mWebView = (WebView) findViewById(R.id.payment_web_view);
        mProgressView = findViewById(R.id.payment_progress_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.payment_method_payment);
        }
    }

    @Override
    void initPresenter() {
        Gson gson = new Gson();
        // An absent extra makes getStringExtra return null and Gson's fromJson turn that into
        // null, so after the payment-only newIntent mOrder and mOrderConfig stay null.
        mPayment = gson.fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class);
        mOrder = gson.fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        mOrderConfig = gson.fromJson(getIntent().getStringExtra(EXTRA_ORDER_CONFIG), OrderConfigDTO.class);

        // The view is attached before attachPayment runs, so any view callback the presenter makes
        // from it, such as loadCustomTab, finds a view, and mPayment, which loadCustomTab reads,
        // is already set just above.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.attachPayment(mPayment, mWebView);
    }

    @Override
    PaymentWebViewPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void loadCustomTab() {
        // The WebView is hidden because the page opens in the custom tab instead; the URL comes
        // from the payment parsed in initPresenter.
        mWebView.setVisibility(View.GONE);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .build();
        customTabsIntent.launchUrl(this, Uri.parse(mPayment.getHppUrl()));
    }

    @Override
    public void hideWebView() {
        mWebView.setVisibility(View.GONE);
    }

    @Override
    public void showPaymentConfirmation(String paymentId) {
        // Chooses the success screen form by mOrder only; mOrderConfig is passed along as it is
        // without its own check.
        Intent intent = mOrder == null
                ? PaymentSuccessActivity.newIntent(this, paymentId)
                : PaymentSuccessActivity.newIntent(this, paymentId, mOrder, mOrderConfig);
        // Request code 2 must match the check in onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    /**
     * The payment page is gone by the time an error shows, so OK closes this screen and the user
     * is back on the screen that created the payment.
     */
    @Override
    public void showErrorDialog(String message) {
        // A null or empty server message would leave the dialog blank, so both fall back to the
        // default error text.
        if (message == null || message.isEmpty()) {
            message = getString(R.string.error_default);
        }
        // Not cancelable, so back or an outside tap cannot dismiss it; OK is the only way out.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setIcon(R.drawable.ic_booking_cancelled)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving via the up arrow sets no result, so the caller receives RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK under request code 2 is passed on, as RESULT_OK with no data; any other
        // result leaves this screen showing.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
