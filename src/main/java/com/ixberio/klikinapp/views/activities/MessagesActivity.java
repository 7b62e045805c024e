package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.views.fragments.MessagesFragment;

/**
 * Hosts {@link MessagesFragment}, the inbox of the signed-in customer.
 */
public class MessagesActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, MessagesActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return MessagesFragment.newInstance();
    }
}
