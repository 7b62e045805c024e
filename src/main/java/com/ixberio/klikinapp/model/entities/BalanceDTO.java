package com.ixberio.klikinapp.model.entities;

/**
 * Kliks (points) balance of a customer.
 */
public class BalanceDTO {

    private int points;

    public BalanceDTO() {
    }

    public int getPoints() {
        return points;
    }
}
