/*
 * Finds three TextViews in source by id, for the header, the date and the message text, and
 * assigns them to MessageDetailsFragment's mTitleTextView, mDateTextView and mTextView. Each
 * lookup fails if its view is missing or is not a TextView. unbind nulls the three fields and the
 * target.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MessageDetailsFragment_ViewBinding implements Unbinder {
    private MessageDetailsFragment target;

    @UiThread
    public MessageDetailsFragment_ViewBinding(MessageDetailsFragment target, View source) {
        this.target = target;

        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.message_header_text_view, "field 'mTitleTextView'", TextView.class);
        target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.message_date_text_view, "field 'mDateTextView'", TextView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailsFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTextView = null;
        target.mDateTextView = null;
        target.mTextView = null;
    }
}
