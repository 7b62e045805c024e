package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingDTO;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Tells the customer that the booking was sent, with the commerce, day and time (and the
 * service or the number of people). Closing it, by the button or back, answers RESULT_OK so
 * that the booking screens behind it close as well.
 */
public class BookingSuccessActivity extends AppCompatActivity {

    private static final String EXTRA_ID = "extra.id";
    private static final String EXTRA_BOOKING = "extra.booking";

    /**
     * @param id kind of success message; the booking screens send 0.
     */
    public static Intent newIntent(Context context, int id, BookingDTO booking) {
        Intent intent = new Intent(context, BookingSuccessActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_BOOKING, new Gson().toJson(booking));
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_success);
        BookingDTO booking = new Gson().fromJson(getIntent().getStringExtra(EXTRA_BOOKING), BookingDTO.class);

        String what = "";
        if (booking.getTreatment() != null && booking.getTreatment().getService() != null) {
            what = booking.getTreatment().getService().getName();
        } else if (booking.getPax() > 0) {
            what = getString(R.string.booking_success_pax, booking.getPax());
        }
        String commerce = booking.getCommerce() != null ? booking.getCommerce().getName() : "";
        // The time as the confirmation screens show it, in the commerce's zone.
        String time = booking.getCommerce() != null ? booking.getTimeString(booking.getCommerce().getTimezone(), this) : booking.getTimeString();
        ((TextView) findViewById(R.id.booking_success_text)).setText(getString(R.string.booking_success_message,
                what, commerce, booking.getDateString(), time));
        findViewById(R.id.booking_success_button).setOnClickListener(v -> close());
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
