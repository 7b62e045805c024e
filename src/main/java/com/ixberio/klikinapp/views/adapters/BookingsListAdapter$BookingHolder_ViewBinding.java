/*
 * Fills a BookingsListAdapter.BookingHolder's view fields from its item view, and its color and
 * icon fields from resources. Views are found by id in the source view and cast to TextView or
 * Button where the field type needs it. Colors and drawables are resolved through the source
 * view's context. unbind nulls only the view fields and leaves the resolved colors and icons set.
 * A second unbind throws IllegalStateException because target is already null.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class BookingsListAdapter$BookingHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null to mark the bindings as cleared.
   */
  private BookingsListAdapter.BookingHolder target;

  @UiThread
  public BookingsListAdapter$BookingHolder_ViewBinding(BookingsListAdapter.BookingHolder target, View source) {
    this.target = target;

    target.mCommerceTextView = Utils.findRequiredViewAsType(source, R.id.booking_commerce, "field 'mCommerceTextView'", TextView.class);
    target.mTreatmentTextView = Utils.findRequiredViewAsType(source, R.id.booking_treatment, "field 'mTreatmentTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.booking_date, "field 'mDateTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.booking_time, "field 'mTimeTextView'", TextView.class);
    target.mPeopleTextView = Utils.findRequiredViewAsType(source, R.id.booking_people, "field 'mPeopleTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.booking_price, "field 'mPriceTextView'", TextView.class);
    target.mProfessionalTextView = Utils.findRequiredViewAsType(source, R.id.booking_professional, "field 'mProfessionalTextView'", TextView.class);
    target.mBookingDiscountTextView = Utils.findRequiredViewAsType(source, R.id.booking_discount, "field 'mBookingDiscountTextView'", TextView.class);
    target.mBookingConditionsTextView = Utils.findRequiredViewAsType(source, R.id.booking_discount_conditions, "field 'mBookingConditionsTextView'", TextView.class);
    target.mCommentsTextView = Utils.findRequiredViewAsType(source, R.id.booking_comments, "field 'mCommentsTextView'", TextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.booking_status, "field 'mStatusTextView'", TextView.class);
    target.mModifyButton = Utils.findRequiredViewAsType(source, R.id.booking_modify_button, "field 'mModifyButton'", Button.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.booking_cancel_button, "field 'mCancelButton'", Button.class);
    // The pending layout is bound as a plain View with no cast, since only its visibility is used.
    target.mPendingLayout = Utils.findRequiredView(source, R.id.pending_bookings_layout, "field 'mPendingLayout'");
    // Colors and drawables come from the item view's context, so they follow that context's theme
    // and configuration.
    Context context = source.getContext();
    target.colorConfirmed = ContextCompat.getColor(context, R.color.colorConfirmed);
    target.colorCancelled = ContextCompat.getColor(context, R.color.colorCancelled);
    // colorPending is read from the colorAccentLight resource.
    target.colorPending = ContextCompat.getColor(context, R.color.colorAccentLight);
    target.icConfirmed = ContextCompat.getDrawable(context, R.drawable.ic_booking_confirmed);
    target.icCancelled = ContextCompat.getDrawable(context, R.drawable.ic_booking_cancelled);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingsListAdapter.BookingHolder target = this.target;
    // A null target means unbind already ran for this holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommerceTextView = null;
    target.mTreatmentTextView = null;
    target.mDateTextView = null;
    target.mTimeTextView = null;
    target.mPeopleTextView = null;
    target.mPriceTextView = null;
    target.mProfessionalTextView = null;
    target.mBookingDiscountTextView = null;
    target.mBookingConditionsTextView = null;
    target.mCommentsTextView = null;
    target.mStatusTextView = null;
    target.mModifyButton = null;
    target.mCancelButton = null;
    target.mPendingLayout = null;
  }
}
