/*
 * Covers the customer's coupons. Each test stores one coupon for a freshly signed-in customer,
 * opens the coupons list and waits for its single row. It then lays the list out and follows the
 * started intents from the list to the details screen and, after redeem, to the confirmation
 * screen. Each activity is built from the intent the previous one started, so what a screen shows
 * comes through those intents and the stub server. The first test also checks that redeeming marks
 * the stored coupon used; the second checks the QR code and the result the confirmation returns.
 */
package com.ixberio.klikinapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.CouponConfirmationActivity;
import com.ixberio.klikinapp.views.activities.CouponDetailsActivity;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's stored coupons, one coupon's details, its use and the confirmation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {

    /**
     * Commerce id the coupon is stored under; MyOrdersTest uses the same value for its HUERTA
     * commerce.
     */
    private static final String COMMERCE = "5804160a7da21f0d7d09cb61";

    private StubServer mServer;
    private SignedInCustomer mCustomer;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
        // Store.newId() in the e-mail makes the address vary with that id from one setUp to the
        // next.
        mCustomer = SignedInCustomer.signIn(mServer,
                SignedInCustomer.profile("Noa", "noa" + Store.newId() + "@example.com"));
    }

    @Test
    public void aStoredCouponIsListedOpenedAndUsed() {
        JsonObject coupon = storeCoupon(false);
        MyCouponsActivity list = Robolectric.buildActivity(MyCouponsActivity.class,
                MyCouponsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.coupons_recycler_view);
        // Before the load the adapter can be null, so it is checked before its count.
        StubBackend.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list makes it attach its row, so getChildAt(0) returns a
        // view.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);
        View row = recycler.getChildAt(0);
        assertEquals("Free dessert", ((TextView) row.findViewById(R.id.adapter_coupon_title)).getText().toString());
        assertEquals("La Huerta Bistro", ((TextView) row.findViewById(R.id.adapter_coupon_commerce)).getText().toString());
        row.performClick();

        Intent detailsIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(CouponDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        CouponDetailsActivity details = Robolectric.buildActivity(CouponDetailsActivity.class, detailsIntent).setup().get();
        assertEquals("Free dessert", ((TextView) details.findViewById(R.id.coupon_name)).getText().toString());
        details.findViewById(R.id.redeem_button).performClick();

        // peekNextStartedActivity looks without taking, so the wait can poll until the redeem
        // request ends and starts the next screen. getNextStartedActivityForResult then takes the
        // intent and shows that it was started for a result.
        StubBackend.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult confirmation = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(CouponConfirmationActivity.class.getName(), confirmation.intent.getComponent().getClassName());
        // Read on the object storeCoupon passed to insert, so the check relies on the server
        // marking that same object used.
        assertTrue(Store.bool(coupon, "used"));
    }

    @Test
    public void theConfirmationShowsTheQrCodeAndClosingReportsIt() {
        // qrCode true is what this test relies on for the confirmation to show a QR image.
        storeCoupon(true);
        MyCouponsActivity list = Robolectric.buildActivity(MyCouponsActivity.class,
                MyCouponsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.coupons_recycler_view);
        StubBackend.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);
        recycler.getChildAt(0).performClick();
        CouponDetailsActivity details = Robolectric.buildActivity(CouponDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.redeem_button).performClick();
        StubBackend.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);

        CouponConfirmationActivity confirmation = Robolectric.buildActivity(CouponConfirmationActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        String code = ((TextView) confirmation.findViewById(R.id.confirmation_code)).getText().toString();
        // Only the start of the code is checked: "QR:", the promotion id, a colon and the customer
        // id.
        assertTrue(code.startsWith("QR:prm-dessert:" + mCustomer.stored("id")));
        ImageView qr = (ImageView) confirmation.findViewById(R.id.confirmation_qr_image);
        assertEquals(View.VISIBLE, qr.getVisibility());
        // A non-null drawable shows that an image was set on the QR view, not only that the view
        // is visible.
        assertNotNull(qr.getDrawable());
        confirmation.findViewById(R.id.close_button).performClick();
        // Closing finishes the screen with RESULT_OK for the details screen, which started it for
        // a result.
        assertTrue(confirmation.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).getResultCode());
    }

    /**
     * Stores an unused coupon for the signed-in customer with the given qrCode flag and returns
     * the object passed to insert, which the first test reads back after redeeming.
     */
    private JsonObject storeCoupon(boolean qrCode) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("promotionId", "prm-dessert");
        coupon.addProperty("customerId", mCustomer.stored("id"));
        coupon.addProperty("commerceId", COMMERCE);
        coupon.addProperty("commerceName", "La Huerta Bistro");
        coupon.addProperty("title", "Free dessert");
        coupon.addProperty("description", "With two mains");
        coupon.addProperty("qrCode", qrCode);
        coupon.addProperty("used", false);
        synchronized (mServer.store()) {
            mServer.store().insert("coupons", coupon);
        }
        return coupon;
    }
}
