package com.ixberio.klikinapp.mvp.views;

/**
 * Contract of the map's host screen (search bar).
 */
public interface MapContainerView extends View {

    void closeKeyboardAfterSearching();
}
