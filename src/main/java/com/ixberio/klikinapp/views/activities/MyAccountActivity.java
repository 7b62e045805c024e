package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment;

/**
 * Hosts {@link MyAccountFragment}. Start it for result: it finishes with {@link #RESULT_LOGOUT}
 * once the account was removed from this device and the session cleared.
 */
public class MyAccountActivity extends SingleFragmentActivity {

    /**
     * Result code set by MyAccountFragment.showLoginScreen.
     */
    public static final int RESULT_LOGOUT = 3;

    private static final String EXTRA_PROFILE = "extra.profile";

    public static Intent newIntent(Context context, CustomerDTO customer) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.putExtra(EXTRA_PROFILE, new Gson().toJson(customer));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return MyAccountFragment.newInstance(getIntent().getStringExtra(EXTRA_PROFILE));
    }
}
