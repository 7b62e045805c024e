/*
 * Shows one bookable service, lets the user choose a professional, day and time, and then hands
 * off to a confirmation screen. The commerce, booking config and service arrive as JSON extras and
 * are given to the injected ServiceDetailsPresenter, which then drives the screen. The presenter
 * fills the text views through the setters, and it opens the pickers through the show methods.
 * User choices come back through the dialog listener callbacks and onActivityResult and are
 * forwarded to the presenter. Success from the confirmation screen closes this activity with
 * RESULT_OK so the caller can close too.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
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
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.ServiceDetailsView;
import com.ixberio.klikinapp.views.fragments.dialogs.ResourceSelectionDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ServiceDetailsActivity extends BaseActivity implements ServiceDetailsView, SlotSelectionDialog.SlotSelectionListener, ResourceSelectionDialog.ResourceSelectionListener {

    /**
     * Intent extra keys holding JSON strings. Only newIntent writes them and only initPresenter
     * reads them, so the keys must stay in step between the two.
     */
    private static final String COMMERCE_EXTRA = "extra.commerce";
    private static final String CONFIG_EXTRA = "extra.config";
    private static final String SERVICE_EXTRA = "extra.service";

    @BindView(R.id.service_details_name)
    TextView mNameTextView;
    @BindView(R.id.service_details_duration)
    TextView mDurationTextView;
    @BindView(R.id.service_details_description)
    TextView mDescriptionTextView;
    @BindView(R.id.service_details_price)
    TextView mPriceTextView;
    @BindView(R.id.services_details_professional_message)
    TextView mProfessionalTextView;
    @BindView(R.id.service_details_day_message)
    TextView mDayTextView;
    @BindView(R.id.service_details_time_message)
    TextView mTimeTextView;

    @Inject
    ServiceDetailsPresenter mPresenter;

    /**
     * Each DTO is serialized with Gson, not passed as a Parcelable. A null argument becomes the
     * JSON text "null", and Gson reads that back as null in initPresenter.
     */
    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config, ServiceDTO service) {
        Intent intent = new Intent(context, ServiceDetailsActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        intent.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        intent.putExtra(SERVICE_EXTRA, new Gson().toJson(service));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_service_details);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // The view is attached and onCreate is called before the extras are loaded, so the
        // presenter's onCreate runs before commerce, config and service are set. mPresenter is
        // only non-null after initInjector has run.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Loading extras
        mPresenter.setCommerce(new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class));
        // A missing extra gives a null string, and Gson returns null for it, so the presenter can
        // receive null here.
        mPresenter.setConfig(new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class));
        mPresenter.setService(new Gson().fromJson(getIntent().getStringExtra(SERVICE_EXTRA), ServiceDTO.class));
    }

    /**
     * Builds the activity component on top of the application's shared AppComponent and injects
     * mPresenter into this activity.
     */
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
    ServiceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setName(String name) {
        mNameTextView.setText(name);
    }

    @Override
    public void setDuration(int duration, @StringRes int unitResId) {
        // The booking_duration string is used as a format pattern, with the number and the
        // resolved unit text as its two arguments in that order.
        mDurationTextView.setText(String.format(getString(R.string.booking_duration),
                duration, getString(unitResId)));
    }

    @Override
    public void setPrice(float price, String currency) {
        // Price formatting, including the currency symbol and decimals, is left entirely to
        // Currency.format.
        mPriceTextView.setText(Currency.format(currency, price));
    }

    @Override
    public void setDescription(String description) {
        mDescriptionTextView.setText(description);
    }

    @Override
    public void setProfessional(String professionalName) {
        mProfessionalTextView.setText(professionalName);
    }

    @Override
    public void setDay(String day) {
        mDayTextView.setText(day);
    }

    @Override
    public void setTime(String time) {
        mTimeTextView.setText(time);
    }

    @Override
    public void showProfessionalPickerDialog(List<ResourceDTO> resources) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The choice comes back through onResourceSelected, because this activity implements
        // ResourceSelectionListener.
        ResourceSelectionDialog dialog = ResourceSelectionDialog.newInstance(ResourceSelectionDialog.PARENT_TYPE_ACTIVITY, R.string.service_choose_professional, resources);
        dialog.show(fragmentManager, null);
    }

    /**
     * The header, the message text and the picker view all lead to the same presenter call, so
     * tapping anywhere on the row opens the picker.
     */
    @OnClick({R.id.services_details_professional_message,
            R.id.services_details_professional_header,
            R.id.services_details_professional_picker})
    public void onShowProfessionalClicked() {
        mPresenter.showProfessionalPicker();
    }

    @OnClick({R.id.service_details_day_message,
            R.id.services_details_day_header,
            R.id.services_details_day_picker})
    public void onShowCalendarClicked() {
        mPresenter.showCalendar();
    }

    @OnClick({R.id.service_details_time_message,
            R.id.services_details_time_header,
            R.id.services_details_time_picker})
    public void onShowTimeClicked() {
        mPresenter.showTimePicker();
    }

    @Override
    public void showCalendar(List<Date> availableDates, Date start, Date end, Date selectedDate) {
        Intent intent = CalendarActivity.newIntent(this, availableDates, start, end, selectedDate);
        // Request code 5 is matched in onActivityResult to read the chosen date.
        startActivityForResult(intent, 5);
    }

    @Override
    public void showTimePickerDialog(List<SlotTimeValueDTO> slots, String resource) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The chosen slot comes back through onSlotSelected, which passes both the slot and its
        // date on to the presenter.
        SlotSelectionDialog dialog = SlotSelectionDialog.newInstance(SlotSelectionDialog.PARENT_TYPE_ACTIVITY, R.string.select_time, slots, resource);
        dialog.show(fragmentManager, null);
    }

    @Override
    public void setToolbar(String commerceName, String serviceName) {
        getSupportActionBar().setTitle(commerceName);
        getSupportActionBar().setSubtitle(serviceName);
    }

    @Override
    public void onSlotSelected(SlotTimeValueDTO slot, Date date) {
        mPresenter.setBookingTime(slot, date);
    }

    @Override
    public void onResourceSelected(ResourceDTO resource) {
        mPresenter.setResource(resource);
    }

    @OnClick(R.id.service_details_cancel_button)
    public void onCancelClicked() {
        // Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED
        // and ServicesActivity stays open.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the confirmation screen. Its success is passed on as this activity's
        // own RESULT_OK, so ServicesActivity also closes.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }

        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // The date is read as a Serializable and cast to Date.
            Date selectedDate = (Date) data.getSerializableExtra(CalendarActivity.RESULT_SELECTED_DATE);
            mPresenter.setDate(selectedDate);
        }
    }

    @OnClick(R.id.service_details_continue_button)
    public void createBooking() {
        // The continue button only asks the presenter to create the booking. The confirmation
        // screen opens later, when the presenter calls showConfirmationScreen.
        mPresenter.createBooking();
    }

    @Override
    public void showConfirmationScreen(BookingDTO booking, BookingConfigDTO config) {
        Intent intent = ServiceConfirmationActivity.newIntent(this, booking, config);
        // Opened for a result under request code 0, which onActivityResult turns into closing this
        // screen.
        startActivityForResult(intent, 0);
    }
}
