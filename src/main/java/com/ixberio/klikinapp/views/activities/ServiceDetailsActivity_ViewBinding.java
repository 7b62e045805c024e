/*
 * Connects ServiceDetailsActivity's annotated fields and click handlers to the views of its
 * layout, and undoes that in unbind. The constructor looks up each required view in the source
 * view tree. It assigns the seven TextView fields on the activity and attaches a debouncing click
 * listener to every clickable id, each of which calls the matching activity method. Every
 * clickable view is also kept in its own field, so unbind can detach the listeners and drop the
 * references. ButterKnife.bind(this) in the activity's initUi leads here, which is why it must run
 * after setContentView.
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

public class ServiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call uses this to tell that the bindings were already
   * cleared.
   */
  private ServiceDetailsActivity target;

  /**
   * Fields like this one exist only so that unbind can reach the view again to remove its click
   * listener.
   */
  private View view2131362484;

  private View view2131362474;

  private View view2131362479;

  private View view2131362483;

  private View view2131362485;

  private View view2131362481;

  private View view2131362482;

  private View view2131362486;

  private View view2131362487;

  private View view2131362472;

  private View view2131362473;

  @UiThread
  public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
    // Binding against an activity uses its window's decor view as the root in which every id is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailsActivity_ViewBinding(final ServiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or is not a TextView, with the quoted field
    // description in the message. A layout change that drops one of these ids therefore fails at
    // bind time, not later.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.service_details_name, "field 'mNameTextView'", TextView.class);
    target.mDurationTextView = Utils.findRequiredViewAsType(source, R.id.service_details_duration, "field 'mDurationTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.service_details_description, "field 'mDescriptionTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.service_details_price, "field 'mPriceTextView'", TextView.class);
    // The professional, day and time message views are both fields and click targets. They are
    // looked up once, cast to TextView for the field, and then kept for the listener.
    view = Utils.findRequiredView(source, R.id.services_details_professional_message, "field 'mProfessionalTextView' and method 'onShowProfessionalClicked'");
    target.mProfessionalTextView = Utils.castView(view, R.id.services_details_professional_message, "field 'mProfessionalTextView'", TextView.class);
    view2131362484 = view;
    // The debouncing listener drops a second click that comes before the first has finished
    // dispatching, so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowProfessionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details_day_message, "field 'mDayTextView' and method 'onShowCalendarClicked'");
    target.mDayTextView = Utils.castView(view, R.id.service_details_day_message, "field 'mDayTextView'", TextView.class);
    view2131362474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details_time_message, "field 'mTimeTextView' and method 'onShowTimeClicked'");
    target.mTimeTextView = Utils.castView(view, R.id.service_details_time_message, "field 'mTimeTextView'", TextView.class);
    view2131362479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTimeClicked();
      }
    });
    // The header and picker views are only click targets. They are not stored on the activity,
    // only in this class's fields.
    view = Utils.findRequiredView(source, R.id.services_details_professional_header, "method 'onShowProfessionalClicked'");
    view2131362483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowProfessionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_professional_picker, "method 'onShowProfessionalClicked'");
    view2131362485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowProfessionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_day_header, "method 'onShowCalendarClicked'");
    view2131362481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_day_picker, "method 'onShowCalendarClicked'");
    view2131362482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_time_header, "method 'onShowTimeClicked'");
    view2131362486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_time_picker, "method 'onShowTimeClicked'");
    view2131362487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details_cancel_button, "method 'onCancelClicked'");
    view2131362472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // The continue button calls the activity's createBooking, which starts the booking through the
    // presenter.
    view = Utils.findRequiredView(source, R.id.service_details_continue_button, "method 'createBooking'");
    view2131362473 = view;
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
    ServiceDetailsActivity target = this.target;
    // Unbinding twice is a programming error and throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means that later setter calls from the presenter would hit
    // null views.
    target.mNameTextView = null;
    target.mDurationTextView = null;
    target.mDescriptionTextView = null;
    target.mPriceTextView = null;
    target.mProfessionalTextView = null;
    target.mDayTextView = null;
    target.mTimeTextView = null;

    // Each listener holds the activity through the captured target, so removing it stops the views
    // from keeping the activity alive.
    view2131362484.setOnClickListener(null);
    view2131362484 = null;
    view2131362474.setOnClickListener(null);
    view2131362474 = null;
    view2131362479.setOnClickListener(null);
    view2131362479 = null;
    view2131362483.setOnClickListener(null);
    view2131362483 = null;
    view2131362485.setOnClickListener(null);
    view2131362485 = null;
    view2131362481.setOnClickListener(null);
    view2131362481 = null;
    view2131362482.setOnClickListener(null);
    view2131362482 = null;
    view2131362486.setOnClickListener(null);
    view2131362486 = null;
    view2131362487.setOnClickListener(null);
    view2131362487 = null;
    view2131362472.setOnClickListener(null);
    view2131362472 = null;
    view2131362473.setOnClickListener(null);
    view2131362473 = null;
  }
}
