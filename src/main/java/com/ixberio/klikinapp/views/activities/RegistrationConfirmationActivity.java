/*
 * Carries the e-mail, a sign-up-kind flag and an optional commerce to the profile screen as intent
 * extras, with the commerce encoded as Gson JSON. initUi fills and locks the e-mail field from
 * these extras and decodes the commerce into mCommerce. confirm sends the typed fields, the
 * session customer's id and that commerce to the presenter, which answers through showHomeScreen
 * or showCreateCustomerError. The birth date goes to the presenter from the date picker and comes
 * back as display text through updateDate.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;
import com.ixberio.klikinapp.mvp.views.RegistrationConfirmationView;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Completes the profile of a new customer (name, last name, e-mail, phone, birth date, gender);
 * the chosen commerce, if any, goes with the customer's first white-label login. RESULT_OK when
 * saved.
 */
public class RegistrationConfirmationActivity extends BaseActivity implements RegistrationConfirmationView {

    private static final String EXTRA_EMAIL = "extra.email";
    private static final String EXTRA_EMAIL_REGISTRATION = "extra.email.registration";
    private static final String EXTRA_COMMERCE = "extra.commerce";

    @Inject RegistrationConfirmationPresenter mPresenter;

    EditText mNameEditText, mLastNameEditText, mEmailEditText, mPhoneEditText, mBirthDateEditText;
    Spinner mGenderSpinner;
    View mProgressView;

    private CommerceDTO mCommerce;

    /**
     * @param emailRegistration true after a sign-up by e-mail (the e-mail is the account's and
     *                          is not edited), false after a Facebook one
     */
    public static Intent createIntent(Context context, String email, boolean emailRegistration, CommerceDTO commerce) {
        Intent intent = new Intent(context, RegistrationConfirmationActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_EMAIL_REGISTRATION, emailRegistration);
        // A null commerce adds no extra, so initUi reads null and mCommerce stays null.
        if (commerce != null) {
            intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        }
        return intent;
    }

    @Override
    void initInjector() {
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((IxberioApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_registration_confirmation);
        mNameEditText = (EditText) findViewById(R.id.name_edit_text);
        mLastNameEditText = (EditText) findViewById(R.id.last_name_edit_text);
        mEmailEditText = (EditText) findViewById(R.id.email_edit_text);
        mPhoneEditText = (EditText) findViewById(R.id.phone_edit_text);
        mBirthDateEditText = (EditText) findViewById(R.id.birth_date_edit_text);
        mGenderSpinner = (Spinner) findViewById(R.id.gender_spinner);
        mProgressView = findViewById(R.id.progress_view);

        mEmailEditText.setText(getIntent().getStringExtra(EXTRA_EMAIL));
        // A missing flag defaults to false, which leaves the field editable; only an e-mail
        // sign-up locks it.
        mEmailEditText.setEnabled(!getIntent().getBooleanExtra(EXTRA_EMAIL_REGISTRATION, false));
        String commerce = getIntent().getStringExtra(EXTRA_COMMERCE);
        // Decoding the JSON yields a new CommerceDTO, not the instance the caller passed to
        // createIntent.
        mCommerce = commerce == null ? null : new Gson().fromJson(commerce, CommerceDTO.class);

        mBirthDateEditText.setOnClickListener(v -> showDatePicker());
        findViewById(R.id.confirmation_button).setOnClickListener(v -> confirm());
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Hands mGenderSpinner to the presenter, so initUi must already have bound it; otherwise
        // null is passed.
        mPresenter.setSpinner(this, mGenderSpinner);
    }

    @Override
    RegistrationConfirmationPresenter getPresenter() {
        return mPresenter;
    }

    void showDatePicker() {
        // The picker opens 18 years before today, on the same month and day; for example, in year
        // Y it opens in Y minus 18. Calendar and the picker both count months from zero, so the
        // month passes straight through.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar date = Calendar.getInstance();
            // clear() wipes the hour, minute, second and millisecond carried over from now, so the
            // Date sent is midnight of the chosen day in the device's time zone.
            date.clear();
            date.set(year, month, day);
            // The field is written only through updateDate, so the presenter decides the text
            // shown.
            mPresenter.updateDate(date.getTime());
        }, calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    void confirm() {
        // Nothing in this method hides the progress again; that is left to calls of hideProgress.
        showProgress();
        // Reads the customer id straight from the session, so a customer must be stored there. The
        // text fields are trimmed. Birth date and gender are not passed here; the presenter got
        // them through updateDate and setSpinner.
        mPresenter.updateCustomer(IxberioSession.getInstance().getCustomer().getId(),
                mNameEditText.getText().toString().trim(), mLastNameEditText.getText().toString().trim(),
                mEmailEditText.getText().toString().trim(), mPhoneEditText.getText().toString().trim(),
                mCommerce);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showHomeScreen() {
        // RESULT_OK tells the caller the profile was saved; RegistrationActivity passes it on.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showCreateCustomerError() {
        showErrorDialog(R.string.error_create_customer);
    }

    @Override
    public void updateDate(String date) {
        mBirthDateEditText.setText(date);
    }
}
