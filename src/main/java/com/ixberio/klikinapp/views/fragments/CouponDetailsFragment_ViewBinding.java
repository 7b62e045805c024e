/*
 * Connects a CouponDetailsFragment to its layout. The constructor fills the button, the image and
 * three text fields from the root view and routes redeem button clicks to redeemCoupon. unbind
 * clears those fields and the listener, and may be called only once.
 */
package com.ixberio.klikinapp.views.fragments;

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

public class CouponDetailsFragment_ViewBinding implements Unbinder {
  private CouponDetailsFragment target;

  /**
   * Holds the redeem button so unbind can detach its click listener.
   */
  private View view2131362427;

  @UiThread
  public CouponDetailsFragment_ViewBinding(final CouponDetailsFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // found is a Button and throws if it is not.
    view = Utils.findRequiredView(source, R.id.redeem_button, "field 'mRedeemButton' and method 'redeemCoupon'");
    target.mRedeemButton = Utils.castView(view, R.id.redeem_button, "field 'mRedeemButton'", Button.class);
    view2131362427 = view;
    // Debouncing drops a click that comes right after one already handled, so a quick double tap
    // calls redeemCoupon once through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeemCoupon();
      }
    });
    // A missing id or a wrong view type makes these lookups throw, so the layout must define every
    // one of them.
    target.mCouponImageImageView = Utils.findRequiredViewAsType(source, R.id.coupon_image, "field 'mCouponImageImageView'", ImageView.class);
    target.mCouponNameTextView = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'mCouponNameTextView'", TextView.class);
    target.mCouponCommerceTextView = Utils.findRequiredViewAsType(source, R.id.coupon_commerce, "field 'mCouponCommerceTextView'", TextView.class);
    target.mCouponDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'mCouponDescriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailsFragment target = this.target;
    // A repeat call throws rather than clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedeemButton = null;
    target.mCouponImageImageView = null;
    target.mCouponNameTextView = null;
    target.mCouponCommerceTextView = null;
    target.mCouponDescriptionTextView = null;

    // Removing the listener drops the anonymous class, which holds a reference to the fragment.
    view2131362427.setOnClickListener(null);
    view2131362427 = null;
  }
}
