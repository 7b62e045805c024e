package com.ixberio.klikinapp.model.entities;

import java.util.Calendar;

/**
 * Percentage discount (0..100, 0 = none) for orders on each day of the week.
 */
public class DailyDiscountsDTO {

    private int sunday;
    private int monday;
    private int tuesday;
    private int wednesday;
    private int thursday;
    private int friday;
    private int saturday;

    public DailyDiscountsDTO() {
    }

    /**
     * @param dayOfWeek a Calendar.DAY_OF_WEEK value, 1 (Sunday) to 7 (Saturday); any other value
     *                  gives 0
     */
    public int getDiscountByDay(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return sunday;
            case Calendar.MONDAY:
                return monday;
            case Calendar.TUESDAY:
                return tuesday;
            case Calendar.WEDNESDAY:
                return wednesday;
            case Calendar.THURSDAY:
                return thursday;
            case Calendar.FRIDAY:
                return friday;
            case Calendar.SATURDAY:
                return saturday;
            default:
                return 0;
        }
    }
}
