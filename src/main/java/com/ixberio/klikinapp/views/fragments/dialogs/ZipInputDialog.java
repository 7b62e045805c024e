/*
 * Shows an alert dialog with one zip field and passes the trimmed zip to whichever parent the type
 * argument names. newInstance keeps that type in the fragment arguments. onCreateDialog builds the
 * dialog and, once it is shown, gives the Continue button a handler that checks the field before
 * closing. sendResult then casts the activity or the target fragment to InputValueListener, so the
 * chosen parent must implement it or the cast throws ClassCastException.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ixberio.klikinapp.R;

/**
 * Asks for the zip code a delivery goes to and reports it to the parent selected by the type
 * argument (PARENT_TYPE_ACTIVITY: the activity; otherwise the target fragment).
 */
public class ZipInputDialog extends DialogFragment {

  /**
   * Only 0 is tested in sendResult, so any other value, this one included, routes the zip to the
   * target fragment.
   */
  public final static int PARENT_TYPE_ACTIVITY = 0;
  public final static int PARENT_TYPE_FRAGMENT = 1;
  private final static String ARG_TYPE = "type";

  /**
   * The type goes into the arguments Bundle rather than a field, so it is still there when the
   * system recreates the fragment.
   */
  public static ZipInputDialog newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    ZipInputDialog dialogFragment = new ZipInputDialog();
    dialogFragment.setArguments(args);
    return dialogFragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zip_input, null, false);
    EditText zipEditText = (EditText) view.findViewById(R.id.dialog_zip_edit_text);
    // getButton only returns the button once the dialog exists, which is why its handler is
    // attached in the show listener further down.
    AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view)
        .setTitle(R.string.order_type_zip_title)
        .setPositiveButton(R.string.delivery_continue, null)
        .setNegativeButton(R.string.delivery_cancel, null).create();
    // The positive button is replaced once shown, so an empty zip keeps the dialog open.
    dialog.setOnShowListener(dialogInterface -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setOnClickListener(buttonView -> {
          // Trimming first means a field holding only spaces counts as empty and shows the error.
          String zip = zipEditText.getText().toString().trim();
          if (zip.isEmpty()) {
            zipEditText.setError(getString(R.string.error_empty_field));
            return;
          }
          // The dialog is dismissed before the listener is called, so it is already closing when
          // the parent reacts to the zip.
          dialog.dismiss();
          sendResult(zip);
        }));
    return dialog;
  }

  private void sendResult(String zip) {
    if (getArguments().getInt(ARG_TYPE) == PARENT_TYPE_ACTIVITY) {
      ((InputValueListener) getActivity()).onInputValue(zip);
    } else {
      ((InputValueListener) getTargetFragment()).onInputValue(zip);
    }
  }

  public interface InputValueListener {
    void onInputValue(String zip);
  }
}
