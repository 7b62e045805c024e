package com.ixberio.klikinapp.model.entities;

/**
 * The franchise a booking or an order configuration belongs to.
 */
public class FranchiseDTO {

    private String name;

    public FranchiseDTO() {
    }

    public String getName() {
        return name;
    }
}
