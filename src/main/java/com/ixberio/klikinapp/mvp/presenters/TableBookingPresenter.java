/*
 * Collects a table booking's day, time, party size and comments, then checks them and hands a
 * built booking to the summary screen. setConfig must be called before showCalendar,
 * showTimePicker and checkBooking, which all read the config. setCommerce and setConfig both need
 * the view attached. Choosing a new day drops the chosen time. BookingBuilder supplies the
 * available dates and times and builds the booking, and it is handed the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.format.DateFormat;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.entities.TreatmentDTO;
import com.ixberio.klikinapp.mvp.views.TableBookingView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Booking a table by number of people: the day (among the days the commerce opens, with their
 * discounts), the time (the half hours of its opening hours), the people (1 to the config's
 * maximum) and comments; then the summary screen sends it.
 */
public class TableBookingPresenter extends BasePresenter {

    /**
     * Starting party size, lowered to the config maximum when that is smaller.
     */
    private static final int DEFAULT_PAX = 2;

    private TableBookingView mView;
    private final Context mContext;

    private CommerceDTO mCommerce;
    private BookingConfigDTO mConfig;
    private Date mDay;
    private SlotTimeValueDTO mTime;
    private int mPax;

    @Inject
    public TableBookingPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(View view) {
        this.mView = (TableBookingView) view;
    }

    public void setCommerce(CommerceDTO commerce) {
        this.mCommerce = commerce;
        mView.setToolbar(commerce.getName());
    }

    public void setConfig(BookingConfigDTO config) {
        this.mConfig = config;
        // A maxPax of 1 gives a starting pax of 1, and a maxPax of 6 gives 2.
        mPax = Math.min(DEFAULT_PAX, config.getMaxPax());
        mView.setPaxLimits(mPax, config.getMaxPax());
    }

    public void showCalendar() {
        mView.showCalendar(BookingBuilder.availableDates(mConfig), BookingBuilder.today(), BookingBuilder.end(), mDay,
                mConfig.getOpeningHours());
    }

    public void setDate(Date date) {
        this.mDay = date;
        mView.setDay(DateFormat.format("dd/MM/yyyy", date).toString());
        // The time is reset so that a time picked for the previous day is not kept with the new
        // one.
        mTime = null;
        mView.setTime(mContext.getString(R.string.booking_choose_time));
    }

    public void showTimePicker() {
        // No dialog opens when BookingBuilder returns null.
        List<SlotTimeValueDTO> times = BookingBuilder.availableTimes(mConfig, mDay, mView);
        if (times != null) {
            mView.showTimePickerDialog(times);
        }
    }

    /**
     * Only the slot is kept; the date argument is ignored and the booking uses mDay.
     */
    public void setBookingTime(SlotTimeValueDTO slot, Date date) {
        this.mTime = slot;
        mView.setTime(slot.getTime());
    }

    public void setPax(int pax) {
        // No range check here; checkBooking rejects values below 1 or above the config maximum.
        this.mPax = pax;
    }

    public void checkBooking(String comments) {
        if (mDay == null) {
            mView.showErrorDialog(R.string.error_choose_day);
            return;
        }
        if (mTime == null) {
            mView.showErrorDialog(R.string.error_choose_time);
            return;
        }
        // With maxPax 8, a pax of 0 or 9 shows the error with 8 as its argument.
        if (mPax < 1 || mPax > mConfig.getMaxPax()) {
            mView.showErrorDialog(R.string.error_booking_pax, mConfig.getMaxPax());
            return;
        }
        BookingDTO booking = BookingBuilder.newBooking(mCommerce, mConfig, mDay, mTime, mView);
        // A null booking stops here with no further message from this presenter.
        if (booking == null) {
            return;
        }
        booking.setPax(mPax);
        // A table booking carries a treatment without a resource; the bookings list shows its party size.
        booking.setTreatment(new TreatmentDTO());
        booking.setObservations(comments);
        mView.showCheckBookingScreen(booking, mConfig);
    }
}
