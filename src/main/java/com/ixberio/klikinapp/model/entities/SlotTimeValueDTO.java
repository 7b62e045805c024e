package com.ixberio.klikinapp.model.entities;

/**
 * A selectable time ("H:mm") of a slot, with the slot's name, discount, conditions and delivery
 * mode.
 */
public class SlotTimeValueDTO {

    private String time;
    private String name;
    private int discount;
    private String conditions;
    private String deliveryMode;

    public SlotTimeValueDTO(String time, String name, int discount, String conditions, String deliveryMode) {
        this.time = time;
        this.name = name;
        this.discount = discount;
        this.conditions = conditions;
        this.deliveryMode = deliveryMode;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public int getDiscount() {
        return discount;
    }

    public String getConditions() {
        return conditions;
    }
}
