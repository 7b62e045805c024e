/*
 * Tests the my-orders screens with orders placed through the app's own CreateOrderUsecase,
 * CreatePaymentUsecase and VerifyPaymentUsecase against the stub server, rather than written into
 * the store. Each test signs in a fresh customer and places orders with placeNapoliDelivery or
 * placeHuertaTakeAway, paying some with payInTheApp. It then reaches MyOrdersActivity from the
 * FOOD hub and checks rows, tabs, details and reorder. await turns each use case's Observable into
 * a value by polling, and row lays out a RecyclerView before returning the view at a position.
 * Order amounts are cents: two Diavola and a Cola give 2400, plus 300 delivery, 2700.
 */
package com.ixberio.klikinapp;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.repository.ApiClient;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.MyActivityActivity;
import com.ixberio.klikinapp.views.activities.MyOrdersActivity;
import com.ixberio.klikinapp.views.activities.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders: the active and past lists, an order's details, and repeating an order from the list
 * and from the details. The orders are placed through the app's own use cases.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    private static final String HUERTA = "5804160a7da21f0d7d09cb61";
    private static final String NAPOLI = "5804160a7da21f0d7d09cb63";

    private StubServer mServer;
    private SignedInCustomer mCustomer;

    @Before
    public void signIn() {
        // Clears the latest dialog left by an earlier test, so dialog waits here only see dialogs
        // this test opens.
        ShadowDialog.reset();
        mServer = StubBackend.start();
        mCustomer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Marta", "marta" + Store.newId() + "@example.com"));
    }

    @Test
    public void activeAndPastOrdersAreListedInTheirTabs() {
        // The paid delivery is expected in the active tab, and the cash take-away in the past tab.
        payInTheApp(placeNapoliDelivery(), 200, 10);
        placeHuertaTakeAway("CASH");

        MyOrdersActivity orders = openFromMyActivity();
        RecyclerView list = waitForRows(orders, 1);
        assertEquals("Pizzeria Napoli", text(row(list, 0), R.id.pending_order_commerce));
        assertEquals("Paid", text(row(list, 0), R.id.order_status_text_view));
        // €27.00 is the order amount 2700 and €3.00 the delivery price 300. The 200 tip paid on
        // top is not part of the row's total.
        assertEquals("Total: €27.00", text(row(list, 0), R.id.pending_order_price));
        assertEquals("Delivery: €3.00", text(row(list, 0), R.id.delivery_price_text_view));
        assertEquals("Average delivery time: 40 minutes", text(row(list, 0), R.id.pending_order_delivery_time));

        selectTab(orders, 1);
        // The tab switch reuses the list and the count is 1 in both tabs, so the wait is on the
        // first row naming the Huerta commerce.
        StubBackend.waitFor(() -> "La Huerta Bistro".equals(text(row(list, 0), R.id.pending_order_commerce)));
        assertEquals(1, rowCount(list));
        // the row that showed the paid order shows no confirmed mark for this one
        assertNull(((TextView) row(list, 0).findViewById(R.id.order_status_text_view)).getCompoundDrawables()[0]);
        assertEquals("Type: Take away", text(row(list, 0), R.id.pending_order_type));
        assertEquals("Payment method: Cash", text(row(list, 0), R.id.order_payment_method));
    }

    @Test
    public void theDetailsShowTheBillTheTipTheKliksAndTheTotalPaid() {
        // A 200 tip and 10 kliks give the figures checked below: the payment amount is 2700 + 200
        // = 2900, shown as Total paid: €29.00.
        payInTheApp(placeNapoliDelivery(), 200, 10);
        MyOrdersActivity orders = openFromMyActivity();
        OrderDetailsActivity details = openDetails(orders, waitForRows(orders, 1));

        // The payments block appears only once the payment has been loaded for the details screen.
        StubBackend.waitFor(() -> details.findViewById(R.id.payments_layout).getVisibility() == View.VISIBLE);
        assertEquals("Paid", text(details, R.id.order_status_text_view));
        RecyclerView bill = (RecyclerView) details.findViewById(R.id.payment_details_bill_recycler_view);
        // The two Diavola lines come back as one bill row of €22.00, 2 × €11, so the three
        // products make two rows.
        assertEquals(2, rowCount(bill));
        assertEquals("Diavola", text(row(bill, 0), R.id.product_item_name));
        assertEquals("€22.00", text(row(bill, 0), R.id.product_item_price));
        assertEquals("Cola", text(row(bill, 1), R.id.product_item_name));
        assertEquals("Tip: €2.00", text(details, R.id.payment_tip_text_view));
        assertEquals("Kliks used: 10", text(details, R.id.payment_used_kliks_text_view));
        assertEquals("Total paid: €29.00", text(details, R.id.payment_price_text_view));
        assertEquals("Average delivery time: 40 minutes", text(details, R.id.pending_order_delivery_time));
    }

    @Test
    public void anOrderIsRepeatedFromTheListAndFromTheDetails() {
        // No tip and no kliks: the reorder only needs an existing paid order.
        payInTheApp(placeNapoliDelivery(), 0, 0);
        MyOrdersActivity orders = openFromMyActivity();
        RecyclerView list = waitForRows(orders, 1);

        SignInScreens.click(row(list, 0).findViewById(R.id.adapter_order_repeat_order_button));
        // peek leaves the started intent in place, so openCart can still take it after the wait.
        StubBackend.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        CartDetailsActivity cart = openCart(shadowOf(orders).getNextStartedActivity());
        RecyclerView lines = (RecyclerView) cart.findViewById(R.id.cart_details_products_list);
        StubBackend.waitFor(() -> rowCount(lines) == 2);
        assertEquals("Diavola", text(row(lines, 0), R.id.cart_item_name));
        assertEquals("Cola", text(row(lines, 1), R.id.cart_item_name));
        // Quantity 2 and a €24.00 subtotal show that the reordered cart grouped the two Diavola
        // into one line: 2 × 11 + 2 = 24.
        assertEquals("2", text(row(lines, 0), R.id.value_text_view));
        assertEquals("€24.00", text(cart, R.id.cart_details_subtotal_text_view));

        // one more Cola: the order placed from the repeated cart bills what the cart holds
        SignInScreens.click(row(lines, 1).findViewById(R.id.plus_button));
        SignInScreens.click(cart.findViewById(R.id.cart_details_finish_button));
        // The finish button starts the next screen with the order as JSON in the extras.order
        // extra, read back here with Gson.
        OrderDTO repeated = new Gson().fromJson(shadowOf(cart).getNextStartedActivity().getStringExtra("extras.order"), OrderDTO.class);
        // After the plus: 2 × 1100 + 2 × 200 = 2600.
        assertEquals(2600, repeated.getSubtotal());
        repeated.setPaymentMethod("CASH");
        // Placing the repeated order with the use case checks what the server bills: the Cola
        // line, index 1, comes back with amount 2 and 2 × 200 = 400.
        OrderDTO placed = await(new CreateOrderUsecase(new OrdersRepository(api())).execute(repeated));
        assertEquals(2, placed.getSummary().getProducts().get(1).getAmount());
        assertEquals(400, placed.getSummary().getProducts().get(1).getSummaryTotalAmount());

        // The cart intent was already taken by getNextStartedActivity, so openDetails finds the
        // details intent next.
        OrderDetailsActivity details = openDetails(orders, list);
        SignInScreens.click(details.findViewById(R.id.order_repeat_button));
        StubBackend.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent repeat = shadowOf(details).getNextStartedActivity();
        assertEquals(CartDetailsActivity.class.getName(), repeat.getComponent().getClassName());
        assertTrue(repeat.getBooleanExtra("extras.reorder_mode", false));
        // The reorder config has to carry the Napoli commerce id.
        assertEquals(NAPOLI, new Gson().fromJson(repeat.getStringExtra("extras.config"),
                com.ixberio.klikinapp.model.entities.OrderConfigDTO.class).getCommerceId());
    }

    @Test
    public void ordersAwaitingPaymentAreInNeitherListAndEachTabHasItsEmptyText() {
        placeHuertaTakeAway("APP");   // online, not paid yet

        MyOrdersActivity orders = openFromMyActivity();
        // One empty view serves both tabs and its text follows the tab, so the second wait is on
        // the text.
        TextView empty = (TextView) orders.findViewById(R.id.my_orders_empty);
        StubBackend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("You have no orders in progress.", empty.getText().toString());

        selectTab(orders, 1);
        StubBackend.waitFor(() -> "You have no past orders yet.".equals(empty.getText().toString()));
        assertEquals(View.GONE, orders.findViewById(R.id.my_orders_list).getVisibility());
    }

    @Test
    public void anUnpaidOrderHidesThePaymentBlock() {
        placeHuertaTakeAway("CASH");
        MyOrdersActivity orders = openFromMyActivity();
        selectTab(orders, 1);
        RecyclerView list = waitForRows(orders, 1);
        OrderDetailsActivity details = openDetails(orders, list);

        // getLatestDialog is dereferenced without a null check, so this relies on the details
        // screen having shown a dialog already.
        StubBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // the payment request ended
        assertEquals(View.GONE, details.findViewById(R.id.payments_layout).getVisibility());
        assertEquals("Type: Take away", text(details, R.id.pending_order_type));
        // A take-away order shows its pickup time.
        assertEquals(View.VISIBLE, details.findViewById(R.id.pending_order_pickup_time).getVisibility());
    }

    @Test
    public void aServerErrorWhileListingIsShown() {
        // Setting a token the stub server is not expected to know makes listing fail. The wait
        // requires a showing dialog with a message view, not just any dialog.
        IxberioSession.getInstance().setToken("expired");
        openFromMyActivity();
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_default),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    // Screens

    private static MyOrdersActivity openFromMyActivity() {
        // Goes through the FOOD hub's orders button, asserts where it leads, then builds
        // MyOrdersActivity from that intent, so the extras the hub sets reach it.
        MyActivityActivity hub = Robolectric.buildActivity(MyActivityActivity.class,
                MyActivityActivity.newIntent(RuntimeEnvironment.getApplication(), "FOOD")).setup().get();
        SignInScreens.click(hub.findViewById(R.id.orders_button));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(MyOrdersActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyOrdersActivity.class, next).setup().get();
    }

    private static RecyclerView waitForRows(MyOrdersActivity orders, int rows) {
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.my_orders_list);
        // Both the count and the list's visibility must hold, so a filled adapter behind a hidden
        // list does not end the wait.
        StubBackend.waitFor(() -> rowCount(list) == rows && list.getVisibility() == View.VISIBLE);
        return list;
    }

    private static void selectTab(MyOrdersActivity orders, int position) {
        TabLayout tabs = (TabLayout) orders.findViewById(R.id.my_orders_tabs);
        // Selecting a tab only starts the reload; callers wait for the new content themselves.
        tabs.getTabAt(position).select();
    }

    private static OrderDetailsActivity openDetails(MyOrdersActivity orders, RecyclerView list) {
        // Opens the row at position 0 and takes the next started intent. Any intent started
        // earlier must already have been taken, or the class check fails.
        SignInScreens.click(row(list, 0).findViewById(R.id.adapter_order_details_button));
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
    }

    private static CartDetailsActivity openCart(Intent intent) {
        assertEquals(CartDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The cart is built only from an intent marked as a reorder.
        assertTrue(intent.getBooleanExtra("extras.reorder_mode", false));
        return Robolectric.buildActivity(CartDetailsActivity.class, intent).setup().get();
    }

    // Orders, placed the way the checkout places them

    /** Two Diavola and a Cola delivered to 28005, to be paid in the app. */
    private OrderDTO placeNapoliDelivery() {
        // Diavola is added as two separate lines, which the screens are expected to group. Product
        // prices are floats in euros while order totals are cents: subtotal 1100 + 1100 + 200 =
        // 2400, and the amount adds the 300 delivery to reach 2700.
        OrderDTO order = order(NAPOLI, "DELIVERY", "APP");
        order.setSelectedZip("28005");
        order.setDeliveryPrice(300);
        List<ProductRequestDTO> products = new ArrayList<>();
        products.add(product(NAPOLI, "prd-diavola", "cat-pizzas", "Diavola", 11f));
        products.add(product(NAPOLI, "prd-diavola", "cat-pizzas", "Diavola", 11f));
        products.add(product(NAPOLI, "prd-cola", "cat-drinks", "Cola", 2f));
        order.setProducts(products);
        order.setSubtotal(2400);
        order.setAmount(2700);
        return await(new CreateOrderUsecase(new OrdersRepository(api())).execute(order));
    }

    /** A garden salad picked up in an hour. */
    private OrderDTO placeHuertaTakeAway(String method) {
        OrderDTO order = order(HUERTA, "TAKE_AWAY", method);
        // One hour ahead: 3600 × 1000 ms.
        order.setPickupTime(new Date(System.currentTimeMillis() + 3600 * 1000));
        order.setProducts(Collections.singletonList(product(HUERTA, "prd-salad", "cat-starters", "Garden salad", 7.5f)));
        // 7.5 euros is 750 cents; with no delivery, the amount equals the subtotal.
        order.setSubtotal(750);
        order.setAmount(750);
        return await(new CreateOrderUsecase(new OrdersRepository(api())).execute(order));
    }

    /** Pays the order in the app (tip and kliks in), accepted on the hosted payment page. */
    private void payInTheApp(OrderDTO order, long tip, long kliks) {
        synchronized (mServer.store()) {
            // Points at the order's commerce are granted first so the payment has kliks to spend;
            // 0 kliks adds nothing. The long is cast to int.
            mServer.store().addPoints(mCustomer.stored("id"), order.getCommerceId(), (int) kliks);
        }
        PaymentDTO payment = new PaymentDTO();
        payment.setCommerceId(order.getCommerceId());
        payment.setOrderId(order.getId());
        payment.setCustomerId(mCustomer.stored("id"));
        payment.setMethod("APP");
        // Order amount plus tip, e.g. 2700 + 200 = 2900, the total paid the details screen shows
        // later.
        payment.setAmount(order.getAmount() + tip);
        payment.setTip(tip);
        payment.setKliks(kliks);
        // Percent 100 with one share pays the whole order in one payment.
        payment.setPercent(100);
        payment.setPayForShares(1);
        payment.setDate(new Date());
        PaymentDTO created = await(new CreatePaymentUsecase(new PaymentsRepository(api())).execute(payment));
        Map<String, String> params = new HashMap<>();
        params.put("result", "OK");
        synchronized (mServer.store()) {
            // The signature the stub server stored for the new payment is sent back with result
            // OK. The verify call must then report the payment PAID.
            params.put("signature", Store.str(mServer.store().byId("payments", created.getId()), "signature"));
        }
        assertEquals("PAID", await(new VerifyPaymentUsecase(new PaymentsRepository(api())).execute(created.getId(), params)).getStatus());
    }

    private OrderDTO order(String commerceId, String delivery, String method) {
        OrderDTO order = new OrderDTO();
        order.setCommerceId(commerceId);
        synchronized (mServer.store()) {
            // The commerce JSON from the store is turned into the request DTO, so the order
            // carries the commerce as the server holds it.
            order.setCommerce(new Gson().fromJson(mServer.store().byId("commerces", commerceId), CommerceRequestDTO.class));
        }
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setFullName("Marta");
        order.setCustomer(customer);
        order.setDelivery(delivery);
        order.setPaymentMethod(method);
        return order;
    }

    private static ProductRequestDTO product(String commerceId, String id, String categoryId, String name, float price) {
        ProductRequestDTO product = new ProductRequestDTO();
        product.setCommerceId(commerceId);
        product.setId(id);
        product.setCategoryId(categoryId);
        product.setName(name);
        product.setPrice(price);
        // Options and extras are empty lists, not null.
        product.setOptions(new ArrayList<>());
        product.setExtras(new ArrayList<>());
        return product;
    }

    private static ApiClient api() {
        return new ApiClient(RuntimeEnvironment.getApplication());
    }

    /**
     * Subscribes with handlers that write into atomic references, since the callbacks may arrive
     * on another thread, and polls until one of them is set. An error is rethrown as
     * AssertionError so the test fails with its cause. An Observable that completes with no value
     * sets neither reference, so the wait's condition is never met.
     */
    private static <T> T await(Observable<T> observable) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(result::set, error::set);
        StubBackend.waitFor(() -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    // Views

    private static int rowCount(RecyclerView recycler) {
        // 0 until an adapter is set, so it can be polled before the load ends.
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    private static View row(RecyclerView recycler, int position) {
        // Exact specs of 480 by 4000 give the list a fixed size, tall enough for the rows these
        // tests read. findViewHolderForAdapterPosition returns null for a position that is not
        // laid out, and itemView would then throw.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(android.app.Activity activity, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
