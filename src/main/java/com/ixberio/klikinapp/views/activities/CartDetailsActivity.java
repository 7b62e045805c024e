/*
 * Shows the cart for an order: the chosen products, subtotal, delivery price and time, and order
 * type. From here the user can change the type, add products or finish the order. The order, its
 * config and the promotion lists travel as Gson JSON strings in intent extras written by
 * createIntent and read back in initPresenter. They are then handed to CartDetailsPresenter, which
 * drives the screen through the CartDetailsView callbacks such as showChoosenProducts and
 * updateSubtotal. mPresenter is injected in initInjector and must exist before initPresenter runs.
 * Sub-screens are started for result with request code 12 for the order type and 1 for delivery
 * info, confirmation or payment.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CartDetailsView;
import com.ixberio.klikinapp.views.adapters.ProductsCartAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Muestra el detalle del pedido. Desde aquí se puede confirmar el pedido, llendo a las siguientes activities
 */

public class CartDetailsActivity extends BaseActivity implements CartDetailsView {

    /**
     * All extras except the reorder flag hold JSON strings. createIntent and initPresenter must
     * use the same keys and the same target types.
     */
    private final static String EXTRA_CONFIG = "extras.config";
    private final static String EXTRA_ORDER = "extras.order";

    // Promotions
    private final static String EXTRA_DISCOUNT_PROMOTIONS = "extras.discount_promotions";
    private final static String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private final static String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private final static String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private final static String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";

    /**
     * A boolean extra that makes initPresenter call recreateOrder instead of setCart, and makes
     * the add button open NewOrderActivity.
     */
    private final static String EXTRA_REORDER_MODE = "extras.reorder_mode";

    @BindView(R.id.cart_details_change_type_button) Button mTypeButton;
    @BindView(R.id.cart_details_products_list) RecyclerView mList;
    @BindView(R.id.cart_details_subtotal_text_view) TextView mSubtotalTextView;
    @BindView(R.id.delivery_time_text_view) TextView mDeliveryTimeTextView;
    @BindView(R.id.delivery_price_text_view) TextView mDeliveryPriceTextView;


    /**
     * Filled in by Dagger in initInjector. It is null before that call.
     */
    @Inject CartDetailsPresenter mPresenter;

    /**
     * Created lazily on the first showChoosenProducts call and reused afterwards.
     */
    private ProductsCartAdapter mAdapter;

    /**
     * Decoded from the extras and replaceable by the presenter through setOrder. It is forwarded
     * to NewOrderActivity in reorder mode.
     */
    private OrderDTO mOrder;
    /**
     * Its currency formats the adapter prices and the subtotal, so it must be non-null before
     * showChoosenProducts or updateSubtotal runs.
     */
    private OrderConfigDTO mConfig;

    // Promotions
    private List<PromotionDTO> mDiscountPromotions;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    /**
     * Only the gift and first-order promotions have setters. The discount, reward and regular
     * lists change only through the extras.
     */
    private PromotionDTO mFirstOrderPromotion;

    /**
     * Devuelve un Intent para abrir la Screen.
     *
     * @param context Context.
     * @return Intent.
     */
    public static Intent createIntent(final Context context,
                                      final OrderDTO order,
                                      final OrderConfigDTO config,
                                      final List<PromotionDTO> discountPromotions,
                                      final List<PromotionDTO> giftPromotions,
                                      final List<PromotionDTO> rewardPromotions,
                                      final List<PromotionDTO> regularPromotions,
                                      final PromotionDTO firstOrderPromotion,
                                      final boolean reorderMode) {

        // A null argument serializes to the JSON text "null", which Gson turns back into null when
        // decoding. Absent values therefore survive the round trip as null.
        final Intent intent = new Intent(context, CartDetailsActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_DISCOUNT_PROMOTIONS, new Gson().toJson(discountPromotions));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotions));
        intent.putExtra(EXTRA_REWARD_PROMOTIONS, new Gson().toJson(rewardPromotions));
        intent.putExtra(EXTRA_REGULAR_PROMOTIONS, new Gson().toJson(regularPromotions));
        intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));
        intent.putExtra(EXTRA_REORDER_MODE, reorderMode);
        return intent;
    }

    /**
     * Inicializa la UI de la activity.
     */
    @Override
    void initUi() {
        setContentView(R.layout.activity_cart_details);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.cart_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views are bound after setContentView, because the lookup needs the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Inicializa el Presenter.
     */
    @Override
    void initPresenter() {
        // The view is attached before any setter runs, so the presenter can call back into this
        // activity while receiving its data.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Configs
        mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        // If an extra is missing, getStringExtra returns null and Gson's fromJson yields null, so
        // the field stays null rather than throwing.
        mOrder = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);

        // Promotions
        mDiscountPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_DISCOUNT_PROMOTIONS), new TypeToken<List<PromotionDTO>>(){}.getType());
        mGiftPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS), new TypeToken<List<PromotionDTO>>(){}.getType());
        mRewardPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REWARD_PROMOTIONS), new TypeToken<List<PromotionDTO>>(){}.getType());
        mRegularPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REGULAR_PROMOTIONS), new TypeToken<List<PromotionDTO>>(){}.getType());
        mFirstOrderPromotion = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION), PromotionDTO.class);


        mPresenter.setConfig(mConfig);
        // Promotions
        mPresenter.setDiscountPromotions(mDiscountPromotions);
        mPresenter.setGiftPromotions(mGiftPromotions);
        mPresenter.setRewardPromotions(mRewardPromotions);
        mPresenter.setRegularPromotions(mRegularPromotions);
        mPresenter.setFirstOrderPromotion(mFirstOrderPromotion);

        // Si hay que reconstruir el pedido
        if (!getIntent().getBooleanExtra(EXTRA_REORDER_MODE, false)) {
            mPresenter.setCart(mOrder);
        } else {
            mPresenter.recreateOrder(mOrder);
        }
    }

    /**
     * Inicializa el inyector
     */
    @Override
    void initInjector() {
        final IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    CartDetailsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showOrderType(String orderType) {
        // OrderType turns the raw type string into a label in the device's language.
        mTypeButton.setText(new OrderType(orderType).getLocaleValue(this));
    }

    /**
     * Se ejecuta cuando se pulsa el botón para cambiar el tipo de pedido.
     */
    @OnClick(R.id.cart_details_change_type_button)
    void changeType() {
        mPresenter.showTypeSelectionScreen();
    }

    @Override
    public void showTypeSelectionScreen(CommerceRequestDTO commerceRequest, OrderConfigDTO config) {
        // Request code 12 is matched in onActivityResult to receive the selected order type.
        startActivityForResult(OrderTypeActivity.newIntent(this, commerceRequest, config, true), 12);
    }

    /**
     * Se ejecuta cuando se pulsa el botón de añadir productos. En modo reorder abre la pantalla de productos; en
     * cualquier caso se cierra la activity
     */
    @Override
    @OnClick(R.id.cart_details_add_button)
    public void showProductsScreen() {
        // In reorder mode the products screen is started with the current order, config and all
        // promotions. In every case this activity then finishes.
        if (getIntent().getBooleanExtra(EXTRA_REORDER_MODE, false)) {
            startActivity(NewOrderActivity.createIntent(this, mOrder, mConfig, mDiscountPromotions, mGiftPromotions, mRewardPromotions, mRegularPromotions, mFirstOrderPromotion));
        }
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showChoosenProducts(List<CartProductDTO> products) {
        // On the first call the presenter is registered as the amount-change listener, so quantity
        // edits in the list flow back to it. Later calls replace the product list and refresh
        // every row.
        if (mAdapter == null) {
            mAdapter = new ProductsCartAdapter(this, products, mConfig.getCurrency());
            mAdapter.setOnProductAmountChangedListener(mPresenter);

            mList.setLayoutManager(new LinearLayoutManager(this));
            mList.setAdapter(mAdapter);
        } else {
            mAdapter.setProducts(products);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow closes the screen, but true is returned for every item, so no menu
        // selection reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateSubtotal(float subtotal) {
        // The subtotal is formatted with the currency from mConfig.
        mSubtotalTextView.setText(Currency.format(mConfig.getCurrency(), subtotal));
    }

    /**
     * Cuando se pulsa el botón para terminar el pedido, se delega en el presentador para finalizarlo.
     */
    @OnClick(R.id.cart_details_finish_button)
    public void goToPayments() {
        mPresenter.endOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Si seleccionó un tipo de pedido
        if (requestCode == 12 && resultCode == RESULT_OK) {
            // Propagamos la selección al presentador
            String orderType = data.getStringExtra(OrderTypeActivity.EXTRA_TYPE);
            String table = data.getStringExtra(OrderTypeActivity.EXTRA_TABLE);
            String name = data.getStringExtra(OrderTypeActivity.EXTRA_NAME);
            mPresenter.updateOrderData(orderType, name, table);
        }
        // Si se ha completado el pedido
        else if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            CartDetailsActivity.this.finish();
        }
    }

    @Override
    public void showDeliveryInfoScreen(OrderDTO order, PaymentDTO payment) {
        startActivityForResult(OrderContactActivity.newIntent(this, order, payment, mConfig), 1);
    }

    @Override
    public void showOrderConfirmationScreen(final OrderDTO order, int orderCode) {
        // The confirmation screen is started with request code 1, so its OK result also closes
        // this activity.
        startActivityForResult(OrderConfirmationActivity.newIntent(this, order, 0), 1);
    }

    @Override
    public void showPaymentOptions(OrderDTO order, PaymentDTO payment, OrderConfigDTO config, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {
        // The order, payment, config and promotions supplied by the presenter are passed on, not
        // this activity's fields.
        startActivityForResult(CartCheckoutActivity.newIntent(this, order, payment, config, discountPromotions, giftPromotions, rewardPromotions, regularPromotions, firstOrderPromotion), 1);
    }

    @Override
    public void showMinimumPriceDialog(int price, String currency) {
        // The formatted price is inserted into the string template with String.format, and the
        // result is parsed as HTML. The template can therefore carry markup such as bold text.
        new AlertDialog.Builder(this)
                .setMessage(Html.fromHtml(String.format(getString(R.string.remember_minimum_price_for_delivery),
                        Currency.format(currency, price))))
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    @Override
    public void showDeliveryPrice(int deliveryPrice, String currency) {
        // The delivery views are made visible only when the presenter calls these methods.
        // Otherwise they keep the visibility set by the layout.
        mDeliveryPriceTextView.setVisibility(View.VISIBLE);
        mDeliveryPriceTextView.setText(Html.fromHtml(String.format(getString(R.string.my_orders_adapter_delivery_price), Currency.format(currency, deliveryPrice))));
    }

    @Override
    public void showDeliveryDuration(int deliveryDuration, int unitResId) {
        mDeliveryTimeTextView.setVisibility(View.VISIBLE);
        // unitResId is a string resource id, resolved with getString to the unit text that
        // follows the number.
        mDeliveryTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.average_delivery_time), deliveryDuration, getString(unitResId))));
    }

    ///////////////////////////////////////////
    ////////    Setters
    ///////////////////////////////////////////

    @Override
    public void setOrder(OrderDTO order) {
        // The presenter can replace the order held here, and showProductsScreen later forwards
        // that order to NewOrderActivity.
        mOrder = order;
    }

    @Override
    public void setOrderConfig(OrderConfigDTO config) {
        // This replaces the currency source used by later subtotal and product-list formatting. An
        // adapter that already exists keeps the currency it was built with.
        mConfig = config;
    }

    @Override
    public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
        mGiftPromotions = giftPromotions;
    }

    @Override
    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
        mFirstOrderPromotion = firstOrderPromotion;
    }
}
