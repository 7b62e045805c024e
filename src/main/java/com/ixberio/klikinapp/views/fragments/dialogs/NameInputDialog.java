package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ixberio.klikinapp.R;

/**
 * Asks for the name (required) and phone (optional) an order is collected under and reports them
 * to the parent selected by the type argument (PARENT_TYPE_ACTIVITY: the activity; otherwise the
 * target fragment). An extra dismiss listener can be set to learn when the dialog goes away.
 */
public class NameInputDialog extends DialogFragment {

  public final static int PARENT_TYPE_ACTIVITY = 0;
  public final static int PARENT_TYPE_FRAGMENT = 1;
  private final static String ARG_TYPE = "type";

  private DialogInterface.OnDismissListener mOnDismissListener;

  public static NameInputDialog newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    NameInputDialog dialogFragment = new NameInputDialog();
    dialogFragment.setArguments(args);
    return dialogFragment;
  }

  public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
    mOnDismissListener = onDismissListener;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_name_input, null, false);
    EditText nameEditText = (EditText) view.findViewById(R.id.dialog_name_edit_text);
    EditText phoneEditText = (EditText) view.findViewById(R.id.dialog_phone_edit_text);
    AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view)
        .setTitle(R.string.order_type_name_title)
        .setPositiveButton(R.string.delivery_continue, null)
        .setNegativeButton(R.string.delivery_cancel, null).create();
    dialog.setOnShowListener(dialogInterface -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setOnClickListener(buttonView -> {
          String name = nameEditText.getText().toString().trim();
          if (name.isEmpty()) {
            nameEditText.setError(getString(R.string.error_empty_field));
            return;
          }
          dialog.dismiss();
          sendResult(name, phoneEditText.getText().toString().trim());
        }));
    return dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mOnDismissListener != null) {
      mOnDismissListener.onDismiss(dialog);
    }
  }

  private void sendResult(String name, String phone) {
    if (getArguments().getInt(ARG_TYPE) == PARENT_TYPE_ACTIVITY) {
      ((NameValueListener) getActivity()).onInputName(name, phone);
    } else {
      ((NameValueListener) getTargetFragment()).onInputName(name, phone);
    }
  }

  /**
   * Receives the name and the phone, in that order (the phone may be empty).
   */
  public interface NameValueListener {
    void onInputName(String name, String phone);
  }
}
