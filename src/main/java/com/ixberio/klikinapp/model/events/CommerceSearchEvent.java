package com.ixberio.klikinapp.model.events;

/**
 * Posted on the EventBus by the map's search bar, so the map searches the commerces again.
 */
public class CommerceSearchEvent {

    private final String query;

    public CommerceSearchEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
