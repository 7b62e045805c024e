/*
 * Plain bean with a no-argument constructor: each field is stored and returned as given, with no
 * checks, copying or derived values, so a null or empty value passes straight through.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * The contact data of a customer as sent inside bookings, orders and payments.
 */
public class CustomerRequestDTO {

    private String fullName;
    private String email;
    private String phone;
    private String code;
    /**
     * One address, not the list that CustomerDTO holds for the signed-in profile.
     */
    private AddressDTO address;

    public CustomerRequestDTO() {
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }
}
