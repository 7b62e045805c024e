/*
 * Shows the tutorial as a swipeable ViewPager of TutorialFragment pages and records in private
 * shared preferences that it has been seen. Callers check isPending, then start it with
 * createIntent and REQUEST_CODE.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Hosts the four tutorial pages, shown once before the first login; the last page's button
 * finishes it with RESULT_OK.
 */
public class TutorialActivity extends AppCompatActivity {

    /**
     * Public so callers can pass it to startActivityForResult and match it in their own
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 5;

    private static final int PAGES = 4;
    private static final String PREFERENCES = "TUTORIAL_PREFERENCES";
    private static final String KEY_SHOWN = "tutorial.shown";

    public static Intent createIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    /**
     * True until the tutorial has been opened once on this device.
     */
    public static boolean isPending(Context context) {
        // The flag defaults to false, so a fresh install or cleared app data counts as pending.
        return !context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_SHOWN, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Marked as shown as soon as the screen is created, so leaving before the last page still
        // stops it from appearing again; apply writes in the background.
        getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOWN, true).apply();

        ViewPager pager = (ViewPager) findViewById(R.id.tutorial_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each position from 0 to PAGES - 1 gets its own fragment.
                return TutorialFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return PAGES;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so this screen's text uses its configured fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
