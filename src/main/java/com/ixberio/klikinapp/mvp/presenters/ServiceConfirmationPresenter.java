/*
 * Shows a booking for confirmation and submits it. setBooking copies customer, commerce, time,
 * date, price, professional and service into the view. checkBooking validates the name and phone,
 * writes them and the observations back into the booking, then sends it through the booking use
 * case. setConfig must be called before setBooking because the time is formatted with the config's
 * timezone, and attachView must precede both.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.views.ServiceConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

public class ServiceConfirmationPresenter extends BasePresenter {
    private ServiceConfirmationView mView;

    private final CreateBookingUsecase mCreateBookingUsecase;

    private Context mContext;

    private BookingConfigDTO mConfig;
    private BookingDTO mBooking;

    @Inject
    public ServiceConfirmationPresenter(CreateBookingUsecase createBookingUsecase, Context context) {
        this.mCreateBookingUsecase = createBookingUsecase;
        this.mContext = context;
    }

    @Override
    public void attachView(View view) {
        this.mView = (ServiceConfirmationView) view;
    }

    public void setBooking(BookingDTO booking) {
        this.mBooking = booking;

        // These two try blocks swallow missing customer or commerce data and leave those fields
        // unset. The time, date and treatment lines below are unguarded and throw on missing data.
        try {
            mView.setPhone(mBooking.getCustomer().getPhone());
            mView.setName(mBooking.getCustomer().getFullName());
        } catch (Exception e) {}

        try {
            // The toolbar subtitle is street and city joined by " - ".
            mView.setToolbar(mBooking.getCommerce().getName(), mBooking.getCommerce().getAddress().getStreet() + " - " + mBooking.getCommerce().getAddress().getCity());
        } catch (Exception e){}

        mView.setTime(mBooking.getTimeString(mConfig.getTimezone(), mContext));
        mView.setDate(mBooking.getDateString());
        mView.setPrice(mBooking.getTreatment().getService().getPrice(), mBooking.getTreatment().getService().getCurrency());
        mView.setProfessional(mBooking.getTreatment().getResource().getName());
        mView.setService(mBooking.getTreatment().getService().getName());
    }

    public void setConfig(BookingConfigDTO config) {
        this.mConfig = config;
    }

    public void checkBooking(String name, String phone, String observations) {
        mView.hideNameError();
        mView.hidePhoneError();

        // Name is checked before phone, and only the first failure is shown; the errors cleared
        // above mean a corrected field loses its old message.
        if (ValidationUtils.isEmpty(name)) {
            mView.setNameError();
            return;
        }

        if (!ValidationUtils.isValidPhone(phone)) {
            mView.setPhoneError();
            return;
        }

        // The booking object is changed in place, so the entered values remain on it even if the
        // request fails.
        mBooking.getCustomer().setFullName(name);
        mBooking.getCustomer().setPhone(phone);
        mBooking.setObservations(observations);

        createBooking();
    }

    private void createBooking() {
        mView.showProgress();
        mSubscription = mCreateBookingUsecase.execute(mBooking).subscribe(bookingConfirmDTO -> {
            mView.hideProgress();
            // The success screen receives 0 and the same booking that was sent.
            mView.showSuccessScreen(0, mBooking);
        }, throwable -> {
            mView.hideProgress();
            mView.showErrorDialog(R.string.error_booking);
        });
    }
}
