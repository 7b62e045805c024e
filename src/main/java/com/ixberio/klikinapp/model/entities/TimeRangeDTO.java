package com.ixberio.klikinapp.model.entities;

/**
 * A time range of the day, start and end as "H:mm".
 */
public class TimeRangeDTO {

    private String start;
    private String end;

    public TimeRangeDTO() {
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
