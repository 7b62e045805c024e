/*
 * RecyclerView adapter that shows a list of BookingDTOs, one inflated item per booking. Each row's
 * visibility and styling follow the booking's content and status. onCreateViewHolder inflates the
 * item and BookingHolder binds its views and resources. onBindViewHolder passes the booking at the
 * position to bindBooking, which fills every row each time. The pending flag and cancel listener
 * are read inside bindBooking, so changing them affects only rows bound afterwards. setBookings
 * and setPending do not notify the RecyclerView, so the caller must trigger a rebind.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.BookingStatus;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BookingDTO;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} which provides a representation to show all Bookings
 */
public class BookingsListAdapter extends RecyclerView.Adapter<BookingsListAdapter.BookingHolder> {

  /**
   * Used for inflating items and for reading the format strings in bindBooking.
   */
  private Context mContext;
  private List<BookingDTO> mBookings;
  /**
   * Defaults to true, which keeps cancel buttons visible. When false, every row bound afterwards
   * hides its cancel button whatever the status.
   */
  private boolean mPending = true;
  /**
   * Optional. While null, bindBooking attaches no cancel click listener.
   */
  private CancelBookingListener mCancelBookingListener;

  /**
   * Constructs an {@link BookingsListAdapter} filled with the actual Bookings.
   *
   * @param context   instance context.
   * @param bookings actual bookings.
   */
  public BookingsListAdapter(Context context, List<BookingDTO> bookings) {
    mContext = context;
    // The list is stored by reference, so later changes to it show only after the RecyclerView is
    // notified.
    mBookings = bookings;
  }

  public CancelBookingListener getCancelBookingListener() {
    return mCancelBookingListener;
  }

  public void setCancelBookingListener(CancelBookingListener listener) {
    mCancelBookingListener = listener;
  }

  public void setPending(boolean pending) {
    mPending = pending;
  }

  @Override
  public BookingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(mContext);
    // attachToRoot is false because RecyclerView adds the item view to the parent itself.
    View v = inflater.inflate(R.layout.adapter_booking_list_item, parent, false);
    return new BookingHolder(v);
  }

  @Override
  public void onBindViewHolder(BookingHolder holder, int position) {
    // position must be within mBookings. getItemCount reports its size, so the list must not be
    // null.
    holder.bindBooking(mBookings.get(position));
  }

  @Override
  public int getItemCount() {
    return mBookings.size();
  }

  /**
   * Only swaps the reference; rows refresh when the caller notifies the adapter.
   */
  public void setBookings(List<BookingDTO> bookings) {
    mBookings = bookings;
  }

  /**
   * Interface to exposes an event where a Booking cancellation button is clicked.
   */
  public interface CancelBookingListener {
    /**
     * Receives the booking of the row whose cancel button was clicked.
     */
    void onCancelBookingRequestListener(BookingDTO booking);
  }

  /**
   * ViewHolder for Bookings.
   */
  protected class BookingHolder extends RecyclerView.ViewHolder {

    // @formatter:off
    // Inject resources
    @BindColor(R.color.colorConfirmed) int colorConfirmed;
    @BindColor(R.color.colorCancelled) int colorCancelled;
    @BindColor(R.color.colorAccentLight) int colorPending;
    @BindDrawable(R.drawable.ic_booking_confirmed) Drawable icConfirmed;
    @BindDrawable(R.drawable.ic_booking_cancelled) Drawable icCancelled;

    // Inject views
    @BindView(R.id.booking_commerce) TextView mCommerceTextView;
    @BindView(R.id.booking_treatment) TextView mTreatmentTextView;
    @BindView(R.id.booking_date) TextView mDateTextView;
    @BindView(R.id.booking_time) TextView mTimeTextView;
    @BindView(R.id.booking_people) TextView mPeopleTextView;
    @BindView(R.id.booking_price) TextView mPriceTextView;
    @BindView(R.id.booking_professional) TextView mProfessionalTextView;
    @BindView(R.id.booking_discount) TextView mBookingDiscountTextView;
    @BindView(R.id.booking_discount_conditions) TextView mBookingConditionsTextView;
    @BindView(R.id.booking_comments) TextView mCommentsTextView;
    @BindView(R.id.booking_status) TextView mStatusTextView;
    @BindView(R.id.booking_modify_button) Button mModifyButton;
    @BindView(R.id.booking_cancel_button) Button mCancelButton;
    @BindView(R.id.pending_bookings_layout) View mPendingLayout;
    // @formatter:on

    private BookingDTO mBooking;

    public BookingHolder(View itemView) {
      super(itemView);

      // Bind this Holder
      ButterKnife.bind(this, itemView);
    }

    /**
     * Holders are recycled, so every conditional row sets its visibility on each call, or a
     * previous booking's state would remain. getCommerce, getTreatment and getStatus must be
     * non-null, because they are dereferenced without checks.
     */
    public void bindBooking(BookingDTO booking) {
      mBooking = booking;

      mCommerceTextView.setText(mBooking.getCommerce().getName());
      // The format strings are passed through Html.fromHtml, so they can carry markup around the
      // inserted value.
      mDateTextView.setText(Html.fromHtml(
          String.format(mContext.getString(R.string.my_bookings_date), mBooking.getDateString())));
      mTimeTextView.setText(Html.fromHtml(
          String.format(mContext.getString(R.string.my_bookings_time), mBooking.getTimeString())));

      mStatusTextView.setText(new BookingStatus(mBooking.getStatus()).getLocaleValue(mContext));
      // The status and cancel button are reset to visible first, so the status switch and pending
      // check below can hide them again.
      mStatusTextView.setVisibility(View.VISIBLE);
      mCancelButton.setVisibility(View.VISIBLE);

      // A booking with a resource shows treatment, professional and price; otherwise a booking
      // with people shows the party size, and one with neither shows none of these rows.
      if (mBooking.getTreatment().getResource() != null) {
        mPeopleTextView.setVisibility(View.GONE);
        mProfessionalTextView.setVisibility(View.VISIBLE);
        mTreatmentTextView.setVisibility(View.VISIBLE);
        mTreatmentTextView.setText(mBooking.getTreatment().getService().getName());
        mProfessionalTextView.setText(Html.fromHtml(
            String.format(mContext.getString(R.string.my_bookings_professional),
                mBooking.getTreatment().getResource().getName())));
        mPriceTextView.setVisibility(View.VISIBLE);
        mPriceTextView.setText(Html.fromHtml(
            String.format(mContext.getString(R.string.my_bookings_price),
                Currency.format(mBooking.getTreatment().getService().getCurrency(), (mBooking.getTreatment().getService().getPrice())))));
      } else if (mBooking.getPax() > 0) {
        mPeopleTextView.setVisibility(View.VISIBLE);
        mPriceTextView.setVisibility(View.GONE);
        mTreatmentTextView.setVisibility(View.GONE);
        mProfessionalTextView.setVisibility(View.GONE);
        mPeopleTextView.setText(Html.fromHtml(
            String.format(mContext.getString(R.string.my_bookings_people), mBooking.getPax())));
      } else {
        mPeopleTextView.setVisibility(View.GONE);
        mPriceTextView.setVisibility(View.GONE);
        mTreatmentTextView.setVisibility(View.GONE);
        mProfessionalTextView.setVisibility(View.GONE);
      }

      // Comments are shown only when observations is neither null nor an empty string.
      if (mBooking.getObservations() != null && !mBooking.getObservations().equals("")) {
        mCommentsTextView.setVisibility(View.VISIBLE);
        mCommentsTextView.setText(Html.fromHtml(
            String.format(mContext.getString(R.string.my_bookings_comments), mBooking.getObservations())));
      } else mCommentsTextView.setVisibility(View.GONE);

      // A positive discount is shown with a percent sign appended; for example a discount of 15
      // fills the string with "15%".
      if (mBooking.getDiscount() > 0) {
        mBookingDiscountTextView.setText(Html.fromHtml(
            String.format(mContext.getString(R.string.my_bookings_discount), mBooking.getDiscount() + "%")));
        mBookingDiscountTextView.setVisibility(View.VISIBLE);

        // Conditions are shown only when they are non-null, non-empty and not just a single
        // newline.
        if (mBooking.getConditions() != null && !mBooking.getConditions().isEmpty() && !mBooking.getConditions().equals("\n")) {
          mBookingConditionsTextView.setText(Html.fromHtml(
              String.format(mContext.getString(R.string.my_bookings_discount_conditions), mBooking.getConditions())));
          mBookingConditionsTextView.setVisibility(View.VISIBLE);
        } else mBookingConditionsTextView.setVisibility(View.GONE);
      } else {
        mBookingDiscountTextView.setVisibility(View.GONE);
        mBookingConditionsTextView.setVisibility(View.GONE);
      }

      // A null status would make this String switch throw NullPointerException.
      switch (mBooking.getStatus()){
        case "AUTO_CONFIRMED":
        case "MANUAL_CONFIRMED":
          mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icConfirmed, null);
          mStatusTextView.setTextColor(colorConfirmed);
          mPendingLayout.setVisibility(View.GONE);
          break;
        case "PENDING":
          // Pending bookings show no status icon and reveal the pending layout.
          mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
          mStatusTextView.setTextColor(colorPending);
          mPendingLayout.setVisibility(View.VISIBLE);
          break;
        case "CUSTOMER_CANCELLED":
        case "MERCHANT_CANCELLED":
        case "EXPIRED":
          mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icCancelled, null);
          mStatusTextView.setTextColor(colorCancelled);
          mPendingLayout.setVisibility(View.GONE);
          // Cancelled and expired bookings also lose their cancel button.
          mCancelButton.setVisibility(View.GONE);
          break;
        default:
          // Any unrecognised status is styled like a confirmed booking.
          mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icConfirmed, null);
          mStatusTextView.setTextColor(colorConfirmed);
          mPendingLayout.setVisibility(View.GONE);
          break;
      }

      // Set cancel listener
      if (mCancelBookingListener != null) {
        mCancelButton.setOnClickListener(view -> mCancelBookingListener.onCancelBookingRequestListener(mBooking));
      }

      // Hide buttons for non pending Bookings
      if(!mPending)mCancelButton.setVisibility(View.GONE);
    }
  }
}
