/*
 * Shows one commerce read-only and sends its contact and social buttons out to other apps.
 * newInstance packs the commerce JSON and id into the arguments. initInjector builds the component
 * that sets mPresenter; initPresenter attaches this view, and onViewCreated asks the presenter to
 * load the commerce. The presenter answers through CommerceDetailsView, mainly showCommerce, which
 * keeps the DTO in mCommerce. The menu and click handlers then read that field, and buttons with a
 * null or blank link are hidden.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ImagesDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CommerceDetailsView;
import com.ixberio.klikinapp.views.activities.CommerceActionsNavigator;
import com.ixberio.klikinapp.views.activities.CommerceMoreInfoActivity;

import javax.inject.Inject;

/**
 * Details of a commerce without the customer's actions: photos, description, phone, timetable,
 * mail / web / social links, the catalogue, and (options menu) more info. The commerce comes as
 * JSON or, when that is null, is loaded by id.
 */
public class SimpleCommerceDetailsFragment extends BaseFragment implements CommerceDetailsView {

    /**
     * Both keys are read back in onViewCreated and handed to the presenter together, even when one
     * value is null.
     */
    static final String ARG_COMMERCE = "commerce.args";
    static final String ARG_COMMERCE_ID = "commerce.id.args";
    /**
     * Id of the item added in onCreateOptionsMenu and matched in onOptionsItemSelected; it only
     * needs to differ from other items in the same menu.
     */
    private static final int MENU_MORE_INFO = 10;

    @BindView(R.id.header_image_view) ImageView mHeaderImageView;
    @BindView(R.id.header_slider_layout) SliderLayout mSliderLayout;
    @BindView(R.id.details_description) TextView mCommerceDescriptionTextView;
    @BindView(R.id.details_phone) TextView mPhoneTextView;
    @BindView(R.id.details_time_table) TextView mTimeTableTextView;
    @BindView(R.id.progress_view) View mProgressView;
    @BindView(R.id.mail_button) ImageButton mMailButton;
    @BindView(R.id.web_button) ImageButton mWebButton;
    @BindView(R.id.facebook_button) ImageButton mFacebookButton;
    @BindView(R.id.twitter_button) ImageButton mTwitterButton;
    @BindView(R.id.tripadvisor_button) ImageButton mTripadvisorButton;
    @BindView(R.id.instagram_button) ImageButton mInstagramButton;
    @BindView(R.id.catalogue_button) Button mCatalogueButton;

    /**
     * Null until initInjector runs inject(this); initPresenter, onViewCreated and getPresenter all
     * rely on injection having happened first.
     */
    @Inject CommerceDetailsPresenter mPresenter;

    /**
     * Last commerce passed to showCommerce; null before that, which is why the more-info handler
     * checks it.
     */
    CommerceDTO mCommerce;

    /**
     * Either argument may be null; onViewCreated forwards both unchanged to loadCommerce.
     */
    public static SimpleCommerceDetailsFragment newInstance(String commerceJson, String commerceId) {
        Bundle args = new Bundle();
        args.putString(ARG_COMMERCE, commerceJson);
        args.putString(ARG_COMMERCE_ID, commerceId);
        SimpleCommerceDetailsFragment fragment = new SimpleCommerceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked, so the more-info item would never
        // be added.
        setHasOptionsMenu(true);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_simple_commerce_details;
    }

    @Override
    void initInjector() {
        // The cast requires the running Application to be an IxberioApplication; the component
        // built below is used once, for inject(this).
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before the presenter's onCreate, so the presenter already holds
        // this view when onCreate runs.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the arguments each time a view is created, so a recreated view reloads the
        // commerce; the third argument is always false here.
        mPresenter.loadCommerce(getArguments().getString(ARG_COMMERCE),
                getArguments().getString(ARG_COMMERCE_ID), false);
    }

    @Override
    CommerceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        // The title is set only when an activity is present and has a support action bar; the cast
        // assumes an AppCompatActivity.
        if (getActivity() != null && ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().setTitle(commerce.getName());
        }
        // The short description is used only when the full one is null; an empty full description
        // is still shown as is.
        mCommerceDescriptionTextView.setText(commerce.getDescription() != null
                ? commerce.getDescription() : commerce.getShortDescription());
        String phone = commerce.getContact() != null ? commerce.getContact().getPhone() : null;
        mPhoneTextView.setText(phone);
        // Null, empty or whitespace-only numbers hide the row, the same rule showLink applies to
        // the buttons.
        mPhoneTextView.setVisibility(isEmpty(phone) ? View.GONE : View.VISIBLE);
        mTimeTableTextView.setText(commerce.getTimeTable());
        // Clearing first keeps a second showCommerce call from appending slides to the previous
        // commerce's photos.
        mSliderLayout.removeAllSliders();
        // With one or more photos the slider replaces the static header (three photos give three
        // slides); a null or empty list shows the header image instead.
        if (commerce.getPhotos() != null && !commerce.getPhotos().isEmpty()) {
            mSliderLayout.setVisibility(View.VISIBLE);
            mHeaderImageView.setVisibility(View.GONE);
            for (ImagesDTO photo : commerce.getPhotos()) {
                mSliderLayout.addSlider(new DefaultSliderView(getActivity()).image(photo.getUrl()));
            }
        } else {
            mSliderLayout.setVisibility(View.GONE);
            mHeaderImageView.setVisibility(View.VISIBLE);
        }
        // A null contact or social block passes null for each of its links, which hides every
        // button in that group.
        showLink(mMailButton, commerce.getContact() != null ? commerce.getContact().getEmail() : null);
        showLink(mWebButton, commerce.getContact() != null ? commerce.getContact().getWeb() : null);
        showLink(mFacebookButton, commerce.getSocial() != null ? commerce.getSocial().getFacebook() : null);
        showLink(mTwitterButton, commerce.getSocial() != null ? commerce.getSocial().getTwitter() : null);
        showLink(mTripadvisorButton, commerce.getSocial() != null ? commerce.getSocial().getTripadvisor() : null);
        showLink(mInstagramButton, commerce.getSocial() != null ? commerce.getSocial().getInstagram() : null);
    }

    private static void showLink(View button, String link) {
        button.setVisibility(isEmpty(link) ? View.GONE : View.VISIBLE);
    }

    /**
     * Example: null, "" and "   " count as empty; " a " does not.
     */
    static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Left empty: this screen shows no check-in promotion, so these three callbacks do nothing.
     */
    @Override
    public void showCheckinPromotion(PromotionDTO promotion) {
    }

    @Override
    public void hideCheckinPromotion() {
    }

    @Override
    public void showCheckinPromotionScreen(PromotionDTO promotion) {
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(Menu.NONE, MENU_MORE_INFO, Menu.NONE, R.string.details_more_info);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Before any commerce has arrived, the tap falls through to the superclass instead of
        // opening more info.
        if (item.getItemId() == MENU_MORE_INFO && mCommerce != null) {
            startActivity(CommerceMoreInfoActivity.newIntent(getActivity(), mCommerce));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.mail_button)
    void sendEmail() {
        // Builds a mailto URI from the raw address; the mail button is only visible when that
        // address is non-blank.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mCommerce.getContact().getEmail()));
        startActivity(intent);
    }

    @OnClick(R.id.web_button)
    void showWebSite() {
        openUrl(mCommerce.getContact().getWeb());
    }

    @OnClick(R.id.facebook_button)
    void showFacebookSite() {
        openUrl(mCommerce.getSocial().getFacebook());
    }

    @OnClick(R.id.twitter_button)
    void showTwitterSite() {
        openUrl(mCommerce.getSocial().getTwitter());
    }

    @OnClick(R.id.tripadvisor_button)
    void showTripadvisorPage() {
        openUrl(mCommerce.getSocial().getTripadvisor());
    }

    @OnClick(R.id.instagram_button)
    void showInstagramPage() {
        openUrl(mCommerce.getSocial().getInstagram());
    }

    @OnClick(R.id.catalogue_button)
    void showCatalogue() {
        // Always opens the catalogue with this commerce's id and currency as an ON_SITE order.
        CommerceActionsNavigator.showCatalogueScreen(getActivity(), mCommerce.getId(),
                mCommerce.getCurrency(), OrderType.ON_SITE);
    }

    /** Opens a link in the browser; "http://" is added when it has no scheme. */
    void openUrl(String url) {
        // A null or blank link opens nothing.
        if (isEmpty(url)) {
            return;
        }
        url = url.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // Android chooses the app that handles ACTION_VIEW for the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
