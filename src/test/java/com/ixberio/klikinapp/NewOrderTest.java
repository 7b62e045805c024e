/*
 * Drives the order catalogue through Robolectric. Each test signs a new customer in against the
 * StubBackend server and reaches NewOrderActivity through OrderTypeActivity's dialogs. It then
 * reads and clicks views in the stacked fragments. The static helpers do the waiting:
 * startDeliveryOrder and openCategory poll the server's asynchronous answers with
 * StubBackend.waitFor. lastRecycler always looks up the newest fragment's list, and row lays a
 * RecyclerView out before asking it for a holder. Categories and products are found by name or by
 * position, so the tests depend on the store's catalogue order and prices.
 */
package com.ixberio.klikinapp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The catalogue of an order: categories and subcategories, the delivery minimums, adding simple
 * and configured products with the cart counter and price following, and leaving the order.
 */
@RunWith(RobolectricTestRunner.class)
public class NewOrderTest {

    /**
     * Started afresh in setUp for each test and handed to the static helpers, which take the
     * server as an argument instead of reading this field.
     */
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
        // The e-mail carries Store.newId(), so each run registers a new address instead of reusing
        // one from an earlier test.
        SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Nora", "nora" + Store.newId() + "@example.com"));
    }

    @Test
    public void deliveryCatalogueShowsTheMinimumsAndACategorysProducts() {
        NewOrderActivity order = startDeliveryOrder(mServer);
        // A delivery order shows both minimum lines; the take-away order in
        // aSubcategoryOpensItsOwnProducts hides this one.
        assertEquals("Minimum order for delivery: €15.00", text(order, R.id.minimum_price_delivery_text_view));
        assertEquals("Free delivery from €30.00", text(order, R.id.minimum_amount_free_delivery_text_view));
        // a row that showed the pizzas' photo, bound to the drinks, which have none, shows none
        RecyclerView grid = lastRecycler(order, R.id.generic_recycler_view);
        // The grid order of the two categories is not assumed. If row 0 reads Drinks, drinks is 0
        // and the pizzas are row 1; otherwise drinks is 1 and the pizzas are row 0.
        int drinks = "Drinks".equals(text(row(grid, 0), R.id.order_category_button)) ? 0 : 1;
        View pizzas = row(grid, 1 - drinks);
        ImageView image = (ImageView) pizzas.findViewById(R.id.order_category_background);
        // A red drawable marks the view as holding a stale image, so the assertion below passes
        // only if binding clears it.
        image.setImageDrawable(new ColorDrawable(Color.RED));
        // Rebinds the pizzas' holder to the drinks' position, as recycling would; the adapter has
        // to remove the old image instead of keeping it.
        grid.getAdapter().bindViewHolder(grid.getChildViewHolder(pizzas), drinks);
        assertNull(image.getDrawable());


        openCategory(order, "Pizzas");
        RecyclerView products = lastRecycler(order, R.id.category_products_recycler_view);
        assertEquals("Margherita", text(row(products, 0), R.id.product_item_name));
        assertEquals("Diavola", text(row(products, 1), R.id.product_item_name));
        // The action bar title follows the category that is open.
        assertEquals("Pizzas", order.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aSubcategoryOpensItsOwnProducts() {
        // The bistro's take-away asks for a name in tableDialog, not for a zip, so no delivery
        // area is involved.
        OrderTypeActivity types = OrderTypeTest.open(mServer, OrderTypeTest.BISTRO);
        SignInScreens.click(types.findViewById(R.id.order_type_take_away_layout));
        android.support.v7.app.AlertDialog dialog = OrderTypeTest.waitForDialog(types, "tableDialog");
        ((EditText) dialog.findViewById(R.id.dialog_name_edit_text)).setText("Nora");
        dialog.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The activity is built from the intent the dialog's positive button recorded, so its
        // order extras are the ones OrderTypeActivity produced.
        NewOrderActivity order = Robolectric.buildActivity(NewOrderActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        // Take-away is not delivery, so the delivery minimum line is hidden.
        assertEquals(View.GONE, order.findViewById(R.id.minimum_price_delivery_text_view).getVisibility());

        openCategory(order, "Starters");     // the croquetas are served on site only
        RecyclerView starters = lastRecycler(order, R.id.category_products_recycler_view);
        // The rows are counted, not just name-checked, so an extra product would fail the test.
        assertEquals(1, rowCount(starters));
        assertEquals("Garden salad", text(row(starters, 0), R.id.product_item_name));
        // Back pops the category fragment; idling the main looper runs that pending work before
        // the next lookup.
        order.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        openCategory(order, "Mains");
        // Mains holds subcategories instead of products, so it is the subcategory list that fills.
        RecyclerView subcategories = lastRecycler(order, R.id.category_subcategories_recycler_view);
        StubBackend.waitFor(() -> rowCount(subcategories) == 1);
        SignInScreens.click(row(subcategories, 0).findViewById(R.id.order_category_button));
        // The subcategory's products open in a new fragment on top, so lastRecycler is called
        // again on each poll instead of reusing the earlier recycler.
        StubBackend.waitFor(() -> rowCount(lastRecycler(order, R.id.category_products_recycler_view)) == 1);
        assertEquals("Vegetable paella", text(row(lastRecycler(order, R.id.category_products_recycler_view), 0), R.id.product_item_name));
    }

    @Test
    public void aSimpleProductGoesStraightToTheCart() {
        NewOrderActivity order = startDeliveryOrder(mServer);
        // The cart button stays INVISIBLE until something has been added.
        assertEquals(View.INVISIBLE, order.findViewById(R.id.cart_button).getVisibility());
        openCategory(order, "Pizzas");
        // Position 1 is the Diavola, which goes straight to the cart. Position 0, the Margherita,
        // opens the details screen instead, as the next test shows.
        addProduct(order, 1);

        assertEquals("1", text(order, R.id.cart_counter_text_view));
        // With one Diavola in the cart, the counter reads 1 and the price €11.00.
        assertEquals("€11.00", text(order, R.id.cart_price_text_view));
        assertEquals(View.VISIBLE, order.findViewById(R.id.cart_button).getVisibility());
        // The product's own row also shows how many of it are in the cart.
        assertEquals("1", text(row(lastRecycler(order, R.id.category_products_recycler_view), 1), R.id.product_item_number));
    }

    @Test
    public void aProductWithOptionsAndExtrasIsConfiguredFirst() {
        NewOrderActivity order = startDeliveryOrder(mServer);
        openCategory(order, "Pizzas");
        addProduct(order, 0);
        // Nothing is added yet: the Margherita has options, so the tap starts
        // ProductDetailsActivity instead.
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        RecyclerView groups = (RecyclerView) details.findViewById(R.id.product_details_list);
        // Laid out once so the group rows exist before anything in them is clicked.
        layout(groups);

        // Adding before the required choice is made shows this error dialog and does not finish
        // the screen.
        details.findViewById(R.id.product_details_add_button).performClick();
        assertEquals(details.getString(R.string.error_order_add_product),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Group rows: 1 holds the sizes, 2 the extras and 3 the comments field.
        ViewGroup sizes = (ViewGroup) row(groups, 1).findViewById(R.id.group_items_layout);
        sizes.getChildAt(1).performClick();                                   // Large, +3.00
        ViewGroup extras = (ViewGroup) row(groups, 2).findViewById(R.id.group_items_layout);
        SignInScreens.click(extras.getChildAt(0).findViewById(R.id.plus_button));   // Ham, +1.50
        ((EditText) row(groups, 3).findViewById(R.id.product_details_comments)).setText("Well done");
        SignInScreens.click(details.findViewById(R.id.product_details_quantity_picker).findViewById(R.id.plus_button));
        // Worked total: (base + 3.00 for Large + 1.50 for Ham) × quantity 2 = 27.00, which puts
        // the Margherita's base at 9.00.
        assertEquals("€27.00", text(details, R.id.product_details_total_text_view));
        details.findViewById(R.id.product_details_add_button).performClick();

        assertTrue(details.isFinishing());
        // The counter counts units, 2, not cart lines, and the price matches the details total.
        assertEquals("2", text(order, R.id.cart_counter_text_view));
        assertEquals("€27.00", text(order, R.id.cart_price_text_view));
    }

    @Test
    public void leavingWithProductsInTheCartAsksFirst() {
        NewOrderActivity order = startDeliveryOrder(mServer);
        openCategory(order, "Pizzas");
        addProduct(order, 1);
        order.onBackPressed();         // back from the category to the categories
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first back only pops the category fragment, so the activity stays.
        assertFalse(order.isFinishing());
        order.onBackPressed();         // leaving the order

        // With a non-empty cart, the second back shows a MaterialDialog instead of finishing.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(order.getString(R.string.new_order_cart_not_empty), dialog.getContentView().getText().toString());
        assertFalse(order.isFinishing());
        // Only confirming the dialog finishes the order.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(order.isFinishing());
    }

    /** The pizzeria's order, delivered to 28001, through the order type screen. */
    static NewOrderActivity startDeliveryOrder(StubServer server) {
        // OrderTypeTest.open has already dismissed the pizzeria's first-order popup, so the
        // delivery dialog becomes the latest one.
        OrderTypeActivity types = OrderTypeTest.open(server, OrderTypeTest.PIZZERIA);
        SignInScreens.click(types.findViewById(R.id.order_type_delivery_layout));
        android.support.v7.app.AlertDialog dialog = OrderTypeTest.waitForDialog(types, "zipDialog");
        ((EditText) dialog.findViewById(R.id.dialog_zip_edit_text)).setText("28001");
        dialog.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        NewOrderActivity order = Robolectric.buildActivity(NewOrderActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        // Returns only once the category grid has rows, so callers can click a category at once.
        StubBackend.waitFor(() -> rowCount((RecyclerView) order.findViewById(R.id.generic_recycler_view)) > 0);
        return order;
    }

    static void openCategory(NewOrderActivity order, String name) {
        RecyclerView grid = lastRecycler(order, R.id.generic_recycler_view);
        // Clicks the first category whose button text equals name. If none matches, nothing is
        // clicked and the waits below wait on a fragment that never appears.
        for (int i = 0; i < rowCount(grid); i++) {
            TextView button = (TextView) row(grid, i).findViewById(R.id.order_category_button);
            if (name.equals(button.getText().toString())) {
                button.performClick();
                break;
            }
        }
        // Waits first for the category fragment's view to exist, then for either of its lists to
        // fill, since a category holds either products or subcategories.
        StubBackend.waitFor(() -> lastRecycler(order, R.id.category_products_recycler_view) != null);
        StubBackend.waitFor(() -> rowCount(lastRecycler(order, R.id.category_products_recycler_view)) > 0
                || rowCount(lastRecycler(order, R.id.category_subcategories_recycler_view)) > 0);
    }

    /** Taps "Add" on the product at this position of the open category. */
    static void addProduct(NewOrderActivity order, int position) {
        row(lastRecycler(order, R.id.category_products_recycler_view), position).findViewById(R.id.product_item_add_button).performClick();
        // Runs the work the click queued on the main thread, so the cart counter and price are
        // current when the caller checks them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The recycler with this id in the topmost fragment (fragments are stacked, not replaced). */
    static RecyclerView lastRecycler(NewOrderActivity order, int id) {
        RecyclerView found = null;
        // Each later match overwrites the earlier one, so the result is the last fragment in
        // getFragments holding the id, or null if none does.
        for (android.support.v4.app.Fragment fragment : order.getSupportFragmentManager().getFragments()) {
            // Skips null fragments and fragments whose view is not created yet.
            if (fragment != null && fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                found = (RecyclerView) fragment.getView().findViewById(id);
            }
        }
        return found;
    }

    static int rowCount(RecyclerView recycler) {
        // A missing recycler or adapter counts as zero rows, which lets waitFor poll before the
        // fragment or its data exists.
        return recycler == null || recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    static View row(RecyclerView recycler, int position) {
        // Laying out first creates the holders. findViewHolderForAdapterPosition returns null for
        // a position that was not laid out, and itemView would then throw.
        layout(recycler);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static void layout(RecyclerView recycler) {
        // A fixed exact size of 480 by 4000 px, tall enough for the rows these tests read; a row
        // below that height would get no holder.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
    }

    static String text(android.app.Activity activity, int id) {
        // Throws if the id is absent from the activity or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        // The same read, scoped to one row's views.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
