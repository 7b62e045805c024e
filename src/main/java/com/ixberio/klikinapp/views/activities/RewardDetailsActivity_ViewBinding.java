/*
 * Finds RewardDetailsActivity's image, labels, redeem button and progress view under a root view,
 * stores them in the activity's fields, and sends redeem clicks to onRedeemClicked. unbind nulls
 * every field, drops the click listener, and can run only once.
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
 * Binds RewardDetailsActivity's views and routes redeem clicks to onRedeemClicked.
 */
public class RewardDetailsActivity_ViewBinding implements Unbinder {
  private RewardDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewRedeem;

  @UiThread
  public RewardDetailsActivity_ViewBinding(RewardDetailsActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDetailsActivity_ViewBinding(final RewardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the message names
    // the field involved.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.reward_image, "field 'mImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.reward_name, "field 'mNameTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.reward_description, "field 'mDescriptionTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.reward_price, "field 'mPriceTextView'", TextView.class);
    target.mCurrentKliksTextView = Utils.findRequiredViewAsType(source, R.id.reward_current_kliks, "field 'mCurrentKliksTextView'", TextView.class);
    target.mConditionsTextView = Utils.findRequiredViewAsType(source, R.id.reward_conditions, "field 'mConditionsTextView'", TextView.class);
    // Found as a plain View first because the same view serves both the field and the click
    // listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.redeem_button, "field 'mRedeemButton' and method 'onRedeemClicked'");
    target.mRedeemButton = Utils.castView(view, R.id.redeem_button, "field 'mRedeemButton'", Button.class);
    viewRedeem = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs its pending
    // re-enable, so a fast double tap calls onRedeemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemClicked();
      }
    });
    // No cast is needed because mProgressView is a plain View.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailsActivity target = this.target;
    // this.target is nulled before the fields are cleared, so a second unbind throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mNameTextView = null;
    target.mDescriptionTextView = null;
    target.mPriceTextView = null;
    target.mCurrentKliksTextView = null;
    target.mConditionsTextView = null;
    target.mRedeemButton = null;
    target.mProgressView = null;

    // Removing the listener also drops the anonymous class's reference to the activity it
    // captured.
    viewRedeem.setOnClickListener(null);
    viewRedeem = null;
  }
}
