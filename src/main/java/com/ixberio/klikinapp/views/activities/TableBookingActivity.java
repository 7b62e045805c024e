/*
 * Collects a table booking through a presenter that owns the booking state. UI events go to
 * TableBookingPresenter, which calls back the TableBookingView methods here to fill the day, time,
 * party size and toolbar, or to open the calendar, the slot dialog and the check screen. The
 * commerce and booking config travel between screens as Gson JSON strings in intent extras,
 * written by newIntent and decoded in initPresenter. Results of the calendar and check screens
 * come back through onActivityResult, told apart by their request codes. Click listeners and
 * initPresenter both dereference mPresenter, so initInjector must have run before either.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.TableBookingPresenter;
import com.ixberio.klikinapp.mvp.views.TableBookingView;
import com.ixberio.klikinapp.views.custom.NumberPicker;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Booking a table (or a place) by number of people at a commerce whose booking config has a
 * maximum party (getMaxPax() > 0): the day in CalendarActivity, the time in SlotSelectionDialog,
 * the people and comments; continuing opens CheckBookingActivity, whose success closes this
 * screen with RESULT_OK.
 */
public class TableBookingActivity extends BaseActivity implements TableBookingView, SlotSelectionDialog.SlotSelectionListener {

    /**
     * Extra keys for the JSON of the commerce and the config; only newIntent writes them and only
     * initPresenter reads them.
     */
    private static final String COMMERCE_EXTRA = "extra.commerce";
    private static final String CONFIG_EXTRA = "extra.config";
    /**
     * Request codes matched in onActivityResult to route the calendar's date and the check
     * screen's outcome.
     */
    private static final int REQUEST_CALENDAR = 5;
    private static final int REQUEST_CHECK = 0;

    @Inject
    TableBookingPresenter mPresenter;

    private TextView mDayTextView;
    private TextView mTimeTextView;
    private NumberPicker mPaxPicker;
    private EditText mCommentsEditText;

    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config) {
        Intent intent = new Intent(context, TableBookingActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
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
        setContentView(R.layout.activity_table_booking);
        mDayTextView = (TextView) findViewById(R.id.table_booking_day);
        mTimeTextView = (TextView) findViewById(R.id.table_booking_time);
        mPaxPicker = (NumberPicker) findViewById(R.id.table_booking_pax_picker);
        mCommentsEditText = (EditText) findViewById(R.id.table_booking_comments);
        // Day and time taps only ask the presenter, which answers by calling showCalendar or
        // showTimePickerDialog on this view.
        mDayTextView.setOnClickListener(v -> mPresenter.showCalendar());
        mTimeTextView.setOnClickListener(v -> mPresenter.showTimePicker());
        // Only the first lambda argument is passed on as the party size.
        mPaxPicker.setOnValueChangedListener((newValue, oldValue) -> mPresenter.setPax(newValue));
        // The comments text is read when Continue is tapped, not stored per keystroke.
        findViewById(R.id.table_booking_continue_button).setOnClickListener(
                v -> mPresenter.checkBooking(mCommentsEditText.getText().toString()));
    }

    @Override
    void initPresenter() {
        // The view is attached and onCreate is run before the commerce and config are handed over.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Gson returns null for a null string, so a launch without these extras passes null DTOs
        // to the presenter.
        mPresenter.setCommerce(new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class));
        mPresenter.setConfig(new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class));
    }

    @Override
    TableBookingPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setToolbar(String commerceName) {
        getSupportActionBar().setTitle(commerceName);
        getSupportActionBar().setSubtitle(R.string.table_booking_title);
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
    public void setPaxLimits(int pax, int maxPax) {
        // The minimum party is fixed at one; for example, pax 2 and maxPax 8 give a picker from 1
        // to 8 showing 2.
        mPaxPicker.setMinValue(1);
        mPaxPicker.setMaxValue(maxPax);
        mPaxPicker.setCurrentValue(pax);
    }

    @Override
    public void showCalendar(List<Date> availableDates, Date start, Date end, Date selectedDate, List<SlotDTO> slots) {
        startActivityForResult(CalendarActivity.newIntent(this, availableDates, start, end, selectedDate, slots),
                REQUEST_CALENDAR);
    }

    @Override
    public void showTimePickerDialog(List<SlotTimeValueDTO> slots) {
        // The chosen slot comes back through onSlotSelected, which this activity implements as
        // SlotSelectionListener.
        SlotSelectionDialog.newInstance(SlotSelectionDialog.PARENT_TYPE_ACTIVITY, R.string.select_time, slots, null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSlotSelected(SlotTimeValueDTO slot, Date date) {
        mPresenter.setBookingTime(slot, date);
    }

    @Override
    public void showCheckBookingScreen(BookingDTO booking, BookingConfigDTO config) {
        startActivityForResult(CheckBookingActivity.newIntent(this, booking, config), REQUEST_CHECK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled calendar, or one returning no data, leaves the current date untouched;
        // otherwise the date is read as a Serializable under CalendarActivity's result key.
        if (requestCode == REQUEST_CALENDAR && resultCode == Activity.RESULT_OK && data != null) {
            mPresenter.setDate((Date) data.getSerializableExtra(CalendarActivity.RESULT_SELECTED_DATE));
        }
        // A confirmed booking passes RESULT_OK on to whoever started this screen and closes it;
        // any other check result keeps the form open for changes.
        if (requestCode == REQUEST_CHECK && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
