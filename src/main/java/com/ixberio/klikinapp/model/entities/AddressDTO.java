/*
 * Holds a street, zip, city and country as plain strings with no validation; fields stay null
 * until set.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A postal address of a customer or a commerce.
 */
public class AddressDTO {

    private String street;
    private String zip;
    private String city;
    private String country;

    public AddressDTO() {
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }
}
