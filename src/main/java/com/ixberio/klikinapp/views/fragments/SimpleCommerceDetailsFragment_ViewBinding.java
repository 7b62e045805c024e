/*
 * Connects a SimpleCommerceDetailsFragment to the views of its inflated layout. The constructor
 * looks up each required view by id in source and stores it in the fragment's fields. It also
 * wires the six image buttons and the catalogue button so that a click calls the matching fragment
 * method. The seven clicked views are kept in this object's own fields too, because unbind() needs
 * them to remove the listeners after it has cleared the fragment's fields. The constructor runs on
 * the UI thread once per inflated view, and unbind() may run once afterwards.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.ixberio.klikinapp.R;

public class SimpleCommerceDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; this is how a repeated unbind is detected.
   */
  private SimpleCommerceDetailsFragment target;

  /**
   * Kept apart from the fragment's button fields so the listener can still be removed after those
   * fields are nulled in unbind().
   */
  private View mailClickView;
  private View webClickView;
  private View facebookClickView;
  private View twitterClickView;
  private View tripadvisorClickView;
  private View instagramClickView;
  private View catalogueClickView;

  @UiThread
  public SimpleCommerceDetailsFragment_ViewBinding(final SimpleCommerceDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted text names the field in that error, so a layout change shows up when the binding is
    // created rather than on first use.
    target.mHeaderImageView = Utils
        .findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'",
            ImageView.class);
    target.mSliderLayout = Utils
        .findRequiredViewAsType(source, R.id.header_slider_layout, "field 'mSliderLayout'",
            SliderLayout.class);
    target.mCommerceDescriptionTextView = Utils
        .findRequiredViewAsType(source, R.id.details_description, "field 'mCommerceDescriptionTextView'",
            TextView.class);
    target.mPhoneTextView = Utils
        .findRequiredViewAsType(source, R.id.details_phone, "field 'mPhoneTextView'",
            TextView.class);
    target.mTimeTableTextView = Utils
        .findRequiredViewAsType(source, R.id.details_time_table, "field 'mTimeTableTextView'",
            TextView.class);
    // The progress view is kept as a plain View, so any view type under this id is accepted.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    // view is reused for each clickable button: it is looked up once, cast into the fragment's
    // field, remembered for unbind(), and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mail_button, "field 'mMailButton' and method 'sendEmail'");
    target.mMailButton = Utils.castView(view, R.id.mail_button, "field 'mMailButton'", ImageButton.class);
    mailClickView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first
    // one, so a fast double tap does not call sendEmail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = Utils.castView(view, R.id.web_button, "field 'mWebButton'", ImageButton.class);
    webClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", ImageButton.class);
    facebookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFacebookSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = Utils.castView(view, R.id.twitter_button, "field 'mTwitterButton'", ImageButton.class);
    twitterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTwitterSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tripadvisor_button, "field 'mTripadvisorButton' and method 'showTripadvisorPage'");
    target.mTripadvisorButton = Utils.castView(view, R.id.tripadvisor_button, "field 'mTripadvisorButton'", ImageButton.class);
    tripadvisorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTripadvisorPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram_button, "field 'mInstagramButton' and method 'showInstagramPage'");
    target.mInstagramButton = Utils.castView(view, R.id.instagram_button, "field 'mInstagramButton'", ImageButton.class);
    instagramClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstagramPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_button, "field 'mCatalogueButton' and method 'showCatalogue'");
    // Unlike the others, the catalogue view must be a Button rather than an ImageButton; a layout
    // that uses another type fails here.
    target.mCatalogueButton = Utils.castView(view, R.id.catalogue_button, "field 'mCatalogueButton'", Button.class);
    catalogueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCatalogue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleCommerceDetailsFragment target = this.target;
    // Reading target into a local and nulling the field straight away makes a second unbind()
    // throw instead of clearing already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding the old view tree, so code that
    // uses them after unbind() gets null.
    target.mHeaderImageView = null;
    target.mSliderLayout = null;
    target.mCommerceDescriptionTextView = null;
    target.mPhoneTextView = null;
    target.mTimeTableTextView = null;
    target.mProgressView = null;
    target.mMailButton = null;
    target.mWebButton = null;
    target.mFacebookButton = null;
    target.mTwitterButton = null;
    target.mTripadvisorButton = null;
    target.mInstagramButton = null;
    target.mCatalogueButton = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // detached views no longer keep it alive.
    mailClickView.setOnClickListener(null);
    mailClickView = null;
    webClickView.setOnClickListener(null);
    webClickView = null;
    facebookClickView.setOnClickListener(null);
    facebookClickView = null;
    twitterClickView.setOnClickListener(null);
    twitterClickView = null;
    tripadvisorClickView.setOnClickListener(null);
    tripadvisorClickView = null;
    instagramClickView.setOnClickListener(null);
    instagramClickView = null;
    catalogueClickView.setOnClickListener(null);
    catalogueClickView = null;
  }
}
