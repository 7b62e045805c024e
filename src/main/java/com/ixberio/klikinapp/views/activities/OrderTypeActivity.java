/*
 * Lets the user choose how an order is served: delivery, take away or on site. OrderTypePresenter
 * decides which options are visible and what each one asks for next. The commerce and order config
 * arrive as Gson JSON in the intent and are kept in fields for later view calls. Clicks start a
 * presenter flow, and the presenter opens zip, delivery-area, table or name dialogs whose listener
 * callbacks go back to it. A flow ends either in returnResult, which hands type, name and table to
 * the caller, or in startOrderFlow, where an OK result from NewOrderActivity closes this screen
 * with OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import com.ixberio.klikinapp.mvp.views.OrderTypeView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.dialogs.DeliveryAreaInputDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.NameInputDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TableInputDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.ZipInputDialog;

import java.util.List;

import javax.inject.Inject;

public class OrderTypeActivity extends BaseActivity implements OrderTypeView,
        ZipInputDialog.InputValueListener, DeliveryAreaInputDialog.InputValueListener,
        TableInputDialog.TableValueListener, NameInputDialog.NameValueListener {

    /**
     * Public keys under which returnResult stores the chosen type, table and name for the caller
     * to read.
     */
    public static final String EXTRA_TYPE =
            "extra_type";
    public static final String EXTRA_TABLE =
            "extra_table";
    public static final String EXTRA_NAME =
            "extra_name";
    private static final String EXTRA_COMMERCE =
            "extra_commerce";
    private static final String EXTRA_CONFIG =
            "extra_config";
    private static final String EXTRA_CHANGE_MODE =
            "extra_change_mode";
    private static final String DIALOG_ZIP =
            "zipDialog";
    private static final String DIALOG_TABLE =
            "tableDialog";
    private static final String DIALOG_DELIVERY_AREA =
            "deliveryAreaDialog";
    @Inject
    OrderTypePresenter mPresenter;
    @BindView(R.id.order_type_delivery_layout)
    View mDeliveryLayout;
    @BindView(R.id.order_type_take_away_layout)
    View mTakeAwayLayout;
    @BindView(R.id.order_type_on_site_layout)
    View mOnSiteLayout;
    @BindView(R.id.order_type_on_site_text)
    TextView orderTypeOnSiteText;
    /**
     * Set in initPresenter. showOnSiteButton and showDeliveryAreasDialog read these fields, so
     * those methods depend on initPresenter having run first.
     */
    private CommerceRequestDTO mCommerce;
    private OrderConfigDTO mOrderConfig;

    /**
     * changeMode is handed to the presenter in initPresenter and defaults to false when the extra
     * is absent.
     */
    public static Intent newIntent(Context context, CommerceRequestDTO commerce, OrderConfigDTO configDTO, boolean changeMode) {
        Intent intent = new Intent(context, OrderTypeActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(configDTO));
        intent.putExtra(EXTRA_CHANGE_MODE, changeMode);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_order_type);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.details_order);
        // The three option layouts are made clickable so their @OnClick handlers fire; the
        // presenter controls whether each one is visible.
        mDeliveryLayout.setClickable(true);
        mTakeAwayLayout.setClickable(true);
        mOnSiteLayout.setClickable(true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public OrderTypePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initInjector() {
        IxberioApplication app = ((IxberioApplication) getApplication());
        DaggerActivitiesComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent()).build().inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
        // Both DTOs are rebuilt before setCurrentCommerceAndConfig, so the fields are already set
        // when the presenter starts calling back.
        mCommerce = new Gson().fromJson(getIntent().getStringExtra(EXTRA_COMMERCE), CommerceRequestDTO.class);
        mOrderConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        boolean changeMode = getIntent().getBooleanExtra(EXTRA_CHANGE_MODE, false);
        mPresenter.setCurrentCommerceAndConfig(mCommerce, mOrderConfig, changeMode);
    }

    @OnClick(R.id.order_type_delivery_layout)
    void deliveryClicked() {
        mPresenter.startDeliveryFlow();
    }

    @Override
    public void showZipDialog() {
        FragmentManager fm = getSupportFragmentManager();
        // Each dialog reports back through the listener this activity implements for it:
        // onInputValue, onInputTable or onInputName.
        ZipInputDialog zipDialog = ZipInputDialog.newInstance(ZipInputDialog.PARENT_TYPE_ACTIVITY);
        zipDialog.show(fm, DIALOG_ZIP);
    }

    @Override
    public void showDeliveryAreasDialog() {
        FragmentManager fm = getSupportFragmentManager();
        // The areas come from the stored order config, so mOrderConfig must already be set.
        DeliveryAreaInputDialog deliveryAreaDialog = DeliveryAreaInputDialog.newInstance(this, DeliveryAreaInputDialog.PARENT_TYPE_ACTIVITY,
                mOrderConfig.getDeliveryAreas());
        deliveryAreaDialog.show(fm, DIALOG_DELIVERY_AREA);
    }

    @OnClick(R.id.order_type_on_site_layout)
    void onSiteClicked() {
        mPresenter.startOnSiteFlow();
    }

    @Override
    public void showTableDialog(boolean tableNumberAvailable) {
        FragmentManager fm = getSupportFragmentManager();
        // tableNumberAvailable comes from the presenter and is handed to the dialog unchanged; the
        // result returns through onInputTable.
        TableInputDialog tableDialog = TableInputDialog.newInstance(TableInputDialog.PARENT_TYPE_ACTIVITY, tableNumberAvailable);
        tableDialog.show(fm, DIALOG_TABLE);
    }

    @Override
    public void showNameDialog() {
        FragmentManager fm = getSupportFragmentManager();
        NameInputDialog nameDialog = NameInputDialog.newInstance(NameInputDialog.PARENT_TYPE_ACTIVITY);
        nameDialog.show(fm, DIALOG_TABLE);
    }

    @OnClick(R.id.order_type_take_away_layout)
    public void startTakeAway() {
        mPresenter.startTakeAwayFlow();
    }

    @Override
    public void showOnSiteButton() {
        mOnSiteLayout.setVisibility(View.VISIBLE);
        // Only the BEAUTY category, matched case-sensitively, replaces the on-site label; every
        // other category keeps the layout's default text.
        if (mCommerce.getCategory().equals("BEAUTY")) {
            orderTypeOnSiteText.setText(getString(R.string.order_type_on_site_beauty));
        }
    }

    @Override
    public void hideOnSiteButton() {
        mOnSiteLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDeliveryButton() {
        mDeliveryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTakeAwayButton() {
        mTakeAwayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeliveryButton() {
        mDeliveryLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideTakeAwayButton() {
        mTakeAwayLayout.setVisibility(View.GONE);
    }

    @Override
    public void startOrderFlow(OrderDTO orderDTO, OrderConfigDTO orderConfigDTO, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {
        // Request code 1 links this launch to onActivityResult below.
        startActivityForResult(NewOrderActivity.createIntent(this, orderDTO, orderConfigDTO, discountPromotions,
                giftPromotions, rewardPromotions, regularPromotions, firstOrderPromotion), 1);
    }

    @Override
    public void showDiscount(int discountPercentage, int descriptionId) {
        // Only values from 1 to 99 show a dialog; 0, and 100 or more, are ignored. The description
        // string receives the percentage with a percent sign, so 15 becomes "15%", which means the
        // string must contain a string placeholder.
        if(discountPercentage > 0 && discountPercentage < 100) {
            new MaterialDialog.Builder(this)
                    .content(String.format(getString(descriptionId), discountPercentage + "%"))
                    .positiveText(R.string.new_order_daily_discount_accept)
                    .build()
                    .show();
        }
    }

    @Override
    public void onInputValue(String zip) {
        mPresenter.checkZip(this, zip);
    }

    @Override
    public void onInputValue(DeliveryAreaDTO deliveryArea) {
        // A null area is dropped, so the presenter only checks an actual selection.
        if (deliveryArea != null) mPresenter.checkDeliveryArea(this, deliveryArea);
    }

    @Override
    public void onInputTable(String type, String table) {
        // The table flow sends an empty name and the name flow sends an empty table; continueFlow
        // takes type, then name, then table.
        mPresenter.continueFlow(type, "", table);
    }

    @Override
    public void onInputName(String type, String name) {
        mPresenter.continueFlow(type, name, "");
    }

    @Override
    public void returnResult(String orderType, String name, String table) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TYPE, orderType);
        intent.putExtra(EXTRA_TABLE, table);
        intent.putExtra(EXTRA_NAME, name);
        // The chosen values go back to the caller with RESULT_OK, and this screen closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from NewOrderActivity is passed on to this activity's caller without
        // extras, and the screen closes; any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
