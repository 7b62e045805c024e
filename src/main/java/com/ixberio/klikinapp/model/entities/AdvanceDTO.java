package com.ixberio.klikinapp.model.entities;

/**
 * Minimum time in advance with which an order slot can be chosen.
 */
public class AdvanceDTO {

    private DurationDTO min;

    public AdvanceDTO() {
    }

    public DurationDTO getMin() {
        return min;
    }
}
