/*
 * Drives the rewards screens under Robolectric: the list, a reward's details, redemption with
 * kliks, and each server refusal. Before each test a server is started and a new customer signed
 * in. Tests seed kliks, rewards and redemptions straight into the store while holding its monitor.
 * The balance a screen shows comes from a BalanceDTO built locally by balance, while the store
 * keeps its own points. That is why addKliks and the count passed to open are given the same
 * number. assertRefused runs one refused redemption from start to end, and dialogMessage is also
 * used by PromotionsTest.
 */
package com.ixberio.klikinapp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.CouponConfirmationActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.activities.RewardsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rewards list of a commerce, a reward's details and its redemption with kliks, and the
 * server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Commerce whose rewards are listed and whose store balance is checked.
     */
    private static final String COMMERCE = "5804160a7da21f0d7d09cb61";

    private StubServer mServer;
    private SignedInCustomer mCustomer;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
        mCustomer = SignedInCustomer.signIn(mServer,
                SignedInCustomer.profile("Rita", "rita" + Store.newId() + "@example.com"));
    }

    @Test
    public void listShowsTheKliksAndATapOpensTheReward() {
        // rewardsOf reads the rewards from the store; balance(120) only sets the count the screen
        // shows, and no store kliks are added here.
        RewardsListActivity list = Robolectric.buildActivity(RewardsListActivity.class,
                RewardsListActivity.createIntent(RuntimeEnvironment.getApplication(), rewardsOf(COMMERCE), balance(120), null))
                .setup().get();

        // The 120 in this text comes from the BalanceDTO passed in, not from the store.
        assertEquals("You have 120 kliks", text(list.findViewById(R.id.rewards_kliks_text_view)));
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.rewards_recycler_view);
        // Measuring and laying out makes the list create its first row, which getChildAt(0) needs.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);
        View row = recycler.getChildAt(0);
        // Expects the first REWARD row of this commerce, in the order rewardsOf returns them, to
        // be titled Free coffee.
        assertEquals("Free coffee", text(row.findViewById(R.id.adapter_reward_title)));
        row.performClick();

        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(RewardDetailsActivity.class.getName(), details.getComponent().getClassName());
        RewardDetailsActivity screen = Robolectric.buildActivity(RewardDetailsActivity.class, details).setup().get();
        assertEquals("Free coffee", text(screen.findViewById(R.id.reward_name)));
        // With 120 kliks the redeem button is shown; the 49-klik test below expects it gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.redeem_button).getVisibility());
    }

    @Test
    public void redeemingTakesTheKliksAndOpensTheConfirmation() {
        // Gives the store balance the same 120 the screen shows, so the server has kliks to take.
        addKliks(120);
        RewardDetailsActivity screen = open(rewardsOf(COMMERCE).get(0), 120);

        screen.findViewById(R.id.redeem_button).performClick();

        StubBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent confirmation = shadowOf(screen).getNextStartedActivity();
        assertEquals(CouponConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        // 120 minus 70 means the redemption took 50 kliks, the price of that first reward.
        assertEquals(70, mServer.store().balance(mCustomer.stored("id"), COMMERCE));
        // The id of the customer's first stored redemption is the code the confirmation screen
        // must show.
        String redemptionId = Store.str(mServer.store().where("redemptions", "customerId", mCustomer.stored("id")).get(0), "id");
        CouponConfirmationActivity done = Robolectric.buildActivity(CouponConfirmationActivity.class, confirmation).setup().get();
        assertEquals("Code: " + redemptionId, text(done.findViewById(R.id.confirmation_code)));
    }

    @Test
    public void aRewardAboveTheKliksCannotBeRedeemed() {
        // 49 is one klik short of the 50 the redemption above takes, so redeem is hidden and the
        // shown balance repeats the 49 passed in.
        RewardDetailsActivity screen = open(rewardsOf(COMMERCE).get(0), 49);

        assertEquals(View.GONE, screen.findViewById(R.id.redeem_button).getVisibility());
        assertEquals("You have 49 kliks", text(screen.findViewById(R.id.reward_current_kliks)));
    }

    @Test
    public void eachRefusalShowsItsOwnMessageAndKeepsTheKliks() {
        // 100 kliks cover every 10-klik reward newReward builds, so each refusal below comes from
        // the reward's own rule, not from a short balance.
        addKliks(100);
        JsonObject notStarted = newReward();
        // 86400000 ms is one day, so this reward starts tomorrow.
        notStarted.addProperty("startDate", Store.formatDate(new Date(System.currentTimeMillis() + 86400000L)));
        assertRefused(notStarted, R.string.error_promotions_before_start);
        JsonObject ended = newReward();
        // Ended one day ago.
        ended.addProperty("endDate", Store.formatDate(new Date(System.currentTimeMillis() - 86400000L)));
        assertRefused(ended, R.string.error_promotions_after_limit);
        JsonObject noneLeft = newReward();
        // A total limit of 1, already reached by another customer's redemption.
        noneLeft.addProperty("maxTotalRedeems", 1);
        addRedemption(noneLeft, "someone-else");
        assertRefused(noneLeft, R.string.error_promotions_max_total_limit);
        JsonObject usedUp = newReward();
        // A per-customer limit of 1, already reached by this customer's own redemption.
        usedUp.addProperty("maxRedeemsPerUser", 1);
        addRedemption(usedUp, mCustomer.stored("id"));
        assertRefused(usedUp, R.string.error_promotions_max_user_limit);
    }

    /**
     * Stores the reward, opens it with a shown balance of 100 and taps redeem. It then expects the
     * given message, a store balance still at 100, and no started activity. The dialog is
     * dismissed at the end because the next call waits for the latest dialog to be showing, and a
     * leftover one would end that wait at once.
     */
    private void assertRefused(JsonObject reward, int message) {
        synchronized (mServer.store()) {
            mServer.store().insert("promotions", reward);
        }
        RewardDetailsActivity screen = open(new Gson().fromJson(reward, PromotionDTO.class), 100);

        screen.findViewById(R.id.redeem_button).performClick();

        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(message), dialogMessage(ShadowDialog.getLatestDialog()));
        assertEquals(100, mServer.store().balance(mCustomer.stored("id"), COMMERCE));
        // null means the refusal started no confirmation screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
    }

    private RewardDetailsActivity open(PromotionDTO reward, int kliks) {
        return Robolectric.buildActivity(RewardDetailsActivity.class,
                RewardDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), reward, balance(kliks), null))
                .setup().get();
    }

    /**
     * Keeps the store's promotions of type REWARD for the commerce and turns them into DTOs
     * through a JSON array; the TypeToken gives Gson the list's element type, which erasure would
     * lose.
     */
    private List<PromotionDTO> rewardsOf(String commerceId) {
        List<JsonObject> rows = mServer.store().where("promotions",
                p -> commerceId.equals(Store.str(p, "commerceId")) && "REWARD".equals(Store.str(p, "type")));
        return new Gson().fromJson(Store.array(rows), new TypeToken<List<PromotionDTO>>() {
        }.getType());
    }

    /**
     * Builds an unstored 10-klik reward with a new id; callers add limit or date fields, and
     * assertRefused inserts it.
     */
    private JsonObject newReward() {
        JsonObject reward = new JsonObject();
        reward.addProperty("id", Store.newId());
        reward.addProperty("commerceId", COMMERCE);
        reward.addProperty("type", "REWARD");
        reward.addProperty("title", "Free juice");
        reward.addProperty("kliks", 10);
        reward.addProperty("qrCode", false);
        return reward;
    }

    /**
     * Stores a redemption of the reward for any customer id, which counts toward the reward's
     * limits.
     */
    private void addRedemption(JsonObject reward, String customerId) {
        JsonObject redemption = new JsonObject();
        redemption.addProperty("promotionId", Store.str(reward, "id"));
        redemption.addProperty("customerId", customerId);
        synchronized (mServer.store()) {
            mServer.store().insert("redemptions", redemption);
        }
    }

    /**
     * Adds points to this customer's store balance at COMMERCE.
     */
    private void addKliks(int kliks) {
        synchronized (mServer.store()) {
            mServer.store().addPoints(mCustomer.stored("id"), COMMERCE, kliks);
        }
    }

    /**
     * Builds a BalanceDTO from JSON that sets only points.
     */
    private static BalanceDTO balance(int points) {
        return new Gson().fromJson("{\"points\":" + points + "}", BalanceDTO.class);
    }

    /**
     * Reads the text of the dialog view with id android.R.id.message, where alert dialogs put
     * their message. A dialog without it fails this assertion rather than throwing on null.
     */
    static String dialogMessage(Dialog dialog) {
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertNotNull(message);
        return message.getText().toString();
    }

    /**
     * Checks the type first, so a wrong view fails the assertion instead of throwing
     * ClassCastException.
     */
    private static String text(View view) {
        assertTrue(view instanceof TextView);
        return ((TextView) view).getText().toString();
    }
}
