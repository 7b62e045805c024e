/*
 * Loads the franchise's commerces into the map view: either all of them, or those matching a query
 * that the search bar posts as a CommerceSearchEvent. onCreate registers for those events, and
 * onDestroy unregisters and stops the running search. Each search replaces the one before it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.model.events.CommerceSearchEvent;
import com.ixberio.klikinapp.mvp.views.MapView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * Puts the franchise's commerces on the map, a marker each; searches again on the search bar's
 * CommerceSearchEvent.
 */
public class MapPresenter extends BasePresenter {

    /**
     * The same franchise id that LoginPresenter uses.
     */
    private static final String FRANCHISE_ID = "580415f27da21f0d7d09cb5c";

    private MapView mView;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;

    @Inject
    public MapPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MapView) view;
    }

    @Override
    public void onCreate() {
        // The check keeps a repeated onCreate from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public void searchAllCommerces() {
        // An empty query stands for no filter, which is also what the search bar posts when it is
        // emptied.
        search("");
    }

    @Subscribe
    public void onEvent(CommerceSearchEvent event) {
        search(event.getQuery());
    }

    private void search(String query) {
        // Dropping the earlier search stops a slow older result from drawing over a newer one, for
        // example when a query is typed and then cleared.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mView.showProgress();
        mSubscription = mGetCommercesByFranchiseUsecase.execute(FRANCHISE_ID, query)
                .subscribe(commerces -> {
                    mView.hideProgress();
                    // The map is cleared even for an empty result, so stale markers never stay.
                    mView.clearMap();
                    // The view frames the markers, which needs at least one.
                    if (!commerces.isEmpty()) {
                        mView.updateCommerces(commerces);
                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void showListResults() {
        mView.showCommercesListScreen();
    }
}
