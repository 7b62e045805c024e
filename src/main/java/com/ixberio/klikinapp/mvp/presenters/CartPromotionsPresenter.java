/*
 * Drives the checkout screen. Callers push the order, payment, configs, balance and amounts in
 * through setters, and selecting a promotion edits the order's promotion ids. The kliks slider
 * turns points into a discount, then recomputes the total and the remaining points. endOrder
 * validates the cart and then branches on the delivery mode. ON_SITE creates the order at once,
 * DELIVERY opens a contact screen, and TAKE_AWAY first fetches pickup slots and waits for
 * setPickupTime. Order creation posts the order, reloads it by id and may then create a payment. A
 * view must be attached before any setter that updates it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.net.Uri;
import android.widget.SeekBar;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.CartPromotionsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.OrderCalculations;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps the checkout state in sync: the kliks slider, promotion selection and running total. It
 * then creates the order and, where needed, the payment. Setters must run before configurePoints,
 * because the kliks code reads the order config without null checks; without a payment or points
 * config the kliks controls stay hidden.
 */
public class CartPromotionsPresenter extends BasePresenter {

    /**
     * Path prefixes checked in showMasterpassEndPayment. They match the paths of the URLs built at
     * the bottom of the class, where "payments" is the host and "/masterpass/ok" or
     * "/masterpass/error" is the path.
     */
    private static final String PATH_MASTERPASS_PAYMENT_OK = "/masterpass/ok";
    private static final String PATH_MASTERPASS_PAYMENT_KO = "/masterpass/error";

    private Context mContext;
    private OrderDTO mOrder;
    private PaymentDTO mPayment;
    private SeekBar mSeekBar;
    private CartPromotionsView mView;
    /**
     * Currency discount for the kliks chosen on the slider. updateTotal subtracts it from the
     * total.
     */
    private long mKliksDiscount;
    /**
     * Kliks chosen on the slider, separate from the kliks reserved by rewards.
     */
    private long mUsedKliks;
    private long mSubtotal;
    private long mDiscountAmount;
    private long mFinalDiscount;
    private long mTip;
    private long mTotal;
    /**
     * Conversion rate from the points config. It is loaded only when the payment config allows a
     * positive kliks percentage.
     */
    private long mPointsToCurrency;
    private long mMaxPercentWithKliks;
    /**
     * Points reserved by the selected reward promotions. Both remaining-points getters subtract it
     * from the balance.
     */
    private long mUsedRewardKliks;
    private String mPaymentMethod;
    private BalanceDTO mBalance;
    private OrderConfigDTO mOrderConfig;
    private PointsConfigDTO mPointsConfig;
    private PaymentConfigDTO mPaymentConfig;
    /**
     * Kept so validateOrder can check each selected gift's minimum amount against the total.
     */
    private List<PromotionDTO> mGiftPromotions;
    private Subscription mCreateOrderSubscription;
    private Subscription mCreatePaymentSubscription;
    private final CreateOrderUsecase mCreateOrderUsecase;
    private final CreatePaymentUsecase mCreatePaymentUsecase;
    private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;
    private final GetOrderByIdUsecase mGetOrderByIdUsecase;

    @Inject
    public CartPromotionsPresenter(Context context,
                                   GetOrderSlotsUsecase getOrderSlotsUsecase,
                                   CreateOrderUsecase createOrderUsecase,
                                   CreatePaymentUsecase createPaymentUsecase,
                                   GetOrderByIdUsecase getOrderByIdUsecase) {
        mContext = context;
        mGetOrderSlotsUsecase = getOrderSlotsUsecase;
        mCreateOrderUsecase = createOrderUsecase;
        mCreatePaymentUsecase = createPaymentUsecase;
        mGetOrderByIdUsecase = getOrderByIdUsecase;
    }


    ///////////////////////////////////////////////////////////////////////////
    // Presenter
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any order or payment request still running, so its callbacks no longer update
        // the view or replace mOrder after the screen is paused.
        if (mCreateOrderSubscription != null) {
            mCreateOrderSubscription.unsubscribe();
        }
        if (mCreatePaymentSubscription != null) {
            mCreatePaymentSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void attachView(View view) {
        // The attached view must be a CartPromotionsView; any other View type throws
        // ClassCastException here.
        mView = (CartPromotionsView) view;
    }

    public void setOrder(OrderDTO order) {
        mOrder = order;
        // A null order leaves the view unchanged. The selection methods and updateTotal use mOrder
        // without a null check, so they need a non-null order.
        if (mOrder != null) {
            mView.updateTotal(mOrder.getAmount(), mOrder.getCurrency());
            mView.enablePaymentMethod(mOrder.getPaymentMethod());
        }
    }

    public void setPayment(PaymentDTO payment) {
        mPayment = payment;
    }

    public void setOrderConfig(OrderConfigDTO config) {
        mOrderConfig = config;
    }

     public void setPaymentConfig(PaymentConfigDTO config) {
        mPaymentConfig = config;
    }

    public void setPointsConfig(PointsConfigDTO config){
        mPointsConfig = config;
    }

    public void setBalance(BalanceDTO balance) {
        mBalance = balance;
        // Shows the remaining points for the new balance. With a null balance updateKliks shows
        // nothing.
        updateKliks();
    }

    public void setSubtotal(long subtotal) {
        // The amount setters from here on only store values. Nothing is recomputed until
        // updateTotal runs, through the slider or a reward change.
        mSubtotal = subtotal;
    }

    public void setTotal(long total) {
        // updateTotal later overwrites this value, so it only counts until the first recompute,
        // for example in the slider maximum computed during initializeKliksSeekBar.
        mTotal = total;
    }

    public void setTip(long tip) {
        mTip = tip;
    }

    public void setFinalDiscount(long finalDiscount){
        mFinalDiscount = finalDiscount;
    }

    public void setDiscountAmount(long discountAmount) {
        mDiscountAmount = discountAmount;
    }

    public void setPaymentMethod(String paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public void setRewardPromotions(List<PromotionDTO> promotions) {
        // A null list and an empty list both hide the rewards section.
        if (promotions != null && !promotions.isEmpty()) {
            mView.showRewards(promotions);
        } else {
            mView.hideRewards();
        }
    }

    public void setGiftPromotions(List<PromotionDTO> promotions) {
        // Stores the list even when it is null or empty; validateOrder then skips the gift check.
        mGiftPromotions = promotions;
        if (mGiftPromotions != null && !mGiftPromotions.isEmpty()) {
            mView.showGifts(mGiftPromotions, mOrder);
        } else {
            mView.hideGifts();
        }
    }

    public void setRegularPromotions(List<PromotionDTO> promotions) {
        if (promotions != null && !promotions.isEmpty()) {
            mView.showPromotions(promotions);
        } else {
            mView.hidePromotions();
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Rewards
    ///////////////////////////////////////////////////////////////////////////

    public void selectRewardPromotion(PromotionDTO reward) {
        // Only REWARD promotions take effect; other types are ignored. It reserves the reward's
        // kliks, which lowers both the remaining points and the slider maximum.
        // calculateSeekMaxValue reads mSeekBar, so configurePoints must have run first.
        if (reward != null && "REWARD".equals(reward.getType())) {
            mOrder.addPromotionId(reward.getId());
            mUsedRewardKliks += reward.getKliks();
            updateKliks();
            calculateSeekMaxValue();
        }
    }

    public void unselectRewardPromotion(PromotionDTO reward) {
        // Nothing checks that this reward was selected before, so each call subtracts its kliks
        // again.
        if (reward != null && "REWARD".equals(reward.getType())) {
            mOrder.removePromotionId(reward.getId());
            mUsedRewardKliks -= reward.getKliks();
            updateKliks();
            calculateSeekMaxValue();
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Regular Promotion
    ///////////////////////////////////////////////////////////////////////////

    public void selectRegularPromotion(PromotionDTO promotion) {
        // Only the regular and snack subtypes are added. Any other subtype passed here is removed
        // from the order instead, so it cannot stay selected through this path.
        if (promotion != null && ("PROMOTION_REGULAR".equals(promotion.getSubtype()) || "PROMOTION_SNACK".equals(promotion.getSubtype()))) {
            mOrder.addPromotionId(promotion.getId());
        } else if (promotion != null) {
            mOrder.removePromotionId(promotion.getId());
        }
    }

    public void unselectRegularPromotion(PromotionDTO promotion) {
        if (promotion != null) {
            mOrder.removePromotionId(promotion.getId());
        }
    }

    public void selectGiftPromotion(PromotionDTO promotion) {
        // Only the order-gift subtype is added; any other subtype is removed from the order.
        if (promotion != null && "PROMOTION_ORDER_GIFT".equals(promotion.getSubtype())) {
            mOrder.addPromotionId(promotion.getId());
        } else if (promotion != null) {
            mOrder.removePromotionId(promotion.getId());
        }
    }

    public void unselectGiftPromotion(PromotionDTO promotion) {
        if (promotion != null) {
            mOrder.removePromotionId(promotion.getId());
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Kliks
    ///////////////////////////////////////////////////////////////////////////

    public void configurePoints(SeekBar seekBar) {
        // The slider is stored even when the kliks controls stay hidden, because reward selection
        // later recomputes its maximum through mSeekBar.
        mSeekBar = seekBar;
        // With no balance, zero points or a missing config the kliks controls stay hidden and no
        // slider listener is attached.
        if (mBalance != null && mBalance.getPoints() > 0 && mPaymentConfig != null && mPointsConfig != null) {
            // Shows the balance minus any kliks already used or reserved by rewards, not the raw
            // balance.
            mView.showKliks(getRemainingKliks());
            mView.showChangeKliksLayout();
            mView.updateKliksPrice(0, mOrderConfig.getCurrency());
            mView.updateKliksUsed(0);
            updateTotal();
            configureSeekBar(seekBar);
        } else {
            mView.hideChangeKliksLayout();
        }
    }

    private void configureSeekBar(SeekBar seekBar) {
        // Initialises before the listener is attached, so the setProgress(0) inside initialisation
        // does not reach the listener.
        initializeKliksSeekBar();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so progress changes made in code also recompute the
                // discount, total and remaining kliks.
                mUsedKliks = progress;
                mKliksDiscount = OrderCalculations.calculatePointsDiscount(mUsedKliks, mPointsToCurrency);
                mView.updateKliksPrice(mKliksDiscount, mOrderConfig.getCurrency());
                mView.updateKliksUsed(mUsedKliks);
                updateTotal();
                updateKliks();
            }

            public void onStartTrackingTouch(SeekBar seekBar) { /* empty */ }

            public void onStopTrackingTouch(SeekBar seekBar) { /* empty */ }
        });
    }

    private void initializeKliksSeekBar() {
        mMaxPercentWithKliks = mPaymentConfig.getMaxPercentWithKliks();
        // A zero or negative percentage hides the controls and never loads the conversion rate.
        if (mMaxPercentWithKliks > 0) {
            mPointsToCurrency = mPointsConfig.getPointsToCurrency();
            calculateSeekMaxValue();
            mSeekBar.setProgress(0);
            mKliksDiscount = mUsedKliks = 0;
            mView.updateKliksPrice(0, mPayment.getCurrency());
            mView.updateKliksUsed(0);
            updateTotal();
        } else {
            mView.hideChangeKliksLayout();
        }
    }

    private void calculateSeekMaxValue() {
        // Saves the progress before setMax so it can be put back. SeekBar then clamps it to the
        // new maximum.
        int progress = mSeekBar.getProgress();
        // The slider maximum is the smallest of three limits. First, the allowed share of the
        // total without the tip and before the kliks discount, converted to kliks (a klik is worth
        // mPointsToCurrency/100). Second, the points not reserved by rewards. Third, the subtotal
        // after the final discount. For example, 20% of a 1000 total with no tip at a rate of 50
        // gives 400. With 500 free points and a subtotal cap of 800, the maximum is 400.
        double maxValue = Math.min(Math.min(mMaxPercentWithKliks / 100d * (mTotal - mTip + mKliksDiscount) * 100 / mPointsToCurrency, getRemainingKliksForDiscount()), mSubtotal - OrderCalculations.calculateDiscount(mSubtotal, mFinalDiscount));
        // Floors the fractional maximum to a whole number of kliks, so 399.9 becomes 399.
        mSeekBar.setMax(BigDecimal.valueOf(maxValue).setScale(0, RoundingMode.FLOOR).intValue());
        mSeekBar.setProgress(progress);
        // Written as a negation so that a zero, a negative or a NaN maximum all hide the kliks
        // controls.
        if (!(maxValue > 0)) {
            mView.hideChangeKliksLayout();
        }
        // Recomputes the total after any progress clamp.
        updateTotal();
    }

    private void checkKliks() {
        if (mPaymentConfig != null && mPaymentConfig.getMaxPercentWithKliks() > 0 && mBalance != null && mBalance.getPoints() > 0) {
            mView.showKliks(mBalance.getPoints());
            mView.updateKliksPrice(0, mOrderConfig.getCurrency());
            mView.updateKliksUsed(0);
            calculateSeekMaxValue();
        } else {
            mMaxPercentWithKliks = mUsedKliks = mKliksDiscount = 0;
        }
    }

    private void updateTotal() {
        // For example, subtotal 1000, delivery 200, tip 50, kliks discount 100 and discount 150
        // give a total of 1000.
        mTotal = mSubtotal + mOrder.getDeliveryPrice() + mTip - mKliksDiscount - mDiscountAmount;
        // The order's amount leaves out the tip: 950 in the example above. The tip is carried
        // separately on the payment.
        mOrder.setAmount(mTotal - mTip);
        mOrder.setKliks(mUsedKliks);
        mView.updateTotal(mTotal, mOrderConfig.getCurrency());
    }

    private void updateKliks() {
        if (mBalance != null) {
            mView.showKliks(getRemainingKliks());
            mView.showRemainingKliks(getRemainingKliks());
        }
    }

    public long getRemainingKliks() {
        // A null balance counts as zero points, so the result can be negative. For example, 500
        // points minus 100 slider kliks minus 150 reward kliks leaves 250.
        return (mBalance != null ? mBalance.getPoints() :  0) - mUsedKliks - mUsedRewardKliks;
    }

    private long getRemainingKliksForDiscount() {
        // Leaves out the slider's own kliks because this value caps the slider; including them
        // would make each move lower its own maximum.
        return (mBalance != null ? mBalance.getPoints() :  0) - mUsedRewardKliks;
    }


    ///////////////////////////////////////////////////////////////////////////
    // Order
    ///////////////////////////////////////////////////////////////////////////

    public void endOrder() {
        // Returns before the pay button is disabled, so a failed validation leaves it usable.
        if (!validateOrder()) {
            return;
        }
        mView.disablePayButton();
        mPayment.setAmount(Math.round(mTotal));
        mPayment.setTip(Math.round(mTip));
        // The whole amount is paid in a single share.
        mPayment.setPercent(100);
        mPayment.setPayForShares(1);
        mPayment.setDate(new Date());
        mPayment.setKliks(mUsedKliks);
        // Reads the customer from the session singleton, so a customer must be logged in at this
        // point.
        mPayment.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        mPayment.setMethod(mPaymentMethod);
        // Only Masterpass payments get return URLs; they are null when no Context was injected.
        if ("MASTERPASS".equals(mPayment.getMethod())) {
            mPayment.setOkUrl(getMasterpassPaymentOkUrl());
            mPayment.setKoUrl(getMasterpassPaymentKoUrl());
        }
        // A delivery value other than these three matches no case, so nothing further happens and
        // the pay button stays disabled.
        switch (mOrder.getDelivery()) {
            case "ON_SITE":
                createOrder();
                break;
            case "DELIVERY":
                // No order is created here; the contact screen gets the order, payment and config
                // to carry on.
                mView.showPaymentContactScreen(mOrder, mPayment, mOrderConfig);
                break;
            case "TAKE_AWAY":
                // The order is created later, when the pickup dialog calls setPickupTime.
                getOrderSlots();
                break;
        }
    }

    private void getOrderSlots() {
        mView.showProgress();
        // Stored in the base presenter's subscription field, not in the two fields that onPause
        // cancels here.
        mSubscription = mGetOrderSlotsUsecase.execute(mOrder.getCommerceId(), mOrder.getDelivery())
                .subscribe(slots -> {
                    mView.hideProgress();
                    // Unavailable slots show the no-hours message instead of the pickup dialog.
                    if (slots.isAvailable()) {
                        mView.showPickupDialog(slots, mOrderConfig.getTimezone());
                    } else {
                        mView.showErrorDialog(R.string.no_hours);
                    }
                }, e -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void setPickupTime(Date time) {
        // Sets the chosen time before creating the order so the request includes it.
        mOrder.setPickupTime(time);
        createOrder();
    }

    public void showMasterpassEndPayment(Uri uri) {
        // Matches on the path only, so any query after it is ignored. Paths matching neither
        // prefix do nothing.
        if (uri.getPath().startsWith(PATH_MASTERPASS_PAYMENT_OK)) {
            mView.showMasterpassPaymentConfirmed();
        } else if (uri.getPath().startsWith(PATH_MASTERPASS_PAYMENT_KO)) {
            mView.showMasterpassPaymentCancelled();
        }
    }

    private boolean validateOrder() {
        // The minimum-price check runs first; when it fails, the dialog shows the delivery-area
        // minimum.
        if (!checkMinimumPrice()) {
            mView.showMinimumPriceDialog(mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea()), mOrderConfig.getCurrency());
            return false;
        }
        // Each selected gift promotion must still be met by the current total. Non-gift ids are
        // not found in the gift list and pass this check, as do all ids when there is no list.
        if (mGiftPromotions != null && mOrder.getPromotionIds() != null && !mOrder.getPromotionIds().isEmpty()) {
            for (String id : mOrder.getPromotionIds()) {
                PromotionDTO giftPromo = Stream.of(mGiftPromotions)
                        .filter(promo -> promo.getId().equals(id))
                        .findFirst()
                        .orElse(null);
                // Compares against the total including tip. A gift with a 2000 minimum fails when
                // the total is 1800.
                if (giftPromo != null && giftPromo.getMinOrderGiftAmount() > mTotal) {
                    mView.showErrorDialog(R.string.error_order_promotion_amount);
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    private boolean checkMinimumPrice() {
        // Only DELIVERY orders have a minimum; the other modes always pass.
        if (mOrder.getDelivery().equals("DELIVERY")) {
            int minPrice = mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
            // Uses the subtotal after the discount amount. A subtotal of 1500 with 200 off against
            // a minimum of 1500 gives 1300, which fails.
            if (mSubtotal - mDiscountAmount < minPrice) {
                return false;
            }
        }
        return true;
    }

    private void createOrder() {
        mView.showProgress();
        // An order with a zero subtotal is switched to CASH on both the payment and the order, so
        // the later check never creates a payment for it.
        if (mOrder.getSubtotal() == 0) {
            mPaymentMethod = "CASH";
            mPayment.setMethod(mPaymentMethod);
            mOrder.setPaymentMethod(mPaymentMethod);
        }
        // Creates the order, then reloads it by the returned id so mOrder gets the stored copy.
        // Work runs on a new thread and the result arrives on the main thread.
        mCreateOrderSubscription = mCreateOrderUsecase.execute(mOrder)
                .flatMap(newOrder -> mGetOrderByIdUsecase.execute(newOrder.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(createdOrder -> {
                    // Replaces the local order with the reloaded one, so later steps use its id
                    // and stored values.
                    mOrder = createdOrder;
                    mPayment.setOrderId(mOrder.getId());
                    // A payment is created only for a positive subtotal paid by APP or MASTERPASS.
                    // Every other case goes straight to the confirmation, with an empty payment
                    // id.
                    if (mOrder.getSubtotal() > 0
                            && ("APP".equals(mPaymentMethod)
                            || "MASTERPASS".equals(mPaymentMethod))) {
                        createPayment();
                    } else {
                        mView.showPaymentConfirmation("", mOrder, mOrderConfig);
                    }
                }, e -> {
                    mView.enablePayButton();
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                });
    }

    private void createPayment() {
        mCreatePaymentSubscription = mCreatePaymentUsecase.execute(mPayment)
                .subscribe(createdPayment -> {
                    mView.hideProgress();
                    mView.enablePayButton();
                    // createPayment is only reached for APP or MASTERPASS, so in practice this
                    // branch turns on the amount. A total brought to 0 by kliks skips the payment
                    // screen and shows the confirmation.
                    if (mPayment.getAmount() > 0
                            && (mPaymentMethod.equals("APP")
                            || mPaymentMethod.equals("MASTERPASS"))) {
                        // Copies the server's id and payment-page URL into the local payment that
                        // the payment screen receives.
                        mPayment.setId(createdPayment.getId());
                        mPayment.setHppUrl(createdPayment.getHppUrl());
                        mPayment.setMethod(mPaymentMethod);
                        mView.showPaymentScreen(mPayment, mOrder, mOrderConfig);
                    } else {
                        mView.showPaymentConfirmation(createdPayment.getId(), mOrder, mOrderConfig);
                    }
                }, e -> {
                    mView.enablePayButton();
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    private String getMasterpassPaymentOkUrl() {
        // The scheme comes from app resources, so the URL's host is "payments" and its path
        // matches the PATH_MASTERPASS_PAYMENT_OK prefix.
        return mContext != null ? mContext.getString(R.string.payment_scheme) + "://payments/masterpass/ok" : null;
    }

    private String getMasterpassPaymentKoUrl() {
        return mContext != null ? mContext.getString(R.string.payment_scheme) + "://payments/masterpass/error" : null;
    }
}
