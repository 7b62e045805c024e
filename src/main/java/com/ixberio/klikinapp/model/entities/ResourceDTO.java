package com.ixberio.klikinapp.model.entities;

/**
 * A bookable resource of a commerce, such as a professional who performs a service.
 */
public class ResourceDTO {

    private String name;
    private String id;

    public ResourceDTO() {
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
