package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.fragments.MyOrdersListFragment;

/**
 * The customer's orders (active and past), opened from my activity. Hosts MyOrdersListFragment;
 * the order details screen is started from the list rows with request code 14, and when an order
 * was repeated from there the list is loaded again.
 */
public class MyOrdersActivity extends SingleFragmentActivity {

    /**
     * Request code of OrdersListAdapter's details button.
     */
    private static final int REQUEST_ORDER_DETAILS = 14;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyOrdersActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.my_orders_title);
        }
    }

    @Override
    protected Fragment createFragment() {
        return MyOrdersListFragment.newInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ORDER_DETAILS && resultCode == Activity.RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment instanceof MyOrdersListFragment) {
                ((MyOrdersListFragment) fragment).reload();
            }
        }
    }
}
