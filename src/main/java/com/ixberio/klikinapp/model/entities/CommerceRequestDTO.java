package com.ixberio.klikinapp.model.entities;

/**
 * The commerce summary embedded in bookings and orders: id, name, category, address and time zone.
 */
public class CommerceRequestDTO {

    private String id;
    private String name;
    private String category;
    private AddressDTO address;
    private String timezone;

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

    /**
     * TimeZone id of the commerce, e.g. "Europe/Madrid".
     */
    public String getTimezone() {
        return timezone;
    }
}
