package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment;

/**
 * Hosts {@link CheckBookingFragment}, the summary of a booking by number of people that the
 * customer confirms; it closes with RESULT_OK once the booking is made.
 */
public class CheckBookingActivity extends SingleFragmentActivity {

    private static final String EXTRA_BOOKING = "extra.booking";
    private static final String EXTRA_CONFIG = "extra.config";

    public static Intent newIntent(Context context, BookingDTO booking, BookingConfigDTO config) {
        Intent intent = new Intent(context, CheckBookingActivity.class);
        intent.putExtra(EXTRA_BOOKING, new Gson().toJson(booking));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return CheckBookingFragment.newInstance(getIntent().getStringExtra(EXTRA_BOOKING),
                getIntent().getStringExtra(EXTRA_CONFIG));
    }
}
