/*
 * Runs the product-ordering screen. The order, its config and five promotion groups arrive as Gson
 * JSON intent extras. initUi decodes them, and initPresenter hands them to the injected presenter,
 * so initUi must run first or the presenter would receive nulls. Fragments stack in a single
 * container, and both back and up go through checkEmptyCart, which asks before leaving the root
 * level with a non-empty cart. The presenter drives the cart counter, price and details button
 * through the view methods, and opens cart details with request code 1; an OK result from it
 * closes this screen with OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.mvp.views.NewOrderView;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;

import java.util.List;

import javax.inject.Inject;

public class NewOrderActivity extends BaseActivity implements NewOrderView {

    @Inject
    NewOrderPresenter mPresenter;
    @BindView(R.id.cart_counter_text_view)
    TextView mCounterTextView;
    @BindView(R.id.cart_price_text_view)
    TextView mPriceTextView;
    @BindView(R.id.cart_button)
    Button mButton;

    /**
     * Each argument is written to its own JSON string extra under a key that initUi reads back. A
     * null argument is stored as the JSON text null, which fromJson turns back into null.
     */
    public static Intent createIntent(Context context, OrderDTO order, OrderConfigDTO config, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {
        Intent intent = new Intent(context, NewOrderActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_DISCOUNT_PROMOTIONS, new Gson().toJson(discountPromotions));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotions));
        intent.putExtra(EXTRA_REWARD_PROMOTIONS, new Gson().toJson(rewardPromotions));
        intent.putExtra(EXTRA_REGULAR_PROMOTIONS, new Gson().toJson(regularPromotions));
        intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_new_order);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // mOrder must decode to a non-null object because the fragment creation below dereferences
        // it for the commerce id and delivery.
        mOrder = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds PromotionDTO
        // elements rather than untyped maps.
        mDiscountPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_DISCOUNT_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {
        }.getType());
        mGiftPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {
        }.getType());
        mRewardPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REWARD_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {
        }.getType());
        mRegularPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REGULAR_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {
        }.getType());
        mFirstOrderPromotion = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION), PromotionDTO.class);
        // The categories fragment is the root entry of the container; removeLastFragment and
        // checkEmptyCart treat a fragment list of size one as sitting at this root.
        addFragment(OrderCategoriesFragment.newInstance(mOrder, mOrder.getCommerceId(), mOrder.getDelivery(), mConfig));
        // Binding must happen before any presenter callback touches the counter, price or button
        // fields, otherwise those fields are still null.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(R.string.details_order);
    }

    /**
     * Injection #
     **/

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * View (activity) methods #
     **/

    @Override
    public NewOrderPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Passes the values decoded in initUi to the presenter; attachView comes before every setter,
     * so any view call they make finds this activity attached.
     */
    @Override
    void initPresenter() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
        mPresenter.setConfig(mConfig);
        mPresenter.setDiscountPromotions(mDiscountPromotions);
        mPresenter.setGiftPromotions(mGiftPromotions);
        mPresenter.setRewardPromotions(mRewardPromotions);
        mPresenter.setRegularPromotions(mRegularPromotions);
        mPresenter.setFirstOrderPromotion(mFirstOrderPromotion);
        mPresenter.setOrder(mOrder);
    }

    @Override
    public void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public void removeLastFragment() {
        // A second, non-null entry in the fragment list means something sits above the root, so
        // the fragment found by container id is removed. Otherwise only the root is left and the
        // activity finishes. The null check covers a list that keeps a null slot after a removal.
        // For example, root plus subcategory gives size 2 and the subcategory is removed; a later
        // call then sees index 1 as null and finishes.
        if (getSupportFragmentManager().getFragments().size() > 1 && getSupportFragmentManager().getFragments().get(1) != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            transaction.commit();
        } else {
            finish();
        }
    }

    @Override
    public void updateCounter(int count) {
        // Zero or less hides the badge with INVISIBLE, so the layout keeps its space; a count of 3
        // shows the text 3.
        if (count > 0) {
            mCounterTextView.setVisibility(View.VISIBLE);
            mCounterTextView.setText(String.valueOf(count));
        } else {
            mCounterTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updatePrice(float price, String currencyId) {
        // Currency.format turns the amount into text for currencyId, and that text fills the
        // set_price template.
        mPriceTextView.setText(String.format(getString(R.string.set_price), Currency.format(currencyId, price)));
    }

    @Override
    public void showOrderDetails(OrderConfigDTO config, OrderDTO order, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {
        Intent intent = CartDetailsActivity.createIntent(this, order, config, discountPromotions, giftPromotions, rewardPromotions, regularPromotions, firstOrderPromotion, false);
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    /**
     * super is not called, so leaving always goes through checkEmptyCart, then removeLastFragment,
     * then finish.
     */
    @Override
    public void onBackPressed() {
        checkEmptyCart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            checkEmptyCart();
        }
        // Returns true for every item, so all menu selections are consumed here.
        return true;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showDetailsButton() {
        mButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDetailsButton() {
        mButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Activity methods #
     **/

    private void checkEmptyCart() {
        // Uses the same root test as removeLastFragment. Only at the root, where leaving would
        // finish the activity, does a non-null, non-empty cart trigger the dialog; confirming
        // calls removeLastFragment, which then finishes. Deeper levels pop without asking.
        if (getSupportFragmentManager().getFragments().size() == 1 || getSupportFragmentManager().getFragments().get(1) == null) {
            List<ProductRequestDTO> cart = mPresenter.getCart();
            if (cart != null && !cart.isEmpty()) {
                new MaterialDialog.Builder(this)
                        .content(R.string.new_order_cart_not_empty)
                        .positiveText(R.string.new_order_discard_cart)
                        .negativeText(R.string.new_order_discard_cart_cancel)
                        .onPositive((dialog, which) -> removeLastFragment())
                        .build().show();
            } else {
                removeLastFragment();
            }
        } else {
            removeLastFragment();
        }
    }

    /**
     * Attributes #
     **/

    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_DISCOUNT_PROMOTIONS = "extras.discount_promotions";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";
    /**
     * Decoded from the intent in initUi and handed to the presenter in initPresenter; mOrder also
     * supplies the root fragment's arguments.
     */
    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;
    private List<PromotionDTO> mDiscountPromotions;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    private PromotionDTO mFirstOrderPromotion;

    /**
     * Listeners #
     **/

    @OnClick(R.id.cart_button)
    void showCart() {
        mPresenter.showCart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for request 1 is passed up to this screen's caller and the screen closes;
        // any other result or request code leaves it open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
