package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Whether ordering is open now for a commerce and delivery mode, with the slots of that mode and
 * the minimum advance of a pickup time.
 */
public class OrderSlotsDTO {

    private boolean available;
    private List<SlotDTO> slots;
    private AdvanceDTO advance;

    public OrderSlotsDTO() {
    }

    public boolean isAvailable() {
        return available;
    }

    public List<SlotDTO> getSlots() {
        return slots;
    }

    public AdvanceDTO getAdvance() {
        return advance;
    }
}
