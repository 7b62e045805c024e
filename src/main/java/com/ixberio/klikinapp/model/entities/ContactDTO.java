package com.ixberio.klikinapp.model.entities;

/**
 * Contact data of a commerce: phone number, web address (it may lack a scheme) and e-mail.
 */
public class ContactDTO {

    private String phone;
    private String web;
    private String email;

    public ContactDTO() {
    }

    public String getPhone() {
        return phone;
    }

    public String getWeb() {
        return web;
    }

    public String getEmail() {
        return email;
    }
}
