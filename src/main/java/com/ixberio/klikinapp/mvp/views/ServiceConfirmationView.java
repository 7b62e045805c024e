package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingDTO;

/**
 * Summary of a service booking with the customer's contact data to complete before sending it.
 */
public interface ServiceConfirmationView extends View {

    void setPhone(String phone);

    void setName(String name);

    void setToolbar(String commerceName, String address);

    void setTime(String time);

    void setDate(String date);

    void setPrice(float price, String currency);

    void setProfessional(String professional);

    void setService(String service);

    void hideNameError();

    void hidePhoneError();

    void setNameError();

    void setPhoneError();

    void showSuccessScreen(int id, BookingDTO booking);
}
