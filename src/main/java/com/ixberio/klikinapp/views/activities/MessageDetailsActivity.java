package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.views.fragments.MessageDetailsFragment;

/**
 * Hosts {@link MessageDetailsFragment} for one message, passed as JSON.
 */
public class MessageDetailsActivity extends SingleFragmentActivity {

    private static final String EXTRA_MESSAGE = "extra.message";

    public static Intent newIntent(Context context, MessageDTO message) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra(EXTRA_MESSAGE, new Gson().toJson(message));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return MessageDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_MESSAGE));
    }
}
