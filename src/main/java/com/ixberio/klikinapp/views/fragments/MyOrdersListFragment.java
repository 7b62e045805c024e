/*
 * Lists the customer's orders in an active and a past tab. Switching tabs, or calling reload, asks
 * the presenter for the matching set. The presenter answers through updateList, showList and
 * hideList, and through the empty-text methods. Repeating an order goes through the presenter,
 * which comes back via startRepeatOrderFlow to open the cart for a result. A successful result
 * reloads the current tab.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;
import com.ixberio.klikinapp.mvp.views.MyOrdersListView;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.adapters.OrdersListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The customer's orders in two tabs, active and past, with an empty text for each. A row opens
 * the order details or repeats the order: the cart opens in reorder mode with its products.
 */
public class MyOrdersListFragment extends BaseFragment implements MyOrdersListView, OrdersListAdapter.Callbacks {

    /**
     * Position of the first tab added in onViewCreated. Any other position, -1 included, is
     * treated as past orders.
     */
    private static final int TAB_ACTIVE = 0;

    /**
     * Request code of the cart opened to repeat an order.
     */
    private static final int REQUEST_REPEAT_ORDER = 13;

    /**
     * Set by initInjector. Both onViewCreated and reload use it, so injection must have happened
     * first.
     */
    @Inject
    MyOrdersListPresenter mPresenter;

    /**
     * The four view fields below are only set in onViewCreated and stay null until then.
     */
    private TabLayout mTabs;
    private RecyclerView mRecyclerView;
    private TextView mNoItemsTextView;
    private OrdersListAdapter mAdapter;

    public static MyOrdersListFragment newInstance() {
        return new MyOrdersListFragment();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_my_orders;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // attachView comes before onCreate, so the presenter already has this view when it starts.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    MyOrdersListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_orders_list);
        mNoItemsTextView = (TextView) view.findViewById(R.id.my_orders_empty);
        // The activity is the adapter's context, so the details screen reports back to it.
        mAdapter = new OrdersListAdapter(getActivity(), new ArrayList<>(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // Tabs are added active first and past second, so tab position 0 matches TAB_ACTIVE.
        mTabs = (TabLayout) view.findViewById(R.id.my_orders_tabs);
        mTabs.addTab(mTabs.newTab().setText(R.string.my_orders_active));
        mTabs.addTab(mTabs.newTab().setText(R.string.my_orders_past));
        // Registered after the tabs are added, so the automatic selection of the first added tab
        // does not fire it. The first load comes from the explicit call below.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPresenter.searchOrders(tab.getPosition() == TAB_ACTIVE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Initial load of active orders, matching the first tab, which TabLayout selects when it
        // is added.
        mPresenter.searchOrders(true);
    }

    /**
     * Loads the orders of the selected tab again.
     */
    public void reload() {
        // Needs onViewCreated to have run, since mTabs is null before. With no tab selected the
        // position is -1, which loads past orders.
        mPresenter.searchOrders(mTabs.getSelectedTabPosition() == TAB_ACTIVE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An order placed from the repeated cart shows up in the list.
        if (requestCode == REQUEST_REPEAT_ORDER && resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    @Override
    public void onRepeatOrderSelected(OrderDTO order) {
        // The presenter gathers what the cart needs and hands it to startRepeatOrderFlow below.
        mPresenter.startRepeatOrderFlow(order);
    }

    @Override
    public void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions,
                                     List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                                     List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {
        // The final true puts the cart in reorder mode. Its result returns to onActivityResult
        // under REQUEST_REPEAT_ORDER.
        startActivityForResult(CartDetailsActivity.createIntent(getActivity(), order, orderConfig, discountPromotions,
                giftPromotions, rewardPromotions, regularPromotions, firstOrderPromotion, true), REQUEST_REPEAT_ORDER);
    }

    @Override
    public void updateList(List<OrderDTO> orders) {
        // The whole list is redrawn, since switching tabs can replace every row.
        mAdapter.setOrders(orders);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoItemsMessage(boolean pending) {
        // pending true picks the text for no active orders, and false the text for no past orders.
        mNoItemsTextView.setText(pending ? R.string.my_orders_no_active : R.string.my_orders_no_past);
        mNoItemsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsTextView.setVisibility(View.GONE);
    }
}
