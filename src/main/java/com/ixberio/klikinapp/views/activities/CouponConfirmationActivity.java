/*
 * Builds the confirmation screen from Intent extras. One of two newIntent overloads stores either
 * a coupon or a reward as Gson JSON, together with a QR string and a logo URL. initPresenter reads
 * these back and fills the bound views. A non-empty QR string is drawn as a QR bitmap with its
 * text shown beside it. An empty or absent one hides the image and shows a redemption code built
 * from the coupon's or reward's id. No presenter is used, so initInjector is empty and
 * getPresenter returns null.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.squareup.picasso.Picasso;

/**
 * Ends a reward redemption or a coupon use: with a QR code it shows the code for the commerce to
 * scan, otherwise that the redemption is done. Closing returns RESULT_OK (request code 3).
 */
public class CouponConfirmationActivity extends BaseActivity {

    private static final String EXTRA_COUPON = "extras.coupon";
    private static final String EXTRA_PROMOTION = "extras.promotion";
    private static final String EXTRA_QR = "extras.qr";
    private static final String EXTRA_LOGO = "extras.logo";

    /**
     * Width and height in pixels requested from the QR writer; the bitmap is built from the
     * matrix's own reported size.
     */
    private static final int QR_SIZE = 512;

    @BindView(R.id.confirmation_logo)
    ImageView mLogoImageView;
    @BindView(R.id.confirmation_title)
    TextView mTitleTextView;
    @BindView(R.id.confirmation_message)
    TextView mMessageTextView;
    @BindView(R.id.confirmation_qr_image)
    ImageView mQrImageView;
    @BindView(R.id.confirmation_code)
    TextView mCodeTextView;

    /**
     * A used coupon.
     *
     * @param qrCode the promotion's QR code, or "" when the coupon was redeemed on the server
     */
    public static Intent newIntent(Context context, CouponDTO coupon, String qrCode, String logoUrl) {
        Intent intent = new Intent(context, CouponConfirmationActivity.class);
        intent.putExtra(EXTRA_COUPON, new Gson().toJson(coupon));
        intent.putExtra(EXTRA_QR, qrCode);
        intent.putExtra(EXTRA_LOGO, logoUrl);
        return intent;
    }

    /**
     * A redeemed reward.
     *
     * @param reward its id is the redemption's id when it was redeemed on the server
     * @param qrCode the reward's QR code, or "" when it was redeemed on the server
     */
    public static Intent newIntent(Context context, PromotionDTO reward, String qrCode, String logoUrl) {
        Intent intent = new Intent(context, CouponConfirmationActivity.class);
        intent.putExtra(EXTRA_PROMOTION, new Gson().toJson(reward));
        intent.putExtra(EXTRA_QR, qrCode);
        intent.putExtra(EXTRA_LOGO, logoUrl);
        return intent;
    }

    @Override
    void initInjector() {
    }

    @Override
    void initUi() {
        // setContentView has to come before ButterKnife.bind, because binding looks up the R.id
        // views in the inflated layout.
        setContentView(R.layout.activity_coupon_confirmation);
        ButterKnife.bind(this);
        setTitle(R.string.confirmation_title);
    }

    @Override
    void initPresenter() {
        Intent intent = getIntent();
        String qrCode = intent.getStringExtra(EXTRA_QR);
        String logo = intent.getStringExtra(EXTRA_LOGO);
        // Each newIntent sets only one of the two JSON extras. Gson returns null for the absent
        // one's null string, and the null checks below rely on that.
        CouponDTO coupon = new Gson().fromJson(intent.getStringExtra(EXTRA_COUPON), CouponDTO.class);
        PromotionDTO reward = new Gson().fromJson(intent.getStringExtra(EXTRA_PROMOTION), PromotionDTO.class);

        if (logo != null && !logo.isEmpty()) {
            Picasso.with(this).load(logo).into(mLogoImageView);
        }
        // When both are present the coupon's title wins; with neither, the title view keeps
        // whatever text the layout gives it.
        if (coupon != null) {
            mTitleTextView.setText(coupon.getTitle());
        } else if (reward != null) {
            mTitleTextView.setText(reward.getTitle());
        }

        // An empty string is treated like a missing one, so a server-side redemption passed as ""
        // shows no QR image.
        if (qrCode != null && !qrCode.isEmpty()) {
            mMessageTextView.setText(R.string.confirmation_qr_message);
            mCodeTextView.setText(qrCode);
            mQrImageView.setImageBitmap(createQrBitmap(qrCode));
            mQrImageView.setVisibility(View.VISIBLE);
        } else {
            mMessageTextView.setText(R.string.confirmation_redeemed_message);
            mQrImageView.setVisibility(View.GONE);
            // The coupon's id is preferred over the reward's; with neither, id is null and the
            // code view is set to an empty string.
            String id = coupon != null ? coupon.getId() : reward != null ? reward.getId() : null;
            mCodeTextView.setText(id != null ? getString(R.string.confirmation_redemption_code, id) : "");
        }
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    /**
     * Copies the QR matrix into a pixel array row by row at index y * width + x: black where a
     * module is set, white elsewhere. A 512 by 512 matrix gives 262,144 ints. A WriterException or
     * IllegalArgumentException returns null, which setImageBitmap shows as no image.
     */
    private Bitmap createQrBitmap(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    @OnClick(R.id.close_button)
    void onCloseClicked() {
        // The result is set before finish so that the caller's onActivityResult receives
        // RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The redemption is done either way, so going back also reports it.
     */
    @Override
    public void onBackPressed() {
        onCloseClicked();
    }
}
