package com.ixberio.klikinapp.model.entities;

/**
 * The commerce summary embedded in bookings and orders: id, name, category and address.
 */
public class CommerceRequestDTO {

    private String id;
    private String name;
    private String category;
    private AddressDTO address;

    public CommerceRequestDTO() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public AddressDTO getAddress() {
        return address;
    }
}
