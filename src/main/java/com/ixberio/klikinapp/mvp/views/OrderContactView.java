/*
 * Declares the contact form of an order. Setters prefill name, email, phone, address, the extra
 * address line, zip and city. Every field except the extra address line has a show and hide error
 * pair, and the zip field itself can be shown or hidden. From the form the screen moves on to
 * payment, payment confirmation or pickup-slot selection.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

public interface OrderContactView extends View {
    void setName(String name);

    void setEmail(String email);

    void setPhone(String phone);

    void setAddress(String address);

    void setAddressExtra(String addressExtra);

    void showZip();

    void setZip(String zip);

    void hideZip();

    void setCity(String city);

    void showNameError();

    void hideNameError();

    void showEmailError();

    void hideEmailError();

    void showPhoneError();

    void hidePhoneError();

    void showAddressError();

    void hideAddressError();

    void showZipError();

    void hideZipError();

    void showCityError();

    void hideCityError();

    void showPaymentScreen(PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig);

    void showPaymentConfirmation(String paymentId, OrderDTO order, OrderConfigDTO orderConfig);

    void showPickupDialog(OrderSlotsDTO orderSlots, String timezone);
}
