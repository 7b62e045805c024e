/*
 * Reached by ButterKnife.bind from RewardHolder's constructor. It finds the title, kliks and image
 * views in the row and resolves the two colours the holder uses to mark a reward as reachable or
 * not; unbind sets the view references back to null.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the views and colours of a reward row.
 */
public class RewardsListAdapter$RewardHolder_ViewBinding implements Unbinder {
  private RewardsListAdapter.RewardHolder target;

  @UiThread
  public RewardsListAdapter$RewardHolder_ViewBinding(RewardsListAdapter.RewardHolder target,
      View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.adapter_reward_title, "field 'mTitleTextView'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.adapter_reward_kliks, "field 'mKliksTextView'", TextView.class);
    target.mImageImageView = Utils.findRequiredViewAsType(source, R.id.adapter_reward_image, "field 'mImageImageView'", ImageView.class);
    // The colours are resolved once per holder from the row's own context, so they follow that
    // context's resources.
    Context context = source.getContext();
    target.reachable = ContextCompat.getColor(context, R.color.colorAccent);
    target.unreachable = ContextCompat.getColor(context, R.color.colorSemiTransparentDark);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsListAdapter.RewardHolder target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are nulled; the colour ints stay as they are.
    target.mTitleTextView = null;
    target.mKliksTextView = null;
    target.mImageImageView = null;
  }
}
