/*
 * Shows one coupon and lets the user redeem it. The coupon arrives as a JSON string in the
 * arguments. initPresenter parses it with Gson and hands it to the injected presenter, which then
 * works with the view through setTitle, setCommerce, setDescription, setImage and
 * showConfirmationScreen. When the confirmation screen reports success, the host activity finishes
 * with RESULT_OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CouponDetailsView;
import com.ixberio.klikinapp.views.activities.CouponConfirmationActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class CouponDetailsFragment extends BaseFragment implements CouponDetailsView {

    @Inject
    CouponDetailsPresenter mPresenter;

    @BindView(R.id.redeem_button)
    Button mRedeemButton;
    @BindView(R.id.coupon_image)
    ImageView mCouponImageImageView;
    @BindView(R.id.coupon_name)
    TextView mCouponNameTextView;
    @BindView(R.id.coupon_commerce)
    TextView mCouponCommerceTextView;
    @BindView(R.id.coupon_description)
    TextView mCouponDescriptionTextView;

    private static final String ARG_COUPON = "arg.coupon";
    private static final String LOGO_ARG = "arg.logo";
    /**
     * Request code that ties the confirmation activity's result back to onActivityResult.
     */
    private static final int REQUEST_CONFIRMATION = 3;

    /**
     * Neither mLogo nor LOGO_ARG is read in this class.
     */
    private String mLogo;

    public CouponDetailsFragment() { }

    /**
     * couponJson must be a JSON serialization of CouponDTO. It is stored as given and parsed only
     * when initPresenter runs.
     */
    public static CouponDetailsFragment newInstance(String couponJson) {
        Bundle args = new Bundle();
        args.putString(ARG_COUPON, couponJson);

        CouponDetailsFragment fragment = new CouponDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_coupon_details;
    }

    @Override
    void initInjector() {
        IxberioApplication ixberioApplication = (IxberioApplication)getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(ixberioApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Gson returns null for a null or empty string, and in that case setCoupon receives null.
        String couponJson = getArguments().getString(ARG_COUPON);
        CouponDTO coupon = new Gson().fromJson(couponJson, CouponDTO.class);
        mPresenter.setCoupon(coupon);
    }

    @Override
    CouponDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setTitle(String title) {
        mCouponNameTextView.setText(title);
    }

    @Override
    public void setCommerce(String commerce) {
        mCouponCommerceTextView.setText(commerce);
    }

    @Override
    public void setDescription(String description) {
        mCouponDescriptionTextView.setText(description);
    }

    @Override
    public void setImage(String image) {
        // A null or empty URL skips Picasso entirely, so the ImageView keeps whatever image it
        // already shows.
        if (image != null && !image.isEmpty()) {
            Picasso.with(getActivity())
                    .load(image)
                    .into(mCouponImageImageView);
        }
    }

    @Override
    public void showConfirmationScreen(CouponDTO coupon, String qrCode) {
        // Started for a result, so onActivityResult can close this screen after a confirmed
        // redemption.
        Intent intent = CouponConfirmationActivity.newIntent(getActivity(), coupon, qrCode, "");
        startActivityForResult(intent, REQUEST_CONFIRMATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match, so a cancelled confirmation leaves the
        // details screen open. On success the result is passed up, and whoever started this
        // activity also sees RESULT_OK.
        if (requestCode == REQUEST_CONFIRMATION && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @OnClick(R.id.redeem_button)
    public void redeemCoupon() {
        // The click only forwards to the presenter; the confirmation screen opens when the
        // presenter calls showConfirmationScreen.
        mPresenter.redeem();
    }
}
