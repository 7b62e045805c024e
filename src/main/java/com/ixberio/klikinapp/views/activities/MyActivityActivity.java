package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.views.fragments.MyActivityFragment;

/**
 * Hosts {@link MyActivityFragment}, the hub of the customer's bookings, orders and payments.
 */
public class MyActivityActivity extends SingleFragmentActivity {

    private static final String EXTRA_CATEGORY = "extra.category";

    /**
     * @param category category of the commerce ("FOOD", "BEAUTY", ...); null is sent as "".
     */
    public static Intent newIntent(Context context, String category) {
        Intent intent = new Intent(context, MyActivityActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category != null ? category : "");
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return MyActivityFragment.newInstance(getIntent().getStringExtra(EXTRA_CATEGORY));
    }
}
