/*
 * Shows a searchable list of commerces and opens a commerce's detail screen or a map. The injected
 * presenter fills the list through setCommerces, clearList and the progress methods, and also
 * receives search text, search close and row selection events. A Google API client with the
 * location API is built in initPresenter, connected in onStart and disconnected in onStop. When
 * permission allows and a last known position exists, that position goes to
 * searchAllCommercesWithLocation; otherwise searchAllCommerces runs without one. That search can
 * start from three places: the initial permission check, the permission result and the connection
 * callbacks.
 */
package com.ixberio.klikinapp.views.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommercesListFragment extends BaseFragment implements CommercesListView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Inject
    CommercesListPresenter mPresenter;

    @BindView(R.id.commerces_recycler_view)
    RecyclerView mCommercesRecyclerView;
    @BindView(R.id.progress_view)
    View mProgressView;
    @BindView(R.id.filter_button)
    Button mFilterButton;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    /**
     * Holds a color resource id, not a color value; onViewCreated resolves it with
     * ContextCompat.getColor to color the search hint.
     */
    @ColorRes
    int mSecondaryColor = R.color.colorTextSecondary;

    private CommerceAdapter mAdapter;
    private GoogleApiClient mGoogleApiClient;

    public CommercesListFragment() { }

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static CommercesListFragment newInstance() {
        Bundle args = new Bundle();

        CommercesListFragment fragment = new CommercesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // mGoogleApiClient must already have been built by initPresenter, or this call throws
        // NullPointerException. Connecting ends in onConnected or onConnectionFailed, and each of
        // those starts a search.
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Pairs with the connect in onStart, so the client is not left connected while the
        // fragment is stopped.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Searches with the last known location only when both permissions are already granted. If
     * either is missing, both are requested and the search waits for onRequestPermissionsResult.
     * getLastLocation can return null, for example before the client has connected, and then the
     * search runs without a position.
     */
    private void requestPermission(String permissionFinelocation, String permissionCoarseLocation, int requestCode) {
        int resultFineLocation = ContextCompat.checkSelfPermission(getActivity(), permissionFinelocation);
        int resultCoarseLocation = ContextCompat.checkSelfPermission(getActivity(), permissionCoarseLocation);
        if (resultFineLocation == PackageManager.PERMISSION_GRANTED && resultCoarseLocation == PackageManager.PERMISSION_GRANTED) {
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location != null) {
                mPresenter.searchAllCommercesWithLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            } else {
                mPresenter.searchAllCommerces();
            }
        } else {
            // Asks for both permissions together even if one is already granted; the answer
            // arrives in onRequestPermissionsResult.
            requestPermissions(new String[] { permissionFinelocation, permissionCoarseLocation }, requestCode);
        }
    }

    /**
     * The requestCode is not checked, so any permission answer for this fragment lands here.
     * Unlike requestPermission, one granted location permission is enough: fine denied with coarse
     * granted still tries the location lookup.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isFineLocationAllowed = false;
        boolean isCoarseLocationAllowed = false;
        // Walks permissions and grantResults in parallel by index and ignores any permission other
        // than the two location ones. An empty array, as when the request is cancelled, leaves
        // both flags false.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                isFineLocationAllowed = (grantResult == PackageManager.PERMISSION_GRANTED);
            } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                isCoarseLocationAllowed = (grantResult == PackageManager.PERMISSION_GRANTED);
            }
        }
        if (isFineLocationAllowed || isCoarseLocationAllowed) {
            // getLastLocation throws SecurityException when location permission is missing; in
            // that case the trace is printed and no search starts.
            try {
                Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (location != null) {
                    mPresenter.searchAllCommercesWithLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                } else {
                    mPresenter.searchAllCommerces();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            // With both permissions denied the list still loads, only without a position.
            mPresenter.searchAllCommerces();
        }
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerces_list;
    }

    @Override
    void initInjector() {
        IxberioApplication ixberioApplication = (IxberioApplication)getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(ixberioApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, 0);
    }

    @Override
    CommercesListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter acts as both the query-text listener and the close listener, so typing in
        // and closing the search box reach it directly.
        mSearchView.setOnQueryTextListener(mPresenter);
        mSearchView.setOnCloseListener(mPresenter);
        // Hides the filter button, then styles the SearchView's inner text field with white text
        // and the secondary color as its hint.
        mFilterButton.setVisibility(View.GONE);
        ((EditText) mSearchView.findViewById(R.id.search_src_text)).setTextColor(Color.WHITE);
        ((EditText) mSearchView.findViewById(R.id.search_src_text)).setHintTextColor(ContextCompat.getColor(getActivity(), mSecondaryColor));

    }

    /**
     * The first call builds the adapter, makes the presenter its selection listener and installs a
     * vertical LinearLayoutManager. Later calls only swap the data and redraw, so the adapter and
     * layout manager are set up once.
     */
    @Override
    public void setCommerces(List<CommerceDTO> commerces) {
        if (mAdapter == null) {
            mAdapter = new CommerceAdapter(getActivity(), commerces);
            mAdapter.setCommerceSelectedListener(mPresenter);
            mCommercesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mCommercesRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setCommerces(commerces);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearList() {
        // Passes a new empty list, so if no list has been shown yet this also creates the adapter.
        setCommerces(new ArrayList<>());
    }

    @Override
    public void showCommerce(CommerceDTO commerce) {
        // Only the commerce id is passed on to the detail activity.
        startActivity(SingleHomeActivity.createIntent(getActivity(), commerce.getId()));
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE hides the indicator but keeps its space in the layout.
        mProgressView.setVisibility(View.INVISIBLE);
    }

    /**
     * Bound to the fab click, and also part of the view interface, so the presenter can open the
     * map as well.
     */
    @OnClick(R.id.fab)
    @Override
    public void showMap() {
        startActivity(MapContainerActivity.createIntent(getActivity()));
    }

    /**
     * Any exception from the adapter yields "FOOD". That includes the NullPointerException raised
     * when setCommerces has not run yet and mAdapter is still null.
     */
    public String getCategory(){
        try {
            return mAdapter.getCategory();
        } catch (Exception e) {
            return "FOOD";
        }
    }

    /**
     * Only coarse permission is checked here. Without it, location stays null and the search runs
     * without a position, the same path a null getLastLocation result takes.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Location location = null;
        int resultCoarseLocation = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        if (resultCoarseLocation == PackageManager.PERMISSION_GRANTED) {
            location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }
        if (location != null) {
            mPresenter.searchAllCommercesWithLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            mPresenter.searchAllCommerces();
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed connection still loads the list, without location.
        mPresenter.searchAllCommerces();
    }
}
