package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;
import com.ixberio.klikinapp.mvp.views.CartCheckoutView;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

/**
 * Checkout of a cart: payment method, tip, comments, the discounts that apply (one at a time,
 * a verified discount code among them) and the total. Continuing opens the promotions screen
 * (request code 1); an OK from it closes this screen with OK.
 */
public class CartCheckoutActivity extends BaseActivity implements CartCheckoutView {

    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_DISCOUNT_PROMOTIONS = "extras.discount_promotions";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";
    private static final Type PROMOTION_LIST_TYPE = new TypeToken<List<PromotionDTO>>() { }.getType();

    @Inject
    CartCheckoutPresenter mPresenter;

    @BindView(R.id.payment_method_layout)
    ViewGroup mPaymentMethodLayout;
    @BindView(R.id.payment_method_text_view)
    TextView mPaymentMethodTextView;
    @BindView(R.id.cart_details_subtotal_label_text_view)
    TextView mCartDetailsSubtotalLabelTextView;
    @BindView(R.id.cart_details_subtotal_text_view)
    TextView mCartDetailsSubtotalTextView;
    @BindView(R.id.cart_details_delivery_label_text_view)
    TextView mCartDetailsDeliveryLabelTextView;
    @BindView(R.id.cart_details_delivery_text_view)
    TextView mCartDetailsDeliveryTextView;
    @BindView(R.id.cart_details_free_delivery_message_text_view)
    TextView mCartDetailsFreeDeliveryMessageTextView;
    @BindView(R.id.tip_label_text_view)
    TextView mTipLabelTextView;
    @BindView(R.id.tip_edit_text)
    EditText mTipEditText;
    @BindView(R.id.tip_currency_label_text_view)
    TextView mTipCurrencyLabelTextView;
    @BindView(R.id.cart_discount_label_text_view)
    TextView mCartDiscountLabelTextView;
    @BindView(R.id.cart_discounts_radio_group)
    RadioGroup mCartDiscountsRadioGroup;
    @BindView(R.id.cart_promotional_code_label_text_view)
    TextView mCartPromotionalCodeLabelTextView;
    @BindView(R.id.cart_promotional_code_text_input_layout)
    TextInputLayout mCartPromotionalCodeTextInputLayout;
    @BindView(R.id.cart_promotional_code_edit_text)
    EditText mCartPromotionalCodeEditText;
    @BindView(R.id.verify_discount_code_button)
    Button mVerifyDiscountCodeButton;
    @BindView(R.id.verify_discount_progress_bar)
    ProgressBar mVerifyDiscountProgressBar;
    @BindView(R.id.order_comments_edit_text)
    EditText orderCommentsEditText;
    @BindView(R.id.cart_price_text_view)
    TextView mCartPriceTextView;

    /** The discount whose radio button is checked, null when none is. */
    private OrderDiscountDTO mSelectedDiscount;

    public static Intent newIntent(Context context, OrderDTO order, PaymentDTO payment, OrderConfigDTO config,
                                   List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions,
                                   List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                                   PromotionDTO firstOrderPromotion) {
        Gson gson = new Gson();
        Intent intent = new Intent(context, CartCheckoutActivity.class);
        intent.putExtra(EXTRA_ORDER, gson.toJson(order));
        intent.putExtra(EXTRA_PAYMENT, gson.toJson(payment));
        intent.putExtra(EXTRA_CONFIG, gson.toJson(config));
        intent.putExtra(EXTRA_DISCOUNT_PROMOTIONS, gson.toJson(discountPromotions));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, gson.toJson(giftPromotions));
        intent.putExtra(EXTRA_REWARD_PROMOTIONS, gson.toJson(rewardPromotions));
        intent.putExtra(EXTRA_REGULAR_PROMOTIONS, gson.toJson(regularPromotions));
        intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, gson.toJson(firstOrderPromotion));
        return intent;
    }

    @Override
    void initInjector() {
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((IxberioApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_cart_checkout);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.checkout_title);
        }
    }

    /**
     * The presenter needs the config before the order, the order before the payment (which
     * lists the discounts), and the payment before initConfig and the tip field.
     */
    @Override
    void initPresenter() {
        Gson gson = new Gson();
        Intent intent = getIntent();
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setOrderConfig(gson.fromJson(intent.getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class));
        mPresenter.setDiscountPromotions(gson.fromJson(intent.getStringExtra(EXTRA_DISCOUNT_PROMOTIONS), PROMOTION_LIST_TYPE));
        mPresenter.setGiftPromotions(gson.fromJson(intent.getStringExtra(EXTRA_GIFT_PROMOTIONS), PROMOTION_LIST_TYPE));
        mPresenter.setRewardPromotions(gson.fromJson(intent.getStringExtra(EXTRA_REWARD_PROMOTIONS), PROMOTION_LIST_TYPE));
        mPresenter.setRegularPromotions(gson.fromJson(intent.getStringExtra(EXTRA_REGULAR_PROMOTIONS), PROMOTION_LIST_TYPE));
        mPresenter.setFirstOrderPromotion(gson.fromJson(intent.getStringExtra(EXTRA_FIRST_ORDER_PROMOTION), PromotionDTO.class));
        mPresenter.setOrder(gson.fromJson(intent.getStringExtra(EXTRA_ORDER), OrderDTO.class));
        mPresenter.setPayment(gson.fromJson(intent.getStringExtra(EXTRA_PAYMENT), PaymentDTO.class));
        mPresenter.initConfig();
        mPresenter.setTipView(mTipEditText);
    }

    @Override
    CartCheckoutPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.verify_discount_code_button)
    void onVerifyDiscountCodeButtonClicked() {
        String code = mCartPromotionalCodeEditText.getText().toString().trim();
        if (code.isEmpty()) {
            mCartPromotionalCodeTextInputLayout.setError(getString(R.string.error_empty_field));
            return;
        }
        mCartPromotionalCodeTextInputLayout.setError(null);
        mPresenter.verifyDiscountCode(code);
    }

    @OnClick(R.id.change_payment_method_button)
    void changePaymentMehtod() {
        mPresenter.getPaymentMethodOptions();
    }

    @OnClick(R.id.check_promotions_and_pay_button)
    void onCheckPromotionsAndPayButtonClicked() {
        mPresenter.continueOrderFlow(orderCommentsEditText.getText().toString());
    }

    @Override
    public void showPaymentMethod(boolean show) {
        mPaymentMethodLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOrderComments(String comments) {
        orderCommentsEditText.setText(comments);
    }

    @Override
    public void showPaymentMethodOptions(String[] paymentMethods, String enabledPaymentMethod) {
        String[] labels = new String[paymentMethods.length];
        int checked = -1;
        for (int i = 0; i < paymentMethods.length; i++) {
            labels[i] = new PaymentMethod(paymentMethods[i]).getLocaleValue(this);
            if (paymentMethods[i].equals(enabledPaymentMethod)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.checkout_payment_method_title)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    mPresenter.updatePaymentMethod(paymentMethods[which]);
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        mPaymentMethodTextView.setText(new PaymentMethod(paymentMethod).getLocaleValue(this));
    }

    @Override
    public void showTipLayout(String currencySymbol) {
        mTipLabelTextView.setVisibility(View.VISIBLE);
        mTipEditText.setVisibility(View.VISIBLE);
        mTipCurrencyLabelTextView.setVisibility(View.VISIBLE);
        mTipCurrencyLabelTextView.setText(currencySymbol);
    }

    @Override
    public void hideTipLayout() {
        mTipLabelTextView.setVisibility(View.GONE);
        mTipEditText.setVisibility(View.GONE);
        mTipCurrencyLabelTextView.setVisibility(View.GONE);
    }

    @Override
    public void setDeliveryFees(float deliveryPrice, String currency) {
        mCartDetailsDeliveryLabelTextView.setVisibility(View.VISIBLE);
        mCartDetailsDeliveryTextView.setVisibility(View.VISIBLE);
        mCartDetailsFreeDeliveryMessageTextView.setVisibility(View.GONE);
        mCartDetailsDeliveryTextView.setText(Currency.format(currency, deliveryPrice));
    }

    @Override
    public void showFreeDelivery(float minimumAmount, String currency) {
        mCartDetailsFreeDeliveryMessageTextView.setVisibility(View.VISIBLE);
        mCartDetailsFreeDeliveryMessageTextView.setText(getString(R.string.checkout_free_delivery, Currency.format(currency, minimumAmount)));
    }

    @Override
    public void hideDeliveryFees() {
        mCartDetailsDeliveryLabelTextView.setVisibility(View.GONE);
        mCartDetailsDeliveryTextView.setVisibility(View.GONE);
    }

    /**
     * The tip is shown in its own field, and in the total that follows.
     */
    @Override
    public void updateTipPrice(float price, String currency) {
    }

    @Override
    public void updateSubtotal(float subtotal, String currency) {
        mCartDetailsSubtotalTextView.setText(Currency.format(currency, subtotal));
    }

    @Override
    public void updateTotal(float total, String currency) {
        mCartPriceTextView.setText(Currency.format(currency, total));
    }

    @Override
    public void showPromotionsScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig,
                                     PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig, BalanceDTO balance,
                                     List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                                     List<PromotionDTO> regularPromotions, long subtotal, long total, long tip,
                                     long finalDiscount, long discountAmount, String paymentMethod) {
        startActivityForResult(CartPromotionsActivity.newIntent(this, order, payment, orderConfig, paymentConfig,
                pointsConfig, balance, giftPromotions, rewardPromotions, regularPromotions, subtotal, total, tip,
                finalDiscount, discountAmount, paymentMethod), 1);
    }

    @Override
    public void enableDiscountCodes() {
        mCartPromotionalCodeLabelTextView.setVisibility(View.VISIBLE);
        mCartPromotionalCodeTextInputLayout.setVisibility(View.VISIBLE);
        mVerifyDiscountCodeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableDiscountCodes() {
        mCartPromotionalCodeLabelTextView.setVisibility(View.GONE);
        mCartPromotionalCodeTextInputLayout.setVisibility(View.GONE);
        mVerifyDiscountCodeButton.setVisibility(View.GONE);
        mVerifyDiscountProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showDiscountCodeVerificationProgress() {
        mVerifyDiscountProgressBar.setVisibility(View.VISIBLE);
        mVerifyDiscountCodeButton.setEnabled(false);
    }

    @Override
    public void hideDiscountCodeVerificationProgress() {
        mVerifyDiscountProgressBar.setVisibility(View.GONE);
        mVerifyDiscountCodeButton.setEnabled(true);
    }

    @Override
    public void showDiscountCodeVerificationError(String message) {
        mCartPromotionalCodeTextInputLayout.setError(message);
    }

    /**
     * One radio button per discount; a discount the order does not reach is shown disabled.
     * Checking another discount first takes back the one checked before; tapping the checked one
     * again takes it back too.
     */
    @Override
    public void addDiscount(OrderDiscountDTO orderDiscount) {
        mCartDiscountLabelTextView.setVisibility(View.VISIBLE);
        mCartDiscountsRadioGroup.setVisibility(View.VISIBLE);
        RadioButton button = new RadioButton(this);
        String name = orderDiscount.getTitle() != null && orderDiscount.getDisplayName() != null
                ? orderDiscount.getTitle() + ": " + orderDiscount.getDisplayName()
                : orderDiscount.getDisplayName() != null ? orderDiscount.getDisplayName() : orderDiscount.getTitle();
        button.setText(getString(R.string.checkout_discount_item, name,
                Currency.format(orderDiscount.getCurrencyCode(), orderDiscount.getDiscountAmount())));
        button.setEnabled(orderDiscount.isApplicable());
        button.setTag(orderDiscount);
        button.setOnClickListener(v -> {
            if (mSelectedDiscount == orderDiscount) {
                mCartDiscountsRadioGroup.clearCheck();
                mSelectedDiscount = null;
                mPresenter.unSelectDiscount(orderDiscount);
            } else {
                if (mSelectedDiscount != null) {
                    mPresenter.unSelectDiscount(mSelectedDiscount);
                }
                mSelectedDiscount = orderDiscount;
                mPresenter.selectDiscount(orderDiscount);
            }
        });
        mCartDiscountsRadioGroup.addView(button);
    }

    @Override
    public void clearDiscountCode() {
        mCartPromotionalCodeEditText.setText("");
        mCartPromotionalCodeTextInputLayout.setError(null);
    }

    @Override
    public void hideDiscount() {
        mCartDiscountLabelTextView.setVisibility(View.GONE);
        mCartDiscountsRadioGroup.setVisibility(View.GONE);
    }

    @Override
    public void showMinimumPriceDialog(int minimumPrice, String currency) {
        showErrorDialog(getString(R.string.checkout_minimum_price_for_delivery, Currency.format(currency, minimumPrice)));
    }
}
