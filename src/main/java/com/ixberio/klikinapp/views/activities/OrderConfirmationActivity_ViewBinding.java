/*
 * Connects OrderConfirmationActivity's five TextView fields to views in its layout and routes
 * confirmation button clicks to endProcess; unbind nulls the fields and detaches the listener.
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

public class OrderConfirmationActivity_ViewBinding implements Unbinder {
  private OrderConfirmationActivity target;

  private View view2131362023;

  @UiThread
  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target) {
    // Searches from the window decor view, so setContentView must already have run, as it does in
    // initUi before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmationActivity_ViewBinding(final OrderConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view is not a TextView.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_subtitle_text_view, "field 'mSubtitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_message_text_view, "field 'mMessageTextView'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_kliks, "field 'mKliksTextView'", TextView.class);
    target.mDeliveryTimeTextView = Utils.findRequiredViewAsType(source, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'", TextView.class);
    // The confirmation button has no field of its own, so this view is kept only to remove its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.confirmation_button, "method 'endProcess'");
    view2131362023 = view;
    // Debounced so rapid repeat taps do not call endProcess, and so finish, more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endProcess();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmationActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
    target.mMessageTextView = null;
    target.mKliksTextView = null;
    target.mDeliveryTimeTextView = null;

    // Detaching the listener drops its reference to the activity held through target.
    view2131362023.setOnClickListener(null);
    view2131362023 = null;
  }
}
