/*
 * Drives the cart checkout screen. The caller hands it the order configuration, promotion lists,
 * order and payment, and it fetches the payment config, points config, customer balance and
 * discount-code availability for the commerce in the background. From these it builds the discount
 * rows shown in the view: first-order, daily, minimum-amount, promotion, code and nXm discounts.
 * The subtotal, chosen discount, tip and delivery fee sit in fields that updateTotal combines into
 * the total shown and written back to the order. The code expects attachView, setOrderConfig, the
 * promotion setters, setOrder, setPayment and then initConfig, since each step reads fields the
 * earlier ones fill.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionDiscountsUsecase;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.CurrencyConverter;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.OrderMinAmountDiscountDTO;
import com.ixberio.klikinapp.model.entities.OrderPromotionDiscountsDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.error.ErrorDTO;
import com.ixberio.klikinapp.mvp.views.CartCheckoutView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.OrderCalculations;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class CartCheckoutPresenter extends BasePresenter {

    /**
     * Cast from the generic View in attachView; most methods call it without a null check, so
     * attachView has to come first.
     */
    private CartCheckoutView mView;
    private Context mContext;
    private OrderConfigDTO mOrderConfig;
    private PaymentConfigDTO mPaymentConfig;
    private PointsConfigDTO mPointsConfig;
    private BalanceDTO mBalance;
    private PaymentDTO mPayment;
    private OrderDTO mOrder;
    private PromotionDTO mFirstOrderPromotion;
    /**
     * Only mDiscountPromotions feeds discount rows here; the gift, reward and regular lists are
     * passed unchanged to the promotions screen in continueOrderFlow.
     */
    private List<PromotionDTO> mDiscountPromotions;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    /**
     * Codes verified on this screen, created on the first successful verification and used to
     * reject entering the same code again.
     */
    private List<CodeDiscountDTO> mCodeDiscounts;
    private OrderPromotionDiscountsDTO mOrderPromotionDiscounts;
    /**
     * True only when the order's delivery value equals "DELIVERY"; while false, updateTotal
     * charges no delivery fee.
     */
    private boolean mHasDelivery;
    private String mSelectedPaymentMethod;
    /**
     * Set by selectDiscount from the chosen discount; mDiscountAmount is the percentage part
     * applied to mSubtotal plus the fixed amount, in the same units as mSubtotal.
     */
    private long mSelectedPercentageDiscount;
    private long mSelectedAmountDiscount;
    private long mDiscountAmount;
    /**
     * Payment amount from setPayment; every discount row, delivery fee and minimum check is
     * computed from it.
     */
    private long mSubtotal;
    /**
     * Tip from the tip field, reset to zero whenever checkTips hides the tip layout.
     */
    private long mTip;
    /**
     * Includes the tip, unlike the order amount written in updateTotal, which is mTotal minus
     * mTip.
     */
    private long mTotal;
    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;
    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetBalanceUseCase mGetBalanceUsecase;
    private final CheckDiscountCodesAvailabilityUsecase mCheckDiscountCodesAvailabilityUsecase;
    private final VerifyDiscountCodeUsecase mVerifyDiscountCodeUsecase;
    private final GetOrderPromotionDiscountsUsecase mGetOrderPromotionDiscountsUsecase;
    /**
     * Kept so onPause can cancel requests still in flight.
     */
    private Subscription mGetPaymentConfigSubscription;
    private Subscription mGetPointsConfigSubscription;
    private Subscription mGetBalanceSubscription;
    private Subscription mCheckDiscountCodesAvailabilitySubscription;
    private Subscription mVerifyDiscountCodeSubscription;

    /**
     * Only stores the injected collaborators; no request starts until initConfig is called.
     */
    @Inject
    public CartCheckoutPresenter(Context context, GetPaymentConfigUsecase getPaymentConfigUsecase, GetPointsConfigUsecase getPointsConfigUsecase, GetBalanceUseCase getBalanceUseCase, CheckDiscountCodesAvailabilityUsecase checkDiscountCodesAvailabilityUsecase, VerifyDiscountCodeUsecase verifyDiscountCodeUsecase, GetOrderPromotionDiscountsUsecase getOrderPromotionDiscountsUsecase) {
        this.mContext = context;
        this.mGetPaymentConfigUsecase = getPaymentConfigUsecase;
        this.mGetPointsConfigUsecase = getPointsConfigUsecase;
        this.mGetBalanceUsecase = getBalanceUseCase;
        this.mCheckDiscountCodesAvailabilityUsecase = checkDiscountCodesAvailabilityUsecase;
        this.mVerifyDiscountCodeUsecase = verifyDiscountCodeUsecase;
        this.mGetOrderPromotionDiscountsUsecase = getOrderPromotionDiscountsUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing stops pending callbacks from reaching the view while paused; onResume does
        // not restart them, so reloading needs another initConfig call.
        if (mGetPaymentConfigSubscription != null) {
            mGetPaymentConfigSubscription.unsubscribe();
        }
        if (mGetPointsConfigSubscription != null) {
            mGetPointsConfigSubscription.unsubscribe();
        }
        if (mGetBalanceSubscription != null) {
            mGetBalanceSubscription.unsubscribe();
        }
        if (mVerifyDiscountCodeSubscription != null) {
            mVerifyDiscountCodeSubscription.unsubscribe();
        }
        if (mCheckDiscountCodesAvailabilitySubscription != null) {
            mCheckDiscountCodesAvailabilitySubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any progress indicator still showing when the screen comes back.
        mView.hideProgress();
    }

    @Override
    public void attachView(View view) {
        mView = (CartCheckoutView) view;
    }

    /**
     * The four requests run independently and their results arrive in any order; the points config
     * and balance are only used later when continuing the flow. A config that fails to load is
     * reported; without a balance no kliks are offered, and without the discount-code check codes
     * are disabled.
     */
    public void initConfig() {
        getPaymentsConfig();
        getPointsConfig();
        getBalance();
        getDiscountCodesConfig();
    }

    private void getPaymentsConfig() {
        // Tips depend on both this config and the payment method chosen in setOrder, so the tip
        // layout is re-evaluated when the config arrives; before that checkTips always hides it.
        mGetPaymentConfigSubscription = mGetPaymentConfigUsecase.execute(mPayment.getCommerceId()).subscribe(paymentConfig -> {
            mPaymentConfig = paymentConfig;
            checkTips();
        }, e -> mView.showErrorDialog(""));
    }

    private void getPointsConfig() {
        // Only stored here and read later by continueOrderFlow, so a slow response leaves it null
        // for the promotions screen.
        mGetPointsConfigSubscription = mGetPointsConfigUsecase.execute(mPayment.getCommerceId()).subscribe(pointsConfig -> mPointsConfig = pointsConfig,
                e -> mView.showErrorDialog(""));
    }

    private void getBalance() {
        // A failed balance request is not reported; mBalance becomes null and the promotions
        // screen gets no balance.
        mGetBalanceSubscription = mGetBalanceUsecase.executeByCommerce(mPayment.getCommerceId(), IxberioSession.getInstance().getCustomer().getId()).subscribe(balance -> mBalance = balance,
                e -> mBalance = null);
    }

    private void getDiscountCodesConfig() {
        mCheckDiscountCodesAvailabilitySubscription = mCheckDiscountCodesAvailabilityUsecase.execute(mPayment.getCommerceId()).subscribe(available -> {
            // This subscriber is the only one that checks for a null view before using it.
            if (mView == null) {
                return;
            }
            if (available) {
                mView.enableDiscountCodes();
            } else {
                mView.disableDiscountCodes();
            }
        }, e -> mView.disableDiscountCodes());
    }

    public void setOrderConfig(OrderConfigDTO orderConfig) {
        this.mOrderConfig = orderConfig;
    }

    public void setDiscountPromotions(List<PromotionDTO> discountPromotions) {
        this.mDiscountPromotions = discountPromotions;
    }

    public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
        this.mGiftPromotions = giftPromotions;
    }

    public void setRewardPromotions(List<PromotionDTO> rewardPromotions) {
        this.mRewardPromotions = rewardPromotions;
    }

    public void setRegularPromotions(List<PromotionDTO> regularPromotions) {
        this.mRegularPromotions = regularPromotions;
    }

    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
        this.mFirstOrderPromotion = firstOrderPromotion;
    }

    /**
     * Builds the automatic discount rows from the current mSubtotal and adds them to the view in
     * this order: first-order, daily, minimum-amount, then each order-discount promotion. A helper
     * returns null when its discount does not apply, and that row is skipped. Nothing is selected
     * here; selection happens in selectDiscount.
     */
    private void setDiscounts() {
        List<OrderDiscountDTO> discounts = new ArrayList<>();
        if (mFirstOrderPromotion != null) {
            OrderDiscountDTO firstOrderDiscount = getFirstOrderDiscount(mFirstOrderPromotion);
            if (firstOrderDiscount != null) {
                discounts.add(firstOrderDiscount);
            }
        }

        OrderDiscountDTO dailyDiscount = getDailyDiscount();
        if (dailyDiscount != null) {
            discounts.add(dailyDiscount);
        }

        OrderDiscountDTO minAmountDiscount = getMinAmountDiscount(mOrderConfig);
        if (minAmountDiscount != null) {
            discounts.add(minAmountDiscount);
        }

        if (mDiscountPromotions != null && !mDiscountPromotions.isEmpty()) {
            for (PromotionDTO promotion : mDiscountPromotions) {
                OrderDiscountDTO discount = getPromotionOrderDiscount(promotion);
                if (discount != null) {
                    discounts.add(discount);
                }
            }
        }

        if (!discounts.isEmpty()) {
            Stream.of(discounts)
                    .forEach(discount -> mView.addDiscount(discount));
        }
    }

    private OrderDiscountDTO getFirstOrderDiscount(PromotionDTO promotion) {
        if (promotion == null) {
            return null;
        }
        // A value outside 1..100 counts as no discount, so a first-order value of 0 yields no row.
        int discount = promotion.getOrderFirstDiscount();
        if (discount <= 0 || discount > 100) {
            return null;
        }
        String currencySymbol = new Currency(mOrderConfig.getCurrency()).getLocaleValue(mContext);
        // The amount is computed once, from the subtotal at creation time; it only changes if
        // setPayment runs again and rebuilds the rows.
        long discountAmount = OrderCalculations.calculateDiscount(mSubtotal, discount);
        String displayName = mContext.getString(R.string.cart_first_order_discount, discount);
        // The -1 passed here is the same "no maximum" value that getPromotionOrderDiscount uses
        // when a promotion has no max amount.
        return new OrderDiscountDTO(OrderDiscountDTO.Type.FIRST_ORDER_DISCOUNT, discount, discountAmount, -1L, 0L, null, displayName, currencySymbol, mOrderConfig.getCurrency(), promotion.getId(), null, false, true);
    }

    private OrderDiscountDTO getPromotionOrderDiscount(PromotionDTO promotion) {
        // Only promotions of type "PROMOTION" with subtype "PROMOTION_ORDER_DISCOUNT" become rows;
        // any other entry in the list is ignored.
        if (promotion == null || !"PROMOTION".equals(promotion.getType()) || !"PROMOTION_ORDER_DISCOUNT".equals(promotion.getSubtype())) {
            return null;
        }
        long percentage = promotion.getOrderDiscount().getPercentage();
        if (percentage <= 0 || percentage > 100) {
            return null;
        }
        String currencySymbol = new Currency(mOrderConfig.getCurrency()).getLocaleValue(mContext);
        long discountAmount = OrderCalculations.calculateDiscount(mSubtotal, percentage);
        // A promotion with no maximum is encoded as -1. The amount computed above is not capped
        // here; the maximum is only carried in the DTO.
        long maxAmount = promotion.getOrderDiscount().getMaxAmount() != null
                ? promotion.getOrderDiscount().getMaxAmount().longValue()
                : -1L;
        return new OrderDiscountDTO(OrderDiscountDTO.Type.PROMOTION_ORDER_DISCOUNT, percentage, discountAmount, maxAmount, 0L, null, promotion.getDescription(), currencySymbol, mOrderConfig.getCurrency(), promotion.getId(), null, false, true);
    }

    private OrderDiscountDTO getDailyDiscount() {
        // The discount day is the pickup day when the order has a pickup time, otherwise today.
        // Calendar.DAY_OF_WEEK yields 1 for Sunday through 7 for Saturday, and that is the key
        // passed to getDiscountByDay.
        Calendar currentCal = Calendar.getInstance();
        if (mOrder.getPickupTime() != null) {
            currentCal.setTime(mOrder.getPickupTime());
        }
        int day = currentCal.get(Calendar.DAY_OF_WEEK);
        // A per-day value of 0, a negative value or one above 100 means no daily row for that day.
        if (mOrderConfig.getDailyDiscounts().getDiscountByDay(day) <= 0 || mOrderConfig.getDailyDiscounts().getDiscountByDay(day) > 100) {
            return null;
        }
        String currencySymbol = new Currency(mOrderConfig.getCurrency()).getLocaleValue(mContext);
        long discountPercentage = mOrderConfig.getDailyDiscounts().getDiscountByDay(day);
        long discountAmount = OrderCalculations.calculateDiscount(mSubtotal, discountPercentage);
        String displayName = mContext.getString(R.string.cart_daily_discount, mOrderConfig.getDailyDiscounts().getDiscountByDay(day));
        return new OrderDiscountDTO(OrderDiscountDTO.Type.DAILY_DISCOUNT, discountPercentage, discountAmount, -1L, 0L, null, displayName, currencySymbol, mOrderConfig.getCurrency(), (String) null, null, false, true);
    }

    private OrderDiscountDTO getMinAmountDiscount(OrderConfigDTO orderConfigDTO) {
        if (orderConfigDTO == null || orderConfigDTO.getMinAmountDiscount() == null) {
            return null;
        }
        OrderMinAmountDiscountDTO minAmountDiscount = orderConfigDTO.getMinAmountDiscount();
        int amount = minAmountDiscount.getAmount();
        int discountRate = minAmountDiscount.getDiscountRate();
        // Needs a positive threshold and a rate of 1..100; otherwise there is no row.
        if (amount <= 0 || discountRate <= 0 || discountRate > 100) {
            return null;
        }
        String currencySymbol = new Currency(mOrderConfig.getCurrency()).getLocaleValue(mContext);
        long discountAmount = OrderCalculations.calculateDiscount(mSubtotal, minAmountDiscount.getDiscountRate());
        String displayName = mContext.getString(R.string.cart_min_amount_percentage_discount, discountRate, Currency.format(mOrderConfig.getCurrency(), amount));
        // A valid rule always adds its row, but the last argument records whether the subtotal
        // already reaches the threshold: with an amount of 1500, a subtotal of 1200 gives false
        // and 1500 gives true.
        return new OrderDiscountDTO(OrderDiscountDTO.Type.MIN_AMOUNT_DISCOUNT, discountRate, discountAmount, -1L, amount, null, displayName, currencySymbol, mOrderConfig.getCurrency(), (String) null, null, false, mSubtotal >= amount);
    }

    /**
     * Ignored until setOrder has stored an order, because updateTotal writes the delivery price
     * and amount into mOrder; it also needs mOrderConfig for the currency. Each call runs
     * setDiscounts, which calls addDiscount on the view for every automatic row again.
     */
    public void setPayment(PaymentDTO payment) {
        if (mOrder == null) {
            return;
        }
        mPayment = payment;
        mSubtotal = payment.getAmount();
        mView.updateSubtotal(mSubtotal, mOrderConfig.getCurrency());
        setDiscounts();
        updateTotal();
    }

    public void setOrder(OrderDTO order) {
        mOrder = order;
        // With no order or no delivery value, nothing below runs: mHasDelivery stays as it was, no
        // payment method is chosen and no nXm request is sent.
        if (mOrder == null || mOrder.getDelivery() == null) {
            return;
        }
        if (order.getDelivery().equals("DELIVERY")) {
            mHasDelivery = true;
        } else {
            mHasDelivery = false;
            // For any delivery value other than "DELIVERY" the fee row is hidden here, once.
            mView.hideDeliveryFees();
        }
        mView.setOrderComments(order.getObservations());
        setPaymentMethod();
        // Starts the nXm promotion request for this order; its row appears in the view whenever
        // the response arrives.
        getOrderPromotionDiscounts(mOrder);
    }

    public OrderDTO getOrder() {
        return mOrder;
    }

    /**
     * Picks the default method. A single allowed method is selected and the selector hidden;
     * otherwise "APP" is preferred when app payment is available; otherwise the first allowed
     * method is used with the selector shown. With no allowed methods and no app payment, the
     * previous selection (null at first) is kept and still written to the order.
     */
    private void setPaymentMethod() {
        List<String> allowedPaymentMethods = mOrderConfig.getAllowedPaymentMethods(mOrder.getDelivery());
        if (allowedPaymentMethods != null && allowedPaymentMethods.size() == 1) {
            mSelectedPaymentMethod = allowedPaymentMethods.get(0);
            mView.showPaymentMethod(false);
        } else if (mOrderConfig.isAppPaymentAvailable(mOrder.getDelivery())) {
            mSelectedPaymentMethod = "APP";
            mView.showPaymentMethod(true);
            mView.setPaymentMethod("APP");
        } else if (allowedPaymentMethods != null && allowedPaymentMethods.size() > 0) {
            mSelectedPaymentMethod = allowedPaymentMethods.get(0);
            mView.showPaymentMethod(true);
            mView.setPaymentMethod(mSelectedPaymentMethod);
        }
        mOrder.setPaymentMethod(mSelectedPaymentMethod);
    }

    /**
     * Called when the user picks another method. The payment, order and view all receive it, then
     * tips are re-checked, so a method other than "APP" zeroes the tip, before the total is
     * recomputed. mPayment is dereferenced, so setPayment must have run.
     */
    public void updatePaymentMethod(String paymentMethod) {
        mSelectedPaymentMethod = paymentMethod;
        mPayment.setMethod(paymentMethod);
        mOrder.setPaymentMethod(mSelectedPaymentMethod);
        mView.setPaymentMethod(paymentMethod);
        checkTips();
        updateTotal();
    }

    private void checkTips() {
        // Tips are offered only when the payment config has loaded, accepts tips, and the selected
        // method is "APP".
        if (mPaymentConfig != null && mPaymentConfig.isAcceptTip() && "APP".equals(mSelectedPaymentMethod)) {
            Currency currency = new Currency(mPaymentConfig.getCurrency());
            mView.showTipLayout(currency.getLocaleValue(mContext));
        } else {
            // Hiding the layout also zeroes mTip and pushes the zero tip price to the view.
            mView.hideTipLayout();
            mTip = 0L;
            mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
        }
    }

    /**
     * Parses any text already in the field once, then attaches a watcher that re-parses on every
     * edit; both paths end by updating the tip price and the total.
     */
    public void setTipView(EditText editText) {
        mTip = 0L;
        try {
            // This first parse drops every comma and dot and reads the digits as one whole number,
            // so "1.50" becomes 150. Empty or non-numeric text throws, which clears the field and
            // leaves the tip at 0.
            mTip = Long.valueOf(editText.getText().toString().replace(",", "").replace(".", ""));
        } catch (Exception e) {
            editText.setText("");
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String eText = editText.getText().toString();
                // Keep at most two decimals after the separator
                Integer dotPosition = Math.max(eText.indexOf(","), eText.indexOf("."));
                // Example: in "12.345" the separator is at index 2 and three digits follow, so the
                // field is cut to "12.34". A separator at index 0 is never trimmed. Setting the
                // text makes the watcher run again on the shortened value.
                if (dotPosition > 0 && eText.length() - dotPosition > 0 && (eText.length() - dotPosition - 1) > 2) {
                    editText.setText(eText.substring(0, dotPosition + 3));
                    editText.setSelection(editText.getText().length());
                }
                // The empty check uses the text read before any trimming, while the parse below
                // reads the field's current text.
                if (eText.isEmpty()) {
                    mTip = 0L;
                } else {
                    try {
                        // Unlike the first parse, this reads the text as a decimal through
                        // Double.valueOf, divides it by CurrencyConverter.MINOR_UNIT rounding
                        // half-up, then rounds half-up to a whole number. A comma separator makes
                        // Double.valueOf throw, which clears the field and zeroes the tip.
                        mTip = BigDecimal.valueOf(Double.valueOf(editText.getText().toString()))
                                .divide(CurrencyConverter.MINOR_UNIT, RoundingMode.HALF_UP)
                                .setScale(0, RoundingMode.HALF_UP)
                                .longValue();
                    } catch (Exception e) {
                        mTip = 0L;
                        editText.setText("");
                    }
                }
                mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
                updateTotal();
            }
        });
        mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
        updateTotal();
    }

    /**
     * Recomputes the delivery fee and total from the current fields and writes the delivery price
     * and amount into the order, so every change of subtotal, tip, discount or method ends with a
     * call here. The fee and the free-delivery check both use the subtotal after discount.
     */
    private void updateTotal() {
        long deliveryFees = 0L;
        if (mHasDelivery) {
            deliveryFees = mOrderConfig.getDeliveryPrice(mOrder.getDeliveryArea(), mSubtotal - mDiscountAmount);
        }

        if (mHasDelivery) {
            if (mOrderConfig.hasFreeDelivery(mOrder.getDeliveryArea(), mSubtotal - mDiscountAmount)) {
                mView.hideDeliveryFees();
                mView.showFreeDelivery(mOrderConfig.getFreeDeliveryMinAmount(mOrder.getDeliveryArea()).intValue(), mOrderConfig.getCurrency());
                mOrder.setDeliveryPrice(0L);
            } else {
                mView.setDeliveryFees(deliveryFees, mOrderConfig.getCurrency());
                mOrder.setDeliveryPrice(deliveryFees);
            }
        } else {
            mOrder.setDeliveryPrice(0L);
        }
        // Example: subtotal 2000, fee 300, tip 100 and discount 200 give a total of 2200, and the
        // order amount is set to 2100, without the tip.
        mTotal = mSubtotal + deliveryFees + mTip - mDiscountAmount;
        mOrder.setAmount(mTotal - mTip);
        mView.updateTotal(mTotal, mOrderConfig.getCurrency());
    }

    public void getPaymentMethodOptions() {
        List<String> paymentMethods = mOrderConfig.getAllowedPaymentMethods(mOrder.getDelivery());
        // The picker is shown only when more than one method is allowed; with one or none this
        // call does nothing.
        if (paymentMethods != null && paymentMethods.size() > 1) {
            mView.showPaymentMethodOptions(paymentMethods.toArray(new String[0]), mSelectedPaymentMethod);
        }
    }

    public void continueOrderFlow(String observations) {
        // The observations are stored on the order first, so they travel with it in either branch.
        mOrder.setObservations(observations);
        if (!checkMinimumPrice()) {
            mView.showMinimumPriceDialog(mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea()), mOrderConfig.getCurrency());
        } else {
            mView.showPromotionsScreen(mOrder, mPayment, mOrderConfig, mPaymentConfig, mPointsConfig,
                    mBalance, mGiftPromotions, mRewardPromotions, mRegularPromotions, mSubtotal, mTotal, mTip, mSelectedPercentageDiscount, mDiscountAmount, mSelectedPaymentMethod);
        }
    }

    /**
     * Only "DELIVERY" orders have a minimum, and it is compared against the subtotal after
     * discount: with a minimum of 1500, a subtotal of 1800 and a discount of 400 leave 1400, so
     * the minimum dialog is shown.
     */
    private boolean checkMinimumPrice() {
        if (mOrder.getDelivery().equals("DELIVERY")) {
            int minAmount = mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
            if (mSubtotal - mDiscountAmount < minAmount) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only one discount applies at a time: both selected parts are reset before the new one is
     * read, and that type's order field or promotion ids are set. The previous discount's order
     * data is left as is; unSelectDiscount is what clears it.
     */
    public void selectDiscount(OrderDiscountDTO discount) {
        mSelectedPercentageDiscount = 0L;
        mSelectedAmountDiscount = 0L;
        if (discount != null) {
            switch (discount.getType()) {
                case FIRST_ORDER_DISCOUNT:
                    mSelectedPercentageDiscount = discount.getDiscountPercentage();
                    mOrder.addPromotionIds(discount.getPromotionIds());
                    break;
                case DAILY_DISCOUNT:
                    mSelectedPercentageDiscount = discount.getDiscountPercentage();
                    mOrder.setDailyDiscount(mSelectedPercentageDiscount);
                    break;
                case MIN_AMOUNT_DISCOUNT:
                    mSelectedPercentageDiscount = discount.getDiscountPercentage();
                    mOrder.setMinAmountDiscount(mSelectedPercentageDiscount);
                    break;
                case CODE_DISCOUNT:
                    if (discount.getDiscountAmount() > 0) {
                        // A code with a fixed amount applies that amount capped at the subtotal,
                        // so a 500 code on a 300 subtotal gives 300; otherwise its percentage is
                        // used.
                        mSelectedAmountDiscount = (int) Math.min(mSubtotal, discount.getDiscountAmount());
                    } else {
                        mSelectedPercentageDiscount = discount.getDiscountPercentage();
                    }
                    mOrder.setDiscountCodeId(discount.getDiscountId());
                    break;
                case PROMOTION_ORDER_DISCOUNT:
                    mSelectedAmountDiscount = discount.getDiscountAmount();
                    mOrder.addPromotionIds(discount.getPromotionIds());
                    break;
                case N_X_M_DISCOUNT:
                    mSelectedAmountDiscount = discount.getDiscountAmount();
                    mOrder.addPromotionIds(discount.getPromotionIds());
                    break;
            }
        }
        // A null discount leaves both parts at zero, so calling this with null also clears the
        // discount amount before the total is recomputed.
        mDiscountAmount = OrderCalculations.calculateDiscount(mSubtotal, mSelectedPercentageDiscount) + mSelectedAmountDiscount;
        updateTotal();
    }

    public void unSelectDiscount(OrderDiscountDTO discount) {
        mSelectedPercentageDiscount = 0L;
        mSelectedAmountDiscount = 0L;
        // The amounts are cleared whatever discount is passed; the switch then undoes only the
        // order data for that discount's type.
        mDiscountAmount = 0L;
        if (discount != null) {
            switch (discount.getType()) {
                case FIRST_ORDER_DISCOUNT:
                    mOrder.removePromotionIds(discount.getPromotionIds());
                    break;
                case DAILY_DISCOUNT:
                    mOrder.setDailyDiscount(0L);
                    break;
                case MIN_AMOUNT_DISCOUNT:
                    mOrder.setMinAmountDiscount(0L);
                    break;
                case CODE_DISCOUNT:
                    mOrder.setDiscountCodeId(null);
                    break;
                case PROMOTION_ORDER_DISCOUNT:
                    mOrder.removePromotionIds(discount.getPromotionIds());
                    break;
                case N_X_M_DISCOUNT:
                    mOrder.removePromotionIds(discount.getPromotionIds());
                    break;
            }
        }
        updateTotal();
    }

    public void verifyDiscountCode(String code) {
        // The progress indicator is shown first and hidden on every outcome; a code already in
        // mCodeDiscounts is rejected locally without a request.
        mView.showDiscountCodeVerificationProgress();
        if (mCodeDiscounts != null
                && Stream.of(mCodeDiscounts).anyMatch(codeDiscount -> codeDiscount != null && code.equals(codeDiscount.getCode()))) {
            mView.hideDiscountCodeVerificationProgress();
            mView.showDiscountCodeVerificationError(mContext.getString(R.string.discount_code_already_added_message));
            return;
        }
        // The code is checked against the order's commerce and customer. On success it is
        // remembered, the input is cleared and a CODE_DISCOUNT row is added through addDiscount.
        mVerifyDiscountCodeSubscription = mVerifyDiscountCodeUsecase.execute(mOrderConfig.getCommerceId(), code, mOrder.getCustomerId()).subscribe(codeDiscountDTO -> {
            if (mCodeDiscounts == null) {
                mCodeDiscounts = new ArrayList<>();
            }
            mCodeDiscounts.add(codeDiscountDTO);
            mView.hideDiscountCodeVerificationProgress();
            mView.clearDiscountCode();
            addDiscount(codeDiscountDTO);
        }, error -> {
            mView.hideDiscountCodeVerificationProgress();
            // This default message stays unless the HTTP error body maps to an ErrorDTO with one
            // of the four codes below. Unknown codes, bodies that cannot be read and non-HTTP
            // errors all keep it.
            String errorMessage = mContext.getString(R.string.discount_code_default_error_message);
            if (error instanceof HttpException) {
                try {
                    String errorBodyAsString = ((HttpException) error).response().errorBody().string();
                    ErrorDTO errorDTO = new Gson().fromJson(errorBodyAsString, ErrorDTO.class);
                    if (errorDTO != null && errorDTO.getCode() != null) {
                        switch (errorDTO.getCode()) {
                            case "DISCOUNT_CODE_NOT_FOUND":
                                errorMessage = mContext.getString(R.string.discount_code_not_found_error_message);
                                break;
                            case "DISCOUNT_CODE_START_OUT_OF_RANGE":
                                errorMessage = mContext.getString(R.string.discount_code_not_started_error_message);
                                break;
                            case "DISCOUNT_CODE_END_OUT_OF_RANGE":
                                errorMessage = mContext.getString(R.string.discount_code_expired_error_message);
                                break;
                            case "DISCOUNT_CODE_MAX_REDEEMS_PER_USER":
                                errorMessage = mContext.getString(R.string.discount_code_already_consumed_error_message);
                                break;
                        }
                    }
                } catch (IOException ignore) {
                }
            }
            mView.showDiscountCodeVerificationError(errorMessage);
        });
    }

    /**
     * Turns a verified code into a row. A positive fixed amount is used as is; otherwise a
     * positive percentage is applied to the current subtotal. A positive minimum amount only
     * changes the display text, and a code with neither an amount nor a percentage gives amount 0
     * and no display name.
     */
    private void addDiscount(CodeDiscountDTO codeDiscount) {
        String currencyCode = mOrderConfig.getCurrency();
        String displayName = null;
        long discountAmount = 0;
        if (codeDiscount.getMinAmount() > 0) {
            if (codeDiscount.getDiscountAmount() <= 0) {
                if (codeDiscount.getDiscountPercentage() > 0) {
                    discountAmount = OrderCalculations.calculateDiscount(mSubtotal, codeDiscount.getDiscountPercentage());
                    displayName = mContext.getString(R.string.cart_min_amount_percentage_discount,
                            codeDiscount.getDiscountPercentage(), Currency.format(currencyCode, codeDiscount.getMinAmount()));
                }
            } else {
                discountAmount = codeDiscount.getDiscountAmount();
                displayName = mContext.getString(R.string.cart_min_amount_amount_discount, Currency.format(currencyCode, codeDiscount.getDiscountAmount()), Currency.format(currencyCode, codeDiscount.getMinAmount()));
            }
        } else {
            if (codeDiscount.getDiscountAmount() <= 0) {
                if (codeDiscount.getDiscountPercentage() > 0) {
                    discountAmount = OrderCalculations.calculateDiscount(mSubtotal, codeDiscount.getDiscountPercentage());
                    displayName = mContext.getString(R.string.cart_percentage_discount, codeDiscount.getDiscountPercentage());
                }
            } else {
                discountAmount = codeDiscount.getDiscountAmount();
                displayName = mContext.getString(R.string.cart_amount_discount, Currency.format(currencyCode, discountAmount));
            }
        }
        // The last argument is true only when the subtotal reaches the code's minimum: a minimum
        // of 1000 with a subtotal of 800 gives false, and a minimum of 0 gives true for any
        // subtotal of 0 or more.
        OrderDiscountDTO discount = new OrderDiscountDTO(OrderDiscountDTO.Type.CODE_DISCOUNT, codeDiscount.getDiscountPercentage(), discountAmount, -1L, codeDiscount.getMinAmount(), codeDiscount.getTitle(), displayName, currencyCode, mOrderConfig.getCurrency(), (List) null, codeDiscount.getId(), false, mSubtotal >= codeDiscount.getMinAmount());
        mView.addDiscount(discount);
    }

    /**
     * The subscription is not stored, and failures are dropped, so a failed request adds no row.
     */
    private void getOrderPromotionDiscounts(OrderDTO order) {
        mGetOrderPromotionDiscountsUsecase.execute(order).subscribe(orderPromotionDiscounts -> {
            mOrderPromotionDiscounts = orderPromotionDiscounts;
            // Builds a fixed-amount row with percentage 0 from the server's total discount. It
            // carries the promotion ids so that selectDiscount and unSelectDiscount can add them
            // to or remove them from the order.
            OrderDiscountDTO orderPromotionDiscount = new OrderDiscountDTO(OrderDiscountDTO.Type.N_X_M_DISCOUNT, 0L, mOrderPromotionDiscounts.getTotalDiscountAmount().longValue(), -1L, 0L, null, mOrderPromotionDiscounts.getDisplayName(), mOrderConfig.getCurrency(), mOrderConfig.getCurrency(), mOrderPromotionDiscounts.getPromotionsIds(), null, false, true);
            mView.addDiscount(orderPromotionDiscount);
        }, error -> {
            // Ignore
        });
    }

}
