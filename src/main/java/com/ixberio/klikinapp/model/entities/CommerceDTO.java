package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A commerce as the backend lists it (map, lists, session, intent extras); category is one of
 * FOOD, SHOPPING, BEAUTY, LEISURE, SERVICES or OTHER.
 */
public class CommerceDTO {

    private String id;
    private String name;
    private String shortDescription;
    private String description;
    private String category;
    private String currency;
    private double latitude;
    private double longitude;
    private ContactDTO contact;
    private SocialDTO social;
    private ImagesDTO logo;
    private List<ImagesDTO> photos;
    private List<String> features;
    private String timezone;
    private String timeTable;
    private AddressDTO address;

    public CommerceDTO() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    /**
     * ISO 4217 code of the commerce's prices, e.g. "EUR".
     */
    public String getCurrency() {
        return currency;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ContactDTO getContact() {
        return contact;
    }

    public SocialDTO getSocial() {
        return social;
    }

    public ImagesDTO getLogo() {
        return logo;
    }

    public List<ImagesDTO> getPhotos() {
        return photos;
    }

    /**
     * Short labels of what the commerce offers, e.g. "Wi-Fi", "Terrace".
     */
    public List<String> getFeatures() {
        return features;
    }

    /**
     * Opening hours as the backend writes them, e.g. "Mon-Sun 13:00-16:00, 20:00-23:30".
     */
    public String getTimeTable() {
        return timeTable;
    }
}
