package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter;
import com.ixberio.klikinapp.mvp.views.MyPaymentsView;
import com.ixberio.klikinapp.views.adapters.PaymentsListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * History of the signed-in customer's payments, or a message when there are none.
 */
public class MyPaymentsActivity extends BaseActivity implements MyPaymentsView {

    @Inject
    MyPaymentsPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private TextView mNoItemsTextView;
    private View mProgressView;
    private PaymentsListAdapter mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyPaymentsActivity.class);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_my_payments);
        mRecyclerView = (RecyclerView) findViewById(R.id.my_payments_recycler_view);
        mNoItemsTextView = (TextView) findViewById(R.id.my_payments_no_items_text_view);
        mProgressView = findViewById(R.id.my_payments_progress_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.my_payments_title);
        }
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    MyPaymentsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateList(List<PaymentDTO> payments) {
        if (mAdapter == null) {
            mAdapter = new PaymentsListAdapter(this, payments);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setPayments(payments);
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
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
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
