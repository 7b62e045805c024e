/*
 * Robolectric tests for CartDetailsActivity on a delivery order. setUp starts the stub server,
 * signs in a customer and uses NewOrderTest to start a delivery order and open the Pizzas
 * category. Each test then adds the first product a number of times through openCart and follows
 * the intents the cart starts. Screens are built from those captured intents, and results are fed
 * back with receiveResult, so the test passes results between activities itself.
 */
package com.ixberio.klikinapp;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.ixberio.klikinapp.NewOrderTest.row;
import static com.ixberio.klikinapp.NewOrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart of an order: quantities, adding more, changing the order type, and finishing (the
 * delivery minimum, then the checkout).
 */
@RunWith(RobolectricTestRunner.class)
public class CartDetailsTest {

    private StubServer mServer;
    private NewOrderActivity mOrder;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
        // Store.newId in the email gives each test's customer an address of its own.
        SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Carla", "carla" + Store.newId() + "@example.com"));
        mOrder = NewOrderTest.startDeliveryOrder(mServer);
        NewOrderTest.openCategory(mOrder, "Pizzas");
    }

    @Test
    public void quantitiesChangeTheSubtotalAndTheOrderCounter() {
        // Two Diavola at 11.00 each make a 22.00 subtotal. The 3.00 delivery fee is shown on its
        // own line and is not part of the subtotal.
        CartDetailsActivity cart = openCart(2);
        assertEquals("Your order", String.valueOf(cart.getSupportActionBar().getTitle()));
        RecyclerView lines = (RecyclerView) cart.findViewById(R.id.cart_details_products_list);
        assertEquals("Diavola", text(row(lines, 0), R.id.cart_item_name));
        assertEquals("2", text(row(lines, 0), R.id.value_text_view));
        assertEquals("€22.00", text(cart, R.id.cart_details_subtotal_text_view));
        assertEquals("Delivery: €3.00", text(cart, R.id.delivery_price_text_view));

        // Plus raises the quantity to 3, so 3 × 11.00 = 33.00 on both the subtotal and the line,
        // and the order screen's counter also reads 3.
        SignInScreens.click(row(lines, 0).findViewById(R.id.plus_button));
        assertEquals("€33.00", text(cart, R.id.cart_details_subtotal_text_view));
        assertEquals("€33.00", text(row(lines, 0), R.id.cart_item_price));
        assertEquals("3", text(mOrder, R.id.cart_counter_text_view));

        // The add button returns to the order screen by finishing the cart.
        SignInScreens.click(cart.findViewById(R.id.cart_details_add_button));
        assertTrue(cart.isFinishing());
    }

    @Test
    public void belowTheDeliveryMinimumTheCartStays() {
        // One unit is 11.00, below the 15.00 delivery minimum, so finishing starts no activity and
        // shows the minimum in a dialog.
        CartDetailsActivity cart = openCart(1);
        SignInScreens.click(cart.findViewById(R.id.cart_details_finish_button));

        assertEquals(null, shadowOf(cart).getNextStartedActivity());
        assertEquals("The minimum order for delivery is €15.00.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void finishingGoesToTheCheckoutWithTheProducts() {
        CartDetailsActivity cart = openCart(2);
        SignInScreens.click(cart.findViewById(R.id.cart_details_finish_button));

        // The checkout intent carries the order and the payment as JSON strings under the
        // extras.order and extras.payment keys.
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(CartCheckoutActivity.class.getName(), next.getComponent().getClassName());
        OrderDTO order = new Gson().fromJson(next.getStringExtra("extras.order"), OrderDTO.class);
        PaymentDTO payment = new Gson().fromJson(next.getStringExtra("extras.payment"), PaymentDTO.class);
        assertEquals(2, order.getProducts().size());
        // Amounts are in cents. The subtotal is 2 × 1100 = 2200, and the payment amount equals the
        // subtotal, so the delivery fee is not in it at this step.
        assertEquals(2200, order.getSubtotal());
        assertEquals(2200, payment.getAmount());
        assertEquals(OrderTypeTest.PIZZERIA, payment.getCommerceId());

        // A one-use code that this customer has used already is refused.
        assertEquals(IxberioSession.getInstance().getCustomer().getId(), order.getCustomerId());
        // Stores an order that has only this customer's id and the code's id; changes to the store
        // are made while holding its lock, as throughout these tests.
        JsonObject used = new JsonObject();
        used.addProperty("customerId", order.getCustomerId());
        used.addProperty("discountCodeId", "dsc-welcome");
        synchronized (mServer.store()) {
            mServer.store().insert("orders", used);
        }
        CartCheckoutActivity checkout = Robolectric.buildActivity(CartCheckoutActivity.class, next).setup().get();
        // The verify button becomes visible only after the checkout's background loads, so the
        // code is typed after that.
        StubBackend.waitFor(() -> checkout.findViewById(R.id.verify_discount_code_button).getVisibility() == View.VISIBLE);
        ((EditText) checkout.findViewById(R.id.cart_promotional_code_edit_text)).setText("WELCOME5");
        checkout.findViewById(R.id.verify_discount_code_button).performClick();
        TextInputLayout code = (TextInputLayout) checkout.findViewById(R.id.cart_promotional_code_text_input_layout);
        // The verification answer arrives in the background, so the test waits until the layout
        // has an error before reading it.
        StubBackend.waitFor(() -> code.getError() != null);
        assertEquals(checkout.getString(R.string.discount_code_already_consumed_error_message), code.getError().toString());
    }

    @Test
    public void theOrderTypeCanBeChangedFromTheCart() {
        CartDetailsActivity cart = openCart(2);
        // The change-type button shows the current type, delivery here, and it is checked again
        // after the change.
        assertEquals(cart.getString(R.string.order_type_delivery), text(cart, R.id.cart_details_change_type_button));
        SignInScreens.click(cart.findViewById(R.id.cart_details_change_type_button));

        Intent typesIntent = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderTypeActivity.class.getName(), typesIntent.getComponent().getClassName());
        OrderTypeActivity types = Robolectric.buildActivity(OrderTypeActivity.class, typesIntent).setup().get();
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);   // first-order popup
        // The popup has to be closed before a type can be chosen on the screen behind it.
        ShadowDialog.getLatestDialog().dismiss();
        SignInScreens.click(types.findViewById(R.id.order_type_take_away_layout));
        // Only the name is filled and the dialog still closes, so no table number is asked for
        // this type.
        AlertDialog dialog = OrderTypeTest.waitForDialog(types, "tableDialog");
        ((EditText) dialog.findViewById(R.id.dialog_name_edit_text)).setText("Carla");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(types.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());
        Intent result = shadowOf(types).getResultIntent();
        // The typed name comes back to the cart under EXTRA_NAME together with the OK result.
        assertEquals("Carla", result.getStringExtra(OrderTypeActivity.EXTRA_NAME));
        // Handing the types screen's result to the cart switches its label to take-away.
        shadowOf(cart).receiveResult(typesIntent, Activity.RESULT_OK, result);
        assertEquals(cart.getString(R.string.order_type_take_away), text(cart, R.id.cart_details_change_type_button));

        SignInScreens.click(cart.findViewById(R.id.cart_details_finish_button));
        // The order the checkout receives carries the new type and the name from the dialog as the
        // customer's full name.
        OrderDTO order = new Gson().fromJson(shadowOf(cart).getNextStartedActivity().getStringExtra("extras.order"), OrderDTO.class);
        assertEquals("TAKE_AWAY", order.getDelivery());
        assertEquals("Carla", order.getCustomer().getFullName());
    }

    /** Adds the Diavola this many times and opens the cart. */
    private CartDetailsActivity openCart(int units) {
        for (int i = 0; i < units; i++) {
            NewOrderTest.addProduct(mOrder, 1);
        }
        // Opening the cart starts CartDetailsActivity, whose intent is captured and built by hand
        // below.
        SignInScreens.click(mOrder.findViewById(R.id.cart_button));
        Intent next = shadowOf(mOrder).getNextStartedActivity();
        assertEquals(CartDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CartDetailsActivity.class, next).setup().get();
    }
}
