package com.ixberio.klikinapp.model.entities;

/**
 * A time range of the day ("H:mm" start and end) in which a check-in earns the given points.
 */
public class CheckinSlotDTO {

    private String start;
    private String end;
    private int points;

    public CheckinSlotDTO() {
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public int getPoints() {
        return points;
    }
}
