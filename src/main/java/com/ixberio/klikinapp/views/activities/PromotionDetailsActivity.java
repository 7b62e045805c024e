/*
 * The promotion arrives as Gson JSON and the logo URL as a plain extra; initPresenter hands the
 * promotion to the presenter, which fills the screen through setName, setDescription, setImage,
 * showConditions and showRedeemButton. A redeem click asks the presenter for a coupon, and the
 * presenter answers with the use-now dialog, whose buttons call back into redeem or storeCoupon,
 * leading to the confirmation screen or the stored notice. A confirmed coupon also finishes this
 * screen with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.PromotionDetailsView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * One promotion: its button gets the coupon, which is then used now (confirmation screen) or
 * stored among the customer's coupons.
 */
public class PromotionDetailsActivity extends BaseActivity implements PromotionDetailsView {

    private static final String EXTRA_PROMOTION = "extras.promotion";
    private static final String EXTRA_BALANCE = "extras.balance";
    private static final String EXTRA_LOGO = "extras.logo";

    /**
     * Ties showConfirmationScreen to the result check in onActivityResult.
     */
    private static final int REQUEST_CONFIRMATION = 3;

    @Inject
    PromotionDetailsPresenter mPresenter;

    /**
     * Assigned by ButterKnife.bind in initUi; null before that and after unbinding.
     */
    @BindView(R.id.promotion_image)
    ImageView mImageView;
    @BindView(R.id.promotion_name)
    TextView mNameTextView;
    @BindView(R.id.promotion_description)
    TextView mDescriptionTextView;
    @BindView(R.id.promotion_conditions)
    TextView mConditionsTextView;
    @BindView(R.id.redeem_button)
    Button mRedeemButton;
    @BindView(R.id.progress_view)
    View mProgressView;

    /**
     * Used only to pass the logo on to the confirmation screen.
     */
    private String mLogo;

    /**
     * Not overloaded: a caller passes a literal null balance (promotions need no kliks).
     */
    public static Intent createIntent(Context context, PromotionDTO promotion, BalanceDTO balance, String logoUrl) {
        Intent intent = new Intent(context, PromotionDetailsActivity.class);
        intent.putExtra(EXTRA_PROMOTION, new Gson().toJson(promotion));
        intent.putExtra(EXTRA_BALANCE, new Gson().toJson(balance));
        intent.putExtra(EXTRA_LOGO, logoUrl);
        return intent;
    }

    @Override
    void initInjector() {
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((IxberioApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_promotion_details);
        // Must follow setContentView, since binding looks the views up in the content just set.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    void initPresenter() {
        // The view is attached before setPromotion, so the presenter can fill the screen as soon
        // as it gets the promotion.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Read before setPromotion, so it is set before any coupon flow can reach
        // showConfirmationScreen.
        mLogo = getIntent().getStringExtra(EXTRA_LOGO);
        mPresenter.setPromotion(new Gson().fromJson(getIntent().getStringExtra(EXTRA_PROMOTION), PromotionDTO.class));
    }

    @Override
    PromotionDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.redeem_button)
    void onGetCouponClicked() {
        mPresenter.requestCoupon();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A confirmed coupon closes this screen with RESULT_OK too, so the caller is told; any
        // other outcome leaves the promotion showing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONFIRMATION && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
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
    public void setImage(String url) {
        // Null or empty URLs are skipped, leaving the image view as the layout defines it.
        if (url != null && !url.isEmpty()) {
            Picasso.with(this).load(url).into(mImageView);
        }
    }

    @Override
    public void setDescription(String description) {
        mDescriptionTextView.setText(description);
    }

    @Override
    public void setName(String name) {
        // The name goes to both the action bar title and the in-page heading.
        setTitle(name);
        mNameTextView.setText(name);
    }

    @Override
    public void showRedeemButton() {
        mRedeemButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConditions(String conditions) {
        mConditionsTextView.setText(conditions);
        mConditionsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUseNowDialog(CouponDTO coupon) {
        // Not cancelable: the customer must either use the coupon now, which hands it to redeem,
        // or store it, which calls storeCoupon without the coupon argument.
        new AlertDialog.Builder(this)
                .setTitle(R.string.promotions_coupon_title)
                .setMessage(R.string.promotions_use_now_message)
                .setPositiveButton(R.string.promotions_use_now, (dialog, which) -> mPresenter.redeem(coupon))
                .setNegativeButton(R.string.promotions_store, (dialog, which) -> mPresenter.storeCoupon())
                .setCancelable(false)
                .show();
    }

    @Override
    public void showStoredCouponDialog() {
        // Its OK finishes without setting a result, so the caller sees RESULT_CANCELED even though
        // the coupon was stored.
        new AlertDialog.Builder(this)
                .setTitle(R.string.promotions_coupon_title)
                .setMessage(R.string.promotions_coupon_stored)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setCancelable(false)
                .show();
    }

    @Override
    public void showConfirmationScreen(CouponDTO coupon, String qrCode) {
        // The coupon, its QR code and the logo are passed on, and the result comes back under
        // REQUEST_CONFIRMATION.
        startActivityForResult(CouponConfirmationActivity.newIntent(this, coupon, qrCode, mLogo), REQUEST_CONFIRMATION);
    }
}
