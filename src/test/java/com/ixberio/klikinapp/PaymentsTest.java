/*
 * Walks the payment screens one activity at a time. Each test builds an activity from an intent,
 * acts on it, and checks the intent it recorded next. That intent is then fed into the next
 * activity, or a result is handed back with receiveResult. Amounts are in cents, so 1250 is 12.50.
 * The payment travels between screens as JSON in the extras.payment extra, which paymentIn reads
 * back. The server's store holds balances, points rates and payments, and a test that changes a
 * rate puts it back. clickOnHostedPage fetches the page the web view loaded and passes one of its
 * links to the web view client.
 */
package com.ixberio.klikinapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment chain: type or scan the bill, choose kliks/tip/split, pay on the hosted page, see
 * the kliks earned, and the list of my payments; each step passes OK back up on request code 2.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    /**
     * Payments are made at HUERTA. A QR carrying HUERTA_OLD_ID is accepted for it, and one
     * carrying OTHER_COMMERCE is refused.
     */
    private static final String HUERTA = "5804160a7da21f0d7d09cb61";
    private static final String HUERTA_OLD_ID = "a3f1c2d4e5b60718293a4b5c6d7e8f90";
    private static final String OTHER_COMMERCE = "5804160a7da21f0d7d09cb62";

    private StubServer mServer;
    /**
     * Kept so the customer's stored id can be used for points and balances.
     */
    private SignedInCustomer mCustomer;

    @Before
    public void signIn() {
        mServer = StubBackend.start();
        mCustomer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Ana", "ana.pay@example.com"));
    }

    /** Lets the debounced click listeners enable clicks again before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedAmountOpensTheOptionsAndAnOkClosesTheChoice() {
        PaymentTypeActivity type = Robolectric.buildActivity(PaymentTypeActivity.class,
                PaymentTypeActivity.newIntent(RuntimeEnvironment.getApplication(), payment())).setup().get();
        // The title comes from the commerce name set inside payment().
        assertEquals("La Huerta Bistro", type.getSupportActionBar().getTitle().toString());

        type.findViewById(R.id.btn_have_bill).performClick();
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        AlertDialog dialog = SignInScreens.latestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_price_edit_text)).setText(".");
        SignInScreens.clickPositive();
        assertNotNull(((TextInputLayout) dialog.findViewById(R.id.dialog_price_layout)).getError());
        ((EditText) dialog.findViewById(R.id.dialog_price_edit_text)).setText("12.50");
        SignInScreens.clickPositive();
        assertFalse(dialog.isShowing());

        Intent options = shadowOf(type).getNextStartedActivity();
        assertEquals(PaymentOptionsActivity.class.getName(), options.getComponent().getClassName());
        // The typed 12.50 arrives as 1250 cents, and extras.qr is false for a typed amount.
        assertEquals(1250, paymentIn(options).getAmount());
        assertFalse(options.getBooleanExtra("extras.qr", true));

        // An OK result from the options also finishes the type screen with OK.
        shadowOf(type).receiveResult(options, Activity.RESULT_OK, null);
        assertTrue(type.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
    }

    @Test
    public void scanningTheBillWithAnOldCommerceIdOpensTheSplitOptions() {
        PaymentTypeActivity type = Robolectric.buildActivity(PaymentTypeActivity.class,
                PaymentTypeActivity.newIntent(RuntimeEnvironment.getApplication(), payment())).setup().get();
        type.findViewById(R.id.btn_no_bill).performClick();
        Intent scan = shadowOf(type).getNextStartedActivity();
        assertEquals(PaymentScannerActivity.class.getName(), scan.getComponent().getClassName());

        PaymentScannerActivity scanner = startScanner(scan);
        // Colon-separated fields: the commerce id, ticket reference T-77, and an amount written
        // with a comma, 23,40, which arrives as 2340 cents.
        scanner.handleResult(qr(HUERTA_OLD_ID + ":T-77:0:23,40:0"));
        // The options screen starts asynchronously after the scan, so it is polled for.
        StubBackend.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);

        Intent options = shadowOf(scanner).getNextStartedActivity();
        assertEquals(PaymentOptionsActivity.class.getName(), options.getComponent().getClassName());
        assertTrue(options.getBooleanExtra("extras.qr", false));
        assertEquals(2340, paymentIn(options).getAmount());
        assertEquals("T-77", paymentIn(options).getTicketReference());

        PaymentOptionsActivity split = Robolectric.buildActivity(PaymentOptionsActivity.class, options).setup().get();
        // A scanned bill offers splitting; the options opened by startOptions hide divide_layout.
        assertEquals(View.VISIBLE, split.findViewById(R.id.divide_layout).getVisibility());
    }

    @Test
    public void aQrOfAnotherCommerceShowsTheErrorAndScanningResumes() {
        PaymentScannerActivity scanner = startScanner(PaymentScannerActivity.newIntent(RuntimeEnvironment.getApplication(), payment()));
        scanner.handleResult(qr(OTHER_COMMERCE + ":T-1:0:10.00:0"));
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);

        assertEquals(scanner.getString(R.string.error_qr), SignInScreens.dialogText(android.R.id.message));
        // Nothing opens for a foreign commerce, and OK then dismisses the error.
        assertEquals(null, shadowOf(scanner).peekNextStartedActivity());
        SignInScreens.clickPositive();
        StubBackend.waitFor(() -> SignInScreens.latestDialog() == null);
    }

    @Test
    public void aMalformedQrShowsTheError() {
        PaymentScannerActivity scanner = startScanner(PaymentScannerActivity.newIntent(RuntimeEnvironment.getApplication(), payment()));
        // "ten euros" in the amount field is refused with the same QR error as a foreign commerce.
        scanner.handleResult(qr(HUERTA + ":T-1:0:ten euros:0"));
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);

        assertEquals(scanner.getString(R.string.error_qr), SignInScreens.dialogText(android.R.id.message));
        assertEquals(null, shadowOf(scanner).peekNextStartedActivity());
    }

    @Test
    public void optionsSpendKliksAddATipAndCreateThePayment() {
        // 1000 kliks is more than the 625 cap below, so the seek bar's max is set by the cap, not
        // by the balance.
        mServer.store().addPoints(mCustomer.stored("id"), HUERTA, 1000);
        PaymentOptionsActivity options = startOptions(1250);
        // The balance arrives asynchronously and shows in the kliks title.
        StubBackend.waitFor(() -> text(options, R.id.payment_options_kliks_title_text_view).contains("1000"));
        // At most half of the bill can be paid with kliks: 50% of 12.50 is 625 kliks, a klik a cent.
        SeekBar seekBar = (SeekBar) options.findViewById(R.id.payment_options_seekbar);
        StubBackend.waitFor(() -> seekBar.getMax() == 625);
        assertEquals(View.GONE, options.findViewById(R.id.divide_layout).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.tip_layout).getVisibility());
        // Worked total: 12.50 + 1.00 tip − 50 kliks at a cent each (0.50) = 13.00.
        seekBar.setProgress(50);
        ((EditText) options.findViewById(R.id.tip_edit_text)).setText("1");
        // Accepts a dot or a comma, so the check holds in either number format.
        assertTrue(text(options, R.id.payment_options_total_text_view), text(options, R.id.payment_options_total_text_view).contains("13.00")
                || text(options, R.id.payment_options_total_text_view).contains("13,00"));

        options.findViewById(R.id.payment_options_finish_button).performClick();
        StubBackend.waitFor(() -> shadowOf(options).peekNextStartedActivity() != null);

        Intent web = shadowOf(options).getNextStartedActivity();
        assertEquals(PaymentWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The payment created by the finish button is looked up in the store by the id carried to
        // the web view.
        JsonObject stored = mServer.store().byId("payments", paymentIn(web).getId());
        // Stored in cents: the 13.00 total, a 100 tip and 50 kliks, left PENDING until the hosted
        // page is used.
        assertEquals(1300, Store.num(stored, "amount", 0));
        assertEquals(100, Store.num(stored, "tip", 0));
        assertEquals(50, Store.num(stored, "kliks", 0));
        assertEquals("PENDING", Store.str(stored, "status"));
    }

    @Test
    public void atHalfACentAKlikTheSameShareOfTheBillTakesTwiceTheKliks() {
        // 2000 kliks is more than the 1250 cap expected below.
        mServer.store().addPoints(mCustomer.stored("id"), HUERTA, 2000);
        JsonObject rate = mServer.store().find("pointsConfigs", "commerceId", HUERTA);
        synchronized (mServer.store()) {
            // With the restored 100, half of 12.50 caps at 625 kliks; with 50, the same 6.25 needs
            // 6.25 ÷ 0.005 = 1250 kliks.
            rate.addProperty("pointsToCurrency", 50);
        }
        try {
            PaymentOptionsActivity options = startOptions(1250);
            // 50% of 12.50 is 6.25, and a klik worth half a cent makes that 1250 kliks.
            SeekBar seekBar = (SeekBar) options.findViewById(R.id.payment_options_seekbar);
            StubBackend.waitFor(() -> seekBar.getMax() == 1250);
        } finally {
            synchronized (mServer.store()) {
                rate.addProperty("pointsToCurrency", 100);
            }
        }
    }

    @Test
    public void payingOnTheHostedPageOpensTheSuccessWithTheKliksEarned() throws Exception {
        PaymentOptionsActivity options = startOptions(2000);
        Intent webIntent = pay(options);
        PaymentWebViewActivity web = Robolectric.buildActivity(PaymentWebViewActivity.class, webIntent).setup().get();

        // The pay link marks the payment PAID in the store and makes the web view open the success
        // screen.
        clickOnHostedPage(web, "pay");
        StubBackend.waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);

        String paymentId = paymentIn(webIntent).getId();
        assertEquals("PAID", Store.str(mServer.store().byId("payments", paymentId), "status"));
        Intent successIntent = shadowOf(web).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), successIntent.getComponent().getClassName());
        // The success screen receives only the payment id, in extra.payment, not the JSON.
        assertEquals(paymentId, successIntent.getStringExtra("extra.payment"));

        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class, successIntent).setup().get();
        StubBackend.waitFor(() -> success.findViewById(R.id.success_booking_kliks_text_view).getVisibility() == View.VISIBLE);
        // Paying 20.00 earns 20 kliks, and the store's balance for HUERTA agrees.
        assertEquals(success.getString(R.string.details_kliks, 20), text(success, R.id.success_booking_kliks_text_view));
        assertEquals(20, mServer.store().balance(mCustomer.stored("id"), HUERTA));

        // From here the OK is passed up by hand: from success to the web view, then from the web
        // view to the options, which finishes.
        success.findViewById(R.id.success_booking_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        shadowOf(web).receiveResult(successIntent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        shadowOf(options).receiveResult(webIntent, Activity.RESULT_OK, null);
        assertTrue(options.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());
    }

    @Test
    public void aRefusedPaymentShowsItsStatusAndReturnsToTheOptions() throws Exception {
        PaymentOptionsActivity options = startOptions(900);
        Intent webIntent = pay(options);
        PaymentWebViewActivity web = Robolectric.buildActivity(PaymentWebViewActivity.class, webIntent).setup().get();

        // The cancel link leaves the payment REFUSED, and the web view shows the status instead of
        // opening a screen.
        clickOnHostedPage(web, "cancel");
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);

        assertEquals("Error: REFUSED", SignInScreens.dialogText(android.R.id.message));
        assertEquals("REFUSED", Store.str(mServer.store().byId("payments", paymentIn(webIntent).getId()), "status"));
        assertEquals(null, shadowOf(web).peekNextStartedActivity());
        // After OK, the web view finishes with RESULT_CANCELED.
        SignInScreens.clickPositive();
        StubBackend.waitFor(web::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
    }

    @Test
    public void masterpassOpensTheHostedPageInACustomTab() {
        // Built as JSON so that id, method and hppUrl can be set directly.
        JsonObject json = new Gson().toJsonTree(payment()).getAsJsonObject();
        json.addProperty("id", "p-1");
        json.addProperty("method", "MASTERPASS");
        json.addProperty("hppUrl", mServer.getUrl() + "hpp/p-1");
        PaymentWebViewActivity web = Robolectric.buildActivity(PaymentWebViewActivity.class,
                PaymentWebViewActivity.newIntent(RuntimeEnvironment.getApplication(), new Gson().fromJson(json, PaymentDTO.class),
                        null, null)).setup().get();

        // For MASTERPASS, a VIEW intent opens the hosted URL; the customtabs session extra is what
        // makes it a Custom Tab.
        Intent tab = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(mServer.getUrl() + "hpp/p-1", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void myPaymentsListsThePaymentsMade() throws Exception {
        // One payment of 15.00 is paid before the list opens.
        PaymentOptionsActivity options = startOptions(1500);
        PaymentWebViewActivity web = Robolectric.buildActivity(PaymentWebViewActivity.class, pay(options)).setup().get();
        clickOnHostedPage(web, "pay");
        StubBackend.waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);

        MyPaymentsActivity list = Robolectric.buildActivity(MyPaymentsActivity.class,
                MyPaymentsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.my_payments_recycler_view);
        StubBackend.waitFor(() -> recycler.getAdapter() != null);
        // measure(0, 0) passes UNSPECIFIED specs; the layout then gives a 480 by 1600 box, enough
        // for row 0 to exist.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);

        assertEquals(1, recycler.getAdapter().getItemCount());
        View row = recycler.getChildAt(0);
        assertEquals("La Huerta Bistro", ((TextView) row.findViewById(R.id.adapter_payments_header_text_view)).getText().toString());
        // 15 kliks for 15.00 paid, matching 20 for 20.00 in the success test.
        assertTrue(((TextView) row.findViewById(R.id.adapter_payments_kliks_text_view)).getText().toString().contains("15"));
        assertEquals(View.GONE, list.findViewById(R.id.my_payments_no_items_text_view).getVisibility());
    }

    // The pay button's payment, as the homes build it from the commerce and its payment config.
    private static PaymentDTO payment() {
        JsonObject commerce = new JsonObject();
        commerce.addProperty("id", HUERTA);
        commerce.addProperty("name", "La Huerta Bistro");
        JsonObject json = new JsonObject();
        json.addProperty("commerceId", HUERTA);
        json.add("commerce", commerce);
        json.addProperty("currency", "EUR");
        // Carries no amount and no id: startOptions sets the amount, and the id appears only in
        // later intents.
        return new Gson().fromJson(json, PaymentDTO.class);
    }

    private static PaymentDTO paymentIn(Intent intent) {
        // Every payment screen here passes the payment as JSON under extras.payment.
        return new Gson().fromJson(intent.getStringExtra("extras.payment"), PaymentDTO.class);
    }

    private static PaymentScannerActivity startScanner(Intent intent) {
        // Grants the camera permission before the scanner is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(PaymentScannerActivity.class, intent).setup().get();
    }

    private static Result qr(String text) {
        // A result with text and format only; the raw bytes and result points are null.
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    private static PaymentOptionsActivity startOptions(long amount) {
        PaymentDTO payment = payment();
        // The false flag matches the typed-amount flow, and these options show divide_layout as
        // GONE.
        payment.setAmount(amount);
        return Robolectric.buildActivity(PaymentOptionsActivity.class,
                PaymentOptionsActivity.newIntent(RuntimeEnvironment.getApplication(), payment, false)).setup().get();
    }

    private static Intent pay(PaymentOptionsActivity options) {
        // Waits for tip_layout to show, meaning the options have loaded, before clicking finish.
        StubBackend.waitFor(() -> options.findViewById(R.id.tip_layout).getVisibility() == View.VISIBLE);
        options.findViewById(R.id.payment_options_finish_button).performClick();
        StubBackend.waitFor(() -> shadowOf(options).peekNextStartedActivity() != null);
        return shadowOf(options).getNextStartedActivity();
    }

    /** Loads the page the web view was given and follows one of its links, as the page would. */
    private static void clickOnHostedPage(PaymentWebViewActivity web, String linkId) throws Exception {
        WebView webView = (WebView) web.findViewById(R.id.payment_web_view);
        ShadowWebView shadow = shadowOf(webView);
        String page;
        // The page is fetched directly from the URL the web view last loaded, because the shadow
        // WebView does not render or run the page.
        try (InputStream in = new URL(shadow.getLastLoadedUrl()).openStream()) {
            // The \A delimiter makes next() return the whole stream as one token.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // The pattern expects id immediately before href; an anchor written another way will not
        // match, and the assertion then prints the page.
        Matcher link = Pattern.compile("id=\"" + linkId + "\" href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, link.find());
        // Hands the link's URL to the web view client the activity installed, as loading the link
        // would.
        shadow.getWebViewClient().onLoadResource(webView, link.group(1));
        assertNotNull(webView);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
