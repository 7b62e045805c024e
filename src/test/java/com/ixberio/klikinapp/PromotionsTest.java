/*
 * Drives the promotion screens under Robolectric: the list, a promotion's details, and getting its
 * coupon to use now or keep for later. Before each test, setUp starts a server and signs in a new
 * customer. Each test builds an activity from the intent its own createIntent makes, clicks views,
 * and reads started activities from the shadow's queue. Promotions and coupons are written
 * straight into the server's store while holding the store's monitor. Results are checked by
 * querying the store for this customer's coupons. open and getCoupon are the shared steps that
 * reach the details screen and the use-now dialog.
 */
package com.ixberio.klikinapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.CouponConfirmationActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.PromotionsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A commerce's promotions: the list, getting a promotion's coupon and using it now or keeping it.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    /**
     * Commerce id that newPromotion gives to every promotion it stores.
     */
    private static final String COMMERCE = "5804160a7da21f0d7d09cb61";

    /**
     * Server whose store the tests seed and query; setUp sets it again before each test.
     */
    private StubServer mServer;
    /**
     * Signed-in customer; its stored id is the customerId that coupons are matched on.
     */
    private SignedInCustomer mCustomer;

    @Before
    public void setUp() {
        // Must run before signIn, which takes the server as an argument.
        mServer = StubBackend.start();
        // The e-mail carries a newly made store id, so each test signs in a distinct customer.
        mCustomer = SignedInCustomer.signIn(mServer,
                SignedInCustomer.profile("Leo", "leo" + Store.newId() + "@example.com"));
    }

    @Test
    public void listOpensAPromotion() {
        // Reads the promotion stored under prm-dessert and maps it to the DTO the list intent
        // takes; the title and description checked below come from that stored row.
        PromotionDTO dessert = new Gson().fromJson(mServer.store().byId("promotions", "prm-dessert"), PromotionDTO.class);
        // setup() takes the activity through create, start and resume, so its views are built
        // before they are looked up.
        PromotionsListActivity list = Robolectric.buildActivity(PromotionsListActivity.class,
                PromotionsListActivity.createIntent(RuntimeEnvironment.getApplication(), Collections.singletonList(dessert), null, null))
                .setup().get();
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.promotions_recycler_view);
        // A RecyclerView creates no child rows until it is measured and laid out; the 480 by 1600
        // area leaves room for the first row, so getChildAt(0) below finds it.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);
        View row = recycler.getChildAt(0);
        assertEquals("Dessert for two", ((TextView) row.findViewById(R.id.adapter_promotion_title)).getText().toString());
        // a row that showed another promotion's photo, bound to this one without photos, shows none
        ImageView image = (ImageView) row.findViewById(R.id.adapter_promotion_image);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        // Binds the existing holder again through the adapter, as happens when a row is reused;
        // the red drawable set just before is what must be cleared.
        recycler.getAdapter().bindViewHolder(recycler.getChildViewHolder(row), 0);
        assertNull(image.getDrawable());
        // Robolectric records the intent the click starts instead of launching the screen.
        row.performClick();

        // getNextStartedActivity removes the intent from the queue, so it can be taken only once.
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(PromotionDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Builds the details screen from the recorded intent, so the description check shows the
        // promotion was carried in that intent.
        PromotionDetailsActivity screen = Robolectric.buildActivity(PromotionDetailsActivity.class, details).setup().get();
        assertEquals("Free dessert with two mains", ((TextView) screen.findViewById(R.id.promotion_description)).getText().toString());
    }

    @Test
    public void aCouponUsedNowShowsItsQrCode() {
        // qrCode true marks a coupon meant to be shown as a QR code at once.
        PromotionDetailsActivity screen = open(newPromotion(true));

        AlertDialog useNow = getCoupon(screen);
        // The positive button chooses to use the coupon now.
        useNow.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits for the confirmation intent; peek leaves it queued so the next line can take it.
        StubBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent confirmation = shadowOf(screen).getNextStartedActivity();
        assertEquals(CouponConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        // A missing extras.qr value would make startsWith throw instead of failing the assertion.
        assertTrue(confirmation.getStringExtra("extras.qr").startsWith("QR:"));
        // Exactly one coupon is stored for this customer.
        assertEquals(1, mServer.store().where("coupons", "customerId", mCustomer.stored("id")).size());
    }

    @Test
    public void aCouponKeptForLaterIsStored() {
        JsonObject promotion = newPromotion(false);
        PromotionDetailsActivity screen = open(promotion);

        AlertDialog useNow = getCoupon(screen);
        // The negative button keeps the coupon for later.
        useNow.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs everything queued on the main looper, so work posted by the click finishes before
        // the dialog and store are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.promotions_coupon_stored),
                RewardsTest.dialogMessage(ShadowDialog.getLatestDialog()));
        List<JsonObject> coupons = mServer.store().where("coupons", "customerId", mCustomer.stored("id"));
        assertEquals(1, coupons.size());
        assertEquals(Store.str(promotion, "id"), Store.str(coupons.get(0), "promotionId"));
        // A kept coupon must be stored as not yet used.
        assertFalse(Store.bool(coupons.get(0), "used"));
    }

    @Test
    public void aSecondCouponOfTheSamePromotionIsRefused() {
        JsonObject promotion = newPromotion(false);
        // Builds a coupon for this promotion and customer, which is stored before the screen
        // opens.
        JsonObject coupon = new JsonObject();
        coupon.addProperty("promotionId", Store.str(promotion, "id"));
        coupon.addProperty("customerId", mCustomer.stored("id"));
        // Holds the store's monitor, as the other store writes in these tests do.
        synchronized (mServer.store()) {
            mServer.store().insert("coupons", coupon);
        }
        PromotionDetailsActivity screen = open(promotion);

        screen.findViewById(R.id.redeem_button).performClick();

        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.promotions_already_redeemed),
                RewardsTest.dialogMessage(ShadowDialog.getLatestDialog()));
        // The count is still one, so the refused tap stored no second coupon.
        assertEquals(1, mServer.store().where("coupons", "customerId", mCustomer.stored("id")).size());
    }

    /**
     * Taps redeem, waits for the dialog, and fails unless its message is the use-now question; the
     * cast expects the support AlertDialog.
     */
    private AlertDialog getCoupon(PromotionDetailsActivity screen) {
        screen.findViewById(R.id.redeem_button).performClick();
        // Just after the click, getLatestDialog can still be null or an earlier dismissed dialog,
        // so both checks are needed.
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.promotions_use_now_message),
                RewardsTest.dialogMessage(dialog));
        return dialog;
    }

    private PromotionDetailsActivity open(JsonObject promotion) {
        // Maps the JSON row to the DTO through Gson, so the screen gets the same fields the store
        // holds.
        return Robolectric.buildActivity(PromotionDetailsActivity.class,
                PromotionDetailsActivity.createIntent(RuntimeEnvironment.getApplication(),
                        new Gson().fromJson(promotion, PromotionDTO.class), null, null))
                .setup().get();
    }

    /**
     * Builds a promotion with a new id for COMMERCE, inserts it into the store and returns it;
     * qrCode picks the use-now path or the keep path.
     */
    private JsonObject newPromotion(boolean qrCode) {
        JsonObject promotion = new JsonObject();
        promotion.addProperty("id", Store.newId());
        promotion.addProperty("commerceId", COMMERCE);
        promotion.addProperty("type", "PROMOTION");
        promotion.addProperty("subtype", "PROMOTION");
        promotion.addProperty("title", "Free coffee with breakfast");
        promotion.addProperty("description", "Any breakfast");
        promotion.addProperty("kliks", 0);
        promotion.addProperty("qrCode", qrCode);
        synchronized (mServer.store()) {
            mServer.store().insert("promotions", promotion);
        }
        // Callers read the new promotion's id from this object with Store.str.
        return promotion;
    }
}
