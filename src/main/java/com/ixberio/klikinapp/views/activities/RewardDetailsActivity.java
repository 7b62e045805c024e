/*
 * Receives a reward, the customer's balance and a logo URL as intent extras, with the reward and
 * balance encoded as Gson JSON. initPresenter decodes them and feeds the presenter, which fills
 * the views through the setter methods and shows or hides the redeem button. A redeem tap asks the
 * presenter to redeem, and the presenter may then open the coupon confirmation screen through
 * showConfirmationScreen. A RESULT_OK from that screen closes this one with RESULT_OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.RewardDetailsView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * One reward with its price and the customer's kliks; Redeem shows only when the kliks reach,
 * and a redemption goes on to the confirmation screen.
 */
public class RewardDetailsActivity extends BaseActivity implements RewardDetailsView {

    private static final String EXTRA_REWARD = "extras.reward";
    private static final String EXTRA_BALANCE = "extras.balance";
    private static final String EXTRA_LOGO = "extras.logo";

    /**
     * Request code for the coupon confirmation screen; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CONFIRMATION = 3;

    @Inject
    RewardDetailsPresenter mPresenter;

    @BindView(R.id.reward_image)
    ImageView mImageView;
    @BindView(R.id.reward_name)
    TextView mNameTextView;
    @BindView(R.id.reward_description)
    TextView mDescriptionTextView;
    @BindView(R.id.reward_price)
    TextView mPriceTextView;
    @BindView(R.id.reward_current_kliks)
    TextView mCurrentKliksTextView;
    @BindView(R.id.reward_conditions)
    TextView mConditionsTextView;
    @BindView(R.id.redeem_button)
    Button mRedeemButton;
    @BindView(R.id.progress_view)
    View mProgressView;

    /**
     * Logo URL read from the extras in initPresenter and used only to pass on to the confirmation
     * screen.
     */
    private String mLogo;

    /**
     * @param balance may be null: then only free rewards can be redeemed.
     */
    public static Intent createIntent(Context context, PromotionDTO reward, BalanceDTO balance, String logoUrl) {
        Intent intent = new Intent(context, RewardDetailsActivity.class);
        intent.putExtra(EXTRA_REWARD, new Gson().toJson(reward));
        // Gson writes a null balance as the JSON text null and reads it back as null in
        // initPresenter, so the presenter then gets a null balance.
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
        setContentView(R.layout.activity_reward_details);
        // Binds the annotated fields and the redeem click; it must follow setContentView so the
        // views exist.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            // Guarded because getSupportActionBar returns null when the theme has no action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        mLogo = getIntent().getStringExtra(EXTRA_LOGO);
        // setPromotion decides on the redeem button from the balance, so the balance goes first.
        mPresenter.setBalance(new Gson().fromJson(getIntent().getStringExtra(EXTRA_BALANCE), BalanceDTO.class));
        // The presenter calls the setters below from here on, so initUi must already have bound
        // the views.
        mPresenter.setPromotion(new Gson().fromJson(getIntent().getStringExtra(EXTRA_REWARD), PromotionDTO.class));
    }

    @Override
    RewardDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow only finishes, which leaves the default RESULT_CANCELED unless a result was
        // already set.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.redeem_button)
    void onRedeemClicked() {
        mPresenter.redeem();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed coupon closes this screen; a cancelled confirmation leaves the user on
        // the reward, able to redeem again.
        if (requestCode == REQUEST_CONFIRMATION && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void showProgress() {
        // Disabling the button along with the progress view stops a second redeem tap while one is
        // running. hideProgress enables the button again whether or not it is visible.
        mProgressView.setVisibility(View.VISIBLE);
        mRedeemButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
        mRedeemButton.setEnabled(true);
    }

    @Override
    public void setImage(String url) {
        // A null or empty URL leaves the layout's image in place instead of calling Picasso.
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
        // The name goes both to the window title and to the name label.
        setTitle(name);
        mNameTextView.setText(name);
    }

    @Override
    public void setPrice(int kliks) {
        mPriceTextView.setText(getString(R.string.rewards_kliks, kliks));
    }

    @Override
    public void showRedeemButton() {
        mRedeemButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRedeemButton() {
        mRedeemButton.setVisibility(View.GONE);
    }

    @Override
    public void showConditions(String conditions) {
        mConditionsTextView.setText(conditions);
        // The conditions label is only ever made visible here; nothing in this class hides it
        // again.
        mConditionsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCurrentKliks(int kliks) {
        mCurrentKliksTextView.setText(getString(R.string.rewards_current_kliks, kliks));
    }

    @Override
    public void showConfirmationScreen(PromotionDTO promotion, String qrCode) {
        // Passes the logo stored from the extras, which is null if the caller gave none.
        startActivityForResult(CouponConfirmationActivity.newIntent(this, promotion, qrCode, mLogo), REQUEST_CONFIRMATION);
    }
}
