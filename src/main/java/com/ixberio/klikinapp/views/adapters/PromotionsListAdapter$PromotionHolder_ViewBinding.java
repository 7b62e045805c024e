/*
 * Connects a promotion row holder to its title, description and image views, and loads three
 * colours from resources into it. The views come from the given row by id and required type. The
 * colours are resolved through ContextCompat with the row's context, so they follow that context's
 * resources. unbind clears the holder reference and the view fields once, and throws on a repeat
 * call.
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

public class PromotionsListAdapter$PromotionHolder_ViewBinding implements Unbinder {
  private PromotionsListAdapter.PromotionHolder target;

  @UiThread
  public PromotionsListAdapter$PromotionHolder_ViewBinding(PromotionsListAdapter.PromotionHolder target,
      View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.adapter_promotion_title, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.adapter_promotion_description, "field 'mDescriptionTextView'", TextView.class);
    target.mImageImageView = Utils.findRequiredViewAsType(source, R.id.adapter_promotion_image, "field 'mImageImageView'", ImageView.class);
    // The colour lookups below use the row view's own context.
    Context context = source.getContext();
    // The value stored is the resolved colour int, not the resource id.
    target.colorTitleActive = ContextCompat.getColor(context, R.color.colorAccent);
    target.inactive = ContextCompat.getColor(context, R.color.colorSemiTransparentDark);
    target.textActive = ContextCompat.getColor(context, R.color.colorPrimaryDark);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsListAdapter.PromotionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The colour ints are left as they are; only the view references are nulled.
    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mImageImageView = null;
  }
}
