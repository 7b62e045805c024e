/*
 * Shows an order's top-level product categories in a two-column grid, plus optional notes on the
 * minimum order price for delivery and the amount that earns free delivery. newInstance stores the
 * order, config, commerce id and order type in the arguments, with the two objects as Gson JSON
 * text. initPresenter decodes them and hands them to the injected presenter, which has this
 * fragment attached as its OrderCategoriesView. The view methods below then fill the grid, toggle
 * the progress bar and show the delivery notes. showCategoryProducts pushes an
 * OrderCategoryDetailsFragment onto the host NewOrderActivity.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import com.ixberio.klikinapp.mvp.views.OrderCategoriesView;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class OrderCategoriesFragment extends BaseFragment implements OrderCategoriesView {
    /**
     * Bundle keys written by newInstance and read back in initPresenter; the order and config are
     * stored under theirs as JSON strings, not as objects.
     */
    private static final String ARG_ORDER = "arg.order";
    private static final String ARG_COMMERCE = "arg.commerce";
    private static final String ARG_ORDER_TYPE = "arg.order_type";
    private static final String ARG_CONFIG = "arg.config";

    /**
     * Null until the first updateGrid call creates it, then reused for every later list.
     */
    private ProductCategoriesListAdapter mAdapter;
    /**
     * Assigned by the Dagger component built in initInjector, so it is null before that runs.
     */
    @Inject
    OrderCategoriesPresenter mPresenter;
    /**
     * These fields are assigned directly by OrderCategoriesFragment_ViewBinding, so they cannot be
     * private, and they are null again after unbind.
     */
    @BindView(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    View mProgressBar;
    @BindView(R.id.minimum_price_delivery_text_view)
    TextView mMinimumPriceForDeliveryTextView;
    @BindView(R.id.minimum_amount_free_delivery_text_view)
    TextView mMinimumAmountForFreeDeliveryTextView;

    /**
     * Gson turns a null order or config into the JSON text null, which initPresenter decodes back
     * to null.
     */
    public static OrderCategoriesFragment newInstance(OrderDTO order, String commerceId, String orderType, OrderConfigDTO config) {
        Bundle args = new Bundle();
        args.putString(ARG_COMMERCE, commerceId);
        args.putString(ARG_ORDER_TYPE, orderType);
        args.putString(ARG_CONFIG, new Gson().toJson(config));
        args.putString(ARG_ORDER, new Gson().toJson(order));
        OrderCategoriesFragment fragment = new OrderCategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Two columns, so five categories lay out as rows of 2, 2 and 1; the adapter itself is
        // only set later in updateGrid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    void initInjector() {
        // The cast requires the application object to be IxberioApplication; the component
        // combines its app-wide component with an activity module and then injects mPresenter into
        // this fragment.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached and onCreate runs before the decoded arguments are passed in; each
        // getString reads the key that newInstance wrote.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setOrder(new Gson().fromJson(getArguments().getString(ARG_ORDER), OrderDTO.class));
        mPresenter.setConfig(new Gson().fromJson(getArguments().getString(ARG_CONFIG), OrderConfigDTO.class), getArguments().getString(ARG_ORDER_TYPE));
        mPresenter.setCommerceId(getArguments().getString(ARG_COMMERCE));
    }

    @Override
    OrderCategoriesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_categories;
    }

    @Override
    public void updateGrid(List<ProductCategoryDTO> productCategories) {
        // The first call builds the adapter, giving it the presenter, and attaches it. Later calls
        // swap the new list into the same adapter, and notifyDataSetChanged rebinds every visible
        // cell instead of animating individual changes.
        if (mAdapter == null) {
            mAdapter = new ProductCategoriesListAdapter(getActivity(), productCategories, mPresenter);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setProductCategories(productCategories);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCategoryProducts(String categoryId, String categoryName, String orderType, List<ProductCategoryDTO> subcategories) {
        // The cast assumes the host activity is NewOrderActivity; any other host throws
        // ClassCastException.
        OrderCategoryDetailsFragment categoryDetailsFragment = OrderCategoryDetailsFragment.newInstance(categoryId, categoryName, orderType, subcategories);
        ((NewOrderActivity) getActivity()).addFragment(categoryDetailsFragment);
    }

    @Override
    public void showMinimumPriceForDelivery(int minimumAmount, String currency) {
        // Nothing in this class hides the view again, so it stays visible once this runs. The
        // string resource's placeholder receives the amount as formatted by Currency.format, and
        // Html.fromHtml renders any markup in the resource.
        mMinimumPriceForDeliveryTextView.setVisibility(View.VISIBLE);
        mMinimumPriceForDeliveryTextView.setText(Html.fromHtml(String.format(getString(R.string.minimum_price_for_delivery), Currency.format(currency, minimumAmount))));
    }

    @Override
    public void showMinimumAmountForFreeDelivery(int amount, String currency) {
        mMinimumAmountForFreeDeliveryTextView.setVisibility(View.VISIBLE);
        // Uses the same pattern as the delivery minimum, with its own string resource.
        mMinimumAmountForFreeDeliveryTextView.setText(Html.fromHtml(String.format(getString(R.string.minimum_amount_for_free_delivery), Currency.format(currency, amount))));
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the surrounding views do not shift when it
        // hides.
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
