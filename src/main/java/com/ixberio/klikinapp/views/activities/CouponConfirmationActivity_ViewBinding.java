/*
 * Connects CouponConfirmationActivity to its layout. The constructor finds each required view
 * under the source view and stores it in the activity's fields, then attaches a debounced click
 * listener that calls onCloseClicked. unbind undoes this exactly once, nulling the fields and
 * removing the listener.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds CouponConfirmationActivity's views and routes close clicks to onCloseClicked.
 */
public class CouponConfirmationActivity_ViewBinding implements Unbinder {
  private CouponConfirmationActivity target;

  private View viewClose;

  @UiThread
  public CouponConfirmationActivity_ViewBinding(CouponConfirmationActivity target) {
    // The window's decor view contains the whole content, so the ids set by setContentView are
    // found under it. This only works once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponConfirmationActivity_ViewBinding(final CouponConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.confirmation_logo, "field 'mLogoImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_title, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_message, "field 'mMessageTextView'", TextView.class);
    target.mQrImageView = Utils.findRequiredViewAsType(source, R.id.confirmation_qr_image, "field 'mQrImageView'", ImageView.class);
    target.mCodeTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_code, "field 'mCodeTextView'", TextView.class);
    // Kept in a field only so that unbind can remove the click listener later.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponConfirmationActivity target = this.target;
    // target doubles as the bound flag. It is cleared straight after this check, so a second
    // unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImageView = null;
    target.mTitleTextView = null;
    target.mMessageTextView = null;
    target.mQrImageView = null;
    target.mCodeTextView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
