/*
 * Robolectric tests for the checkout chain. Each test builds CartCheckoutActivity directly from an
 * order that order() puts together from stub-store products, using the commerce's order config
 * read from the store. next() presses the continue button when it has to, takes the intent the
 * screen started, remembers it per screen and builds the screen that intent names. closesWithOk
 * replays an OK result on that remembered intent. Store objects a test changes are restored in
 * finally blocks, all amounts are in cents, and eur formats them as the screens do.
 */
package com.ixberio.klikinapp;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity;
import com.ixberio.klikinapp.views.activities.MyOrdersActivity;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity;
import com.ixberio.klikinapp.views.activities.OrderContactActivity;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The second half of ordering: checkout (method, tip, discounts, discount codes), promotions and
 * kliks, placing the order on site / take-away / delivery, paying and confirming; each screen
 * passes OK back up on request code 1. Starts from the intent the cart builds.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * HUERTA is used for the on-site orders with kliks and rewards, NAPOLI for take-away and
     * delivery.
     */
    private static final String HUERTA = "5804160a7da21f0d7d09cb61";
    private static final String NAPOLI = "5804160a7da21f0d7d09cb63";

    private StubServer mServer;
    private SignedInCustomer mCustomer;
    /**
     * Keyed by the screen that started the intent, so a second next() from the same screen
     * replaces the first entry.
     */
    private final Map<Activity, Intent> mNextIntents = new HashMap<>();

    @Before
    public void signIn() {
        mServer = StubBackend.start();
        // nanoTime in the email gives each test a customer of its own.
        mCustomer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Ana", "ana." + System.nanoTime() + "@example.com"));
    }

    @Test
    public void checkoutListsTheDiscountsThatApplyAndTotalsWithTheTip() {
        // Two 9.00 Margherita and a 2.00 cola make 20.00. The first-order promotion is 10 %, so
        // 200 cents off.
        CartCheckoutActivity checkout = checkout(order(NAPOLI, "TAKE_AWAY", "prd-margherita", "prd-margherita", "prd-cola"),
                promotion("prm-first-order"), null);
        RadioGroup discounts = (RadioGroup) checkout.findViewById(R.id.cart_discounts_radio_group);
        // Three discounts are listed for this cart: first order, minimum amount and 2x1. They
        // arrive in the background.
        StubBackend.waitFor(() -> discounts.getChildCount() == 3);

        assertEquals(checkout.getString(R.string.payment_method_app), text(checkout, R.id.payment_method_text_view));
        assertEquals(eur(2000), text(checkout, R.id.cart_details_subtotal_text_view));
        assertEquals(eur(2000), text(checkout, R.id.cart_price_text_view));
        RadioButton firstOrder = discount(discounts, OrderDiscountDTO.Type.FIRST_ORDER_DISCOUNT);
        assertEquals(checkout.getString(R.string.checkout_discount_item,
                checkout.getString(R.string.cart_first_order_discount, 10), eur(200)), firstOrder.getText().toString());
        // 10 % from 30.00: listed, not reached by 20.00
        assertFalse(discount(discounts, OrderDiscountDTO.Type.MIN_AMOUNT_DISCOUNT).isEnabled());

        // 2x1 Margherita: one of the two 9.00 pizzas is free
        discount(discounts, OrderDiscountDTO.Type.N_X_M_DISCOUNT).performClick();
        assertEquals(eur(1100), text(checkout, R.id.cart_price_text_view));
        EditText tip = (EditText) checkout.findViewById(R.id.tip_edit_text);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The tip is added after the discount: 1100 + 150 = 1250.
        tip.setText("1.50");
        assertEquals(eur(1250), text(checkout, R.id.cart_price_text_view));

        // another discount replaces the chosen one
        firstOrder.performClick();
        // The first-order discount with the same tip gives 2000 − 200 + 150 = 1950.
        assertEquals(eur(2000 - 200 + 150), text(checkout, R.id.cart_price_text_view));
    }

    @Test
    public void aDiscountCodeIsVerifiedAndAWrongOneShowsTheServerError() {
        // Two Diavola at 11.00 make 2200.
        CartCheckoutActivity checkout = checkout(order(NAPOLI, "TAKE_AWAY", "prd-diavola", "prd-diavola"), null, null);
        StubBackend.waitFor(() -> checkout.findViewById(R.id.verify_discount_code_button).getVisibility() == View.VISIBLE);
        TextInputLayout codeLayout = (TextInputLayout) checkout.findViewById(R.id.cart_promotional_code_text_input_layout);

        // An unknown code gets the server's not-found message on the layout.
        verifyCode(checkout, "NOPE");
        StubBackend.waitFor(() -> codeLayout.getError() != null);
        assertEquals(checkout.getString(R.string.discount_code_not_found_error_message), codeLayout.getError().toString());

        RadioGroup discounts = (RadioGroup) checkout.findViewById(R.id.cart_discounts_radio_group);
        // WELCOME5 adds a code discount of 5.00, so choosing it gives 2200 − 500.
        verifyCode(checkout, "WELCOME5");
        StubBackend.waitFor(() -> findDiscount(discounts, OrderDiscountDTO.Type.CODE_DISCOUNT) != null);
        RadioButton code = discount(discounts, OrderDiscountDTO.Type.CODE_DISCOUNT);
        assertTrue(code.isEnabled());
        code.performClick();
        assertEquals(eur(2200 - 500), text(checkout, R.id.cart_price_text_view));

        // Repeating a code already in the list is refused at once, so the error is read without
        // waiting.
        verifyCode(checkout, "WELCOME5");
        assertEquals(checkout.getString(R.string.discount_code_already_added_message), codeLayout.getError().toString());
    }

    @Test
    public void minimumAmountDiscountsApplyOnlyFromTheirAmount() {
        // Three Diavola make 33.00, enough for the minimum-amount discount. Its 10 % is 330 cents.
        CartCheckoutActivity big = checkout(order(NAPOLI, "TAKE_AWAY", "prd-diavola", "prd-diavola", "prd-diavola"), null, null);
        RadioGroup bigDiscounts = (RadioGroup) big.findViewById(R.id.cart_discounts_radio_group);
        StubBackend.waitFor(() -> findDiscount(bigDiscounts, OrderDiscountDTO.Type.MIN_AMOUNT_DISCOUNT) != null);
        RadioButton minAmount = discount(bigDiscounts, OrderDiscountDTO.Type.MIN_AMOUNT_DISCOUNT);
        assertTrue(minAmount.isEnabled());
        minAmount.performClick();
        assertEquals(eur(3300 - 330), text(big, R.id.cart_price_text_view));

        // Five colas make 10.00. Both the code discount and the minimum-amount discount are listed
        // but disabled for this cart.
        CartCheckoutActivity small = checkout(order(NAPOLI, "TAKE_AWAY", "prd-cola", "prd-cola", "prd-cola", "prd-cola", "prd-cola"), null, null);
        StubBackend.waitFor(() -> small.findViewById(R.id.verify_discount_code_button).getVisibility() == View.VISIBLE);
        RadioGroup smallDiscounts = (RadioGroup) small.findViewById(R.id.cart_discounts_radio_group);
        verifyCode(small, "WELCOME5");
        StubBackend.waitFor(() -> findDiscount(smallDiscounts, OrderDiscountDTO.Type.CODE_DISCOUNT) != null);
        assertFalse(discount(smallDiscounts, OrderDiscountDTO.Type.CODE_DISCOUNT).isEnabled());
        assertFalse(discount(smallDiscounts, OrderDiscountDTO.Type.MIN_AMOUNT_DISCOUNT).isEnabled());
    }

    @Test
    public void kliksPayForARewardAndPartOfAnOnSiteCashOrderThatIsConfirmedAtOnce() {
        synchronized (mServer.store()) {
            // Gives the customer 200 kliks at HUERTA.
            mServer.store().addPoints(customerId(), HUERTA, 200);
        }
        // Two paella and a salad make 35.50. The salad is 7.50, as the next test's comment shows,
        // so each paella is 14.00.
        OrderDTO order = order(HUERTA, "ON_SITE", "prd-paella", "prd-paella", "prd-salad");
        CartCheckoutActivity checkout = checkout(order, null, new ArrayList<>(Collections.singletonList(promotion("prm-coffee"))));
        // Picks the second method in the list, which is cash in these tests.
        choosePaymentMethod(checkout, 1);

        CartPromotionsActivity promotions = next(checkout, CartPromotionsActivity.class);
        LinearLayout rewards = (LinearLayout) promotions.findViewById(R.id.promotions_rewards_layout);
        assertEquals(1, rewards.getChildCount());
        ((CheckBox) rewards.getChildAt(0)).setChecked(true);
        // Checking the reward leaves 150 of the 200 kliks, so it costs 50, and the slider's
        // maximum drops to 150.
        assertEquals(promotions.getString(R.string.cart_promotions_remaining_kliks, 150L), text(promotions, R.id.promotions_remaining_kliks_text_view));
        SeekBar kliks = (SeekBar) promotions.findViewById(R.id.promotions_kliks_seek_bar);
        assertEquals(150, kliks.getMax());
        kliks.setProgress(100);
        // At the store's normal rate, restored to 100 in the next test, a klik is worth one cent,
        // so 100 kliks take 1.00 off: 3550 − 100.
        assertEquals(eur(3550 - 100), text(promotions, R.id.promotions_total_text_view));

        promotions.findViewById(R.id.promotions_pay_button).performClick();
        // An on-site cash order goes straight from the promotions screen to the confirmation, with
        // no payment screen.
        OrderConfirmationActivity confirmation = next(promotions, OrderConfirmationActivity.class);

        JsonObject stored = lastOrder();
        // The order the server stored keeps the spent kliks and the chosen reward's id.
        assertEquals(100, Store.num(stored, "kliks", 0));
        assertEquals(Collections.singletonList("prm-coffee"), Store.strings(stored, "promotionIds"));

        assertEquals(confirmation.getString(R.string.order_done), text(confirmation, R.id.confirmation_title_text_view));
    }

    @Test
    public void kliksSpentBeforeARewardKeepTheirLimitAtHalfACentAKlik() {
        // The rate object is the store's own object, so changing it changes what the server
        // returns until the finally block puts 100 back.
        JsonObject rate = mServer.store().find("pointsConfigs", "commerceId", HUERTA);
        synchronized (mServer.store()) {
            // 5000 kliks means the balance never limits the slider; only the share of the order
            // does.
            mServer.store().addPoints(customerId(), HUERTA, 5000);
            rate.addProperty("pointsToCurrency", 50);
        }
        try {
            CartCheckoutActivity checkout = checkout(order(HUERTA, "ON_SITE", "prd-salad"), null,
                    new ArrayList<>(Collections.singletonList(promotion("prm-coffee"))));
            CartPromotionsActivity promotions = next(checkout, CartPromotionsActivity.class);
            SeekBar kliks = (SeekBar) promotions.findViewById(R.id.promotions_kliks_seek_bar);
            // 50% of 7.50 is 3.75, which takes 750 kliks worth half a cent each
            assertEquals(750, kliks.getMax());
            kliks.setProgress(750);
            ((CheckBox) ((LinearLayout) promotions.findViewById(R.id.promotions_rewards_layout)).getChildAt(0)).setChecked(true);
            // Checking the reward after spending the maximum must not lower the maximum below 750.
            assertEquals(750, kliks.getMax());
        } finally {
            synchronized (mServer.store()) {
                rate.addProperty("pointsToCurrency", 100);
            }
        }
    }

    @Test
    public void failedLoadsAreShownAndTheOrderGoesOnWithoutKliks() {
        synchronized (mServer.store()) {
            // The customer has 500 kliks at NAPOLI, yet the kliks section is hidden after the
            // failed load.
            mServer.store().addPoints(customerId(), NAPOLI, 500);
        }
        // A one-element array lets the lambda hand the built activity out.
        CartCheckoutActivity[] checkout = new CartCheckoutActivity[1];
        StubBackend.failing("paymentConfigs", "commerceId", () -> {
            // The checkout is built inside the failing block so that its background loads meet the
            // failure.
            checkout[0] = checkout(order(NAPOLI, "TAKE_AWAY", "prd-diavola", "prd-diavola"), null, null);
            StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        });
        assertEquals(checkout[0].getString(R.string.error_default), SignInScreens.dialogText(android.R.id.message));
        SignInScreens.latestDialog().dismiss();
        CartPromotionsActivity promotions = next(checkout[0], CartPromotionsActivity.class);
        assertEquals(View.GONE, promotions.findViewById(R.id.promotions_kliks_layout).getVisibility());

        StubBackend.failing("orderConfigs", "commerceId", () -> {
            // Paying while the order configs fail shows the default error and hides the progress
            // bar, so the screen can be used again.
            promotions.findViewById(R.id.promotions_pay_button).performClick();
            StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        });
        assertEquals(promotions.getString(R.string.error_default), SignInScreens.dialogText(android.R.id.message));
        assertEquals(View.GONE, promotions.findViewById(R.id.promotions_progress_bar).getVisibility());
    }

    @Test
    public void aTypeWithNoPaymentMethodStillOpensTheCheckoutWithoutTipsAndPlacesTheOrder() {
        JsonObject config = mServer.store().find("orderConfigs", "commerceId", NAPOLI);
        JsonElement general;
        JsonElement perType;
        synchronized (mServer.store()) {
            // JsonObject.remove returns the removed values, which the finally block puts back.
            general = config.remove("allowedPaymentMethods");
            perType = config.remove("paymentMethods");
        }
        try {
            CartCheckoutActivity checkout = checkout(order(NAPOLI, "TAKE_AWAY", "prd-diavola"), null, null);
            // With no payment method configured, no error dialog is shown.
            assertNull(SignInScreens.latestDialog());
            assertEquals(View.GONE, checkout.findViewById(R.id.tip_edit_text).getVisibility());

            // placed without a method, take-away and delivery orders are confirmed as not paid, and listed
            CartPromotionsActivity promotions = next(checkout, CartPromotionsActivity.class);
            promotions.findViewById(R.id.promotions_pay_button).performClick();
            // Chooses the first time in the list dialog that appears after paying.
            pickFirstTime();
            assertNotPaid(promotions);
            OrderDTO delivery = order(NAPOLI, "DELIVERY", "prd-diavola", "prd-diavola");
            // The zip makes checkout() set the delivery area from the order config.
            delivery.setSelectedZip("28005");
            CartPromotionsActivity deliveryPromotions = next(checkout(delivery, null, null), CartPromotionsActivity.class);
            deliveryPromotions.findViewById(R.id.promotions_pay_button).performClick();
            OrderContactActivity contact = next(deliveryPromotions, OrderContactActivity.class);
            fillContact(contact);
            pickFirstTime();
            assertNotPaid(contact);

            MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class, MyOrdersActivity.newIntent(checkout)).setup().get();
            ((TabLayout) orders.findViewById(R.id.my_orders_tabs)).getTabAt(1).select();
            RecyclerView list = (RecyclerView) orders.findViewById(R.id.my_orders_list);
            StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            // The second tab lists the two orders just placed, and the newest shows its method as
            // Unknown.
            assertEquals("Payment method: Unknown", ((TextView) HomeScreens.row(list, 0).findViewById(R.id.order_payment_method)).getText().toString());
        } finally {
            synchronized (mServer.store()) {
                config.add("allowedPaymentMethods", general);
                config.add("paymentMethods", perType);
            }
        }
    }

    @Test
    public void takeAwayPicksAPickupTimeAndPaysInTheApp() throws Exception {
        CartCheckoutActivity checkout = checkout(order(NAPOLI, "TAKE_AWAY", "prd-diavola", "prd-diavola"), null, null);
        CartPromotionsActivity promotions = next(checkout, CartPromotionsActivity.class);
        // Paying creates the order and then opens the payment web view, once a pickup time has
        // been chosen.
        promotions.findViewById(R.id.promotions_pay_button).performClick();

        pickFirstTime();
        StubBackend.waitFor(() -> shadowOf(promotions).peekNextStartedActivity() != null);
        Intent webIntent = shadowOf(promotions).getNextStartedActivity();
        assertEquals(PaymentWebViewActivity.class.getName(), webIntent.getComponent().getClassName());
        JsonObject stored = lastOrder();
        assertNotNull(Store.str(stored, "pickupTime"));
        // The order is stored with its pickup time and waits for payment until the hosted page is
        // used.
        assertEquals("PENDING_PAYMENT", Store.str(stored, "status"));
        String paymentId = new Gson().fromJson(webIntent.getStringExtra("extras.payment"), PaymentDTO.class).getId();
        // The payment record holds the order's 2200 cents.
        assertEquals(2200, Store.num(mServer.store().byId("payments", paymentId), "amount", 0));

        PaymentWebViewActivity web = Robolectric.buildActivity(PaymentWebViewActivity.class, webIntent).setup().get();
        // Following the page's pay link is what marks the order paid.
        clickOnHostedPage(web, "pay");
        StubBackend.waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        assertEquals(PaymentSuccessActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertEquals("PAID", Store.str(mServer.store().byId("orders", Store.str(stored, "id")), "status"));

        // An OK from the web view finishes the promotions screen, and that OK then closes the
        // checkout with OK.
        shadowOf(promotions).receiveResult(webIntent, Activity.RESULT_OK, null);
        assertTrue(promotions.isFinishing());
        closesWithOk(checkout);
    }

    @Test
    public void deliveryAsksForTheContactAndACashOrderGoesStraightToTheSuccess() {
        OrderDTO order = order(NAPOLI, "DELIVERY", "prd-diavola", "prd-diavola");
        order.setSelectedZip("28005");
        CartCheckoutActivity checkout = checkout(order, null, null);
        // The delivery area for 28005 adds 2.50, which shows in the total and in the stored amount
        // of 2450.
        assertEquals(eur(2200 + 250), text(checkout, R.id.cart_price_text_view));
        choosePaymentMethod(checkout, 1);

        CartPromotionsActivity promotions = next(checkout, CartPromotionsActivity.class);
        promotions.findViewById(R.id.promotions_pay_button).performClick();
        OrderContactActivity contact = next(promotions, OrderContactActivity.class);
        assertEquals("Delivery details", String.valueOf(contact.getSupportActionBar().getTitle()));
        fillContact(contact);

        pickFirstTime();
        StubBackend.waitFor(() -> shadowOf(contact).peekNextStartedActivity() != null);
        Intent success = shadowOf(contact).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        JsonObject stored = lastOrder();
        assertEquals("DELIVERY", Store.str(stored, "delivery"));
        assertEquals("CASH", Store.str(stored, "paymentMethod"));
        assertEquals(2450, Store.num(stored, "amount", 0));
        // The contact name typed on the delivery screen replaces the order's "Ana".
        assertEquals("Ana Pay", Store.str(stored.getAsJsonObject("customer"), "fullName"));
        // A cash order creates no payment record.
        assertNull(mServer.store().find("payments", "orderId", Store.str(stored, "id")));

        shadowOf(contact).receiveResult(success, Activity.RESULT_OK, null);
        assertTrue(contact.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());

        // The success screen refreshes the order; a refresh that fails keeps the order and says so.
        StubBackend.failing("orders", "id", () -> {
            PaymentSuccessActivity shown = Robolectric.buildActivity(PaymentSuccessActivity.class, success).setup().get();
            StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
            assertEquals(shown.getString(R.string.error_default), SignInScreens.dialogText(android.R.id.message));
        });
    }

    @Test
    public void aDeliveryBelowTheMinimumIsNotContinued() {
        // Three colas make 6.00, below the 12.00 delivery minimum shown in the message.
        CartCheckoutActivity checkout = checkout(order(NAPOLI, "DELIVERY", "prd-cola", "prd-cola", "prd-cola"), null, null);
        checkout.findViewById(R.id.check_promotions_and_pay_button).performClick();
        assertEquals(checkout.getString(R.string.checkout_minimum_price_for_delivery, eur(1200)),
                SignInScreens.dialogText(android.R.id.message));
        // Nothing is started, so the order stays on the checkout.
        assertNull(shadowOf(checkout).peekNextStartedActivity());
    }

    // ---------------------------------------------------------------------------------------

    /** The order as the cart hands it on: commerce, type, name, one product per unit, the subtotal. */
    private OrderDTO order(String commerceId, String delivery, String... productIds) {
        // Builds the order JSON the way the cart does and turns it into an OrderDTO with Gson;
        // looking up an unknown product or commerce fails here.
        JsonObject commerce = mServer.store().byId("commerces", commerceId);
        JsonObject order = new JsonObject();
        order.addProperty("commerceId", commerceId);
        JsonObject commerceRequest = new JsonObject();
        commerceRequest.addProperty("id", commerceId);
        commerceRequest.addProperty("name", Store.str(commerce, "name"));
        // deepCopy keeps the request's elements apart from the store's own objects.
        commerceRequest.add("address", commerce.get("address").deepCopy());
        order.add("commerce", commerceRequest);
        order.addProperty("delivery", delivery);
        JsonObject customer = new JsonObject();
        customer.addProperty("fullName", "Ana");
        order.add("customer", customer);
        if ("ON_SITE".equals(delivery)) {
            // On-site orders carry table 7.
            order.addProperty("tableNumber", "7");
        }
        JsonArray products = new JsonArray();
        long subtotal = 0;
        for (String id : productIds) {
            JsonObject product = mServer.store().byId("products", id);
            JsonObject request = new JsonObject();
            for (String field : new String[]{"id", "commerceId", "categoryId", "name", "price"}) {
                request.add(field, product.get(field).deepCopy());
            }
            products.add(request);
            // Prices are stored as decimal amounts; multiplying by 100 and rounding gives cents,
            // so 7.5 becomes 750.
            subtotal += Math.round(product.get("price").getAsDouble() * 100);
        }
        order.add("products", products);
        order.addProperty("subtotal", subtotal);
        return new Gson().fromJson(order, OrderDTO.class);
    }

    private CartCheckoutActivity checkout(OrderDTO order, PromotionDTO firstOrder, List<PromotionDTO> rewards) {
        OrderConfigDTO config = new Gson().fromJson(mServer.store().find("orderConfigs", "commerceId", order.getCommerceId()), OrderConfigDTO.class);
        if (order.getSelectedZip() != null) {
            // Only orders with a selected zip get a delivery area, and the area carries the
            // delivery fee added at checkout.
            order.setDeliveryArea(config.getDeliveryArea(order.getSelectedZip()));
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("commerceId", order.getCommerceId());
        // The payment amount starts equal to the subtotal, as the cart hands it on.
        payment.addProperty("amount", order.getSubtotal());
        Intent intent = CartCheckoutActivity.newIntent(RuntimeEnvironment.getApplication(), order,
                new Gson().fromJson(payment, PaymentDTO.class), config, new ArrayList<>(), new ArrayList<>(),
                rewards != null ? rewards : new ArrayList<>(), new ArrayList<>(), firstOrder);
        CartCheckoutActivity checkout = Robolectric.buildActivity(CartCheckoutActivity.class, intent).setup().get();
        // the payment and points configs and the balance load in the background
        long loaded = System.currentTimeMillis() + 700;
        StubBackend.waitFor(() -> System.currentTimeMillis() > loaded);
        return checkout;
    }

    private PromotionDTO promotion(String id) {
        return new Gson().fromJson(mServer.store().byId("promotions", id), PromotionDTO.class);
    }

    private void choosePaymentMethod(CartCheckoutActivity checkout, int index) {
        checkout.findViewById(R.id.change_payment_method_button).performClick();
        AlertDialog dialog = SignInScreens.latestDialog();
        // Clicks the item at that index with no item view, which is enough for the dialog's list
        // listener.
        dialog.getListView().performItemClick(null, index, index);
        StubBackend.waitFor(() -> true);
    }

    /** Continues the screen and starts the screen it opened. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        StubBackend.waitFor(() -> true);
        if (from instanceof CartCheckoutActivity) {
            // Only the checkout needs its continue button pressed; on the other screens the
            // caller's click has already started the next screen.
            from.findViewById(R.id.check_promotions_and_pay_button).performClick();
        }
        StubBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Remembered so that closesWithOk can replay a result on the same intent.
        mNextIntents.put(from, intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen opened by this one answers OK: this one closes with OK as well. */
    private void closesWithOk(Activity activity) {
        shadowOf(activity).receiveResult(mNextIntents.get(activity), Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static void fillContact(OrderContactActivity contact) {
        type(contact, R.id.name_edit_text, "Ana Pay");
        type(contact, R.id.email_edit_text, "ana.pay@example.com");
        type(contact, R.id.phone_edit_text, "600111222");
        type(contact, R.id.address_edit_text, "Calle Toledo 1");
        // The second address line is optional and left empty.
        type(contact, R.id.address_extra_edit_text, "");
        type(contact, R.id.city_edit_text, "Madrid");
        type(contact, R.id.zip_edit_text, "28005");
        contact.findViewById(R.id.continue_button).performClick();
    }

    /** The screen opened the success screen, which shows the order as placed and not paid. */
    private void assertNotPaid(Activity from) {
        PaymentSuccessActivity success = next(from, PaymentSuccessActivity.class);
        assertEquals(success.getString(R.string.order_done), text(success, R.id.title));
    }

    private static void pickFirstTime() {
        // The time choice is a list dialog, so the test waits until the latest dialog has a list.
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null && SignInScreens.latestDialog().getListView() != null);
        SignInScreens.latestDialog().getListView().performItemClick(null, 0, 0);
    }

    private static void verifyCode(CartCheckoutActivity checkout, String code) {
        ((EditText) checkout.findViewById(R.id.cart_promotional_code_edit_text)).setText(code);
        checkout.findViewById(R.id.verify_discount_code_button).performClick();
    }

    private static RadioButton findDiscount(RadioGroup group, OrderDiscountDTO.Type type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each radio button is tagged with its OrderDiscountDTO, and the first one of the type
            // is returned, or null when none is listed.
            OrderDiscountDTO discount = (OrderDiscountDTO) group.getChildAt(i).getTag();
            if (discount.getType() == type) {
                return (RadioButton) group.getChildAt(i);
            }
        }
        return null;
    }

    private static RadioButton discount(RadioGroup group, OrderDiscountDTO.Type type) {
        RadioButton button = findDiscount(group, type);
        assertNotNull(type.name(), button);
        return button;
    }

    private JsonObject lastOrder() {
        // Takes the last of the customer's orders in the order the store returns them.
        List<JsonObject> orders = mServer.store().where("orders", "customerId", customerId());
        return orders.get(orders.size() - 1);
    }

    private String customerId() {
        return mCustomer.stored("id");
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String eur(long cents) {
        return Currency.format("EUR", cents);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Loads the page the web view was given and follows one of its links, as the page would. */
    private static void clickOnHostedPage(PaymentWebViewActivity web, String linkId) throws Exception {
        WebView webView = (WebView) web.findViewById(R.id.payment_web_view);
        ShadowWebView shadow = shadowOf(webView);
        String page;
        // Fetches the page at the URL the web view last loaded; the \A delimiter makes Scanner
        // return the whole stream as one token.
        try (InputStream in = new URL(shadow.getLastLoadedUrl()).openStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Matches an id attribute followed directly by href and captures the link target.
        Matcher link = Pattern.compile("id=\"" + linkId + "\" href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, link.find());
        // Passes the link target to the web view client as a loaded resource, which is how the
        // page would follow the link.
        shadow.getWebViewClient().onLoadResource(webView, link.group(1));
    }
}
