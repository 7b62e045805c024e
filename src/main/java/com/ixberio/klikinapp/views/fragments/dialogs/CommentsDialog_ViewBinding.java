/*
 * Fills CommentsDialog's input layout and edit text from the views in source, failing at once if
 * either id is missing or of another type; unbind() nulls both fields once and throws on a repeat
 * call.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CommentsDialog_ViewBinding implements Unbinder {
  private CommentsDialog target;

  @UiThread
  public CommentsDialog_ViewBinding(CommentsDialog target, View source) {
    this.target = target;

    target.mInputLayout =
        Utils.findRequiredViewAsType(source, R.id.dialog_input_layout, "field 'mInputLayout'",
            TextInputLayout.class);
    target.mEditText =
        Utils.findRequiredViewAsType(source, R.id.dialog_edit_text, "field 'mEditText'",
            EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsDialog target = this.target;
    // Clearing target right after this check is what makes a repeated unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputLayout = null;
    target.mEditText = null;
  }
}
