package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;

/**
 * More information about a commerce (CommerceMoreInfoFragment) with the commerce on a map in
 * R.id.map; the fragment sets this screen's action bar title.
 */
public class CommerceMoreInfoActivity extends SingleFragmentActivity {

    private static final String COMMERCE_EXTRA = "extra.commerce.dto";

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, CommerceMoreInfoActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return CommerceMoreInfoFragment.newInstance(getIntent().getStringExtra(COMMERCE_EXTRA));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_commerce_more_info;
    }
}
