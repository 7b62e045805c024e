/*
 * Holds one booking and its booking config. setBooking fills the summary fields of the view, and
 * createBooking sends the stored booking through the create use case. setConfig has to be called
 * first, because setBooking reads the timezone from the config at that moment.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.views.CheckBookingView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Shows the summary of a booking by number of people (day, time in the commerce's timezone,
 * people, contact data, comments) and sends it when the customer confirms.
 */
public class CheckBookingPresenter extends BasePresenter {

    private CheckBookingView mView;
    private final CreateBookingUsecase mCreateBookingUsecase;
    private final Context mContext;

    private BookingConfigDTO mConfig;
    private BookingDTO mBooking;

    @Inject
    public CheckBookingPresenter(CreateBookingUsecase createBookingUsecase, Context context) {
        this.mCreateBookingUsecase = createBookingUsecase;
        this.mContext = context;
    }

    @Override
    public void attachView(View view) {
        this.mView = (CheckBookingView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setToolbar();
    }

    public void setConfig(BookingConfigDTO config) {
        this.mConfig = config;
    }

    /**
     * A config without a timezone, or no config yet, falls back to the booking's plain time
     * string. Missing customer data leaves name, phone and email unset.
     */
    public void setBooking(BookingDTO booking) {
        this.mBooking = booking;
        mView.setDate(booking.getDateString());
        mView.setTime(mConfig != null && mConfig.getTimezone() != null
                ? booking.getTimeString(mConfig.getTimezone(), mContext) : booking.getTimeString());
        mView.setPax(booking.getPax());
        if (booking.getCustomer() != null) {
            mView.setName(nonNull(booking.getCustomer().getFullName()));
            mView.setPhone(nonNull(booking.getCustomer().getPhone()));
            mView.setEmail(nonNull(booking.getCustomer().getEmail()));
        }
        mView.setComments(nonNull(booking.getObservations()));
    }

    public void createBooking() {
        mView.showProgress();
        mSubscription = mCreateBookingUsecase.execute(mBooking).subscribe(created -> {
            mView.hideProgress();
            mView.showSuccessScreen(0, mBooking);
        }, throwable -> {
            mView.hideProgress();
            // HTTP 409 Conflict gets its own message for a booking already taken; any other
            // failure, network errors included, shows the generic booking error.
            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 409) {
                mView.showErrorDialog(R.string.error_booking_taken);
            } else {
                mView.showErrorDialog(R.string.error_booking);
            }
        });
    }

    /**
     * Turns null into an empty string, so the view gets no null for these texts.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
