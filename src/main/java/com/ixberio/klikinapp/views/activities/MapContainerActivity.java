/*
 * Hosts a map fragment under a search bar. onCreate sets the layout, binds views and adds the
 * fragment only when the fragment manager has none, then injects and attaches the presenter, which
 * also receives the search view's query events. The presenter drives the progress indicator and
 * keyboard dismissal through the view methods, and getSearchBarHeight reports how much space the
 * bar takes. Subclasses can swap the layout and the fragment through getLayoutResId and
 * createFragment.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;
import com.ixberio.klikinapp.mvp.views.MapContainerView;
import com.ixberio.klikinapp.views.fragments.MapFragment;

import javax.inject.Inject;

public class MapContainerActivity extends AppCompatActivity implements MapContainerView {

    @Inject MapContainerPresenter mPresenter;

    @BindView(R.id.progress_bar) View mProgressView;
    @BindView(R.id.filter_button) Button mFilterButton;
    @BindView(R.id.search_view) SearchView mSearchView;
    @BindView(R.id.search_layout) View mSearchLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any layout returned here must contain map_layout and every bound view, or binding fails.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment, so adding only when
        // none exists avoids stacking a second map.
        Fragment fragment = fm.findFragmentById(R.id.map_layout);

        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction()
                    .add(R.id.map_layout, fragment)
                    .commit();
        }

        // The filter button is always hidden on this screen.
        mFilterButton.setVisibility(View.GONE);
        // Injection comes after binding because initPresenter needs both mPresenter and
        // mSearchView.
        initInjector();
        initPresenter();
    }

    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The presenter is the query listener, so submitted and changed search text go straight to
        // it.
        mSearchView.setOnQueryTextListener(mPresenter);
    }

    protected Fragment createFragment() {
        return MapFragment.createInstance();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MapContainerActivity.class);
    }

    @Override
    public void showErrorDialog(int titleId) {

    }

    @Override
    public void closeKeyboardAfterSearching() {
        // Clearing focus from the search view dismisses the soft keyboard.
        mSearchView.clearFocus();
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE frees the progress bar's space, unlike INVISIBLE.
        mProgressView.setVisibility(View.GONE);
    }

    public int getSearchBarHeight() {
        // A visible bar laid out at 120 px returns 120; a hidden or gone bar returns 0, and so
        // does one not yet laid out.
        return (mSearchLayout.getVisibility() == View.VISIBLE) ? mSearchLayout.getHeight() : 0;
    }

    protected int getLayoutResId() {
        return R.layout.activity_map_fragment;
    }

    @Override
    public void showErrorDialog(String message) {

    }

    @Override
    public void showErrorDialog(@StringRes int textId, Object... params) {

    }
}
