/*
 * Asks the user for a bill amount in a dialog and reports it to either the hosting activity or the
 * target fragment, as chosen by the type passed to newInstance. onCreateDialog inflates the input
 * layout, binds its fields, and installs a validating positive-button handler once the dialog is
 * shown. Only a valid amount reaches sendResult, after which the dialog closes. The chosen parent
 * must implement BillInputListener, and a fragment parent must be set as the target fragment.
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
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class BillDialog extends DialogFragment {

  /**
   * Values for the type argument; any value other than PARENT_TYPE_ACTIVITY sends the result to
   * the target fragment.
   */
  public final static int PARENT_TYPE_ACTIVITY = 0;
  public final static int PARENT_TYPE_FRAGMENT = 1;
  private final static String ARG_TYPE = "type";

  @BindView(R.id.dialog_price_layout)
  TextInputLayout mPriceLayout;
  @BindView(R.id.dialog_price_edit_text)
  EditText mPriceEditText;
  private int mType;

  public static BillDialog newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    BillDialog dialogFragment = new BillDialog();
    dialogFragment.setArguments(args);
    return dialogFragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    //type is the identifier of the parent, an activity or another fragment
    mType = getArguments().getInt(ARG_TYPE);
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    final View dialogView = inflater.inflate(R.layout.dialog_bill_input, null);
    // Binds mPriceLayout and mPriceEditText to views in the inflated layout, so both are usable
    // only after this line.
    ButterKnife.bind(this, dialogView);
    final AlertDialog dialog =
        new AlertDialog.Builder(getActivity()).setPositiveButton(R.string.delivery_continue, null)
            .setNegativeButton(R.string.delivery_cancel, null).setView(dialogView).create();
    //setting this in dialog.setOnShowListener instead of in the Builder to control closing of the dialog
    dialog.setOnShowListener(dialogInterface -> {
      // This replaces the button's default listener. A press with blank, unreadable, zero or
      // negative input shows an error and leaves the dialog open; a valid amount closes it.
      Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
      button.setOnClickListener(view -> {
        try {
          // The trim check catches blank input, the parsed value rejects zero and negative
          // amounts, and text that is not a number throws and is handled by the catch below.
          if (mPriceEditText.getText().toString().trim().equals("") || Float
              .parseFloat(mPriceEditText.getText().toString()) <= 0) {
            mPriceLayout.setError(getActivity().getString(R.string.error_empty_field));
          } else {
            float value = Float.parseFloat(mPriceEditText.getText().toString());
            mPriceLayout.setErrorEnabled(false);
            // No comment is collected by this dialog, so the listener always gets an empty string.
            sendResult(value, "");
            dialog.dismiss();
          }
        } catch (NumberFormatException e) {
          mPriceLayout.setError(getActivity().getString(R.string.error_empty_field));
        }
      });
    });
    return dialog;
  }

  private void sendResult(float value, String comment) {
    // Dividing by 0.01 scales the amount to hundredths: an input of 12.5 reaches onBillInput as
    // about 1250, with float rounding.
    if (mType == PARENT_TYPE_ACTIVITY) {
      ((BillInputListener) getActivity()).onBillInput(value / 0.01f, comment);
    } else {
      // This is whatever fragment the caller set with setTargetFragment, and the cast below fails
      // if it does not implement BillInputListener.
      Fragment fragment = getTargetFragment();
      ((BillInputListener) fragment).onBillInput(value / 0.01f, comment);
    }
  }

  public interface BillInputListener {
    void onBillInput(float value, String comment);
  }
}
