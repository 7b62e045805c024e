/*
 * Date picker for bookings. newIntent packs the available dates as epoch milliseconds and the
 * range and preselection as serializable Dates. onCreate turns the available dates into a set of
 * device-local day keys that filters which cells can be chosen. Choosing a date ends the activity
 * at once. Slots, when given, travel as JSON and switch on custom day cells with the discount
 * decorator.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.views.custom.CustomDayDecorator;
import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * A month calendar from start to end (end excluded) where only the available dates can be
 * chosen; the chosen date is returned with RESULT_OK under {@link #RESULT_SELECTED_DATE}. Given
 * the booking slots, each day shows the best discount of its slots (CustomDayDecorator).
 */
public class CalendarActivity extends AppCompatActivity {

    public static final String RESULT_SELECTED_DATE = "com.ixberio.args.selected_date";

    private static final String EXTRA_DATES = "extra.dates";
    private static final String EXTRA_START = "extra.start";
    private static final String EXTRA_END = "extra.end";
    private static final String EXTRA_SELECTED = "extra.selected";
    private static final String EXTRA_SLOTS = "extra.slots";

    private CalendarPickerView mCalendarView;

    public static Intent newIntent(Context context, List<Date> availableDates, Date start, Date end, Date selectedDate) {
        Intent intent = new Intent(context, CalendarActivity.class);
        // availableDates must not be null; an empty list gives an empty array and so leaves no day
        // selectable.
        long[] dates = new long[availableDates.size()];
        for (int i = 0; i < dates.length; i++) {
            dates[i] = availableDates.get(i).getTime();
        }
        intent.putExtra(EXTRA_DATES, dates);
        intent.putExtra(EXTRA_START, start);
        intent.putExtra(EXTRA_END, end);
        intent.putExtra(EXTRA_SELECTED, selectedDate);
        return intent;
    }

    public static Intent newIntent(Context context, List<Date> availableDates, Date start, Date end, Date selectedDate,
                                   List<SlotDTO> slots) {
        // Slots are sent as Gson JSON; whether this extra is present is what later decides whether
        // onCreate uses the decorated day cells.
        return newIntent(context, availableDates, start, end, selectedDate)
                .putExtra(EXTRA_SLOTS, new Gson().toJson(slots));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.calendar_title);
        }
        mCalendarView = (CalendarPickerView) findViewById(R.id.calendar_view);

        // Day keys are used instead of raw times, so a tapped date at any hour still matches an
        // available entry stored at another time on the same day.
        Set<Long> available = new HashSet<>();
        for (long date : getIntent().getLongArrayExtra(EXTRA_DATES)) {
            available.add(dayOf(new Date(date)));
        }
        mCalendarView.setDateSelectableFilter(date -> available.contains(dayOf(date)));

        String slotsJson = getIntent().getStringExtra(EXTRA_SLOTS);
        if (slotsJson != null) {
            List<SlotDTO> slots = new Gson().fromJson(slotsJson, new TypeToken<List<SlotDTO>>() { }.getType());
            // Each cell inflates view_calendar_day into itself and hands its day_of_month text to
            // the calendar, giving the decorator that layout to work on.
            mCalendarView.setCustomDayView(cellView -> {
                LayoutInflater.from(cellView.getContext()).inflate(R.layout.view_calendar_day, cellView, true);
                cellView.setDayOfMonthTextView((TextView) cellView.findViewById(R.id.day_of_month));
            });
            mCalendarView.setDecorators(Collections.singletonList(new CustomDayDecorator(slots)));
        }

        Date start = (Date) getIntent().getSerializableExtra(EXTRA_START);
        Date end = (Date) getIntent().getSerializableExtra(EXTRA_END);
        Date selected = (Date) getIntent().getSerializableExtra(EXTRA_SELECTED);
        CalendarPickerView.FluentInitializer initializer = mCalendarView.init(start, end);
        // The preselection is applied only when it falls on an available day, so a date that can
        // no longer be chosen is never shown as selected.
        if (selected != null && available.contains(dayOf(selected))) {
            initializer.withSelectedDate(selected);
        }
        mCalendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The date goes back as a Serializable extra; the first tap both selects and
                // confirms.
                setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_SELECTED_DATE, date));
                finish();
            }

            // Nothing to undo, since the screen closes on the first selection.
            @Override
            public void onDateUnselected(Date date) {
            }
        });
    }

    /** The calendar day of a date on the device, comparable across times of day. */
    private static long dayOf(Date date) {
        // Uses the device's default time zone, so two times map to the same key only if they share
        // a calendar day there.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_YEAR never exceeds 366, so year times 1000 plus it is unique per day: day 70 of
        // year N gives N*1000 + 70.
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
