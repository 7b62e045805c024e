package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import com.ixberio.klikinapp.mvp.views.MyCouponsView;
import com.ixberio.klikinapp.views.adapters.CouponsListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The signed-in customer's stored coupons; a tap opens the coupon, and a redeemed coupon leaves
 * the list.
 */
public class MyCouponsActivity extends BaseActivity implements MyCouponsView {

    private static final int REQUEST_COUPON = 3;

    @Inject
    MyCouponsPresenter mPresenter;

    @BindView(R.id.coupons_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.coupons_no_item_text_view)
    TextView mNoItemsTextView;
    @BindView(R.id.progress_view)
    View mProgressView;

    private CouponsListAdapter mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyCouponsActivity.class);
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
        setContentView(R.layout.activity_my_coupons);
        ButterKnife.bind(this);
        setTitle(R.string.coupons_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    MyCouponsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUPON && resultCode == Activity.RESULT_OK) {
            mPresenter.getCoupons();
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

    @Override
    public void updateList(List<CouponDTO> coupons) {
        if (mAdapter == null) {
            mAdapter = new CouponsListAdapter(this, coupons);
            mAdapter.setCouponSelectedListener(mPresenter);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setCoupons(coupons);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsMessage() {
        mNoItemsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsTextView.setVisibility(View.GONE);
    }

    @Override
    public void showCouponDetails(CouponDTO coupon) {
        startActivityForResult(CouponDetailsActivity.newIntent(this, coupon), REQUEST_COUPON);
    }
}
