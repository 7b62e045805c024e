/*
 * Adds a second presenter, mActionsPresenter, to the inherited commerce details screen.
 * initInjector injects both presenters, and initPresenter attaches this fragment to the actions
 * presenter. onViewCreated asks the inherited presenter to load the commerce. showCommerce then
 * fills the features grid and passes the commerce to mActionsPresenter, which receives every
 * action button click. The balance is reloaded on each resume, and mActionsPresenter.onDestroy is
 * called when the fragment is destroyed.
 */
package com.ixberio.klikinapp.views.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ImageView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceActionsPresenter;
import com.ixberio.klikinapp.mvp.views.CommerceActionsView;
import com.ixberio.klikinapp.views.activities.CommerceActionsNavigator;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.adapters.FeaturesListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Full details of a commerce: what the simple details show, plus the customer's kliks there
 * (tap: how to get kliks), the check-in promotion card, the features and the actions the commerce
 * offers (rewards, promotions, book, order, pay).
 */
public class CommerceDetailsFragment extends SimpleCommerceDetailsFragment implements CommerceActionsView {

    @BindView(R.id.kliks_text_view) TextView mKliksTextView;
    @BindView(R.id.rewards_button) Button mRewardsButton;
    @BindView(R.id.promotions_button) Button mPromotionsButton;
    @BindView(R.id.book_button) Button mBookButton;
    @BindView(R.id.order_button) Button mOrderButton;
    @BindView(R.id.pay_button) Button mPayButton;
    @BindView(R.id.contentCheckinPromotion) View mContentCheckinPromotion;
    @BindView(R.id.buttonGetCheckinPromotion) Button mButtonGetCheckinPromotion;
    @BindView(R.id.imageViewCheckinPromotion) ImageView mImageViewCheckinPromotion;
    @BindView(R.id.textViewCheckinPromotion) TextView mTextViewCheckinPromotion;
    @BindView(R.id.features_recycler_view) RecyclerView mFeaturesRecyclerView;
    @BindDrawable(R.drawable.ic_booking_calendar) Drawable mCalendarDrawable;
    @BindDrawable(R.drawable.ic_order) Drawable mHandDrawable;

    /**
     * Injected together with the inherited mPresenter. Every action button and the kliks balance
     * go through this one, while the check-in claim goes through mPresenter.
     */
    @Inject CommerceActionsPresenter mActionsPresenter;

    /**
     * Only ARG_COMMERCE is stored, so ARG_COMMERCE_ID reads back as null when onViewCreated builds
     * the load request.
     */
    public static CommerceDetailsFragment newInstance(String commerceJson) {
        Bundle args = new Bundle();
        args.putString(ARG_COMMERCE, commerceJson);
        CommerceDetailsFragment fragment = new CommerceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_details;
    }

    /**
     * Builds a new component from the current activity and the application's component on each
     * call. getActivity must be non-null here, and the application must be an IxberioApplication,
     * or the cast fails.
     */
    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The actions presenter is attached first, then the inherited setup runs.
        // mActionsPresenter needs this view before showCommerce hands it the commerce.
        mActionsPresenter.attachView(this);
        super.initPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Icons go on the left side at their intrinsic size. The other three slots are cleared
        // with null.
        mBookButton.setCompoundDrawablesWithIntrinsicBounds(mCalendarDrawable, null, null, null);
        mOrderButton.setCompoundDrawablesWithIntrinsicBounds(mHandDrawable, null, null, null);
        mKliksTextView.setOnClickListener(v -> {
            // The kliks text can be tapped before any commerce has been shown, while mCommerce is
            // still null. The tap is then ignored.
            if (mCommerce != null) {
                startActivity(HowToGetKliksActivity.newIntent(getActivity(), mCommerce.getId()));
            }
        });
        // With arguments from newInstance the id is null and the JSON is set. The flag true is
        // passed to the presenter unchanged.
        mPresenter.loadCommerce(getArguments().getString(ARG_COMMERCE),
                getArguments().getString(ARG_COMMERCE_ID), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so the balance is fetched again after
        // returning from any screen started from here.
        mActionsPresenter.loadBalance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActionsPresenter.onDestroy();
    }

    @Override
    public void showCommerce(CommerceDTO commerce) {
        super.showCommerce(commerce);
        // A missing features list becomes an empty one, so the adapter always gets a list. A new
        // three-column grid and adapter are set each time a commerce is shown.
        List<String> features = commerce.getFeatures() != null ? commerce.getFeatures() : new ArrayList<>();
        mFeaturesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mFeaturesRecyclerView.setAdapter(new FeaturesListAdapter(getActivity(), features));
        // The action clicks below only reach mActionsPresenter, and this is the one place it
        // receives the commerce.
        mActionsPresenter.setCommerce(commerce);
    }

    @Override
    public void showCheckinPromotion(PromotionDTO promotion) {
        mContentCheckinPromotion.setVisibility(View.VISIBLE);
        mTextViewCheckinPromotion.setText(promotion.getTitle());
    }

    @Override
    public void hideCheckinPromotion() {
        mContentCheckinPromotion.setVisibility(View.GONE);
    }

    @Override
    public void showCheckinPromotionScreen(PromotionDTO promotion) {
        // mCommerce is used without a null check, so this must only be reached after a commerce
        // has been shown. A commerce without a logo passes a null URL.
        String logo = mCommerce.getLogo() != null ? mCommerce.getLogo().getUrl() : null;
        startActivity(PromotionDetailsActivity.createIntent(getActivity(), promotion, mActionsPresenter.getBalance(), logo));
    }

    @Override
    public void showKliks(int kliks) {
        // The single_home_kliks string takes the klik count as its format argument.
        mKliksTextView.setText(getString(R.string.single_home_kliks, kliks));
    }

    @Override
    public void showBookingAvailable(boolean available) {
        // GONE takes the button out of the layout, so the remaining buttons close up instead of
        // leaving a gap.
        mBookButton.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOrderAvailable(boolean available) {
        mOrderButton.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPaymentAvailable(boolean available) {
        mPayButton.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showServicesScreen(CommerceDTO commerce, BookingConfigDTO config) {
        // Each show*Screen method passes its data straight to CommerceActionsNavigator, with the
        // hosting activity as the context.
        CommerceActionsNavigator.showServicesScreen(getActivity(), commerce, config);
    }

    @Override
    public void showOrderTypeScreen(CommerceRequestDTO commerce, OrderConfigDTO config) {
        CommerceActionsNavigator.showOrderTypeScreen(getActivity(), commerce, config);
    }

    @Override
    public void showPaymentScreen(PaymentDTO payment) {
        CommerceActionsNavigator.showPaymentScreen(getActivity(), payment);
    }

    @Override
    public void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String logoUrl) {
        CommerceActionsNavigator.showRewardsScreen(getActivity(), rewards, balance, logoUrl);
    }

    @Override
    public void showPromotionsScreen(List<PromotionDTO> promotions, BalanceDTO balance, String logoUrl) {
        CommerceActionsNavigator.showPromotionsScreen(getActivity(), promotions, balance, logoUrl);
    }

    @Override
    public void showCatalogueScreen(String commerceId, String currency, String delivery) {
        CommerceActionsNavigator.showCatalogueScreen(getActivity(), commerceId, currency, delivery);
    }

    @OnClick(R.id.rewards_button)
    void onRewardsClick() {
        mActionsPresenter.showRewards();
    }

    @OnClick(R.id.promotions_button)
    void onPromotionsClick() {
        mActionsPresenter.showPromotions();
    }

    /**
     * Overrides the inherited showCatalogue and is bound to catalogue_button, so a tap goes to the
     * actions presenter rather than to the parent's version.
     */
    @OnClick(R.id.catalogue_button)
    @Override
    void showCatalogue() {
        mActionsPresenter.showCatalogue();
    }

    @OnClick(R.id.book_button)
    void onBookingClicked() {
        mActionsPresenter.startBooking();
    }

    @OnClick(R.id.order_button)
    void startOrderFlow() {
        mActionsPresenter.startOrdering();
    }

    @OnClick(R.id.pay_button)
    void startPaymentFlow() {
        mActionsPresenter.startPayment();
    }

    @OnClick(R.id.buttonGetCheckinPromotion)
    void onCheckinClicked() {
        // Unlike the other buttons, this one goes to the inherited mPresenter.
        mPresenter.claimCheckinPromotion();
    }
}
