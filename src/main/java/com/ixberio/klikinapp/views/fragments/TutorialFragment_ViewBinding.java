/*
 * Binds a TutorialFragment's header, subtext, image and button fields to views found by id in
 * source, and routes button clicks to closeTutorial(). unbind() reverses this once: it nulls the
 * fragment's fields, removes the button listener, and throws if called again.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  /**
   * Held separately so the listener can still be removed after the fragment's mButton field has
   * been nulled.
   */
  private View buttonClickView;

  @UiThread
  public TutorialFragment_ViewBinding(final TutorialFragment target, View source) {
    this.target = target;

    target.mHeaderTextView = Utils
        .findRequiredViewAsType(source, R.id.header, "field 'mHeaderTextView'", TextView.class);
    target.mSubTextView = Utils
        .findRequiredViewAsType(source, R.id.subtext, "field 'mSubTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    View view;
    // The same view fills the mButton field and carries the click listener, so a missing id or
    // wrong type fails for both at once.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'closeTutorial'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTutorial();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialFragment target = this.target;
    // target is nulled right after this check, so only the first unbind() gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTextView = null;
    target.mSubTextView = null;
    target.mImageView = null;
    target.mButton = null;

    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
  }
}
