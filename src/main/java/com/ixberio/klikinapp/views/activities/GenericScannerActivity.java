package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;

/**
 * Hosts {@link GenericScannerFragment}, the camera scanner opened from the homes. In single mode
 * (the single-commerce home) a scanned commerce opens its simple details. The fragment sets this
 * screen's result to OK after a payment or order started from a scan went through.
 */
public class GenericScannerActivity extends SingleFragmentActivity {

    private static final String EXTRA_SINGLE_MODE = "extra.single_mode";

    public static Intent newIntent(Context context, boolean singleMode) {
        Intent intent = new Intent(context, GenericScannerActivity.class);
        intent.putExtra(EXTRA_SINGLE_MODE, singleMode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.scanner_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected Fragment createFragment() {
        return GenericScannerFragment.newInstance(getIntent().getBooleanExtra(EXTRA_SINGLE_MODE, false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
