/*
 * Opens coupon details by serialising the CouponDTO to Gson JSON in newIntent. createFragment
 * passes that string unchanged to CouponDetailsFragment.newInstance, and this class never parses
 * it back.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment;

/**
 * Hosts CouponDetailsFragment; the fragment sets this activity's result and finishes it once the
 * coupon is redeemed.
 */
public class CouponDetailsActivity extends SingleFragmentActivity {

    private static final String EXTRA_COUPON = "extras.coupon";

    public static Intent newIntent(Context context, CouponDTO coupon) {
        Intent intent = new Intent(context, CouponDetailsActivity.class);
        intent.putExtra(EXTRA_COUPON, new Gson().toJson(coupon));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // A missing extra reads as null here and is passed on unchecked.
        return CouponDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_COUPON));
    }
}
