/*
 * Lists the products of one category while an order is being built inside NewOrderActivity. The
 * category id, name and delivery type travel in the fragment arguments, and initPresenter reads
 * them and asks the injected presenter to load the products. The presenter drives the progress
 * bar, the title and the list through the ProductsByCategoryListView callbacks. The already chosen
 * ids, the currency and the order come from the host activity's presenter, so every callback that
 * touches them casts the host to NewOrderActivity. Choosing a product opens its details screen for
 * a result.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter;
import com.ixberio.klikinapp.mvp.views.ProductsByCategoryListView;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;

import java.util.List;

import javax.inject.Inject;

public class ProductsByCategoryListFragment extends BaseFragment implements ProductsByCategoryListView {

    /**
     * Argument keys written by newInstance and read back in initPresenter, so both sides must use
     * these constants.
     */
    private static final String ARG_CATEGORY = "args.category";
    private static final String ARG_CATEGORY_NAME = "args.category.name";
    private static final String ARG_DELIVERY_TYPE = "args.delivery.type";

    @Inject
    ProductsByCategoryListPresenter mPresenter;

    @BindView(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.progress_bar)
    View mProgressBar;

    private ProductsByCategoryListAdapter mAdapter;

    public static ProductsByCategoryListFragment newInstance(String categoryId,
                                                             String categoryName,
                                                             String deliveryType) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, categoryId);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        args.putString(ARG_DELIVERY_TYPE, deliveryType);

        ProductsByCategoryListFragment fragment = new ProductsByCategoryListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    void initInjector() {
        IxberioApplication ixberioApplication = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(ixberioApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before loading so that the presenter's progress and list callbacks
        // have a target.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        String categoryId = getArguments().getString(ARG_CATEGORY);
        String categoryName = getArguments().getString(ARG_CATEGORY_NAME);
        String deliveryType = getArguments().getString(ARG_DELIVERY_TYPE);

        // The three values are passed exactly as they were stored, and none of them is checked for
        // null here.
        mPresenter.getProducts(categoryId, categoryName, deliveryType);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_categories;
    }

    @Override
    ProductsByCategoryListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setTitle(String categoryName) {
        // The cast throws ClassCastException if the host is any other activity.
        NewOrderActivity activity = (NewOrderActivity) getActivity();
        activity.getSupportActionBar().setTitle(categoryName);
    }

    @Override
    public void updateList(List<ProductDTO> products) {
        NewOrderActivity activity = (NewOrderActivity) getActivity();

        // The first call creates the adapter and hands it this fragment's presenter. Later calls
        // replace the products and re-read the chosen ids, so selections made in the meantime show
        // up in the list.
        if (mAdapter == null) {
            mAdapter = new ProductsByCategoryListAdapter(getActivity(), products,
                    activity.getPresenter().getAlreadyChoosenIds(), activity.getPresenter().getCurrency(), mPresenter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setProducts(products, activity.getPresenter().getAlreadyChoosenIds());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void viewProductDetails(ProductDTO product) {
        NewOrderActivity activity = (NewOrderActivity) getActivity();
        // The details screen gets the delivery info and currency of the order being built.
        Intent productDetails = ProductDetailsActivity.createIntent(getActivity(),
                product, activity.getPresenter().getOrder().getDelivery(), activity.getPresenter().getCurrency());
        // 11 is the request code for adding a product from its details screen
        startActivityForResult(productDetails, 11);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the progress bar's space in the layout, whereas GONE would release it.
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
