/*
 * Turns slot definitions, weekdays plus start and end times written as H:mm, into half-hour time
 * labels, and checks whether now falls inside a slot. In getValidSlotTimes, slots are kept when
 * their weekdays include the date's weekday and, for a date not in the future, one of their ranges
 * has not ended yet. parseSlotToTimeValues then expands each kept range into labels and, when the
 * date is today, drops labels before now plus the minimum advance. The deprecated
 * convertToTimeLabels and filterTimes do the same on bare strings in the device time zone.
 */
package com.ixberio.klikinapp.utils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixberio.klikinapp.model.constants.Day;
import com.ixberio.klikinapp.model.entities.AdvanceDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.entities.TimeRangeDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class SlotsUtils {
  /**
   * Label generation below only emits :00 and :30, so this step matches those half hours.
   */
  private static final int STEP_MINUTES_SIZE = 30;

  @Deprecated
  public static List<SlotDTO> getValidSlot(Date date, List<SlotDTO> slots, String timeZone) {
    List<SlotDTO> validSlotsForComparations = new ArrayList<>();
    for (SlotDTO slot : slots) {
      if (isValidDay(date, slot.getDaysOfWeek()) && isValidHour(date, slot.getTimeRanges(), timeZone)) {
        validSlotsForComparations.add(slot);
      }
    }
    return validSlotsForComparations;
  }

  public static List<SlotTimeValueDTO> getValidSlotTimes(List<SlotDTO> slots, Date date, AdvanceDTO advance, String timeZone, String deliveryMode) {
    List<SlotDTO> finalList = Stream.of(slots)
        .filter(slot -> isValidDay(date, slot.getDaysOfWeek()) && isValidHour(date, slot.getTimeRanges(), timeZone)).collect(Collectors.toList());
    return parseSlotToTimeValues(finalList, date, advance, deliveryMode, timeZone);
  }

  private static List<SlotTimeValueDTO> parseSlotToTimeValues(List<SlotDTO> validSlots,
      Date date, AdvanceDTO advanceDTO, String deliveryMode, String timeZone) {
    List<SlotTimeValueDTO> slotTimeValues = new ArrayList<>();

    if (validSlots == null || validSlots.size() == 0) {
      return new ArrayList<>();
    }

    for (SlotDTO slot : validSlots) {
      for (TimeRangeDTO timeRangeDTO : slot.getTimeRanges()) {
        // Each time is split on ':' into hour and minute; a value without ':' or with a
        // non-numeric part throws here, and the exception leaves this method.
        int startHour = Integer.valueOf(timeRangeDTO.getStart().split(":")[0]);
        int startMinute = Integer.valueOf(timeRangeDTO.getStart().split(":")[1]);
        int endHour = Integer.valueOf(timeRangeDTO.getEnd().split(":")[0]);
        int endMinute = Integer.valueOf(timeRangeDTO.getEnd().split(":")[1]);
        //consider 00-02 and 18-02
        if (endHour < startHour || (endHour == startHour && endMinute < startMinute)) {
          endHour = endHour + 24;
        }
        // Steps count half hours: the hour gap times two plus the minute gap divided as integers,
        // so the minute part truncates before Math.round sees it. Example: 10:00 to 11:45 gives 2
        // + 45/30 = 3 steps, producing 10:00, 10:30, 11:00, 11:30; 18:00 to 02:00 has end hour 26,
        // giving 16 steps from 18:00 through 2:00.
        int slots = Math.abs(((endHour - startHour) * 60 / STEP_MINUTES_SIZE) + Math.round(((endMinute - startMinute) / STEP_MINUTES_SIZE)));

        // Start minutes are rounded up to the next half hour: 10:15 becomes 10:30, 10:45 becomes
        // 11:00 with one step fewer, and 23:45 becomes 0:00.
        String startMinutesString = "";
        if (startMinute == 0) {
          startMinutesString = "00";
        } else if (startMinute > 0 && startMinute <= 30) {
          startMinutesString = "30";
        } else if (startMinute > 30) {
          startMinutesString = "00";
          startHour = (startHour + 1) % 24;
          slots--;
        }
        // Hours are not padded, so labels look like 9:30 or 18:00; the range's first label is
        // added before the loop so the loop has a previous label to step from.
        slotTimeValues.add(new SlotTimeValueDTO(startHour + ":" + startMinutesString, slot.getName(), slot.getDiscount(), slot.getConditions(), deliveryMode));
        for (int i = 1; i <= slots; i++) {
          // Each new label comes from the last one in the list, which is this range's latest: :00
          // moves to :30 in the same hour, :30 moves to the next hour's :00, and hour 24 wraps to
          // 0.
          String lastTime = slotTimeValues.get(slotTimeValues.size() - 1).getTime();
          int lastSlotHour = Integer.valueOf(lastTime.split(":")[0]);
          int lastSlotMinutes = Integer.valueOf(slotTimeValues.get(slotTimeValues.size() - 1).getTime().split(":")[1]);
          if (lastSlotMinutes == 0) {
            slotTimeValues.add(new SlotTimeValueDTO(lastSlotHour + ":30", slot.getName(), slot.getDiscount(), slot.getConditions(), deliveryMode));
          } else {
            lastSlotHour = lastSlotHour + 1;
            if (lastSlotHour == 24) {
              lastSlotHour = 0;
            }
            slotTimeValues.add(new SlotTimeValueDTO(lastSlotHour + ":00", slot.getName(), slot.getDiscount(), slot.getConditions(), deliveryMode));
          }
        }
      }
    }

    // A null date counts as today; the day of year of now and of the date, both in the slot time
    // zone, decide whether past labels are dropped.
    Date day = (date == null) ? new Date() : date;
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
    int today = calendar.get(Calendar.DAY_OF_YEAR);
    calendar.setTime(day);

    if (today == calendar.get(Calendar.DAY_OF_YEAR)) {

      Calendar now = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
      if (advanceDTO != null) {
        try {
          // The minimum advance moves the cutoff only when its unit is hours or minutes; other
          // units leave now unchanged, and an exception such as a missing min is logged and
          // ignored.
          if (advanceDTO.getMin().getParsedUnit() == Calendar.HOUR_OF_DAY || advanceDTO.getMin().getParsedUnit() == Calendar.MINUTE) {
            now.add(advanceDTO.getMin().getParsedUnit(), advanceDTO.getMin().getQty());
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      int hour = now.get(Calendar.HOUR_OF_DAY);
      int min = now.get(Calendar.MINUTE);
      slotTimeValues = Stream.of(slotTimeValues).filter(slot -> {
        String slotTime = slot.getTime();
        int slotHour = Integer.valueOf(slotTime.split(":")[0]);
        int slotMin = Integer.valueOf(slotTime.split(":")[1]);

        // Keeps labels at or after the cutoff, comparing hour then minute. Example: at 10:10 with
        // a 30-minute advance the cutoff is 10:40, so 10:30 is dropped and 11:00 kept.
        return (slotHour > hour || (slotHour == hour && slotMin >= min));
      }).collect(Collectors.toList());
    }
    return slotTimeValues;
  }

  public static Date correctDate(Date date) {
    // Round-trips through a Calendar, returning a new Date for the same instant.
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    return cal.getTime();
  }

  @Deprecated
  public static List<String> convertToTimeLabels(List<SlotDTO> slots, Date date, AdvanceDTO advanceDTO) {
    List<String> times = new ArrayList<>();
    if (slots == null) {
      return new ArrayList<>();
    }
    for (SlotDTO slot : slots) {
      for (TimeRangeDTO timeRangeDTO : slot.getTimeRanges()) {
        int startHour = Integer.valueOf(timeRangeDTO.getStart().split(":")[0]);
        int startMinute = Integer.valueOf(timeRangeDTO.getStart().split(":")[1]);
        int endHour = Integer.valueOf(timeRangeDTO.getEnd().split(":")[0]);
        int endMinute = Integer.valueOf(timeRangeDTO.getEnd().split(":")[1]);
        //consider 00-02 and 18-02
        if (endHour < startHour || (endHour == startHour && endMinute < startMinute)) {
          endHour = endHour + 24;
        }
        int slotsCount = Math.abs(((endHour - startHour) * 60 / STEP_MINUTES_SIZE) + Math.round(((endMinute - startMinute) / STEP_MINUTES_SIZE)));

        String startMinutesString = "";

        if (startMinute == 0) {
          startMinutesString = "00";
        } else if (startMinute > 0 && startMinute <= 30) {
          startMinutesString = "30";
        } else if (startMinute > 30) {
          startMinutesString = "00";
          startHour = (startHour + 1) % 24;
          slotsCount--;
        }
        times.add(startHour + ":" + startMinutesString);
        for (int i = 1; i <= slotsCount; i++) {
          int lastSlotHour = Integer.valueOf(times.get(times.size() - 1).split(":")[0]);
          int lastSlotMinutes = Integer.valueOf(times.get(times.size() - 1).split(":")[1]);
          if (lastSlotMinutes == 0) {
            times.add(lastSlotHour + ":30");
          } else {
            lastSlotHour = lastSlotHour + 1;
            if (lastSlotHour == 24) {
              lastSlotHour = 0;
            }
            times.add(lastSlotHour + ":00");
          }
        }
      }
    }

    Date day = (date == null) ? new Date() : date;
    Calendar calendar = Calendar.getInstance();
    int today = calendar.get(Calendar.DAY_OF_YEAR);
    calendar.setTime(day);

    if (today == calendar.get(Calendar.DAY_OF_YEAR)) {
      times = filterTimes(times, advanceDTO);
    }
    return times;
  }

  @Deprecated
  private static List<String> filterTimes(List<String> times, AdvanceDTO advanceDTO) {
    List<String> timeFiltered = new ArrayList<>();
    Calendar now = Calendar.getInstance();
    if (advanceDTO != null) {
      try {
        if (advanceDTO.getMin().getParsedUnit() == Calendar.HOUR_OF_DAY || advanceDTO.getMin().getParsedUnit() == Calendar.MINUTE) {
          now.add(advanceDTO.getMin().getParsedUnit(), advanceDTO.getMin().getQty());
        }
      } catch (Exception e) {
      }
    }
    int hour = now.get(Calendar.HOUR_OF_DAY);
    int min = now.get(Calendar.MINUTE);
    // once the first upcoming time is found, every following time is kept
    boolean firstItemAdd = true;
    for (String slot : times) {
      int slotHour = Integer.valueOf(slot.split(":")[0]);
      int slotMin = Integer.valueOf(slot.split(":")[1]);
      // A label exactly at the cutoff minute is dropped here because minutes compare strictly.
      // Example: at 10:30 with no advance, 10:00, 10:30, 11:00 keeps only 11:00; the flag also
      // lets labels that wrapped past midnight, such as 0:30, through.
      if (slotHour > hour || (slotHour == hour && slotMin > min) || !firstItemAdd) {
        timeFiltered.add(slot);
        firstItemAdd = false;
      }
    }
    return timeFiltered;
  }

  /**
   * Reads the date's weekday in the device default time zone and matches it against each listed
   * name's Day value; an empty list yields false.
   */
  private static boolean isValidDay(Date date, List<String> daysOfWeek) {
    boolean isValidDay = false;
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
    for (String dayString : daysOfWeek) {
      if (new Day(dayString).getDayValue() == dayOfWeek) {
        isValidDay = true;
        break;
      }
    }
    return isValidDay;
  }

  private static boolean isValidHour(Date date, List<TimeRangeDTO> timeRanges, String timeZone) {

    // A date later than now passes without looking at the ranges; otherwise a range passes when
    // now, in the slot time zone, is not after its end time.
    if (date.getTime() > new Date().getTime()) {
      return true;
    }
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
    long nowMillis = calendar.getTimeInMillis();
    GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone(timeZone));
    now.setTimeInMillis(nowMillis);
    boolean isValidTime = false;

    try {
      for (TimeRangeDTO timeRange : timeRanges) {
        int slotHour = Integer.valueOf(timeRange.getEnd().split(":")[0]);
        int slotMin = Integer.valueOf(timeRange.getEnd().split(":")[1]);
        int initialHour = Integer.valueOf(timeRange.getStart().split(":")[0]);
        int initialMin = Integer.valueOf(timeRange.getStart().split(":")[1]);

        GregorianCalendar finalDate = new GregorianCalendar(TimeZone.getTimeZone(timeZone));
        finalDate.set(GregorianCalendar.HOUR_OF_DAY, slotHour);
        finalDate.set(GregorianCalendar.MINUTE, slotMin);
        finalDate.set(Calendar.SECOND, 0);

        // An end not after the start is treated as ending the next day.
        if (slotHour > initialHour || (slotHour == initialHour && slotMin > initialMin)) {
        } else {
          finalDate.add(Calendar.DAY_OF_YEAR, 1);
        }

        // Example: an 18:00 to 02:00 range checked at 23:00 ends at 02:00 tomorrow, so it passes.
        // A parse failure ends the loop with false, since a match would already have broken out.
        if (now.getTimeInMillis() <= finalDate.getTimeInMillis()) {
          isValidTime = true;
          break;
        }
      }
    } catch (Exception e) {
    }
    return isValidTime;
  }

  /**
   * True for a future date; otherwise true only when a slot lists the date's weekday and now lies
   * between one of its range's start and end, both inclusive. Empty slots give false.
   */
  public static boolean isInsideSlot(Date date, List<SlotDTO> slots, String timeZone) {

    if (date.getTime() > new Date().getTime()) {
      return true;
    }
    Calendar calendar = Calendar.getInstance();
    long nowMillis = calendar.getTimeInMillis();
    GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone(timeZone));
    now.setTimeInMillis(nowMillis);
    boolean isValidTime = false;

    try {
      for (SlotDTO slot : slots) {
        if (isValidDay(date, slot.getDaysOfWeek())) {
          for (TimeRangeDTO timeRange : slot.getTimeRanges()) {
            int endSlotHour = Integer.valueOf(timeRange.getEnd().split(":")[0]);
            int endSlotMin = Integer.valueOf(timeRange.getEnd().split(":")[1]);
            int startSlotHour = Integer.valueOf(timeRange.getStart().split(":")[0]);
            int startSlotMin = Integer.valueOf(timeRange.getStart().split(":")[1]);

            GregorianCalendar finalDate = new GregorianCalendar(TimeZone.getTimeZone(timeZone));
            finalDate.set(GregorianCalendar.HOUR_OF_DAY, endSlotHour);
            finalDate.set(GregorianCalendar.MINUTE, endSlotMin);
            finalDate.set(GregorianCalendar.SECOND, 0);

            boolean overnight = !(endSlotHour > startSlotHour || (endSlotHour == startSlotHour && endSlotMin > startSlotMin));
            if (overnight) {
              finalDate.add(Calendar.DAY_OF_YEAR, 1);
            }

            GregorianCalendar initialDate = new GregorianCalendar(TimeZone.getTimeZone(timeZone));
            initialDate.set(GregorianCalendar.HOUR_OF_DAY, startSlotHour);
            initialDate.set(GregorianCalendar.MINUTE, startSlotMin);
            initialDate.set(GregorianCalendar.SECOND, 0);
            // After midnight an overnight range is the one that started yesterday evening.
            if (overnight && now.before(initialDate)) {
              initialDate.add(Calendar.DAY_OF_YEAR, -1);
              finalDate.add(Calendar.DAY_OF_YEAR, -1);
            }

            // Example: for 22:00 to 02:00 checked at 01:00, both bounds shift back a day to 22:00
            // yesterday and 02:00 today, so now is inside.
            if (now.getTimeInMillis() <= finalDate.getTimeInMillis()
                &&
                now.getTimeInMillis() >= initialDate.getTimeInMillis()) {
              isValidTime = true;
              break;
            }
          }
        }
      }
    } catch (Exception e) {
    }
    return isValidTime;
  }

  /**
   * Lists today's ranges for slots offering deliveryMode as start - end pairs, each followed by
   * ,<br> for HTML display; an empty string means none.
   */
  public static String getAvailabeHours(List<SlotDTO> slots, String deliveryMode) {
    String result = "";
    // Date.toString starts with an English three-letter weekday, so this yields names like MON in
    // the device time zone, which must match daysOfWeek entries exactly.
    String day = new Date().toString().substring(0, 3).toUpperCase();
    for (SlotDTO slot : slots) {
      if (slot.getDaysOfWeek().contains(day)
          && slot.getDeliveryModes().contains(deliveryMode)) {
        for (TimeRangeDTO timeRange : slot.getTimeRanges()) {
          result = result + timeRange.getStart() + " - " + timeRange.getEnd() + ",<br>";
        }
      }
    }
    return result;
  }
}
