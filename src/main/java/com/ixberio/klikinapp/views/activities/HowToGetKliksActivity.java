/*
 * Shows how a commerce awards kliks. The commerce id travels from newIntent through the launch
 * intent to initPresenter, which passes it to the presenter for both the points and the booking
 * configuration. The presenter then calls back the view methods here, which format localized
 * string resources, parse them as HTML and show or hide the kliks title, the check-in policy
 * section and the booking section. initInjector must have filled mPresenter before initPresenter
 * uses it.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.CheckinType;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CheckinSlotDTO;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import com.ixberio.klikinapp.mvp.views.HowToGetKliksView;

import java.util.List;

import javax.inject.Inject;

public class HowToGetKliksActivity extends BaseActivity implements HowToGetKliksView {

    /**
     * Key that newIntent writes and initPresenter reads; both sides must use this same constant or
     * the id arrives as null.
     */
    private static final String EXTRA_COMMERCE = "extras.commerceId";

    @Inject HowToGetKliksPresenter mPresenter;

    @BindView(R.id.title) TextView mTextView;
    @BindView(R.id.bookingTitle) TextView mBookingTextView;
    @BindView(R.id.separatorBooking) View mSeparatorBooking;

    @BindView(R.id.progress_view) View mProgressView;

    @BindView(R.id.policy_layout) View mPoliciyLayout;
    @BindView(R.id.policy_type) TextView mPolicyType;
    @BindView(R.id.policy_content) TextView mPolicyContent;

    /**
     * A null commerceId is stored as-is, and getStringExtra then returns null in initPresenter, so
     * both presenter requests receive null.
     */
    public static Intent newIntent(Context context, String commerceId) {
        Intent intent = new Intent(context, HowToGetKliksActivity.class);
        intent.putExtra(EXTRA_COMMERCE, commerceId);

        return intent;
    }

    @Override
    void initUi() {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view inside it.
        setContentView(R.layout.activity_how_to_get_kliks);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // Attaching first gives the presenter this view before either configuration request
        // starts.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // The same id feeds both requests; launching without newIntent leaves it null.
        String commerceId = getIntent().getStringExtra(EXTRA_COMMERCE);
        mPresenter.getPointsConfig(commerceId);
        mPresenter.getBookingConfig(commerceId);
    }

    @Override
    void initInjector() {
        // The cast assumes the application class is IxberioApplication; its app component is the
        // parent from which mPresenter is injected.
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override HowToGetKliksPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setKliks(int kliks, String currency) {
        // The title becomes visible when a value arrives, and nothing in this class hides it
        // again.
        mTextView.setVisibility(View.VISIBLE);
        // The raw currency string is wrapped to get its localized name; promotions_change takes
        // kliks first and that name second, then the result is parsed as HTML.
        Currency cur = new Currency(currency);
        mTextView.setText(Html.fromHtml(String.format(getString(R.string.promotions_change),
                kliks, cur.getLocaleValue(this))));
    }

    @OnClick(R.id.close_button)
    void onCloseButtonClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the progress view's space in the layout, so hiding it does not shift the
        // other views.
        mProgressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setCheckinType(String typeCheckin) {
        // The raw check-in type is localized through CheckinType before going into the
        // checkin_type format.
        mPolicyType.setText(Html.fromHtml(String.format(getString(R.string.checkin_type),
                new CheckinType(typeCheckin).getLocaleValue(this))));
    }

    @Override
    public void setSimpleCheckinContent(int points) {
        String content = String.format(getString(R.string.checkin_kliks), points);

        mPolicyContent.setText(Html.fromHtml(content));
    }

    /**
     * Builds one line per slot, then one line for times outside every slot. For example, slots
     * 10–12 worth 5 and 18–20 worth 3 with defaultPoints 1 give three lines, and an empty list
     * gives only the default line.
     */
    @Override
    public void setSlotContent(int defaultPoints, List<CheckinSlotDTO> slots) {
        String content = "";
        for (CheckinSlotDTO slot : slots) {
            String slotText = String.format(getString(R.string.checkin_inside_range_kliks),
                    slot.getStart(),
                    slot.getEnd(),
                    slot.getPoints());
            // Concatenating uses the parsed text's string form, and the trailing newline stacks
            // each slot line above the next.
            content += Html.fromHtml(slotText) + "\n";
        }

        //Add default content
        String defaultContent = String.format(getString(R.string.checkin_outside_range_kliks),
                defaultPoints);
        content += Html.fromHtml(defaultContent);
        mPolicyContent.setText(content);
    }

    @Override
    public void hideCheckinLayout() {
        // GONE removes the whole policy section, type and content together, and frees its space.
        mPoliciyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBookingLayout(int points) {
        // The booking title and its separator are always shown and hidden together, so the
        // separator never appears alone.
        mBookingTextView.setText(String.format(getString(R.string.promotions_kliks_per_booking), points));

        mBookingTextView.setVisibility(View.VISIBLE);
        mSeparatorBooking.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingLayout() {
        mBookingTextView.setVisibility(View.GONE);
        mSeparatorBooking.setVisibility(View.GONE);
    }
}
