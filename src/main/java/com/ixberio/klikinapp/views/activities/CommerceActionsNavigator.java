package com.ixberio.klikinapp.views.activities;

import android.app.Activity;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Opens the screens of a commerce's actions (CommerceActionsView) from the single-commerce home
 * and the commerce details, so both open them the same way.
 */
public final class CommerceActionsNavigator {

    /** Request code of the payment chain; OK means the bill was paid. */
    public static final int REQUEST_PAYMENT = 2;

    private CommerceActionsNavigator() {
    }

    /** A commerce that books tables (maxPax > 0) books by number of people; others by service. */
    public static void showServicesScreen(Activity activity, CommerceDTO commerce, BookingConfigDTO config) {
        if (config.getMaxPax() > 0) {
            activity.startActivity(TableBookingActivity.newIntent(activity, commerce, config));
        } else {
            activity.startActivity(ServicesActivity.newIntent(activity, commerce, config));
        }
    }

    public static void showOrderTypeScreen(Activity activity, CommerceRequestDTO commerce, OrderConfigDTO config) {
        activity.startActivity(OrderTypeActivity.newIntent(activity, commerce, config, false));
    }

    public static void showPaymentScreen(Activity activity, PaymentDTO payment) {
        activity.startActivityForResult(PaymentTypeActivity.newIntent(activity, payment), REQUEST_PAYMENT);
    }

    public static void showRewardsScreen(Activity activity, List<PromotionDTO> rewards, BalanceDTO balance, String logoUrl) {
        activity.startActivity(RewardsListActivity.createIntent(activity, rewards, balance, logoUrl));
    }

    public static void showPromotionsScreen(Activity activity, List<PromotionDTO> promotions, BalanceDTO balance, String logoUrl) {
        activity.startActivity(PromotionsListActivity.createIntent(activity, promotions, balance, logoUrl));
    }

    public static void showCatalogueScreen(Activity activity, String commerceId, String currency, String delivery) {
        activity.startActivity(CommerceCatalogueActivity.newIntent(activity, commerceId, currency, delivery));
    }
}
