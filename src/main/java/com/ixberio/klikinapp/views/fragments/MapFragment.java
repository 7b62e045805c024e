/*
 * Shows commerces as markers on a Google map, with a MapPresenter that loads them and calls back
 * through clearMap and updateCommerces. Once the map is ready, it asks for both fine and coarse
 * location, sets up the map controls, attaches the presenter, loads all commerces and centers the
 * map on the last known location. Each marker is kept in a Marker-to-CommerceDTO map, which the
 * info window adapter and the info window click both use to find the commerce. The host activity
 * is cast to MapContainerActivity for the search bar padding and the progress display.
 */
package com.ixberio.klikinapp.views.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.MapPresenter;
import com.ixberio.klikinapp.mvp.views.MapView;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.adapters.MapInfoWindowAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MapFragment extends SupportMapFragment implements OnMapReadyCallback,
        GoogleMap.OnInfoWindowClickListener,
        MapView {

    private GoogleMap mMap;
    /**
     * Replaced with a fresh HashMap by clearMap and filled by updateCommerces, so clearMap must
     * have run before the first updateCommerces.
     */
    private Map<Marker, CommerceDTO> mMarkerCommerceDTOMap;
    /**
     * Created on the first updateAdapter and handed the current marker map on later calls.
     */
    private MapInfoWindowAdapter mAdapter;

    @Inject
    MapPresenter mPresenter;

    public static MapFragment createInstance() {
        return new MapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Binds the fab @OnClick against the activity's views; a failure is printed and
            // ignored. Injection follows, so mPresenter exists before onMapReady.
            ButterKnife.bind(this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initInjector();
    }

    private void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder().appComponent(app.getAppComponent()).activityModule(new ActivityModule(getActivity())).build().inject(this);
    }

    private void initPresenter() {
        // The view is attached before onCreate so the presenter's callbacks can reach this
        // fragment.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onMapReady arrives later; the layout listener reapplies padding on each layout pass and
        // does nothing until mMap is set.
        getMapAsync(this);
        view.getViewTreeObserver().addOnGlobalLayoutListener(this::enablePadding);
    }

    @Override
    public void enablePadding() {
        // The top padding equals the search bar height, so map controls and camera centering sit
        // below the bar.
        if (mMap != null)
            mMap.setPadding(0, ((MapContainerActivity) getActivity()).getSearchBarHeight(), 0, 0);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        // When permission is already granted this centers the map; the centerMap call below
        // centers it again either way.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, 0);
        // The presenter is set up only after mMap is assigned, because its callbacks add markers
        // to the map.
        mMap.setOnInfoWindowClickListener(this);
        setMapUi();
        initPresenter();
        mPresenter.searchAllCommerces();
        centerMap();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the fragment's own destruction.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Looks up the commerce behind the tapped marker in the current marker map.
        showCommerceDetailsScreen(mMarkerCommerceDTOMap.get(marker));
    }

    private void setMapUi() {
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setMapToolbarEnabled(false);
    }

    /**
     * Turns on the my-location layer and animates to the last known location at zoom 15, or to a
     * fixed point at zoom 5 when there is none. Every exception is caught and printed, including a
     * SecurityException when permission is missing.
     */
    private void centerMap() throws SecurityException {
        try {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // getBestProvider returns null when no provider is enabled, and then there is no last
            // location.
            String provider = locationManager.getBestProvider(new Criteria(), true);
            Location lastLocation = provider == null ? null : locationManager.getLastKnownLocation(provider);
            if (mMap != null) {
                mMap.setMyLocationEnabled(true);
                if (lastLocation != null)
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 15f));
                else {
                    //TODO obtener ubicación actual
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.4381311, -3.8196193), 5f));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Centers only when both permissions are already granted; otherwise both are requested
     * together, and the answer comes back in onRequestPermissionsResult.
     */
    private void requestPermission(String fineLocationPermission, String coarseLocationPermission, int requestCode) {
        int fineLocationGranted = ContextCompat.checkSelfPermission(getActivity(), fineLocationPermission);
        int coarseLocationGranted = ContextCompat.checkSelfPermission(getActivity(), coarseLocationPermission);
        if (fineLocationGranted == PackageManager.PERMISSION_GRANTED &&
                coarseLocationGranted == PackageManager.PERMISSION_GRANTED) {
            centerMap();
        } else {
            requestPermissions(new String[]{fineLocationPermission, coarseLocationPermission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both flags start false, so a permission missing from the result counts as denied.
        // Example: fine granted and coarse denied gives false, and the dialog is shown.
        boolean isFineLocationAllowed = false;
        boolean isCoarseLocationAllowed = false;
        for (int i = 0, len = permissions.length; i < len; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];

            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                isFineLocationAllowed = grantResult == PackageManager.PERMISSION_GRANTED;
            } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                isCoarseLocationAllowed = grantResult == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (isFineLocationAllowed && isCoarseLocationAllowed) {
            centerMap();
        } else {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.home_map_dialog_permissions_description))
                    .setPositiveButton(R.string.home_map_dialog_permissions_accept, (dialog, which) -> {
                        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, 0);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.home_map_dialog_permissions_decline, null)
                    .create().show();
        }
    }

    @Override
    public void clearMap() {
        // mMap.clear removes the markers already drawn; it is skipped while the map is not ready.
        mMarkerCommerceDTOMap = new HashMap<>();
        if (mMap != null)
            mMap.clear();
    }

    @Override
    public void updateCommerces(List<CommerceDTO> commerces) {
        for (CommerceDTO commerce : commerces) {
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(commerce.getLatitude(), commerce.getLongitude()))
                    .title(commerce.getName())
                    .snippet(commerce.getShortDescription());
            int res = getActivity().getResources().getIdentifier("ic_map_wl", "drawable", getActivity().getPackageName());
            if (res != 0) {
                options.icon(BitmapDescriptorFactory.fromResource(res));
            } else {
                if (commerce.getCategory() != null) {
                    switch (commerce.getCategory()) {
                        case "FOOD":
                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_food));
                            break;
                        case "SHOPPING":
                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_shopping));
                            break;
                        case "BEAUTY":
                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_beauty));
                            break;
                        case "LEISURE":
                        default:
                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_leisure));
                            break;
                    }
                } else {
                    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_leisure));
                }
            }
            Marker marker = mMap.addMarker(options);
            mMarkerCommerceDTOMap.put(marker, commerce);
        }
        updateAdapter();
    }

    /**
     * The first call creates the adapter and installs it on the map; later calls pass setMap the
     * marker map and a new empty HashMap. Either way the camera then frames the markers.
     */
    private void updateAdapter() {
        if (mAdapter == null) {
            mAdapter = new MapInfoWindowAdapter(getActivity(), mMarkerCommerceDTOMap);
            mMap.setInfoWindowAdapter(mAdapter);
        } else {
            mAdapter.setMap(mMarkerCommerceDTOMap, new HashMap<>());
        }
        showResultCommerces();
    }

    @Override
    public void showCommerceDetailsScreen(CommerceDTO commerce) {
        // Opens SingleHomeActivity for the commerce's id.
        startActivity(SingleHomeActivity.createIntent(getActivity(), commerce.getId()));
    }

    @OnClick(R.id.fab)
    public void onFabClick() {
        mPresenter.showListResults();
    }

    @Override
    public void showCommercesListScreen() {
        startActivity(MapContainerActivity.createIntent(getActivity()));
    }

    @Override
    public void showErrorDialog(String message){
    }

    @Override
    public void showErrorDialog(int message){
    }

    @Override
    public void showErrorDialog(@StringRes int message, Object... args){
    }

    @Override
    public void showProgress() {
        // Casts the host to MapContainerActivity; any failure, such as a different host, is
        // printed and ignored.
        try {
            ((MapContainerActivity) getActivity()).showProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            ((MapContainerActivity) getActivity()).hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResultCommerces() {
        // Bounds take in every marker and are shown with 200 px of padding. At least one marker is
        // needed, since LatLngBounds.Builder.build throws IllegalStateException when no point was
        // included.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : mMarkerCommerceDTOMap.keySet()) {
            builder.include(marker.getPosition());
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 200);
        mMap.animateCamera(cameraUpdate);
    }
}
