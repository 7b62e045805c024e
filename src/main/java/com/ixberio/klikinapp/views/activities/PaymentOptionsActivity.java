/*
 * Shows the payment options: kliks to spend, tip, splitting between people, subtotal, total and a
 * pay button. The payment arrives in the launching intent as Gson JSON, together with a QR flag.
 * initPresenter decodes both and hands them, plus the seek bar, tip field and pickers, to the
 * presenter, which then drives the screen through the PaymentOptionsView callbacks. Pressing pay
 * asks the presenter to create the payment. The web-view and confirmation callbacks launch their
 * screens for a result, and an OK from either finishes this activity with OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentOptionsView;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import javax.inject.Inject;

public class PaymentOptionsActivity extends BaseActivity implements PaymentOptionsView {
  private static final String EXTRA_PAYMENT = "extras.payment";
  private static final String EXTRA_QR = "extras.qr";

  /**
   * The payment is serialized to JSON under EXTRA_PAYMENT and read back in initPresenter with the
   * same key. EXTRA_QR falls back to false there if it is missing.
   */
  public static Intent newIntent(Context context, PaymentDTO payment, boolean isQr) {
    Intent intent = new Intent(context, PaymentOptionsActivity.class);
    intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
    intent.putExtra(EXTRA_QR, isQr);
    return intent;
  }

  @Inject PaymentOptionsPresenter mPresenter;

  @BindView(R.id.payment_options_kliks_title_text_view) TextView mKliksTitleTextView;
  @BindView(R.id.kliks_layout) View mKliksLayout;
  @BindView(R.id.payment_options_kliks_text_view) TextView mKliksTextView;
  @BindView(R.id.payment_options_kliks_value_text_view) TextView mKliksValueTextView;
  @BindView(R.id.payment_options_seekbar) SeekBar mSeekBar;
  @BindView(R.id.tip_edit_text) EditText mTipEditText;
  @BindView(R.id.tip_layout) View mTipLayout;
  @BindView(R.id.tip_currency_label_text_view) TextView mTipCurrencyLabelTextView;
  @BindView(R.id.payment_options_people_picker) NumberPicker mPeoplePicker;
  @BindView(R.id.payment_options_part_picker) NumberPicker mPartsPicker;
  @BindView(R.id.payment_options_subtotal_text_view) TextView mSubtotalTextView;
  @BindView(R.id.payment_options_total_text_view) TextView mTotalTextView;
  @BindView(R.id.divide_layout) View mDivideLayout;
  @BindView(R.id.divide_pay_layout) View mDividePayLayout;
  @BindView(R.id.payment_options_finish_button) Button mPayButton;

  @Override void initUi() {
    setContentView(R.layout.activity_payment_options);
    ButterKnife.bind(this);
  }

  /**
   * The view is attached first, so calls the presenter makes back during the later steps have a
   * target. The widgets handed over afterwards are the bound fields, so this relies on initUi
   * having run; otherwise nulls are passed.
   */
  @Override void initPresenter() {
    mPresenter.attachView(this);
    mPresenter.onCreate();
    mPresenter.setPayment(
        new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class),
        getIntent().getBooleanExtra(EXTRA_QR, false));
    mPresenter.getPoints(mSeekBar);
    mPresenter.setTipView(mTipEditText);
    mPresenter.setPeoplePicker(mPeoplePicker);
    mPresenter.setPartsPicker(mPartsPicker);
  }

  @Override void initInjector() {
    IxberioApplication app = (IxberioApplication) getApplication();
    DaggerActivitiesComponent.builder()
        .activityModule(new ActivityModule(this))
        .appComponent(app.getAppComponent())
        .build()
        .inject(this);
  }

  @Override PaymentOptionsPresenter getPresenter() {
    return mPresenter;
  }

  @Override public void setToolbar() {
    getSupportActionBar().setTitle(R.string.payment_method_payment);
  }

  @Override public void setTotalKliks(int kliks) {
    mKliksLayout.setVisibility(View.VISIBLE);
    mKliksTitleTextView.setVisibility(View.VISIBLE);
    // The kliks count fills the format placeholder of the payment_options_kliks string.
    mKliksTitleTextView.setText(
        String.format(getString(R.string.payment_options_kliks), kliks));
  }

  @Override public void hideKliksLayout() {
    mKliksTitleTextView.setVisibility(View.GONE);
    mKliksLayout.setVisibility(View.GONE);
  }

  @Override public void setSelectedKliks(int kliks) {
    mKliksTextView.setText(String.valueOf(kliks));
  }

  @Override public void setKliksValue(float kliksValue, String currency) {
    // The amount is formatted in the currency first, then placed into the cart_equals string.
    mKliksValueTextView.setText(
        String.format(getString(R.string.cart_equals), Currency.format(currency, kliksValue)));
  }

  @Override public void setSubtotal(float subtotal, String currency) {
    mSubtotalTextView.setText(
        String.format(getString(R.string.set_price), Currency.format(currency, subtotal)));
  }

  @Override public void setTotal(float total, String currency) {
    mTotalTextView.setText(String.format(getString(R.string.set_price), Currency.format(currency, total)));
  }

  @Override public void setTipValue(float tip, String currency) {

  }

  /**
   * The binding class also wires this method to the finish button's clicks, and pressing pay only
   * delegates to the presenter.
   */
  @Override @OnClick(R.id.payment_options_finish_button) public void showPaymentScreen() {
    mPresenter.createPayment();
  }

  @Override public void showWebView(PaymentDTO payment) {
    // Both launches use request code 2, so onActivityResult treats a finished web payment and a
    // confirmation alike.
    startActivityForResult(PaymentWebViewActivity.newIntent(this, payment), 2);
  }

  @Override public void showPaymentConfirmation(String invoiceId) {
    startActivityForResult(PaymentSuccessActivity.newIntent(this, invoiceId), 2);
  }

  @Override public void showShareOptions() {
    mDivideLayout.setVisibility(View.VISIBLE);
    mDividePayLayout.setVisibility(View.VISIBLE);
  }

  @Override public void hideShareOptions() {
    mDivideLayout.setVisibility(View.GONE);
    mDividePayLayout.setVisibility(View.GONE);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // An OK result is passed back to this activity's own caller. Any other result, including a
    // cancel, leaves this screen open. PaymentScannerActivity relies on this when it launches this
    // screen with code 2.
    if (resultCode == RESULT_OK && requestCode == 2) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override public void showTipLayout(String symbol) {
    mTipLayout.setVisibility(View.VISIBLE);
    mTipCurrencyLabelTextView.setText(symbol);
  }

  @Override public void enablePayButton(boolean enabled) {
    // The presenter decides when paying is allowed; this only toggles the button.
    mPayButton.setEnabled(enabled);
  }
}
