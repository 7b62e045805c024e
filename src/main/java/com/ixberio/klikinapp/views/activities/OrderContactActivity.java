/*
 * Collects the customer's contact and address details for an order and passes them to
 * OrderContactPresenter. The order, payment and config DTOs arrive in the launching intent as JSON
 * strings, and initPresenter rebuilds them with Gson. The presenter calls back through
 * OrderContactView to fill in fields, show or clear per-field errors, show or hide the zip and
 * address-extra fields, open the pickup slot dialog or start a payment screen. Both payment
 * screens are started with request code 1. An OK result from either one is passed up to this
 * activity's caller, and then this activity finishes.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import com.ixberio.klikinapp.mvp.views.OrderContactView;
import com.ixberio.klikinapp.views.custom.PhoneTextWatcher;
import com.ixberio.klikinapp.views.fragments.dialogs.OrderSlotSelectionDialog;

import java.util.Date;

import javax.inject.Inject;

public class OrderContactActivity extends BaseActivity implements OrderContactView,
        OrderSlotSelectionDialog.SlotSelectionListener {

    /**
     * Each intent extra holds a Gson JSON string rather than a Parcelable, so newIntent and
     * initPresenter must agree on both the key and the DTO class.
     */
    private static final String EXTRA_CONFIG =
            "extras.config";
    private static final String EXTRA_ORDER =
            "extras.order";
    private static final String EXTRA_PAYMENT =
            "extras.payment";
    /**
     * Each TextInputLayout wraps the EditText of the same name and displays that field's error
     * text.
     */
    @BindView(R.id.name_layout)
    TextInputLayout mNameLayout;
    @BindView(R.id.email_layout)
    TextInputLayout mEmailLayout;
    @BindView(R.id.phone_layout)
    TextInputLayout mPhoneLayout;
    @BindView(R.id.address_layout)
    TextInputLayout mAddressLayout;
    @BindView(R.id.address_extra_layout)
    TextInputLayout mAddressExtraLayout;
    @BindView(R.id.zip_layout)
    TextInputLayout mZipLayout;
    @BindView(R.id.city_layout)
    TextInputLayout mCityLayout;
    @BindView(R.id.name_edit_text)
    EditText mNameEditText;
    @BindView(R.id.email_edit_text)
    EditText mEmailEditText;
    @BindView(R.id.phone_edit_text)
    EditText mPhoneEditText;
    @BindView(R.id.address_edit_text)
    EditText mAddressEditText;
    @BindView(R.id.address_extra_edit_text)
    EditText mAddressExtraEditText;
    @BindView(R.id.zip_edit_text)
    EditText mZipEditText;
    @BindView(R.id.city_edit_text)
    EditText mCityEditText;
    /**
     * Injected in initInjector; every field event and button click is forwarded to it.
     */
    @Inject
    OrderContactPresenter mPresenter;

    /**
     * Turns each DTO into JSON so the extras stay plain strings; initPresenter reverses this using
     * the same classes.
     */
    public static Intent newIntent(Context context, OrderDTO order, PaymentDTO paymentDTO, OrderConfigDTO orderConfig) {
        Intent intent = new Intent(context, OrderContactActivity.class);
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(orderConfig));
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(paymentDTO));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_order_contact);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(R.string.order_contact_header);
        // Binding has to come after setContentView so the ids resolve, and before the watcher
        // below, which needs mPhoneEditText to be non-null.
        ButterKnife.bind(this);
        PhoneTextWatcher phoneWatcher = new PhoneTextWatcher();
        phoneWatcher.attachEditText(mPhoneEditText);
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate and setExtras, so callbacks made while the
        // presenter handles them reach a bound view.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The extras are read back in the order order, payment, config, which is not the argument
        // order of newIntent.
        mPresenter.setExtras(new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class),
                new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class),
                new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class));
    }

    @Override
    void initInjector() {
        IxberioApplication app = ((IxberioApplication) getApplication());
        DaggerActivitiesComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent()).build().inject(this);
    }

    @Override
    OrderContactPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even if a field takes focus.
        getWindow().setSoftInputMode(WindowManager.
                LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Returns true for every item, so no menu selection falls through to other handlers.
        return true;
    }

    @Override
    public void setName(String name) {
        mNameEditText.setText(name);
    }

    @Override
    public void hideNameError() {
        // Disabling the error clears the message that the matching show error method set.
        mNameLayout.setErrorEnabled(false);
    }

    @Override
    public void setEmail(String email) {
        mEmailEditText.setText(email);
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void hidePhoneError() {
        mPhoneLayout.setErrorEnabled(false);
    }

    @Override
    public void setAddress(String address) {
        mAddressEditText.setText(address);
    }

    @Override
    public void hideAddressError() {
        mAddressLayout.setErrorEnabled(false);
    }

    @Override
    public void setAddressExtra(String addressExtra) {
        mAddressExtraEditText.setText(addressExtra);
    }

    @Override
    public void setZip(String zip) {
        mZipEditText.setText(zip);
    }

    @Override
    public void showZip() {
        // The zip and address-extra fields are always shown and hidden together.
        mZipLayout.setVisibility(View.VISIBLE);
        mAddressExtraLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideZip() {
        mZipLayout.setVisibility(View.GONE);
        mAddressExtraLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideZipError() {
        mZipLayout.setErrorEnabled(false);
    }

    @Override
    public void setCity(String city) {
        mCityEditText.setText(city);
    }

    @Override
    public void hideCityError() {
        mCityLayout.setErrorEnabled(false);
    }

    @Override
    public void showNameError() {
        // Every field uses the same empty-field message, whichever check the presenter failed.
        mNameLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showEmailError() {
        mEmailLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showPhoneError() {
        mPhoneLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showAddressError() {
        mAddressLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showZipError() {
        mZipLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showCityError() {
        mCityLayout.setError(getString(R.string.error_empty_field));
    }

    @OnClick(R.id.continue_button)
    public void updateContactData() {
        // Values are read as typed, without trimming. Zip and address-extra are read even when
        // hideZip has hidden them, so any text left in them is still sent.
        String name = mNameEditText.getText().toString();
        String email = mEmailEditText.getText().toString();
        String phone = mPhoneEditText.getText().toString();
        String address = mAddressEditText.getText().toString();
        // A non-empty extra line is appended after one space: address "Main St 5" with extra "Apt
        // 2" gives "Main St 5 Apt 2". An empty extra leaves the address unchanged.
        if (!mAddressExtraEditText.getText().toString().isEmpty())
            address = address + " ".concat(mAddressExtraEditText.getText().toString());
        String city = mCityEditText.getText().toString();
        String zip = mZipEditText.getText().toString();

        // In this call city comes before zip.
        mPresenter.updateContact(name, email, phone, address, city, zip);
    }

    @Override
    public void showPaymentScreen(PaymentDTO paymentDTO, OrderDTO orderDTO, OrderConfigDTO orderConfigDTO) {
        // Request code 1 is shared with showPaymentConfirmation, and onActivityResult handles both
        // the same way.
        startActivityForResult(PaymentWebViewActivity.newIntent(this, paymentDTO, orderDTO, orderConfigDTO), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with code 1 is acted on. It is passed on with setResult so this
        // activity's caller also sees RESULT_OK, then this screen closes; any other result leaves
        // it open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showPickupDialog(OrderSlotsDTO orderSlots, String timezone) {
        FragmentManager fm = getSupportFragmentManager();

        // The dialog is shown without a fragment tag, and the user's choice comes back through
        // onSlotSelected.
        OrderSlotSelectionDialog selectionDialog = OrderSlotSelectionDialog.newInstance(OrderSlotSelectionDialog.PARENT_TYPE_ACTIVITY,
                R.string.order_selection_pickup_time, orderSlots, timezone);

        selectionDialog.show(fm, null);
    }

    @Override
    public void onSlotSelected(SlotTimeValueDTO slotTimeValueDTO, Date date) {
        // Only the date is forwarded; the chosen slot value is ignored.
        mPresenter.setPickupTime(date);
    }

    @Override
    public void showPaymentConfirmation(String paymentId, OrderDTO orderDTO, OrderConfigDTO orderConfigDTO) {
        startActivityForResult(PaymentSuccessActivity.newIntent(this, paymentId, orderDTO, orderConfigDTO), 1);
    }

    @Override
    public void showProgress() {
        //Empty
    }

    @Override
    public void hideProgress() {
        //Empty
    }
}
