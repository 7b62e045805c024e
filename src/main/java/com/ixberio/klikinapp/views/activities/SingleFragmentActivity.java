/*
 * Base for screens that host a single fragment. onCreate sets the layout and adds the fragment
 * from createFragment into R.id.fragment_container, unless one is already there. The context is
 * wrapped by Calligraphy.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.ixberio.klikinapp.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class SingleFragmentActivity extends AppCompatActivity {

    protected abstract Fragment createFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change, the FragmentManager has already restored the earlier
        // fragment into the container.
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);

        // Only a fresh start creates and adds a fragment, so recreation does not stack a second
        // copy over the restored one.
        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Subclasses may return another layout, but it must still contain R.id.fragment_container, or
     * the transaction in onCreate has nowhere to add the fragment.
     */
    protected int getLayoutResId() {
        return R.layout.activity_single_fragment;
    }
}
