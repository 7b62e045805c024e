/*
 * Binds a SingleHomeActivity's views, click handlers and hand drawable to the activity, and undoes
 * that binding on unbind. The constructor looks up each required id in the source view and stores
 * the result in the matching target field. Clickable views are also kept in the private view
 * fields, and each gets a debounced listener that calls one target method. unbind clears the
 * target's view fields and detaches every listener. It can run only once: after the first call
 * target is null, so a second call throws IllegalStateException.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class SingleHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SingleHomeActivity target;

  /**
   * Each view field keeps one clickable view so unbind can still remove its listener after the
   * target's own fields are nulled.
   */
  private View view2131362180;

  private View view2131361914;

  private View view2131362291;

  private View view2131362343;

  private View view2131362407;

  private View view2131362435;

  private View view2131361926;

  private View view2131361930;

  @UiThread
  public SingleHomeActivity_ViewBinding(SingleHomeActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up here must exist in source, because the findRequired calls throw when a view
   * is absent. A throw leaves the binding only partly done.
   */
  @UiThread
  public SingleHomeActivity_ViewBinding(final SingleHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.info_button, "field 'mInfoButton' and method 'showCommerceInfo'");
    target.mInfoButton = view;
    view2131362180 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick, so a quick
    // double tap calls showCommerceInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommerceInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookings_button, "field 'mBookButton' and method 'showBookings'");
    target.mBookButton = view;
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBookings();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_button, "field 'mOrderButton' and method 'startOrdering'");
    target.mOrderButton = view;
    view2131362291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrdering();
      }
    });
    view = Utils.findRequiredView(source, R.id.payments_button, "field 'mPayButton' and method 'startPaymentFlow'");
    target.mPayButton = view;
    view2131362343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPaymentFlow();
      }
    });
    // The kliks text view has no click method, so no view field keeps it.
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.kliks_text_view, "field 'mKliksTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promotions_button, "field 'mPromotionsButton' and method 'viewPromotions'");
    target.mPromotionsButton = view;
    view2131362407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPromotions();
      }
    });
    view = Utils.findRequiredView(source, R.id.rewards_button, "field 'mRewardsButton' and method 'viewRewards'");
    target.mRewardsButton = view;
    view2131362435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewRewards();
      }
    });
    // The grid is cast to the support GridLayout type, so the layout must use that class and not
    // the framework GridLayout.
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridLayout'", GridLayout.class);
    target.mTextViewCheckinPromotion = Utils.findRequiredViewAsType(source, R.id.textViewCheckinPromotion, "field 'mTextViewCheckinPromotion'", TextView.class);
    target.mContentCheckinPromotion = Utils.findRequiredView(source, R.id.contentCheckinPromotion, "field 'mContentCheckinPromotion'");
    target.mImageViewCheckinPromotion = Utils.findRequiredViewAsType(source, R.id.imageViewCheckinPromotion, "field 'mImageViewCheckinPromotion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_not_now, "field 'mNotNowButton' and method 'closeCheckin'");
    // The field is typed Button, so the found view is cast with castView. Binding fails if the
    // layout view with that id is not a Button.
    target.mNotNowButton = Utils.castView(view, R.id.button_not_now, "field 'mNotNowButton'", Button.class);
    // The uncast view is kept here, so unbind can clear its listener independently of
    // mNotNowButton.
    view2131361930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCheckin();
      }
    });
    target.mBookTextView = Utils.findRequiredViewAsType(source, R.id.book_text, "field 'mBookTextView'", TextView.class);
    target.mOrderTextView = Utils.findRequiredViewAsType(source, R.id.order_text, "field 'mOrderTextView'", TextView.class);
    target.mInfoTextView = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'mInfoTextView'", TextView.class);
    // This button has a click method but no target field, so the view is reachable only through
    // view2131361926.
    view = Utils.findRequiredView(source, R.id.buttonGetCheckinPromotion, "method 'onCheckinClicked'");
    view2131361926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckinClicked();
      }
    });
    // The drawable is resolved through the source view's context, which for the one-argument
    // constructor is the decor view's context.
    Context context = source.getContext();
    // mHandDrawable is not reset in unbind, so it stays set on the activity afterwards.
    target.mHandDrawable = ContextCompat.getDrawable(context, R.drawable.ic_touch_app_white_48dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleHomeActivity target = this.target;
    // A null target means this binding was already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoButton = null;
    target.mBookButton = null;
    target.mOrderButton = null;
    target.mPayButton = null;
    target.mKliksTextView = null;
    target.mPromotionsButton = null;
    target.mRewardsButton = null;
    target.mGridLayout = null;
    target.mTextViewCheckinPromotion = null;
    target.mContentCheckinPromotion = null;
    target.mImageViewCheckinPromotion = null;
    target.mNotNowButton = null;
    target.mBookTextView = null;
    target.mOrderTextView = null;
    target.mInfoTextView = null;

    // Each kept view drops its listener, so the anonymous listeners stop holding a reference to
    // the activity once the fields are nulled.
    view2131362180.setOnClickListener(null);
    view2131362180 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
    view2131362343.setOnClickListener(null);
    view2131362343 = null;
    view2131362407.setOnClickListener(null);
    view2131362407 = null;
    view2131362435.setOnClickListener(null);
    view2131362435 = null;
    view2131361930.setOnClickListener(null);
    view2131361930 = null;
    view2131361926.setOnClickListener(null);
    view2131361926 = null;
  }
}
