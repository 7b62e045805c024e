package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingDTO;

/**
 * Summary of a booking by number of people, confirmed by the customer before it is sent.
 */
public interface CheckBookingView extends View {

    void setToolbar();

    void setDate(String formattedDate);

    void setTime(String formattedTime);

    void setPax(int pax);

    void setName(String fullName);

    void setPhone(String phone);

    void setEmail(String email);

    void setComments(String comments);

    void showSuccessScreen(int id, BookingDTO booking);
}
