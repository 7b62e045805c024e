package com.ixberio.klikinapp.model.events;

/**
 * Posted on the EventBus after a booking is cancelled, so booking lists reload.
 */
public class BookingCancelledEvent {

    public BookingCancelledEvent() {
    }
}
