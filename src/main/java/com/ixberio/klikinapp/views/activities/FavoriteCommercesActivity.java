/*
 * Lists the commerces handed over through setCommerces and passes the customer's pick to
 * FavoriteCommercesPresenter. initInjector fills mPresenter through the Dagger activities
 * component, built from this activity and the application's app component. initUi looks up the
 * views and sets the default result. initPresenter attaches this view to the presenter and starts
 * it. showConfirmationAccountScreen opens the profile confirmation screen, and an OK answer from
 * it is passed up as this screen's result.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A new customer of a franchise with several commerces picks a favourite one, then completes the
 * profile. RESULT_OK once the profile is saved; leaving without a choice answers
 * RESULT_FAVOURITE_COMMERCE, which keeps the login screen open.
 */
public class FavoriteCommercesActivity extends BaseActivity implements FavoriteCommercesView {

    public static final int RESULT_FAVOURITE_COMMERCE = 2;

    private static final String EXTRA_EMAIL = "extra.email";
    private static final String EXTRA_EMAIL_REGISTRATION = "extra.email.registration";
    private static final int REQUEST_CODE_CONFIRMATION = 1;

    @Inject FavoriteCommercesPresenter mPresenter;

    ListView mListView;
    View mProgressView;

    /**
     * Kept in the same order as the adapter's names, so a clicked position maps straight to its
     * commerce. setCommerces keeps the two in step.
     */
    private final List<CommerceDTO> mCommerces = new ArrayList<>();

    public static Intent createIntent(Context context, String email, boolean emailRegistration) {
        Intent intent = new Intent(context, FavoriteCommercesActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_EMAIL_REGISTRATION, emailRegistration);
        return intent;
    }

    @Override
    void initInjector() {
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((IxberioApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_favorite_commerces);
        mListView = (ListView) findViewById(R.id.commerces_list_view);
        mProgressView = findViewById(R.id.progress_view);
        // The lambda reads mPresenter at click time, so it relies on injection having run before
        // the first click.
        mListView.setOnItemClickListener((parent, view, position, id) ->
                mPresenter.selectCommerce(mCommerces.get(position)));
        // Set as the default, so leaving by back, or any other way than a confirmed profile,
        // reports RESULT_FAVOURITE_COMMERCE.
        setResult(RESULT_FAVOURITE_COMMERCE);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    FavoriteCommercesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setCommerces(List<CommerceDTO> commerces) {
        // Each call replaces the previous list and sets a new adapter, so the names and mCommerces
        // never drift apart.
        mCommerces.clear();
        mCommerces.addAll(commerces);
        List<String> names = new ArrayList<>();
        for (CommerceDTO commerce : commerces) {
            names.add(commerce.getName());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void showConfirmationAccountScreen(CommerceDTO commerce) {
        // The email and registration flag are forwarded from this activity's own extras; a missing
        // flag counts as false.
        startActivityForResult(RegistrationConfirmationActivity.createIntent(this,
                getIntent().getStringExtra(EXTRA_EMAIL),
                getIntent().getBooleanExtra(EXTRA_EMAIL_REGISTRATION, false), commerce),
                REQUEST_CODE_CONFIRMATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled profile keeps the list open for another choice.
        if (requestCode == REQUEST_CODE_CONFIRMATION && resultCode == RESULT_OK) {
            // This replaces the default RESULT_FAVOURITE_COMMERCE set in initUi.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }
}
