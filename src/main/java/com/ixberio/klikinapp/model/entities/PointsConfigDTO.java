package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Kliks settings of a commerce: each klik is worth pointsToCurrency/100 minor currency units; a
 * customer earns kliksPerCurrencyUnit per unit spent, and check-ins earn kliks by the check-in rule
 * (checkinPoints, or per time slot).
 */
public class PointsConfigDTO {

    private int pointsToCurrency;
    private int kliksPerCurrencyUnit;
    private String checkinType;
    private int checkinPoints;
    private List<CheckinSlotDTO> checkinSlots;

    public PointsConfigDTO() {
    }

    public int getPointsToCurrency() {
        return pointsToCurrency;
    }

    public int getKliksPerCurrencyUnit() {
        return kliksPerCurrencyUnit;
    }

    public String getCheckinType() {
        return checkinType;
    }

    public int getCheckinPoints() {
        return checkinPoints;
    }

    public List<CheckinSlotDTO> getCheckinSlots() {
        return checkinSlots;
    }
}
