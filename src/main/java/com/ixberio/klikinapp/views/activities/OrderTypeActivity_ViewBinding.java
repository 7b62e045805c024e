/*
 * Binds an OrderTypeActivity's three order-type layouts and its on-site label from a root view,
 * and sends a click on each layout to a matching method on the activity. The constructor looks
 * each view up once. It keeps the clickable views in its own fields so that unbind can later
 * detach their listeners. unbind clears both the activity's fields and those listeners. It must
 * run after construction, and only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class OrderTypeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; unbind sets it to null, and that null also
   * marks the binding as already cleared.
   */
  private OrderTypeActivity target;

  private View deliveryLayoutView;

  private View takeAwayLayoutView;

  private View onSiteLayoutView;

  @UiThread
  public OrderTypeActivity_ViewBinding(OrderTypeActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTypeActivity_ViewBinding(final OrderTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.order_type_delivery_layout, "field 'mDeliveryLayout' and method 'deliveryClicked'");
    target.mDeliveryLayout = view;
    deliveryLayoutView = view;
    // ButterKnife's debouncing listener drops clicks that follow the first one in quick
    // succession, so a double tap calls deliveryClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliveryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_type_take_away_layout, "field 'mTakeAwayLayout' and method 'startTakeAway'");
    target.mTakeAwayLayout = view;
    takeAwayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTakeAway();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_type_on_site_layout, "field 'mOnSiteLayout' and method 'onSiteClicked'");
    target.mOnSiteLayout = view;
    onSiteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClicked();
      }
    });
    // The label is only bound with no listener, so no View field is kept for it.
    target.orderTypeOnSiteText = Utils.findRequiredViewAsType(source, R.id.order_type_on_site_text, "field 'orderTypeOnSiteText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTypeActivity target = this.target;
    // A second unbind fails here instead of reaching the listener fields below, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeliveryLayout = null;
    target.mTakeAwayLayout = null;
    target.mOnSiteLayout = null;
    target.orderTypeOnSiteText = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives this binding no longer holds it.
    deliveryLayoutView.setOnClickListener(null);
    deliveryLayoutView = null;
    takeAwayLayoutView.setOnClickListener(null);
    takeAwayLayoutView = null;
    onSiteLayoutView.setOnClickListener(null);
    onSiteLayoutView = null;
  }
}
