package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.format.DateFormat;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.entities.TreatmentDTO;
import com.ixberio.klikinapp.mvp.views.ServiceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Booking one service: shows the service, lets the user choose the professional, the day (among
 * the days the commerce opens) and the time (the half hours of its opening hours on that day),
 * and builds the booking that the confirmation screen completes and sends.
 */
public class ServiceDetailsPresenter extends BasePresenter {

    private ServiceDetailsView mView;
    private final Context mContext;

    private CommerceDTO mCommerce;
    private BookingConfigDTO mConfig;
    private ServiceDTO mService;
    private ResourceDTO mResource;
    private Date mDay;
    private SlotTimeValueDTO mTime;

    @Inject
    public ServiceDetailsPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(View view) {
        this.mView = (ServiceDetailsView) view;
    }

    public void setCommerce(CommerceDTO commerce) {
        this.mCommerce = commerce;
    }

    public void setConfig(BookingConfigDTO config) {
        this.mConfig = config;
    }

    public void setService(ServiceDTO service) {
        this.mService = service;
        mView.setToolbar(mCommerce != null ? mCommerce.getName() : "", service.getName());
        mView.setName(service.getName());
        if (service.getDuration() != null) {
            mView.setDuration(service.getDuration().getQty(), service.getDuration().getLocaleUnit());
        }
        mView.setPrice(service.getPrice(), service.getCurrency());
        mView.setDescription(service.getDescription());
        // A service done by one professional only has nothing to choose.
        if (service.getResources() != null && service.getResources().size() == 1) {
            setResource(service.getResources().get(0));
        }
    }

    public void showProfessionalPicker() {
        if (mService.getResources() == null || mService.getResources().isEmpty()) {
            mView.showErrorDialog(R.string.error_no_professionals);
            return;
        }
        mView.showProfessionalPickerDialog(mService.getResources());
    }

    public void setResource(ResourceDTO resource) {
        this.mResource = resource;
        mView.setProfessional(resource.getName());
        clearTime();
    }

    public void showCalendar() {
        mView.showCalendar(BookingBuilder.availableDates(mConfig), BookingBuilder.today(), BookingBuilder.end(), mDay);
    }

    public void setDate(Date date) {
        this.mDay = date;
        mView.setDay(DateFormat.format("dd/MM/yyyy", date).toString());
        clearTime();
    }

    public void showTimePicker() {
        if (mResource == null) {
            mView.showErrorDialog(R.string.error_choose_professional);
            return;
        }
        List<SlotTimeValueDTO> times = BookingBuilder.availableTimes(mConfig, mDay, mView);
        if (times != null) {
            mView.showTimePickerDialog(times, mResource.getName());
        }
    }

    /**
     * The day is the one chosen in the calendar; the dialog's date is not used.
     */
    public void setBookingTime(SlotTimeValueDTO slot, Date date) {
        this.mTime = slot;
        mView.setTime(slot.getTime());
    }

    /**
     * Builds the booking from the choices and opens the confirmation, where the customer's
     * contact data are completed and the booking is sent.
     */
    public void createBooking() {
        if (mResource == null) {
            mView.showErrorDialog(R.string.error_choose_professional);
            return;
        }
        if (mDay == null) {
            mView.showErrorDialog(R.string.error_choose_day);
            return;
        }
        if (mTime == null) {
            mView.showErrorDialog(R.string.error_choose_time);
            return;
        }
        BookingDTO booking = BookingBuilder.newBooking(mCommerce, mConfig, mDay, mTime, mView);
        if (booking == null) {
            return;
        }
        TreatmentDTO treatment = new TreatmentDTO();
        treatment.setService(mService);
        treatment.setResource(mResource);
        booking.setTreatment(treatment);
        mView.showConfirmationScreen(booking, mConfig);
    }

    private void clearTime() {
        mTime = null;
        mView.setTime(mContext.getString(R.string.booking_choose_time));
    }
}
