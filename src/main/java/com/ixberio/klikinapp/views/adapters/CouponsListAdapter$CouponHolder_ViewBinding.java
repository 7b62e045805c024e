/*
 * ButterKnife.bind(this, itemView) in CouponHolder's constructor reaches this class by name. It
 * looks up the two text views in the row and stores them in the holder, and unbind later sets them
 * back to null.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the text views of a coupon row.
 */
public class CouponsListAdapter$CouponHolder_ViewBinding implements Unbinder {
  private CouponsListAdapter.CouponHolder target;

  @UiThread
  public CouponsListAdapter$CouponHolder_ViewBinding(CouponsListAdapter.CouponHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail with the quoted field name in
    // the message.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.adapter_coupon_title, "field 'mTitleTextView'", TextView.class);
    target.mCommerceTextView = Utils.findRequiredViewAsType(source, R.id.adapter_coupon_commerce, "field 'mCommerceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsListAdapter.CouponHolder target = this.target;
    // A second unbind fails, since the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mCommerceTextView = null;
  }
}
