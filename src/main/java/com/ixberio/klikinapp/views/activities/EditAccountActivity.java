/*
 * Sends the customer profile to EditAccountFragment. newIntent serialises the CustomerDTO with
 * Gson, and createFragment hands the JSON string to EditAccountFragment.newInstance without
 * parsing it.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment;

/**
 * Hosts {@link EditAccountFragment}; finishes with RESULT_OK once the profile is saved.
 */
public class EditAccountActivity extends SingleFragmentActivity {

    private static final String EXTRA_PROFILE = "extra.profile";

    public static Intent newIntent(Context context, CustomerDTO customer) {
        Intent intent = new Intent(context, EditAccountActivity.class);
        // Gson writes a null customer as the text "null", so the extra is still present.
        intent.putExtra(EXTRA_PROFILE, new Gson().toJson(customer));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return EditAccountFragment.newInstance(getIntent().getStringExtra(EXTRA_PROFILE));
    }
}
