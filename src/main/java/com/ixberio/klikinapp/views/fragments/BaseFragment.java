/*
 * Base for the app's presenter-backed fragments: each subclass supplies its layout, dependency
 * injection, presenter setup and presenter. onCreateView inflates the layout, binds views,
 * injects, initializes the presenter and builds a non-cancelable progress dialog, in that order.
 * Lifecycle callbacks are forwarded to the presenter when one exists. Error dialogs accept a
 * message, a string resource, or a commerce; an empty message falls back to a dialog with the
 * session commerce's tappable phone number, or else to the default error text.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.custom.BoldTextClickableSpan;

/**
 * Abstract class representing the basic information of all fragments.
 *
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Created in onCreateView, so showProgress and hideProgress may only be called after the view
     * has been created.
     */
    private AlertDialog mProgressDialog;

    /**
     * @return Fragment layout
     */
    abstract int getFragmentLayout();

    /**
     * Initialize Dagger injector
     */
    abstract void initInjector();

    /**
     * Initialize presenter
     */
    abstract void initPresenter();

    /**
     * @return Fragment presenter
     */
    abstract Presenter getPresenter();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        // Views are bound before the presenter is set up, so view methods the presenter calls
        // during setup find their fields assigned.
        ButterKnife.bind(this, view);
        // Injection must precede initPresenter because subclasses use the injected presenter
        // there.
        initInjector();
        initPresenter();
        mProgressDialog = new AlertDialog.Builder(getActivity())
                .setView(R.layout.dialog_progress)
                .setCancelable(false)
                .create();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every forwarding callback checks for null because a subclass may return no presenter.
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
    }

    public void showErrorDialog(String message) {
        // A null or empty message takes the fallback chain: the session commerce, and without one
        // the default error resource, which ends the recursion as long as that text is non-empty.
        if (message != null && !message.equals("")) {
            // Any exception while building or showing the dialog is caught and ignored, so the
            // caller carries on without a dialog.
            try {
                new AlertDialog.Builder(getActivity())
                        .setMessage(message)
                        .setIcon(R.drawable.ic_booking_cancelled)
                        .setTitle(R.string.error_title)
                        .setPositiveButton(android.R.string.ok, null)
                        .create()
                        .show();
            } catch (Exception e) {

            }
        } else {
            CommerceDTO commerce = IxberioSession.getInstance().getCommerce();
            if (commerce != null) {
                showErrorDialog(commerce);
            } else {
                showErrorDialog(getString(R.string.error_default));
            }
        }
    }

    public void showErrorDialog(int errorStringId) {
        showErrorDialog(getString(errorStringId));
    }

    public void showErrorDialog(@StringRes int errorStringId, Object... formatArgs) {
        showErrorDialog(getString(errorStringId, formatArgs));
    }

    public void showErrorDialog(CommerceDTO commerce) {
        // The phone dialog needs a non-empty name and a non-empty contact phone; otherwise the
        // default error text is shown.
        if (commerce != null
                && commerce.getName() != null && !commerce.getName().isEmpty()
                && commerce.getContact() != null && commerce.getContact().getPhone() != null && !commerce.getContact().getPhone().isEmpty()) {
            final String phone = commerce.getContact().getPhone();
            String desc = getString(R.string.error_default_commerce, phone);
            SpannableString messageSpannable = new SpannableString(desc);
            // The clickable span covers the first occurrence of the phone number inside the
            // formatted message.
            messageSpannable.setSpan(new BoldTextClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // Spaces are removed so the dialer gets a compact number, for example " 93 123
                    // 45 67 " becomes "tel:931234567".
                    String phone2call = "tel:" + phone.trim().replaceAll(" ", "");
                    callIntent.setData(Uri.parse(phone2call));
                    startActivity(callIntent);
                }
            }, desc.indexOf(phone), desc.indexOf(phone) + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = new TextView(getActivity());

            // Density converts dp to pixels: at density 2.0 the side padding is 48 px and the top
            // padding 16 px.
            final float scale = getResources().getDisplayMetrics().density;
            int padding = (int) (24 * scale);
            textView.setTextSize(16);
            textView.setPadding(padding, (int) (8 * scale), padding, 0);
            textView.setTextColor(getResources().getColor(android.R.color.black));
            textView.setLinkTextColor(getResources().getColor(R.color.colorAccent));
            // LinkMovementMethod is what delivers taps on the span to its onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(messageSpannable);
            new AlertDialog.Builder(getActivity())
                    .setView(textView)
                    .setIcon(R.drawable.ic_booking_cancelled)
                    .setTitle(R.string.error_title)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show();
        } else {
            showErrorDialog(R.string.error_default);
        }
    }

    /**
     * Show a progress dialog
     */
    public void showProgress() {
        mProgressDialog.show();
    }

    /**
     * Hide the progress dialog
     */
    public void hideProgress() {
        mProgressDialog.dismiss();
    }
}
