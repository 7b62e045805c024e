package com.ixberio.klikinapp.model.entities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The signed-in customer's profile; id is the customer id and userId the id of the user account
 * behind it. Kept in the session and stored as Gson JSON.
 */
public class CustomerDTO {

    private String id;
    private String userId;
    private String name;
    private String lastName;
    private String email;
    private String phone;
    private String gender;
    private String emailPreferences;
    private Date birthDate;
    private String code;
    private List<AddressDTO> address;

    public CustomerDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * ALL_EMAILS, ONLY_TRANSACTIONS or NO_EMAILS (see EmailPreferences).
     */
    public String getEmailPreferences() {
        return emailPreferences;
    }

    public void setEmailPreferences(String emailPreferences) {
        this.emailPreferences = emailPreferences;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * The birth date as "dd/MM/yyyy" in the device's time zone, e.g. "15/01/1990"; "" when no
     * birth date is set.
     */
    public String getStringBirthDate() {
        if (birthDate == null) {
            return "";
        }
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(birthDate);
    }

    public String getCode() {
        return code;
    }

    public List<AddressDTO> getAddress() {
        return address;
    }

    public void setAddress(List<AddressDTO> address) {
        this.address = address;
    }
}
