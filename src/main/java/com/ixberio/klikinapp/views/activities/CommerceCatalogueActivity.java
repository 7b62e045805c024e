/*
 * Carries a commerce id, currency and delivery value from the launching Intent to the catalogue
 * fragment. newIntent stores each as a string extra, and createFragment copies each into a new
 * argument Bundle under the same key, so both sides must use the same key strings.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment;

/**
 * A commerce's catalogue (CommerceCatalogueFragment), given the arguments it reads: "currency",
 * "commerceId" and "delivery".
 */
public class CommerceCatalogueActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context, String commerceId, String currency, String delivery) {
        Intent intent = new Intent(context, CommerceCatalogueActivity.class);
        intent.putExtra("commerceId", commerceId);
        intent.putExtra("currency", currency);
        intent.putExtra("delivery", delivery);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        Bundle args = new Bundle();
        // An extra that was never put, or was put as null, comes back as null and is stored as
        // null in the arguments, because no default is applied here.
        args.putString("commerceId", getIntent().getStringExtra("commerceId"));
        args.putString("currency", getIntent().getStringExtra("currency"));
        args.putString("delivery", getIntent().getStringExtra("delivery"));
        Fragment fragment = new CommerceCatalogueFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
