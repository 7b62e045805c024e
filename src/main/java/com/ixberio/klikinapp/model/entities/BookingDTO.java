/*
 * Holds one booking as a plain data object: identifiers, the booked date, party size, discount and
 * conditions, plus nested commerce, franchise, customer and treatment objects. Besides getters and
 * setters, it turns the single Date field into display strings. These are a day/month/year date
 * and an hour:minute time, and the time can be rendered in a commerce's time zone and marked as
 * local time when that zone differs from the device's.
 */
package com.ixberio.klikinapp.model.entities;

import android.content.Context;
import android.text.format.DateFormat;

import com.ixberio.klikinapp.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class BookingDTO {

    private String id;
    private String customerId;
    private String commerceId;
    private String franchiseId;
    private Date date;
    private int discount;
    private String conditions;
    private int pax;
    private String observations;
    /**
     * Defaults to "APP" for each new instance and, unlike the other fields, has no getter or
     * setter here.
     */
    private String source = "APP";
    private CommerceRequestDTO commerce;
    private FranchiseDTO franchise;
    private CustomerRequestDTO customer;
    private String status;
    private TreatmentDTO treatment;

    public BookingDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getFranchiseId() {
        return franchiseId;
    }

    public void setFranchiseId(String franchiseId) {
        this.franchiseId = franchiseId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getPax() {
        return pax;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public CommerceRequestDTO getCommerce() {
        return commerce;
    }

    public void setCommerce(CommerceRequestDTO commerce) {
        this.commerce = commerce;
    }

    public FranchiseDTO getFranchise() {
        return franchise;
    }

    public void setFranchise(FranchiseDTO franchise) {
        this.franchise = franchise;
    }

    public CustomerRequestDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TreatmentDTO getTreatment() {
        return treatment;
    }

    public void setTreatment(TreatmentDTO treatment) {
        this.treatment = treatment;
    }

    /**
     * Returns an empty string when no date is set; otherwise day and month are zero-padded to two
     * digits and the year has four, all in the device's default time zone.
     */
    public String getDateString() {
        String dateString = "";
        if (date != null) {
            dateString = DateFormat.format("dd/MM/yyyy", date).toString();
        }
        return dateString;
    }

    public String getTimeString() {
        String timeString = "";
        if (date != null) {
            // The pattern yields a 24-hour time followed by the quoted literal " h.", so five past
            // nine in the evening becomes "21:05 h.".
            timeString = DateFormat.format("HH:mm 'h.'", date).toString();
            // If the output still starts with the letter H, the formatter did not expand the
            // 24-hour field, so the time is formatted again with the 12-hour "hh" field instead.
            if (timeString.charAt(0) =='H') {
                timeString = DateFormat.format("hh:mm 'h.'", date).toString();
            }
        }
        return timeString;
    }

    public String getTimeString(String commerceTimezone, Context context) {
        String timeString = "";
        if (date != null) {
            // The calendar carries the commerce's zone, so the hour and minute are those of the
            // commerce rather than the device; an ID that TimeZone does not recognise yields GMT.
            Calendar gc = new GregorianCalendar(TimeZone.getTimeZone(commerceTimezone));
            gc.setTime(date);
            timeString = DateFormat.format("HH:mm 'h.'", gc).toString();
            if (timeString.charAt(0) =='H') {
                timeString = DateFormat.format("hh:mm 'h.'", gc).toString();
            }

            // Without a context no string resource can be read, so the bare time is returned.
            if (context != null) {
                TimeZone deviceTimezone = TimeZone.getDefault();
                // Users whose device already uses the commerce zone see the plain time; everyone
                // else gets it wrapped in the local_time resource.
                if (!deviceTimezone.equals(TimeZone.getTimeZone(commerceTimezone))) {
                    timeString = context.getString(R.string.local_time, timeString);
                }
            }
        }
        return timeString;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }
}
