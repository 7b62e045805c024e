/*
 * Connects HowToGetKliksActivity's annotated fields to views found under a root view, and routes
 * close-button clicks to onCloseButtonClicked. The activity's layout must be in place before
 * construction, because every lookup is required. unbind clears the fields and the listener, and
 * may run only once per binding.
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

public class HowToGetKliksActivity_ViewBinding implements Unbinder {
  private HowToGetKliksActivity target;

  /**
   * Holds the close-button view so unbind can remove its click listener.
   */
  private View view2131362003;

  @UiThread
  public HowToGetKliksActivity_ViewBinding(HowToGetKliksActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HowToGetKliksActivity_ViewBinding(final HowToGetKliksActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving the field null.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextView'", TextView.class);
    target.mBookingTextView = Utils.findRequiredViewAsType(source, R.id.bookingTitle, "field 'mBookingTextView'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mPoliciyLayout = Utils.findRequiredView(source, R.id.policy_layout, "field 'mPoliciyLayout'");
    target.mPolicyType = Utils.findRequiredViewAsType(source, R.id.policy_type, "field 'mPolicyType'", TextView.class);
    target.mPolicyContent = Utils.findRequiredViewAsType(source, R.id.policy_content, "field 'mPolicyContent'", TextView.class);
    target.mSeparatorBooking = Utils.findRequiredView(source, R.id.separatorBooking, "field 'mSeparatorBooking'");
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    view2131362003 = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps call
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HowToGetKliksActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly rather than silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mBookingTextView = null;
    target.mProgressView = null;
    target.mPoliciyLayout = null;
    target.mPolicyType = null;
    target.mPolicyContent = null;
    target.mSeparatorBooking = null;

    // Removing the listener stops the button from calling back into the cleared activity.
    view2131362003.setOnClickListener(null);
    view2131362003 = null;
  }
}
