package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter;
import com.ixberio.klikinapp.mvp.views.MyBookingsListView;
import com.ixberio.klikinapp.views.adapters.BookingsListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The customer's bookings in two tabs, active (confirmed or pending, from half an hour ago on,
 * with a cancel button) and past. Cancelling asks first; the list then reloads.
 */
public class MyBookingsActivity extends BaseActivity implements MyBookingsListView,
        BookingsListAdapter.CancelBookingListener {

    private static final int TAB_ACTIVE = 0;

    @Inject
    MyBookingsListPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private TextView mNoItemsTextView;
    private View mProgressBar;
    private BookingsListAdapter mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyBookingsActivity.class);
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
    void initUi() {
        setContentView(R.layout.activity_my_bookings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.my_bookings_title);
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.my_bookings_list);
        mNoItemsTextView = (TextView) findViewById(R.id.my_bookings_empty);
        mProgressBar = findViewById(R.id.my_bookings_progress);
        mAdapter = new BookingsListAdapter(this, new ArrayList<>());
        mAdapter.setCancelBookingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        TabLayout tabs = (TabLayout) findViewById(R.id.my_bookings_tabs);
        tabs.addTab(tabs.newTab().setText(R.string.my_bookings_active));
        tabs.addTab(tabs.newTab().setText(R.string.my_bookings_past));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPresenter.searchBookings(tab.getPosition() == TAB_ACTIVE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.searchBookings(true);
    }

    @Override
    MyBookingsListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsMessage(boolean show) {
        mNoItemsTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showList(boolean showCancelButton) {
        mAdapter.setPending(showCancelButton);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateList(List<BookingDTO> bookings) {
        mAdapter.setBookings(bookings);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCancelInfoDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.my_bookings_cancelled)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onCancelBookingRequestListener(BookingDTO booking) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.my_bookings_cancel_question)
                .setPositiveButton(R.string.my_bookings_cancel_yes, (dialog, which) -> mPresenter.cancelBooking(booking))
                .setNegativeButton(R.string.my_bookings_cancel_no, null)
                .show();
    }
}
