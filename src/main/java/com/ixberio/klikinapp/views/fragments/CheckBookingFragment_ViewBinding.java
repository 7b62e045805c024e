/*
 * Connects a CheckBookingFragment to its layout: finds the seven summary labels by id and type in
 * the source view, stores them in the fragment's fields, and routes clicks on the confirm button
 * to createBooking through a debounced listener. unbind clears the target, the fields and the
 * button listener, and may run only once.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CheckBookingFragment_ViewBinding implements Unbinder {
  private CheckBookingFragment target;

  /**
   * The confirm button is kept only so unbind can remove its click listener; the fragment has no
   * field for it.
   */
  private View view2131361993;

  @UiThread
  public CheckBookingFragment_ViewBinding(final CheckBookingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view is not a TextView.
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.book_date_text_view, "field 'mDateTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.book_time_text_view, "field 'mTimeTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'mNameTextView'", TextView.class);
    target.mPaxTextView = Utils.findRequiredViewAsType(source, R.id.pax_text_view, "field 'mPaxTextView'", TextView.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_text_view, "field 'mPhoneTextView'", TextView.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.email_text_view, "field 'mEmailTextView'", TextView.class);
    target.mCommentsTextView = Utils.findRequiredViewAsType(source, R.id.comments_text_view, "field 'mCommentsTextView'", TextView.class);
    // This lookup binds only the click method, so the description mentions no field.
    view = Utils.findRequiredView(source, R.id.check_booking_button, "method 'createBooking'");
    view2131361993 = view;
    // Debouncing filters out rapid repeated taps, so a double tap does not ask the presenter
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createBooking();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBookingFragment target = this.target;
    // The target is nulled first so a second unbind call is detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTextView = null;
    target.mTimeTextView = null;
    target.mNameTextView = null;
    target.mPaxTextView = null;
    target.mPhoneTextView = null;
    target.mEmailTextView = null;
    target.mCommentsTextView = null;

    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
