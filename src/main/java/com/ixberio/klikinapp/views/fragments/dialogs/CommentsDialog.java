/*
 * Collects a free-text comment in a dialog and hands it to the hosting activity or the target
 * fragment, depending on the type given to newInstance. The positive button sends whatever the
 * field holds, including an empty string, and the dialog then closes as usual. The negative button
 * just closes it. The chosen parent must implement InputCommentListener.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class CommentsDialog extends DialogFragment {

  public final static int PARENT_TYPE_ACTIVITY = 0;
  public final static int PARENT_TYPE_FRAGMENT = 1;
  private final static String ARG_TYPE = "type";

  @BindView(R.id.dialog_input_layout)
  TextInputLayout mInputLayout;
  @BindView(R.id.dialog_edit_text)
  EditText mEditText;
  private int mType;

  public static CommentsDialog newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    CommentsDialog dialogFragment = new CommentsDialog();
    dialogFragment.setArguments(args);
    return dialogFragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    //type is the identifier of the parent, an activity or another fragment
    mType = getArguments().getInt(ARG_TYPE);
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    final View dialogView = inflater.inflate(R.layout.dialog_comments_input, null);
    ButterKnife.bind(this, dialogView);
    // The listener is given to the Builder, so the dialog closes after every press with no
    // validation of the text.
    final AlertDialog dialog = new AlertDialog.Builder(getActivity())
        .setPositiveButton(R.string.delivery_continue,
            (dialogInterface, i) -> sendResult(mEditText.getText().toString()))
        .setNegativeButton(R.string.delivery_cancel, null).setView(dialogView).create();
    return dialog;
  }

  private void sendResult(String comment) {
    // A type other than PARENT_TYPE_ACTIVITY, including an unknown value, goes to the target
    // fragment.
    if (mType == PARENT_TYPE_ACTIVITY) {
      ((InputCommentListener) getActivity()).onInputComment(comment);
    } else {
      Fragment fragment = getTargetFragment();
      ((InputCommentListener) fragment).onInputComment(comment);
    }
  }

  public interface InputCommentListener {
    void onInputComment(String comment);
  }
}
