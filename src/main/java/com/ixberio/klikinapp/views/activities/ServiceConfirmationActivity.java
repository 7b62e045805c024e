package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;
import com.ixberio.klikinapp.mvp.views.ServiceConfirmationView;

import javax.inject.Inject;

/**
 * Last step of booking a service: the summary, the customer's name, phone and comments, and the
 * button that sends the booking. Success opens BookingSuccessActivity; its OK closes this screen
 * with RESULT_OK, so the service screens close too.
 */
public class ServiceConfirmationActivity extends BaseActivity implements ServiceConfirmationView {

    private static final String BOOKING_EXTRA = "extra.booking";
    private static final String CONFIG_EXTRA = "extra.config";
    private static final int REQUEST_SUCCESS = 0;

    @Inject
    ServiceConfirmationPresenter mPresenter;

    private TextView mServiceTextView;
    private TextView mProfessionalTextView;
    private TextView mDateTextView;
    private TextView mTimeTextView;
    private TextView mPriceTextView;
    private EditText mNameEditText;
    private EditText mPhoneEditText;
    private EditText mObservationsEditText;
    private View mProgressBar;

    public static Intent newIntent(Context context, BookingDTO booking, BookingConfigDTO config) {
        Intent intent = new Intent(context, ServiceConfirmationActivity.class);
        intent.putExtra(BOOKING_EXTRA, new Gson().toJson(booking));
        intent.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_service_confirmation);
        mServiceTextView = (TextView) findViewById(R.id.service_confirmation_service);
        mProfessionalTextView = (TextView) findViewById(R.id.service_confirmation_professional);
        mDateTextView = (TextView) findViewById(R.id.service_confirmation_date);
        mTimeTextView = (TextView) findViewById(R.id.service_confirmation_time);
        mPriceTextView = (TextView) findViewById(R.id.service_confirmation_price);
        mNameEditText = (EditText) findViewById(R.id.service_confirmation_name);
        mPhoneEditText = (EditText) findViewById(R.id.service_confirmation_phone);
        mObservationsEditText = (EditText) findViewById(R.id.service_confirmation_observations);
        mProgressBar = findViewById(R.id.service_confirmation_progress);
        findViewById(R.id.service_confirmation_button).setOnClickListener(v -> mPresenter.checkBooking(
                mNameEditText.getText().toString(), mPhoneEditText.getText().toString(),
                mObservationsEditText.getText().toString()));
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The config first: the booking's time is shown in the config's timezone.
        mPresenter.setConfig(new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class));
        mPresenter.setBooking(new Gson().fromJson(getIntent().getStringExtra(BOOKING_EXTRA), BookingDTO.class));
    }

    @Override
    ServiceConfirmationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void setName(String name) {
        mNameEditText.setText(name);
    }

    @Override
    public void setToolbar(String commerceName, String address) {
        getSupportActionBar().setTitle(commerceName);
        getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void setTime(String time) {
        mTimeTextView.setText(time);
    }

    @Override
    public void setDate(String date) {
        mDateTextView.setText(date);
    }

    @Override
    public void setPrice(float price, String currency) {
        mPriceTextView.setText(Currency.format(currency, price));
    }

    @Override
    public void setProfessional(String professional) {
        mProfessionalTextView.setText(professional);
    }

    @Override
    public void setService(String service) {
        mServiceTextView.setText(service);
    }

    @Override
    public void hideNameError() {
        mNameEditText.setError(null);
    }

    @Override
    public void hidePhoneError() {
        mPhoneEditText.setError(null);
    }

    @Override
    public void setNameError() {
        mNameEditText.setError(getString(R.string.error_booking_name));
    }

    @Override
    public void setPhoneError() {
        mPhoneEditText.setError(getString(R.string.error_booking_phone));
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showSuccessScreen(int id, BookingDTO booking) {
        startActivityForResult(BookingSuccessActivity.newIntent(this, id, booking), REQUEST_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SUCCESS && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
