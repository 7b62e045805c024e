/*
 * Drives the generic scanner end to end under Robolectric: each test signs a new customer in
 * against the stub backend, opens the scanner from the home's Scan tab, feeds it one decoded code,
 * then checks the dialog text, the balance kept in the stub store and the screen started next. The
 * helpers reach into the ZXing camera view by reflection: scan takes and clears its result handler
 * the way the view does, and cameraListening and cameraOpen read that handler and the camera field
 * to tell whether frames would be handled again. Backend replies arrive asynchronously, so
 * messages and started screens are polled through StubBackend.waitFor.
 */
package com.ixberio.klikinapp;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.CommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.GenericScannerActivity;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.activities.SimpleCommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static com.ixberio.klikinapp.HomeScreens.className;
import static com.ixberio.klikinapp.HomeScreens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The generic scanner opened from the homes: the server tells what a scanned code is and the
 * scanner routes it (kliks, bill payment, reward/promotion, commerce, table order, errors). Codes
 * are handed to the scanner's result handler as the camera view does after decoding a frame.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericScannerTest {

    /**
     * Commerce ids shared with HomeScreens; the stub store keys each customer's balance by them.
     */
    private static final String HUERTA = HomeScreens.HUERTA;
    private static final String BELLA = HomeScreens.BELLA;

    /**
     * Started anew for each test in signIn; balance and the config edits read and change its store
     * directly.
     */
    private StubServer mServer;
    private String mCustomerId;

    @Before
    public void signIn() {
        mServer = StubBackend.start();
        // Signs a new customer in and keeps their stored id, the key for every balance check
        // below.
        mCustomerId = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Ana", "ana.scan@example.com")).stored("id");
        // The camera permission is granted up front so the scanner can use the camera without a
        // runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Runs whatever the test left queued on the main looper, such as the runnable ButterKnife
     * posts after a click, so the next test's clicks are not ignored.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commerceCodeEarnsTheCheckinKliksThenOpensTheCommerce() {
        // Starting at 10 kliks, the check-in adds 5: the dialog reports 5 and the balance reads
        // 15.
        mServer.store().addPoints(mCustomerId, HUERTA, 10);
        GenericScannerActivity scanner = scannerFromHome();
        scan(scanner, "QR-COMMERCE-HUERTA");

        assertEquals(scanner.getString(R.string.qr_points_message, 5), awaitMessage());
        assertEquals(15, balance(HUERTA));
        // The commerce details open only after the kliks dialog is confirmed.
        SignInScreens.clickPositive();
        Intent commerce = nextStarted(scanner);
        assertEquals(CommerceDetailsActivity.class.getName(), className(commerce));
        assertTrue(commerce.getExtras().toString().contains("La Huerta Bistro"));
    }

    @Test
    public void firstKliksAtACommerceComeWithItsRegistrationPromotion() {
        // With no kliks at this commerce yet, the first check-in leaves 105 in total, and the
        // message names both that figure and the commerce.
        GenericScannerActivity scanner = scannerFromHome();
        scan(scanner, "QR-COMMERCE-HUERTA");

        String message = awaitMessage();
        assertTrue(message, message.contains("105 kliks") && message.contains("La Huerta Bistro"));
        assertEquals(105, balance(HUERTA));
        SignInScreens.clickPositive();
        assertEquals(CommerceDetailsActivity.class.getName(), className(nextStarted(scanner)));
    }

    @Test
    public void billCodeOffersPayingItAndAPaidBillClosesTheScanner() {
        GenericScannerActivity scanner = scannerFromHome();
        // Bill code in colon-separated form, commerce id first and ticket second; the amount
        // "23,40" with a decimal comma reaches the payment as 2340, in hundredths.
        scan(scanner, HUERTA + ":T-77:0:23,40:0");
        assertTrue(awaitMessage().contains("La Huerta Bistro"));

        SignInScreens.clickPositive();
        Intent options = nextStarted(scanner);
        assertEquals(PaymentOptionsActivity.class.getName(), className(options));
        // The payment travels as JSON in the extras, flagged as coming from a QR code.
        assertTrue(options.getBooleanExtra("extras.qr", false));
        PaymentDTO payment = new Gson().fromJson(options.getStringExtra("extras.payment"), PaymentDTO.class);
        assertEquals(2340, payment.getAmount());
        assertEquals("T-77", payment.getTicketReference());
        assertEquals(HUERTA, payment.getCommerceId());

        // A RESULT_OK reply from the payment options makes the scanner set RESULT_OK too and open
        // the commerce details.
        shadowOf(scanner).receiveResult(options, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals(CommerceDetailsActivity.class.getName(), className(nextStarted(scanner)));
    }

    @Test
    public void billKliksAreEarnedOnceAndTheCameraResumesAfterTheError() {
        mServer.store().addPoints(mCustomerId, HUERTA, 10);
        GenericScannerActivity scanner = scannerFromHome();
        String bill = HUERTA + ":T-78:0:23,40:0";
        scan(scanner, bill);
        awaitMessage();
        // The bill dialog's neutral button claims the bill's kliks: from 10, the 23,40 bill adds
        // 23, giving 33.
        clickButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(scanner.getString(R.string.qr_points_message, 23), awaitMessage());
        assertEquals(33, balance(HUERTA));

        // Cancelling the result dialog and idling puts a handler back, so the camera hands on
        // frames again.
        SignInScreens.latestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cameraListening(scanner));
        // Rescanning the same ticket: the server reports it already used, the balance stays 33,
        // and the camera stays deaf until the error dialog is confirmed.
        scan(scanner, bill);
        awaitMessage();
        clickButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(scanner.getString(R.string.qr_already_used), awaitMessage());
        assertEquals(33, balance(HUERTA));
        assertFalse(cameraListening(scanner));
        SignInScreens.clickPositive();
        assertTrue(cameraListening(scanner));
    }

    @Test
    public void rewardCodeOpensTheRewardWithTheKliksThere() {
        // The reward's extras carry the customer's 70 kliks at the commerce and its logo, and the
        // scanner finishes after starting it.
        mServer.store().addPoints(mCustomerId, HUERTA, 70);
        GenericScannerActivity scanner = scannerFromHome();
        scan(scanner, "QR-REWARD-COFFEE");

        Intent reward = nextStarted(scanner);
        assertEquals(RewardDetailsActivity.class.getName(), className(reward));
        String extras = reward.getExtras().toString();
        assertTrue(extras, extras.contains("Free coffee") && extras.contains("\"points\":70") && extras.contains("huerta-logo.png"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void promotionCodeOpensThePromotion() {
        GenericScannerActivity scanner = scannerFromHome();
        // Like rewards, promotion codes finish the scanner once the details screen starts.
        scan(scanner, "QR-PROMOTION-DESSERT");

        Intent promotion = nextStarted(scanner);
        assertEquals(PromotionDetailsActivity.class.getName(), className(promotion));
        assertTrue(promotion.getExtras().toString().contains("Dessert for two"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void commerceCodeCreditsItsRangeOnceThenWithNoKliksOpensTheSimpleDetailsInSingleMode() {
        // Single mode with 40 kliks at Bella; the check-in slots are swapped for one slot spanning
        // the whole day worth 3, so the credit does not depend on the clock, and the old slots are
        // put back at the end.
        mServer.store().addPoints(mCustomerId, BELLA, 40);
        JsonObject config = mServer.store().find("pointsConfigs", "commerceId", BELLA);
        JsonArray slots = config.getAsJsonArray("checkinSlots");
        config.add("checkinSlots", new Gson().fromJson("[{'start': '0:00', 'end': '24:00', 'points': 3}]", JsonArray.class));
        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), BELLA)).setup().get();
        // Menu item 6 of the single home starts the scanner, as openScanner asserts on the intent.
        shadowOf(home).clickMenuItem(6);
        Intent scan = nextStarted(home);
        // The same intent is opened twice below, giving a fresh scanner for each scan.
        GenericScannerActivity first = openScanner(scan);
        scan(first, "QR-COMMERCE-BELLA");
        // First scan: 40 + 3 = 43.
        assertEquals(first.getString(R.string.qr_points_message, 3), awaitMessage());
        assertEquals(43, balance(BELLA));

        SignInScreens.clickPositive();
        GenericScannerActivity scanner = openScanner(scan);
        // A second scan within the range already credited earns nothing; with no kliks to report
        // the scanner goes straight to the simple commerce details, and the balance stays 43.
        scan(scanner, "QR-COMMERCE-BELLA");

        Intent details = nextStarted(scanner);
        assertEquals(SimpleCommerceDetailsActivity.class.getName(), className(details));
        assertEquals("Studio Bella", new Gson().fromJson(details.getStringExtra("extra.commerce.dto"), CommerceDTO.class).getName());
        assertEquals(43, balance(BELLA));
        // Restores the original slots on the store's config object changed above.
        config.add("checkinSlots", slots);
    }

    @Test
    public void tableCodeAsksTheNameThenStartsAnOrderAtTheTable() {
        GenericScannerActivity scanner = scannerFromHome();
        // The order built from this code carries commerce HUERTA and table "7", as asserted below.
        scan(scanner, "QR-TABLE-HUERTA-7");
        // Waits until the latest dialog is the one holding the name field, since another dialog
        // may be showing first.
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null
                && SignInScreens.latestDialog().findViewById(R.id.dialog_name_edit_text) != null);
        AlertDialog dialog = SignInScreens.latestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_name_edit_text)).setText("Ana Ruiz");
        ((EditText) dialog.findViewById(R.id.dialog_phone_edit_text)).setText("600111222");
        SignInScreens.clickPositive();

        Intent order = nextStarted(scanner);
        assertEquals(NewOrderActivity.class.getName(), className(order));
        OrderDTO sent = new Gson().fromJson(order.getStringExtra("extras.order"), OrderDTO.class);
        // The table number is checked in the raw JSON, where it must be the string "7".
        assertTrue(order.getStringExtra("extras.order").contains("\"tableNumber\":\"7\""));
        assertEquals("ON_SITE", sent.getDelivery());
        assertEquals(HUERTA, sent.getCommerceId());
        assertEquals("Calle Mayor 10", sent.getCommerce().getAddress().getStreet());
        assertEquals("Ana Ruiz", sent.getCustomer().getFullName());
        // The commerce's config goes along as JSON in a separate extra.
        assertTrue(order.getStringExtra("extras.config").contains("\"commerceId\":\"" + HUERTA + "\""));
    }

    @Test
    public void unknownCodeShowsTheQrErrorAndTheCameraResumes() {
        GenericScannerActivity scanner = scannerFromHome();
        // A code the backend does not recognise shows the generic QR error; the camera resumes
        // only once the error is confirmed, and no screen starts.
        scan(scanner, "https://example.org/not-ours");

        assertEquals(scanner.getString(R.string.error_qr), awaitMessage());
        assertFalse(cameraListening(scanner));
        SignInScreens.clickPositive();
        assertTrue(cameraListening(scanner));
        assertNull(shadowOf(scanner).peekNextStartedActivity());
    }

    @Test
    public void ageRestrictedCodeShowsTheAgeErrorAndTheCameraResumes() {
        GenericScannerActivity scanner = scannerFromHome();
        // The age error leaves the scanner open and listening, with nothing started.
        scan(scanner, "QR-PROMOTION-WINE-TASTING");

        assertEquals(scanner.getString(R.string.age_restriction), awaitMessage());
        SignInScreens.clickPositive();
        assertTrue(cameraListening(scanner));
        assertNull(shadowOf(scanner).peekNextStartedActivity());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void theCameraIsOpenAgainWhenTheScannerComesBack() {
        HomeActivity home = HomeScreens.startHome();
        SignInScreens.click(home.findViewById(R.id.home_tab_scan));
        // Kept as a controller so the test can pause and resume the scanner.
        ActivityController<GenericScannerActivity> scanner = Robolectric.buildActivity(GenericScannerActivity.class,
                nextStarted(home)).setup();
        // The camera opens asynchronously, so its opening is awaited after setup and again after
        // resume, while pausing releases it at once.
        StubBackend.waitFor(() -> cameraOpen(scanner.get()));
        scanner.pause();
        assertFalse(cameraOpen(scanner.get()));
        scanner.resume();
        StubBackend.waitFor(() -> cameraOpen(scanner.get()));
    }

    /** From the launcher to the home, whose Scan button opens the scanner. */
    private static GenericScannerActivity scannerFromHome() {
        HomeActivity home = HomeScreens.startHome();
        SignInScreens.click(home.findViewById(R.id.home_tab_scan));
        Intent open = nextStarted(home);
        return openScanner(open);
    }

    /** Opens the scanner the home started, forgetting what the home started before (its permission requests). */
    private static GenericScannerActivity openScanner(Intent open) {
        assertEquals(GenericScannerActivity.class.getName(), className(open));
        GenericScannerActivity scanner = Robolectric.buildActivity(GenericScannerActivity.class, open).setup().get();
        // Runs what setup queued before draining, so intents started by queued tasks are cleared
        // too.
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every recorded start; since the record is app-wide, what the home started would
        // otherwise come back from nextStarted(scanner).
        while (shadowOf(scanner).getNextStartedActivity() != null) {
            // Started activities are recorded app-wide.
        }
        return scanner;
    }

    /**
     * Hands the text to the scanner as ZXingScannerView does after decoding a frame: it drops its
     * result handler (so later frames are ignored until the preview is resumed), stops the preview
     * and calls the handler.
     */
    private static void scan(GenericScannerActivity scanner, String text) {
        ZXingScannerView view = scannerView(scanner);
        ZXingScannerView.ResultHandler handler = resultHandler(view);
        // Fails when no handler is set, for instance when a scan comes before the camera listens
        // again after a previous result.
        assertTrue("the camera is not listening", handler != null);
        // Clearing the handler before calling it matches the view, so cameraListening reports
        // false until the scanner sets a handler again.
        setResultHandler(view, null);
        view.stopCameraPreview();
        handler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    /** Whether the camera view holds an open camera. */
    private static boolean cameraOpen(GenericScannerActivity scanner) {
        try {
            // Private field of the base camera view; this helper treats a non-null value as an
            // open camera.
            Field camera = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
            camera.setAccessible(true);
            return camera.get(scannerView(scanner)) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the camera view hands decoded frames to a handler again. */
    private static boolean cameraListening(GenericScannerActivity scanner) {
        return resultHandler(scannerView(scanner)) != null;
    }

    private static ZXingScannerView scannerView(GenericScannerActivity scanner) {
        // The camera view is the root view of the fragment placed in fragment_container.
        return (ZXingScannerView) scanner.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static ZXingScannerView.ResultHandler resultHandler(ZXingScannerView view) {
        try {
            return (ZXingScannerView.ResultHandler) handlerField().get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setResultHandler(ZXingScannerView view, ZXingScannerView.ResultHandler handler) {
        try {
            handlerField().set(view, handler);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field handlerField() throws NoSuchFieldException {
        // The handler is private in ZXingScannerView, so it is read and written by reflection.
        Field field = ZXingScannerView.class.getDeclaredField("mResultHandler");
        field.setAccessible(true);
        return field;
    }

    /** Waits for a dialog with a message (not the progress dialog) and returns the message. */
    private static String awaitMessage() {
        // Polls until the latest dialog shows non-empty message text; any RuntimeException while
        // reading it counts as not there yet.
        StubBackend.waitFor(() -> {
            try {
                String text = SignInScreens.dialogText(android.R.id.message);
                return text != null && !text.isEmpty();
            } catch (RuntimeException e) {
                return false;
            }
        });
        return SignInScreens.dialogText(android.R.id.message);
    }

    private static void clickButton(int which) {
        // Idles the main looper so what the click posts runs before the next check.
        SignInScreens.latestDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int balance(String commerceId) {
        // Locks the store as its request handlers do, so the balance is not read in the middle of
        // an update.
        synchronized (mServer.store()) {
            return mServer.store().balance(mCustomerId, commerceId);
        }
    }
}
