/*
 * Hosts OrderDetailsFragment for a single order. The order is passed along as the JSON string that
 * newIntent put in the intent, and the DTO is never rebuilt here.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.views.fragments.OrderDetailsFragment;

public class OrderDetailsActivity extends SingleFragmentActivity {

    private static final String ORDER_EXTRA =
            "order.dto";

    @Override
    protected Fragment createFragment() {
        return OrderDetailsFragment.newInstance(getIntent().getStringExtra(ORDER_EXTRA));
    }

    public static Intent newIntent(Context context, OrderDTO order) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        // Stored as JSON text under the key that createFragment reads.
        intent.putExtra(ORDER_EXTRA, new Gson().toJson(order));

        return intent;
    }
}
