/*
 * Drives a commerce's action menu. setCommerce starts four independent loads: the balance and the
 * booking, order and payment configs. Their results arrive later, and each config result shows or
 * hides one action in the view. The start methods do nothing until their config has arrived, and
 * startOrdering and startPayment convert the commerce through Gson. Promotions load on demand, and
 * every subscription goes into one CompositeSubscription that onDestroy clears.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PromotionType;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.utils.PromotionUtils;
import com.ixberio.klikinapp.mvp.views.CommerceActionsView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * The actions a commerce offers: loads the customer's kliks there and the booking, ordering and
 * payment configs (an action whose config the commerce lacks is hidden), and opens the screens
 * of each action with what they need.
 */
public class CommerceActionsPresenter extends BasePresenter {

    private CommerceActionsView mView;
    private final GetBalanceUseCase mGetBalanceUseCase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;
    private final GetBookingConfigUsecase mGetBookingConfigUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;

    /**
     * clear() unsubscribes every pending load but leaves the composite usable for later additions.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private CommerceDTO mCommerce;
    private BalanceDTO mBalance;
    private BookingConfigDTO mBookingConfig;
    private OrderConfigDTO mOrderConfig;
    private PaymentConfigDTO mPaymentConfig;

    @Inject
    public CommerceActionsPresenter(GetBalanceUseCase getBalanceUseCase,
                                    GetPromotionsUsecase getPromotionsUsecase,
                                    GetBookingConfigUsecase getBookingConfigUsecase,
                                    GetOrderConfigUsecase getOrderConfigUsecase,
                                    GetPaymentConfigUsecase getPaymentConfigUsecase) {
        mGetBalanceUseCase = getBalanceUseCase;
        mGetPromotionsUsecase = getPromotionsUsecase;
        mGetBookingConfigUsecase = getBookingConfigUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetPaymentConfigUsecase = getPaymentConfigUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (CommerceActionsView) view;
    }

    @Override
    public void onDestroy() {
        mSubscriptions.clear();
    }

    /**
     * Loads the kliks and what the commerce offers.
     */
    public void setCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        loadBalance();
        // Booking and payment show as available on any successful load, while ordering also needs
        // the config to be active. A failed load hides the action.
        mSubscriptions.add(mGetBookingConfigUsecase.execute(commerce.getId()).subscribe(config -> {
            mBookingConfig = config;
            mView.showBookingAvailable(true);
        }, throwable -> mView.showBookingAvailable(false)));
        mSubscriptions.add(mGetOrderConfigUsecase.execute(commerce.getId()).subscribe(config -> {
            mOrderConfig = config;
            mView.showOrderAvailable(config.isActive());
        }, throwable -> mView.showOrderAvailable(false)));
        mSubscriptions.add(mGetPaymentConfigUsecase.execute(commerce.getId()).subscribe(config -> {
            mPaymentConfig = config;
            mView.showPaymentAvailable(true);
        }, throwable -> mView.showPaymentAvailable(false)));
    }

    /**
     * Reloads the customer's kliks at the commerce (after a payment or a redeem).
     */
    public void loadBalance() {
        // Returns without loading before a commerce is set or when the customer has no id. A
        // failed balance load shows 0 kliks and keeps the previous mBalance.
        String customerId = IxberioSession.getInstance().getCustomer().getId();
        if (mCommerce == null || customerId == null) {
            return;
        }
        mSubscriptions.add(mGetBalanceUseCase.executeByCommerce(mCommerce.getId(), customerId)
                .subscribe(balance -> {
                    mBalance = balance;
                    mView.showKliks(balance.getPoints());
                }, throwable -> mView.showKliks(0)));
    }

    /**
     * Null until the first balance load succeeds.
     */
    public BalanceDTO getBalance() {
        return mBalance;
    }

    public void startBooking() {
        // Does nothing while the booking config is missing or still loading.
        if (mBookingConfig != null) {
            mView.showServicesScreen(mCommerce, mBookingConfig);
        }
    }

    public void startOrdering() {
        if (mOrderConfig != null) {
            // Serialising the commerce and reading it back as CommerceRequestDTO maps the fields
            // with matching JSON names and gives the order screen an object of its own.
            CommerceRequestDTO commerce = new Gson().fromJson(new Gson().toJson(mCommerce), CommerceRequestDTO.class);
            mView.showOrderTypeScreen(commerce, mOrderConfig);
        }
    }

    public void startPayment() {
        if (mPaymentConfig == null) {
            return;
        }
        // PaymentDTO is built from JSON, so only commerceId, commerce and currency are filled.
        // Those keys must match PaymentDTO's JSON field names, or the values are lost.
        JsonObject json = new JsonObject();
        json.addProperty("commerceId", mCommerce.getId());
        json.add("commerce", new Gson().toJsonTree(mCommerce));
        json.addProperty("currency", mPaymentConfig.getCurrency());
        mView.showPaymentScreen(new Gson().fromJson(json, PaymentDTO.class));
    }

    public void showCatalogue() {
        mView.showCatalogueScreen(mCommerce.getId(), currency(), OrderType.ON_SITE);
    }

    /**
     * Prefers the payment config's currency and falls back to the commerce's own, for example
     * while the payment config has not loaded.
     */
    private String currency() {
        if (mPaymentConfig != null && mPaymentConfig.getCurrency() != null) {
            return mPaymentConfig.getCurrency();
        }
        return mCommerce.getCurrency();
    }

    public void showRewards() {
        loadPromotions(true);
    }

    public void showPromotions() {
        loadPromotions(false);
    }

    private void loadPromotions(boolean rewards) {
        mView.showProgress();
        // Promotions are fetched again on each call. The rewards screen gets only reward
        // promotions, and the other screen gets every promotion whose type isn't REWARD. Both get
        // the balance as it stands, which may be null.
        mSubscriptions.add(mGetPromotionsUsecase.executeByCommerce(mCommerce.getId()).subscribe(promotions -> {
            mView.hideProgress();
            // A commerce without a logo passes a null URL.
            String logo = mCommerce.getLogo() != null ? mCommerce.getLogo().getUrl() : null;
            if (rewards) {
                mView.showRewardsScreen(PromotionUtils.filterRewardPromotions(promotions), mBalance, logo);
            } else {
                List<PromotionDTO> others = new ArrayList<>();
                for (PromotionDTO promotion : promotions) {
                    if (!PromotionType.REWARD.equals(promotion.getType())) {
                        others.add(promotion);
                    }
                }
                mView.showPromotionsScreen(others, mBalance, logo);
            }
        }, throwable -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        }));
    }
}
