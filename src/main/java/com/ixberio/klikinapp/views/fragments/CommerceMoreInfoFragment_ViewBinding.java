/*
 * Binds the CommerceMoreInfoFragment's description text, phone, web, Facebook and Twitter buttons
 * and features list from the inflated view, and clears them again on unbind. Only the web,
 * Facebook and Twitter buttons get debounced click listeners; these call showWebSite,
 * showFacebookSite and showTwitterSite, and the three views are kept so unbind can remove the
 * listeners. unbind may run once and throws IllegalStateException on a second call.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CommerceMoreInfoFragment_ViewBinding implements Unbinder {
  private CommerceMoreInfoFragment target;

  /**
   * Held only so unbind can remove their click listeners, each of which captures the fragment.
   */
  private View webButtonView;
  private View facebookButtonView;
  private View twitterButtonView;

  /**
   * Each lookup throws if its id is missing or if the view is not of the requested type. Fields
   * bound before such a failure stay set on the fragment.
   */
  @UiThread
  public CommerceMoreInfoFragment_ViewBinding(final CommerceMoreInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.more_info_description_text_view, "field 'mDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = Utils.castView(view, R.id.web_button, "field 'mWebButton'", Button.class);
    webButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebSite();
      }
    });
    // The phone button gets a field but no listener here; the fragment only sets its text and adds
    // links to it.
    target.mPhoneButton = Utils.findRequiredViewAsType(source, R.id.phone_button, "field 'mPhoneButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFacebookSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = Utils.castView(view, R.id.twitter_button, "field 'mTwitterButton'", Button.class);
    twitterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTwitterSite();
      }
    });
    target.mFeaturesRecyclerView = Utils.findRequiredViewAsType(source, R.id.features_recycler_view, "field 'mFeaturesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommerceMoreInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target right after the check is what makes a second unbind call throw.
    this.target = null;

    target.mDescriptionTextView = null;
    target.mWebButton = null;
    target.mPhoneButton = null;
    target.mFacebookButton = null;
    target.mTwitterButton = null;
    target.mFeaturesRecyclerView = null;

    // Removing the listeners drops the views' references to the fragment before this binding lets
    // go of the views.
    webButtonView.setOnClickListener(null);
    webButtonView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    twitterButtonView.setOnClickListener(null);
    twitterButtonView = null;
  }
}
