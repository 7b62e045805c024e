/*
 * Shows one category's subcategories in a two-column grid and its products in a vertical list,
 * each under its own label. newInstance stores the category id, name and order type in the
 * arguments, with the subcategory list as Gson JSON. initPresenter decodes them, gives the
 * subcategories and order type to the presenter, and asks it for the category's products. The show
 * and hide methods create adapters lazily and make both labels appear only when both lists have
 * items. showCategoryProducts pushes another instance of this fragment onto NewOrderActivity, and
 * viewProductDetails opens ProductDetailsActivity for a result.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.OrderCategoryDetailsView;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;
import com.ixberio.klikinapp.views.custom.ProgressView;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class OrderCategoryDetailsFragment extends BaseFragment implements OrderCategoryDetailsView {
    /**
     * Keys for the arguments Bundle; the subcategory list is stored under its key as a JSON
     * string.
     */
    private static final String ARG_SUBCATEGORIES = "arg.subcategories";
    private static final String ARG_CATEGORY = "args.category";
    private static final String ARG_CATEGORY_NAME = "args.category.name";
    private static final String ARG_ORDER_TYPE = "args.order.type";

    /**
     * Injected in initInjector and also passed to both adapters.
     */
    @Inject
    protected OrderCategoryDetailsPresenter mPresenter;
    @BindView(R.id.progress_bar)
    protected ProgressView mProgressBar;
    @BindView(R.id.category_subcategories_label_text_view)
    protected TextView mSubcategoriesLabelTextView;
    @BindView(R.id.category_subcategories_recycler_view)
    protected RecyclerView mSubcategoriesRecyclerView;

    @BindView(R.id.category_products_label_text_view)
    protected TextView mProductsLabelTextView;
    @BindView(R.id.category_products_recycler_view)
    protected RecyclerView mProductsRecyclerView;

    /**
     * Both adapters stay null until the first matching show call and are set back to null by the
     * matching hide method, so the next show builds a fresh adapter.
     */
    private ProductCategoriesListAdapter mSubcategoriesAdapter;
    private ProductsByCategoryListAdapter mProductsAdapter;

    public static OrderCategoryDetailsFragment newInstance(String categoryId, String categoryName, String orderType, List<ProductCategoryDTO> subcategories) {
        OrderCategoryDetailsFragment fragment = new OrderCategoryDetailsFragment();
        Bundle args = new Bundle();

        args.putString(ARG_CATEGORY, categoryId);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        args.putString(ARG_ORDER_TYPE, orderType);
        // A null list is stored as the JSON text null and decoded back to null in initPresenter.
        args.putString(ARG_SUBCATEGORIES, new Gson().toJson(subcategories));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        Bundle args = getArguments();

        String categoryId = getArguments().getString(ARG_CATEGORY);
        String categoryName = getArguments().getString(ARG_CATEGORY_NAME);
        String orderType = getArguments().getString(ARG_ORDER_TYPE);

        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // List.class would lose, so Gson builds ProductCategoryDTO objects instead of generic
        // maps.
        Type listType = new TypeToken<List<ProductCategoryDTO>>() {
        }.getType();

        List<ProductCategoryDTO> subcategories = new Gson().fromJson(args.getString(ARG_SUBCATEGORIES), listType);

        // The subcategories come straight from the arguments; only the products are requested,
        // through getProducts with the category id, name and order type.
        mPresenter.setSubcategories(subcategories);
        mPresenter.setOrderType(orderType);
        mPresenter.getProducts(categoryId, categoryName, orderType);
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_category_details;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Neither list passes nested scroll events to a scrolling parent.
        mSubcategoriesRecyclerView.setNestedScrollingEnabled(false);
        mProductsRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void setTitle(String title) {
        ((NewOrderActivity)getActivity()).getSupportActionBar().setTitle(title);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSubcategories(List<ProductCategoryDTO> categories) {
        // The layout manager is set together with a new adapter, so after hideSubcategories nulls
        // the adapter, the next call sets up both again.
        if (mSubcategoriesAdapter == null) {
            mSubcategoriesAdapter = new ProductCategoriesListAdapter(getActivity(), categories, mPresenter);
            mSubcategoriesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mSubcategoriesRecyclerView.setAdapter(mSubcategoriesAdapter);
        } else {
            mSubcategoriesAdapter.setProductCategories(categories);
            mSubcategoriesAdapter.notifyDataSetChanged();
        }

        // Both labels follow one rule: they are visible only when products and subcategories each
        // have at least one item. For example, 4 products and 0 subcategories hide both labels but
        // keep the product list, while 4 and 2 show both labels.
        mProductsLabelTextView.setVisibility((mProductsAdapter != null && mProductsAdapter.getItemCount() > 0 && mSubcategoriesAdapter != null && mSubcategoriesAdapter.getItemCount() > 0)
                ? View.VISIBLE : View.GONE);

        mSubcategoriesLabelTextView.setVisibility((mProductsAdapter != null && mProductsAdapter.getItemCount() > 0 && mSubcategoriesAdapter != null && mSubcategoriesAdapter.getItemCount() > 0)
                ? View.VISIBLE : View.GONE);
        // The grid itself only needs its own list to be non-empty.
        mSubcategoriesRecyclerView.setVisibility((mSubcategoriesAdapter != null && mSubcategoriesAdapter.getItemCount() > 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideSubcategories() {
        mProductsLabelTextView.setVisibility(View.GONE);
        mSubcategoriesLabelTextView.setVisibility(View.GONE);
        mSubcategoriesRecyclerView.setVisibility(View.GONE);
        // Dropping the adapter makes the next showSubcategories build a new one; the labels go
        // GONE as well, because they need both lists.
        mSubcategoriesAdapter = null;
    }

    @Override
    public void showProducts(List<ProductDTO> products) {
        if (mProductsAdapter == null) {
            // The already chosen ids and the currency come from the host activity's presenter. The
            // currency is passed only when the adapter is created, while later calls refresh just
            // the product list and the chosen ids.
            mProductsAdapter = new ProductsByCategoryListAdapter(getActivity(), products, ((NewOrderActivity) getActivity()).getPresenter().getAlreadyChoosenIds(), ((NewOrderActivity) getActivity()).getPresenter().getCurrency(), mPresenter);
            mProductsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mProductsRecyclerView.setAdapter(mProductsAdapter);
        } else {
            mProductsAdapter.setProducts(products, ((NewOrderActivity) getActivity()).getPresenter().getAlreadyChoosenIds());
            mProductsAdapter.notifyDataSetChanged();
        }

        mProductsLabelTextView.setVisibility((mProductsAdapter != null && mProductsAdapter.getItemCount() > 0 && mSubcategoriesAdapter != null && mSubcategoriesAdapter.getItemCount() > 0)
                ? View.VISIBLE : View.GONE);

        mSubcategoriesLabelTextView.setVisibility((mProductsAdapter != null && mProductsAdapter.getItemCount() > 0 && mSubcategoriesAdapter != null && mSubcategoriesAdapter.getItemCount() > 0)
                ? View.VISIBLE : View.GONE);
        // The product list shows whenever it has at least one product, whatever the subcategories
        // hold.
        mProductsRecyclerView.setVisibility((mProductsAdapter != null && mProductsAdapter.getItemCount() > 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideProducts() {
        mProductsLabelTextView.setVisibility(View.GONE);
        mSubcategoriesLabelTextView.setVisibility(View.GONE);
        mProductsRecyclerView.setVisibility(View.GONE);
        // Same reset as hideSubcategories, applied to the products adapter.
        mProductsAdapter = null;
    }

    @Override
    public void showCategoryProducts(String categoryId, String categoryName, String orderType, List<ProductCategoryDTO> subcategories) {
        // Builds a new instance of this fragment for the chosen subcategory and hands it to the
        // host's addFragment.
        OrderCategoryDetailsFragment categoryDetailsFragment = newInstance(categoryId, categoryName, orderType, subcategories);
        ((NewOrderActivity) getActivity()).addFragment(categoryDetailsFragment);
    }

    @Override
    public void viewProductDetails(ProductDTO product) {
        // Passes the product, the getDelivery value of the host's current order and the host's
        // currency; 11 is the request code that any result arrives with.
        startActivityForResult(ProductDetailsActivity.createIntent(getActivity(), product, ((NewOrderActivity) getActivity()).getPresenter().getOrder().getDelivery(),
                ((NewOrderActivity) getActivity()).getPresenter().getCurrency()),
                11);
    }
}
