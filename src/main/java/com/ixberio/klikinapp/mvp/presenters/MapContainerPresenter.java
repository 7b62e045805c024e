package com.ixberio.klikinapp.mvp.presenters;

import android.support.v7.widget.SearchView;

import com.ixberio.klikinapp.model.events.CommerceSearchEvent;
import com.ixberio.klikinapp.mvp.views.MapContainerView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * Search bar of the map screen: a submitted query is posted as a CommerceSearchEvent, which the
 * map's presenter turns into a new search.
 */
public class MapContainerPresenter extends BasePresenter implements SearchView.OnQueryTextListener {

    private MapContainerView mView;

    @Inject
    public MapContainerPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (MapContainerView) view;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        mView.closeKeyboardAfterSearching();
        EventBus.getDefault().post(new CommerceSearchEvent(query == null ? "" : query.trim()));
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An emptied search bar shows all commerces again.
        if (newText == null || newText.isEmpty()) {
            EventBus.getDefault().post(new CommerceSearchEvent(""));
        }
        return false;
    }
}
