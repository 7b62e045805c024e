/*
 * Opens commerce details by turning the CommerceDTO into JSON with Gson in newIntent.
 * createFragment hands that same string, unparsed, to CommerceDetailsFragment.newInstance, so this
 * activity never rebuilds the DTO itself.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;

/**
 * Full details of a commerce (CommerceDetailsFragment); the commerce travels as Gson JSON.
 */
public class CommerceDetailsActivity extends SingleFragmentActivity {

    private static final String COMMERCE_EXTRA = "extra.commerce.dto";

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, CommerceDetailsActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // A missing extra reads as null here and is passed on unchecked.
        return CommerceDetailsFragment.newInstance(getIntent().getStringExtra(COMMERCE_EXTRA));
    }
}
