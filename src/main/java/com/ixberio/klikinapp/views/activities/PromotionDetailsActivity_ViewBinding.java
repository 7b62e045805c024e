/*
 * Both constructors end in the two-argument one, which looks up six views under source, stores
 * them in the activity's fields and hooks the redeem button's click. unbind reverses this once: it
 * nulls the fields, removes the click listener and rejects a second call.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds PromotionDetailsActivity's views and routes the get-coupon click to onGetCouponClicked.
 */
public class PromotionDetailsActivity_ViewBinding implements Unbinder {
  private PromotionDetailsActivity target;

  /**
   * Kept apart from target.mRedeemButton because unbind nulls that field and still needs the
   * button to drop its listener.
   */
  private View viewRedeem;

  @UiThread
  public PromotionDetailsActivity_ViewBinding(PromotionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionDetailsActivity_ViewBinding(final PromotionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.promotion_image, "field 'mImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.promotion_name, "field 'mNameTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.promotion_description, "field 'mDescriptionTextView'", TextView.class);
    target.mConditionsTextView = Utils.findRequiredViewAsType(source, R.id.promotion_conditions, "field 'mConditionsTextView'", TextView.class);
    // The redeem button is found once and serves both the field and the click binding; castView
    // then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.redeem_button, "field 'mRedeemButton' and method 'onGetCouponClicked'");
    target.mRedeemButton = Utils.castView(view, R.id.redeem_button, "field 'mRedeemButton'", Button.class);
    viewRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCouponClicked();
      }
    });
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    PromotionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mNameTextView = null;
    target.mDescriptionTextView = null;
    target.mConditionsTextView = null;
    target.mRedeemButton = null;
    target.mProgressView = null;

    viewRedeem.setOnClickListener(null);
    viewRedeem = null;
  }
}
