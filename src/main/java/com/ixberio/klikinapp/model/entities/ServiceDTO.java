/*
 * Describes one bookable service of a commerce. It is filled from the backend's JSON and read
 * through getters only, since it has no setters.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A bookable service of a commerce; price is in the currency's minor units (cents).
 */
public class ServiceDTO {

    private String name;
    /**
     * A long in minor units, so 1250 in a two-decimal currency is 12.50, unlike the float
     * major-unit product prices.
     */
    private long price;
    private String currency;
    private String id;
    private String description;
    private DurationDTO duration;
    /**
     * Null when the JSON omits it, because Gson leaves absent fields unset.
     */
    private List<ResourceDTO> resources;

    public ServiceDTO() {
    }

    public String getName() {
        return name;
    }

    public long getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public DurationDTO getDuration() {
        return duration;
    }

    public List<ResourceDTO> getResources() {
        return resources;
    }
}
