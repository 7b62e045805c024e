/*
 * Fills the commerce's extra-information screen and places the commerce on a Google map.
 * setCurrentCommerce stores the commerce and pushes its texts, contact and social links and
 * features to the view. It shows or hides each link by whether its value has non-blank text.
 * onMapReady later reads the same stored commerce to drop a titled marker at its coordinates. The
 * commerce should be set before the map becomes ready, since a map that is ready first gets no
 * marker.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows a commerce's description, web, phone, social links and features, and puts it on the map.
 */
public class CommerceMoreInfoPresenter extends BasePresenter implements OnMapReadyCallback {

    /**
     * Camera zoom level passed to newLatLngZoom in onMapReady.
     */
    private static final float ZOOM = 15f;

    private CommerceMoreInfoView mView;
    private CommerceDTO mCommerce;

    @Inject
    public CommerceMoreInfoPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (CommerceMoreInfoView) view;
    }

    public void setCurrentCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        // A null commerce is still stored, which makes onMapReady skip the marker; the view is
        // left untouched.
        if (commerce == null) {
            return;
        }
        mView.setToolbar(commerce.getName(), commerce.getShortDescription());
        mView.showDescription(commerce.getDescription() != null ? commerce.getDescription() : commerce.getShortDescription());
        // A missing contact or social block yields null links, which isEmpty treats as absent, so
        // their items are hidden.
        String web = commerce.getContact() != null ? commerce.getContact().getWeb() : null;
        String phone = commerce.getContact() != null ? commerce.getContact().getPhone() : null;
        String facebook = commerce.getSocial() != null ? commerce.getSocial().getFacebook() : null;
        String twitter = commerce.getSocial() != null ? commerce.getSocial().getTwitter() : null;
        if (isEmpty(web)) {
            mView.hideWeb();
        } else {
            mView.showWeb();
        }
        if (isEmpty(phone)) {
            mView.hidePhone();
        } else {
            mView.showPhone(phone);
        }
        if (isEmpty(facebook)) {
            mView.hideFacebook();
        } else {
            mView.showFacebook();
        }
        if (isEmpty(twitter)) {
            mView.hideTwitter();
        } else {
            mView.showTwitter();
        }
        mView.showFeatures(commerce.getFeatures() != null ? commerce.getFeatures() : new ArrayList<>());
    }

    private static boolean isEmpty(String value) {
        // Blank counts as empty: "  " trims to "" and hides the item just as null does.
        return value == null || value.trim().isEmpty();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (mCommerce == null) {
            return;
        }
        LatLng position = new LatLng(mCommerce.getLatitude(), mCommerce.getLongitude());
        googleMap.addMarker(new MarkerOptions().position(position).title(mCommerce.getName()));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
    }
}
