package com.ixberio.klikinapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.CalendarActivity;
import com.squareup.timessquare.CalendarCellView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the booking screens: the commerce and booking config as the commerce screens
 * pass them, a day ahead, choosing a day in the calendar and an item of a list dialog.
 */
final class BookingScreens {

    static final String BISTRO = "5804160a7da21f0d7d09cb61";
    static final String STUDIO = "5804160a7da21f0d7d09cb62";

    private BookingScreens() {
    }

    static CommerceDTO commerce(StubServer server, String id) {
        synchronized (server.store()) {
            return new Gson().fromJson(server.store().require("commerces", id), CommerceDTO.class);
        }
    }

    static BookingConfigDTO config(StubServer server, String commerceId) {
        synchronized (server.store()) {
            JsonObject config = server.store().find("bookingConfigs", "commerceId", commerceId);
            return new Gson().fromJson(config, BookingConfigDTO.class);
        }
    }

    /** The first Tuesday at least two days ahead, 00:00 on the device (both commerces open). */
    static Date nextTuesday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, 2);
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY) {
            calendar.add(Calendar.DATE, 1);
        }
        return calendar.getTime();
    }

    /** Opens the calendar the screen started, taps the day and hands the result back to the screen. */
    static CalendarActivity pickDay(Activity screen, Date day) {
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), started.getComponent().getClassName());
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, started).setup().get();
        View root = calendar.findViewById(R.id.calendar_view);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 20000);
        CalendarCellView cell = cell(root, day);
        assertNotNull("day not shown", cell);
        cell.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        return calendar;
    }

    /** The cell of the day: in the month view of its month (months shown from today's on). */
    static CalendarCellView cell(View root, Date day) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTime(day);
        int month = (target.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12
                + target.get(Calendar.MONTH) - now.get(Calendar.MONTH);
        List<View> months = new ArrayList<>();
        collect(root, "MonthView", months);
        List<View> cells = new ArrayList<>();
        collect(months.get(month), "CalendarCellView", cells);
        for (View view : cells) {
            CalendarCellView cell = (CalendarCellView) view;
            if (cell.isCurrentMonth() && cell.getDayOfMonthTextView().getText().toString()
                    .equals(String.valueOf(target.get(Calendar.DAY_OF_MONTH)))) {
                return cell;
            }
        }
        return null;
    }

    private static void collect(View view, String className, List<View> found) {
        if (view.getClass().getSimpleName().equals(className)) {
            found.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), className, found);
            }
        }
    }

    /** Taps the item of the list dialog on screen whose text starts with the given text. */
    static void chooseItem(String text) {
        ListView list = SignInScreens.latestDialog().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }
}
