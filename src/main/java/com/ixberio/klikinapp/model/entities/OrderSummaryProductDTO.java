/*
 * Exposes one summary line read-only: there are no setters, and each getter returns its field
 * unchanged, lists included, so a null list stays null.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * One product line of an order summary. summaryTotalAmount is in minor currency units.
 */
public class OrderSummaryProductDTO {

    private String name;
    private int amount;
    /**
     * Extras and options are plain strings, not the ingredient or option objects of the catalogue.
     */
    private List<String> extras;
    private List<String> options;
    private long summaryTotalAmount;

    public OrderSummaryProductDTO() {
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public List<String> getExtras() {
        return extras;
    }

    public List<String> getOptions() {
        return options;
    }

    public long getSummaryTotalAmount() {
        return summaryTotalAmount;
    }
}
