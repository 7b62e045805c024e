/*
 * Lists the services a commerce offers for booking, and opens the detail screen for the one the
 * user picks. The commerce and booking config come in as JSON extras and are given to the injected
 * ServicesPresenter. The presenter then pushes the list, the empty message, progress and toolbar
 * text back through the view methods. A tap on a list row goes to the presenter, which opens
 * ServiceDetailsActivity. A successful result from that screen closes this one as well with
 * RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.mvp.presenters.ServicesPresenter;
import com.ixberio.klikinapp.mvp.views.ServicesView;
import com.ixberio.klikinapp.views.adapters.ServicesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class ServicesActivity extends BaseActivity implements ServicesView, ServicesListAdapter.Callbacks {

    /**
     * These use the same key strings as ServiceDetailsActivity, but they are read only from this
     * activity's own Intent.
     */
    private static final String COMMERCE_EXTRA = "extra.commerce";
    private static final String CONFIG_EXTRA = "extra.config";

    @BindView(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.generic_no_item_text_view)
    TextView mNoItemTextView;
    @BindView(R.id.list_progress_bar)
    View mProgressBar;

    @Inject
    ServicesPresenter mPresenter;

    /**
     * Created on the first updateList call and reused after that.
     */
    private ServicesListAdapter mAdapter;

    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config) {
        Intent intent = new Intent(context, ServicesActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        intent.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_services);
        ButterKnife.bind(ServicesActivity.this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        // The presenter's onCreate runs before setCommerce and setConfig, the same order as in
        // ServiceDetailsActivity.
        mPresenter.onCreate();
        // Loading extras
        mPresenter.setCommerce(new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class));
        mPresenter.setConfig(new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class));
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    ServicesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateList(List<ServiceDTO> services) {
        // The list is shown again on every update, even an empty one. Showing the empty-state text
        // is a separate call from the presenter.
        mRecyclerView.setVisibility(View.VISIBLE);
        // On the first call, the adapter and a vertical LinearLayoutManager are attached. Later
        // calls swap the data and force a full rebind, with no item animations.
        if (mAdapter == null) {
            mAdapter = new ServicesListAdapter(this, services, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setServices(services);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onServiceSelected(ServiceDTO service) {
        // The adapter callback does not open the detail screen itself. The presenter decides, and
        // then calls viewServiceDetails.
        mPresenter.viewServiceDetails(service);
    }

    @Override
    public void viewServiceDetails(CommerceDTO commerce, BookingConfigDTO config, ServiceDTO service) {
        // Request code 6 is matched in onActivityResult.
        startActivityForResult(ServiceDetailsActivity.newIntent(this, commerce, config, service), 6);
    }

    @Override
    public void setToolbar(String commerceName, String type) {
        getSupportActionBar().setTitle(commerceName);
        getSupportActionBar().setSubtitle(type);
    }

    @Override
    public void showNoItemsMessage() {
        mNoItemTextView.setVisibility(View.VISIBLE);
        mNoItemTextView.setText(R.string.no_services);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the progress bar's space in the layout, while hideNoItemsMessage and
        // hideList use GONE.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the detail screen's success up the chain, so the screen that opened this one gets
        // RESULT_OK too. A cancelled detail screen leaves this list open.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
