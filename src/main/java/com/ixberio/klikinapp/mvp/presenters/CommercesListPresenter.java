/*
 * Presents the franchise's list of commerces and answers the search box and list taps. Every
 * search goes through one private method. It cancels the previous request, shows progress, and
 * hands the result to the view sorted by distance from the location stored by
 * searchAllCommercesWithLocation. A submitted query filters by its trimmed text. Closing the
 * search box and both searchAll methods load the full list. onCreate also refreshes the signed-in
 * customer in the session when there is one.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.location.Location;
import android.support.v7.widget.SearchView;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the franchise's commerces for the list: all of them, those matching the search text, or
 * all of them nearest first when the device's location is known.
 */
public class CommercesListPresenter extends BasePresenter implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener, CommerceAdapter.OnCommerceSelectedListener {

    /**
     * Franchise whose commerces are listed; the same id goes to the use case on every search.
     */
    private static final String FRANCHISE_ID = "580415f27da21f0d7d09cb5c";

    private CommercesListView mView;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final GetCustomerUsecase mGetCustomerUsecase;
    private LatLng mLocation;

    @Inject
    public CommercesListPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                                  GetCustomerUsecase getCustomerUsecase) {
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        mGetCustomerUsecase = getCustomerUsecase;
    }

    /**
     * The franchise home starts here: the signed-in customer's profile is loaded into the
     * session, as the single home does, for the screens that read it (payments among them).
     */
    @Override
    public void onCreate() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        if (customer != null) {
            // Errors are swallowed, so a failed refresh leaves the session's customer as it was.
            mGetCustomerUsecase.execute(customer.getId())
                    .subscribe(IxberioSession.getInstance()::setCustomer, throwable -> { });
        }
    }

    @Override
    public void attachView(View view) {
        mView = (CommercesListView) view;
    }

    public void searchAllCommerces() {
        search("");
    }

    public void searchAllCommercesWithLocation(LatLng location) {
        // The location stays set afterwards, so later text searches and closes are sorted by it
        // too.
        mLocation = location;
        search("");
    }

    private void search(String query) {
        // Dropping the previous request keeps a slow earlier response from replacing a newer list.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mView.showProgress();
        mSubscription = mGetCommercesByFranchiseUsecase.execute(FRANCHISE_ID, query)
                .subscribe(commerces -> {
                    mView.hideProgress();
                    mView.setCommerces(sortByDistance(commerces));
                }, throwable -> {
                    mView.hideProgress();
                    mView.clearList();
                    mView.showErrorDialog("");
                });
    }

    /** Nearest first when a location is known; the server's order otherwise. */
    private List<CommerceDTO> sortByDistance(List<CommerceDTO> commerces) {
        // Sorting works on a copy, leaving the list received from the use case unchanged.
        List<CommerceDTO> sorted = new ArrayList<>(commerces);
        if (mLocation != null) {
            // Ascending metres, so commerces 1200 m and 300 m away come out as 300 then 1200. Ties
            // keep the server's order because the sort is stable.
            Collections.sort(sorted, (a, b) -> Float.compare(distanceTo(a), distanceTo(b)));
        }
        return sorted;
    }

    private float distanceTo(CommerceDTO commerce) {
        // distanceBetween writes the distance in metres into result[0]; one element is enough
        // because no bearings are asked for.
        float[] result = new float[1];
        Location.distanceBetween(mLocation.latitude, mLocation.longitude,
                commerce.getLatitude(), commerce.getLongitude(), result);
        return result[0];
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        search(query == null ? "" : query.trim());
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the SearchView's default handling; only a submit starts
        // a search.
        return false;
    }

    @Override
    public boolean onClose() {
        search("");
        return false;
    }

    @Override
    public void onCommerceSelected(CommerceDTO commerce) {
        mView.showCommerce(commerce);
    }
}
