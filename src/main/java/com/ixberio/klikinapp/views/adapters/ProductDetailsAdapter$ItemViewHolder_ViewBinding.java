/*
 * Connects a group-row holder of ProductDetailsAdapter to its name, min, max and free-text
 * TextViews and to the LinearLayout that receives one child view per group item. Unbind nulls all
 * five fields and the binding's own target.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ProductDetailsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsAdapter.ItemViewHolder target;

  @UiThread
  public ProductDetailsAdapter$ItemViewHolder_ViewBinding(ProductDetailsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when its id is missing from the row or the view has another type, so the
    // group layout must contain all five ids.
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupMin = Utils.findRequiredViewAsType(source, R.id.group_min, "field 'groupMin'", TextView.class);
    target.groupMax = Utils.findRequiredViewAsType(source, R.id.group_max, "field 'groupMax'", TextView.class);
    target.groupFreeText = Utils.findRequiredViewAsType(source, R.id.group_free_text, "field 'groupFreeText'", TextView.class);
    target.groupItemsList = Utils.findRequiredViewAsType(source, R.id.group_items_layout, "field 'groupItemsList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsAdapter.ItemViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.groupMin = null;
    target.groupMax = null;
    target.groupFreeText = null;
    target.groupItemsList = null;
  }
}
