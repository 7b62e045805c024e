package com.ixberio.klikinapp.mvp.views;

/**
 * Contract of a commerce's catalogue; the screen subscribes to the presenter's catalogue itself.
 */
public interface CommerceCatalogueView extends View {
}
