/*
 * The product, delivery type and currency arrive as intent extras. initUi keeps the currency and
 * wires the add button to the presenter; initPresenter parses the product, builds
 * ProductDetailsAdapter with it and gives the presenter the product and the quantity picker. The
 * presenter then calls back: it reads validity and the comment from the adapter through
 * validateProduct and getComments, writes prices into one total text view, and ends the screen
 * through addProduct.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.ProductDetailsView;
import com.ixberio.klikinapp.views.adapters.ProductDetailsAdapter;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import javax.inject.Inject;

/**
 * Configures one product of an order: its option and extra groups (ProductDetailsAdapter), the
 * quantity and a comment. Adding posts one cart event per unit through the presenter and closes
 * the screen with RESULT_OK. The product travels as Gson JSON.
 */
public class ProductDetailsActivity extends BaseActivity implements ProductDetailsView {

    private static final String EXTRA_PRODUCT = "extras.product";
    private static final String EXTRA_DELIVERY_TYPE = "extras.delivery_type";
    private static final String EXTRA_CURRENCY = "extras.currency";

    @Inject
    ProductDetailsPresenter mPresenter;

    private RecyclerView mList;
    private NumberPicker mQuantityPicker;
    private TextView mTotalTextView;
    private ProductDetailsAdapter mAdapter;
    private String mCurrency;

    public static Intent createIntent(Context context, ProductDTO product, String deliveryType, String currency) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(EXTRA_PRODUCT, new Gson().toJson(product));
        intent.putExtra(EXTRA_DELIVERY_TYPE, deliveryType);
        intent.putExtra(EXTRA_CURRENCY, currency);
        return intent;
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
        setContentView(R.layout.activity_product_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is used unchecked here and in initPresenter; it is non-null because
        // the toolbar was set as the action bar on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mList = (RecyclerView) findViewById(R.id.product_details_list);
        mQuantityPicker = (NumberPicker) findViewById(R.id.product_details_quantity_picker);
        mTotalTextView = (TextView) findViewById(R.id.product_details_total_text_view);
        // The button goes to the presenter, not to this activity's addProduct, which is the view
        // callback that closes the screen.
        findViewById(R.id.product_details_add_button).setOnClickListener(v -> mPresenter.addProduct());
        // Read here because initPresenter passes mCurrency to the adapter, and both price setters
        // format with it.
        mCurrency = getIntent().getStringExtra(EXTRA_CURRENCY);
    }

    @Override
    void initPresenter() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
        ProductDTO product = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PRODUCT), ProductDTO.class);
        getSupportActionBar().setTitle(product.getName());
        mPresenter.setDeliveryType(getIntent().getStringExtra(EXTRA_DELIVERY_TYPE));
        mAdapter = new ProductDetailsAdapter(this, product, mCurrency, mPresenter);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(mAdapter);
        // The adapter and list exist before the presenter receives the product and picker, so any
        // callback these calls make, such as validateProduct, finds the adapter in place.
        mPresenter.setReferenceProduct(product);
        mPresenter.setPicker(mQuantityPicker);
    }

    @Override
    ProductDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, but only the up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void setProductBasePrice(float price) {
        // Shares the total text view with updateTotalPrice; whichever runs last decides the amount
        // shown.
        mTotalTextView.setText(Currency.format(mCurrency, price, false));
    }

    @Override
    public void updateTotalPrice(float total) {
        mTotalTextView.setText(Currency.format(mCurrency, total, false));
    }

    @Override
    public boolean validateProduct() {
        // Depends on mAdapter, which exists only once initPresenter has run.
        return mAdapter.validateProduct();
    }

    @Override
    public String getComments() {
        return mAdapter.getComments();
    }

    @Override
    public void addProduct() {
        // Finishes with RESULT_OK and no data intent, so the caller learns only that the product
        // was added.
        setResult(RESULT_OK);
        finish();
    }
}
