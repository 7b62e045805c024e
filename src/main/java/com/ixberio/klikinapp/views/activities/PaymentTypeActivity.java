/*
 * Lets the user choose how to start a payment: enter a bill amount in BillDialog, or go to the QR
 * scanner. The payment arrives as a Gson JSON extra and is handed to the injected presenter once
 * it is attached and created. The view methods showQrScreen and showPaymentOptionsScreen open the
 * next screens, both with request code 2. A RESULT_OK from either finishes this screen with
 * RESULT_OK, so success passes back to the caller.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentTypePresenter;
import com.ixberio.klikinapp.mvp.views.PaymentTypeView;
import com.ixberio.klikinapp.views.fragments.dialogs.BillDialog;

import javax.inject.Inject;

public class PaymentTypeActivity extends BaseActivity implements PaymentTypeView,
        BillDialog.BillInputListener {
    private static final String DIALOG_BILL = "dialog.bill";
    /**
     * Holds the payment as the JSON string written by newIntent and read back in initPresenter.
     */
    private static final String EXTRA_PAYMENT = "extras.payment";

    @Inject
    PaymentTypePresenter mPresenter;

    public static Intent newIntent(Context context, PaymentDTO paymentDTO) {
        Intent intent = new Intent(context, PaymentTypeActivity.class);
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(paymentDTO));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_payment_type);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The payment is decoded after attachView and onCreate, so setPayment runs with a view
        // attached.
        PaymentDTO payment = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class);
        mPresenter.setPayment(payment);
    }

    @Override
    void initInjector() {
        IxberioApplication ixberioApplication = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(ixberioApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    PaymentTypePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Bound to the have-bill button. The dialog is built with BillDialog.PARENT_TYPE_ACTIVITY and
     * shown under the DIALOG_BILL tag.
     */
    @OnClick(R.id.btn_have_bill)
    @Override
    public void showPriceDialog() {
        FragmentManager fm = getSupportFragmentManager();
        // The result comes back through onBillInput.
        BillDialog.newInstance(BillDialog.PARENT_TYPE_ACTIVITY)
                .show(fm, DIALOG_BILL);
    }

    /**
     * The no-bill button goes through the presenter instead of opening the scanner directly.
     */
    @OnClick(R.id.btn_no_bill)
    void showQr() {
        mPresenter.showQrReader();
    }

    @Override
    public void showQrScreen(PaymentDTO payment) {
        // Request code 2 is shared with the options screen, so onActivityResult treats both
        // results the same way.
        startActivityForResult(PaymentScannerActivity.newIntent(this, payment), 2);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setToolbar(String title, String date) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(date);
    }

    @Override
    public void onBillInput(float bill, String currency) {
        // Passes the amount and currency entered in BillDialog on to the presenter.
        mPresenter.updateBill(bill, currency);
    }

    @Override
    public void showPaymentOptionsScreen(PaymentDTO payment) {
        startActivityForResult(PaymentOptionsActivity.newIntent(this, payment, false), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, including a cancelled child screen, leaves this screen open so the
        // user can choose again.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
