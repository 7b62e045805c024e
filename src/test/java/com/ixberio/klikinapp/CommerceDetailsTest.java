/*
 * Drives the commerce screens under Robolectric against StubBackend, with each test signed in
 * first. Most tests reach a commerce's details through its single home. The others build a screen
 * directly from its newIntent. Each click is checked through the intent it started, and that
 * intent is then used to build the next activity, so extras pass along the same path as in the
 * app. Loads that finish later are awaited with StubBackend.waitFor on a visible condition before
 * texts, visibilities and list rows are asserted.
 */
package com.ixberio.klikinapp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity;
import com.ixberio.klikinapp.views.activities.CommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.CommerceMoreInfoActivity;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.SimpleCommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.ixberio.klikinapp.HomeScreens.BELLA;
import static com.ixberio.klikinapp.HomeScreens.HUERTA;
import static com.ixberio.klikinapp.HomeScreens.NAPOLI;
import static com.ixberio.klikinapp.HomeScreens.all;
import static com.ixberio.klikinapp.HomeScreens.className;
import static com.ixberio.klikinapp.HomeScreens.nextStarted;
import static com.ixberio.klikinapp.HomeScreens.row;
import static com.ixberio.klikinapp.HomeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The commerce screens opened from the single home: details, more info, catalogue, how to get kliks. */
@RunWith(RobolectricTestRunner.class)
public class CommerceDetailsTest {

    /**
     * Runs before every test, so each one starts signed in to the demo against the backend that
     * StubBackend.start() returns.
     */
    @Before
    public void setUp() {
        HomeScreens.signInDemo(StubBackend.start());
    }

    /** From the launcher to the details of a commerce (its home's info button). */
    private static CommerceDetailsActivity openDetails(String commerceId) {
        // Takes the intent the info button started and builds the details from it, rather than
        // from a hand-made intent, so the details get exactly the extras the home put in.
        SingleHomeActivity home = HomeScreens.openSingleHome(commerceId);
        home.findViewById(R.id.info_button).performClick();
        Intent intent = nextStarted(home);
        CommerceDetailsActivity details = Robolectric.buildActivity(CommerceDetailsActivity.class, intent).setup().get();
        TextView kliks = (TextView) details.findViewById(R.id.kliks_text_view);
        // The kliks label is the readiness signal: it ends in "kliks" once filled, as "120 kliks"
        // does for HUERTA. Callers therefore receive details whose loaded fields can be asserted
        // at once.
        StubBackend.waitFor(() -> kliks.getText().toString().endsWith("kliks"));
        return details;
    }

    @Test
    public void detailsShowTheCommerceAndOpenItsLinksCatalogueAndMoreInfo() {
        CommerceDetailsActivity details = openDetails(HUERTA);
        assertEquals("Market vegetables, rice dishes and grilled fish in the old town.", text(details, R.id.details_description));
        assertEquals("120 kliks", text(details, R.id.kliks_text_view));
        assertEquals(View.VISIBLE, details.findViewById(R.id.header_slider_layout).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.instagram_button).getVisibility());
        // The commerce has no TripAdvisor page.
        assertEquals(View.GONE, details.findViewById(R.id.tripadvisor_button).getVisibility());

        // Link buttons are checked only through the intent they start. The web link is an
        // ACTION_VIEW with the site as data, and the mail link a mailto data string.
        details.findViewById(R.id.web_button).performClick();
        Intent web = nextStarted(details);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.lahuerta.example", web.getDataString());
        details.findViewById(R.id.mail_button).performClick();
        assertEquals("mailto:hola@lahuerta.example", nextStarted(details).getDataString());

        // The catalogue intent must carry both the commerce id and its currency ("EUR" here).
        details.findViewById(R.id.catalogue_button).performClick();
        Intent catalogue = nextStarted(details);
        assertEquals(CommerceCatalogueActivity.class.getName(), className(catalogue));
        assertEquals(HUERTA, catalogue.getStringExtra("commerceId"));
        assertEquals("EUR", catalogue.getStringExtra("currency"));

        // The menu item with id 10 opens the more-info screen, as the class of the started intent
        // shows.
        shadowOf(details).clickMenuItem(10);
        assertEquals(CommerceMoreInfoActivity.class.getName(), className(nextStarted(details)));
    }

    @Test
    public void moreInfoShowsContactFeaturesAndTheCommerceOnTheMap() {
        CommerceDetailsActivity details = openDetails(HUERTA);
        shadowOf(details).clickMenuItem(10);
        ActivityController<CommerceMoreInfoActivity> screen = Robolectric.buildActivity(CommerceMoreInfoActivity.class,
                nextStarted(details)).setup();
        CommerceMoreInfoActivity info = screen.get();
        // Waits until the map has descendant views and one of their texts names the commerce. The
        // map's markers appear later than the rest of the screen.
        StubBackend.waitFor(() -> !all(info.findViewById(R.id.map), android.view.View.NO_ID).isEmpty()
                && mapTitles(info.findViewById(R.id.map)).contains("La Huerta Bistro"));
        assertEquals("La Huerta Bistro", String.valueOf(info.getSupportActionBar().getTitle()));
        assertEquals("Seasonal Mediterranean cooking", String.valueOf(info.getSupportActionBar().getSubtitle()));
        assertEquals("+34 910 000 001", text(info, R.id.phone_button));
        RecyclerView features = (RecyclerView) info.findViewById(R.id.features_recycler_view);
        // Three features are expected, and the first row shows "Wifi".
        assertEquals(3, features.getAdapter().getItemCount());
        assertEquals("Wifi", ((TextView) row(features, 0).findViewById(R.id.feature_name)).getText().toString());

        info.findViewById(R.id.twitter_button).performClick();
        assertEquals("http://twitter.com/lahuerta_example", nextStarted(info).getDataString());

        // The screen recreated (a rotation) shows the one map it had.
        screen.recreate();
        int maps = 0;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            maps += fragment instanceof SupportMapFragment ? 1 : 0;
        }
        assertEquals(1, maps);
    }

    /** The texts the map stand-in shows for its markers. */
    private static String mapTitles(View map) {
        // Joins the text of each TextView among the views that all() returns under the map, each
        // followed by a newline, and skips other views. One marker titled "La Huerta Bistro"
        // yields "La Huerta Bistro\n", which the contains check above matches.
        StringBuilder titles = new StringBuilder();
        for (View view : all(map, View.NO_ID)) {
            if (view instanceof TextView) {
                titles.append(((TextView) view).getText()).append('\n');
            }
        }
        return titles.toString();
    }

    @Test
    public void catalogueListsTheCategoriesWithTheirPrices() {
        CommerceDetailsActivity details = openDetails(HUERTA);
        assertEquals("Mon-Sun 13:00-16:00, 20:00-23:30", text(details, R.id.details_time_table));
        details.findViewById(R.id.catalogue_button).performClick();
        CommerceCatalogueActivity catalogue = Robolectric.buildActivity(CommerceCatalogueActivity.class,
                nextStarted(details)).setup().get();
        RecyclerView list = (RecyclerView) catalogue.findViewById(R.id.recyclerView);
        // Waits for exactly two category rows before reading them.
        StubBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the Starters category; its products container lists each product as a TextView.
        View starters = row(list, 1);
        assertEquals("Starters", ((TextView) starters.findViewById(R.id.catalogue_category_name)).getText().toString());
        TextView salad = (TextView) ((android.view.ViewGroup) starters.findViewById(R.id.catalogue_category_products)).getChildAt(0);
        assertTrue(salad.getText().toString(), salad.getText().toString().startsWith("Garden salad"));
        // Accepts either decimal separator, so the check holds whether the price prints as 7.50 or
        // 7,50.
        assertTrue(salad.getText().toString(), salad.getText().toString().contains("7.50") || salad.getText().toString().contains("7,50"));
        // In row 0 the first child of the products container is the "Rice dishes" text, and
        // products start at child 1, beginning with the paella.
        android.view.ViewGroup mains = (android.view.ViewGroup) row(list, 0).findViewById(R.id.catalogue_category_products);
        assertEquals("Rice dishes", ((TextView) mains.getChildAt(0)).getText().toString());
        assertTrue(((TextView) mains.getChildAt(1)).getText().toString().startsWith("Vegetable paella"));
    }

    @Test
    public void howToGetKliksShowsThePointsRuleAndBookingKliks() {
        CommerceDetailsActivity details = openDetails(HUERTA);
        // Clicking the kliks label, not a separate button, opens the how-to-get-kliks screen.
        details.findViewById(R.id.kliks_text_view).performClick();
        Intent intent = nextStarted(details);
        assertEquals(HowToGetKliksActivity.class.getName(), className(intent));
        HowToGetKliksActivity kliks = Robolectric.buildActivity(HowToGetKliksActivity.class, intent).setup().get();
        // Both the booking title becoming visible and the title starting with "1 kliks" are
        // awaited, so every text asserted below has loaded.
        StubBackend.waitFor(() -> kliks.findViewById(R.id.bookingTitle).getVisibility() == View.VISIBLE
                && text(kliks, R.id.title).startsWith("1 kliks"));
        assertEquals("Check-in: one per day", text(kliks, R.id.policy_type));
        assertEquals("5 kliks per check-in", text(kliks, R.id.policy_content));
        assertEquals("5 kliks for each booking", text(kliks, R.id.bookingTitle));
        // The close button finishes the activity instead of starting another.
        kliks.findViewById(R.id.close_button).performClick();
        assertTrue(kliks.isFinishing());
    }

    @Test
    public void howToGetKliksListsTheSlotsOfARangeRuleAndHidesMissingBookings() {
        // Built straight from newIntent with the BELLA id, skipping the home and details screens.
        HowToGetKliksActivity bella = Robolectric.buildActivity(HowToGetKliksActivity.class,
                HowToGetKliksActivity.newIntent(RuntimeEnvironment.getApplication(), BELLA)).setup().get();
        // BELLA's content is awaited until it spans several lines. Its range rule prints one line
        // per slot (9:00–13:00 gives 5 kliks, 16:00–20:00 gives 3) plus an "Other times" line with
        // 0 kliks.
        StubBackend.waitFor(() -> text(bella, R.id.policy_content).contains("\n"));
        assertEquals("From 9:00 to 13:00: 5 kliks\nFrom 16:00 to 20:00: 3 kliks\nOther times: 0 kliks",
                text(bella, R.id.policy_content));

        HowToGetKliksActivity napoli = Robolectric.buildActivity(HowToGetKliksActivity.class,
                HowToGetKliksActivity.newIntent(RuntimeEnvironment.getApplication(), NAPOLI)).setup().get();
        // NAPOLI has no booking kliks, so the booking title must be GONE. Its policy is a single
        // per-check-in line, awaited here until non-empty.
        StubBackend.waitFor(() -> napoli.findViewById(R.id.bookingTitle).getVisibility() == View.GONE
                && text(napoli, R.id.policy_content).length() > 0);
        assertEquals("2 kliks per check-in", text(napoli, R.id.policy_content));
    }

    @Test
    public void howToGetKliksOfAnUnknownCommerceShowsTheError() {
        // An id the backend does not know: the test waits for a dialog reported by
        // SignInScreens.latestDialog(), then expects the policy layout to stay hidden.
        HowToGetKliksActivity kliks = Robolectric.buildActivity(HowToGetKliksActivity.class,
                HowToGetKliksActivity.newIntent(RuntimeEnvironment.getApplication(), "no-such-commerce")).setup().get();
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        assertEquals(View.GONE, kliks.findViewById(R.id.policy_layout).getVisibility());
    }

    @Test
    public void simpleDetailsLoadTheCommerceById() {
        // The simple details screen is opened from an id alone through its newIntent.
        SimpleCommerceDetailsActivity details = Robolectric.buildActivity(SimpleCommerceDetailsActivity.class,
                SimpleCommerceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), NAPOLI)).setup().get();
        StubBackend.waitFor(() -> text(details, R.id.details_description).length() > 0);
        // Once the description is filled, the progress view must be GONE.
        assertEquals(View.GONE, details.findViewById(R.id.progress_view).getVisibility());
        details.findViewById(R.id.catalogue_button).performClick();
        // The catalogue intent from this screen carries the same commerce id it was opened with.
        assertEquals(NAPOLI, nextStarted(details).getStringExtra("commerceId"));
    }
}
