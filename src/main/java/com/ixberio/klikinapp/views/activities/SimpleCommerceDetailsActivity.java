/*
 * Opens the simple commerce details screen from either a full CommerceDTO or just a commerce id.
 * Each factory method stores only one of the two extras, and createFragment passes both raw values
 * to SimpleCommerceDetailsFragment.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;

public class SimpleCommerceDetailsActivity extends SingleFragmentActivity {

    private static final String COMMERCE_EXTRA = "extra.commerce.dto";
    private static final String ID_EXTRA = "extra.commerce.id";

    @Override
    protected Fragment createFragment() {
        String commerceJson = getIntent().getStringExtra(COMMERCE_EXTRA);
        String commerceId = getIntent().getStringExtra(ID_EXTRA);
        // One of the two arguments is always null, whichever factory method built the Intent. The
        // JSON is passed on as it is, not parsed here.
        return SimpleCommerceDetailsFragment.newInstance(commerceJson, commerceId);
    }

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, SimpleCommerceDetailsActivity.class);
        // The DTO travels as a Gson JSON string under COMMERCE_EXTRA, and ID_EXTRA is left unset.
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        return intent;
    }

    public static Intent newIntent(Context context, String commerceId) {
        Intent intent = new Intent(context, SimpleCommerceDetailsActivity.class);
        intent.putExtra(ID_EXTRA, commerceId);
        return intent;
    }
}
