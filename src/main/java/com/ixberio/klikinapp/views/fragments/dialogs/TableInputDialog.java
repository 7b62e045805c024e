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
 * Asks who an on-site order is for and, when the commerce numbers its tables, the table number
 * (then required; otherwise the name is required). Reports (name, table) to the parent selected by
 * the type argument (PARENT_TYPE_ACTIVITY: the activity; otherwise the target fragment).
 */
public class TableInputDialog extends DialogFragment {

  public final static int PARENT_TYPE_ACTIVITY = 0;
  public final static int PARENT_TYPE_FRAGMENT = 1;
  private final static String ARG_TYPE = "type";
  private final static String ARG_TABLE_AVAILABLE = "table_available";

  public static TableInputDialog newInstance(int type, boolean tableNumberAvailable) {
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    args.putBoolean(ARG_TABLE_AVAILABLE, tableNumberAvailable);
    TableInputDialog dialogFragment = new TableInputDialog();
    dialogFragment.setArguments(args);
    return dialogFragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    boolean tableAvailable = getArguments().getBoolean(ARG_TABLE_AVAILABLE);
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_table_input, null, false);
    EditText nameEditText = (EditText) view.findViewById(R.id.dialog_name_edit_text);
    EditText tableEditText = (EditText) view.findViewById(R.id.dialog_table_edit_text);
    tableEditText.setVisibility(tableAvailable ? View.VISIBLE : View.GONE);
    AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view)
        .setTitle(tableAvailable ? R.string.order_type_table_title : R.string.order_type_name_title)
        .setPositiveButton(R.string.delivery_continue, null)
        .setNegativeButton(R.string.delivery_cancel, null).create();
    dialog.setOnShowListener(dialogInterface -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setOnClickListener(buttonView -> {
          String name = nameEditText.getText().toString().trim();
          String table = tableAvailable ? tableEditText.getText().toString().trim() : "";
          if (tableAvailable && table.isEmpty()) {
            tableEditText.setError(getString(R.string.error_empty_field));
            return;
          }
          if (!tableAvailable && name.isEmpty()) {
            nameEditText.setError(getString(R.string.error_empty_field));
            return;
          }
          dialog.dismiss();
          sendResult(name, table);
        }));
    return dialog;
  }

  private void sendResult(String name, String table) {
    if (getArguments().getInt(ARG_TYPE) == PARENT_TYPE_ACTIVITY) {
      ((TableValueListener) getActivity()).onInputTable(name, table);
    } else {
      ((TableValueListener) getTargetFragment()).onInputTable(name, table);
    }
  }

  /**
   * Receives the name (may be empty when a table is given) and the table ("" when tables are not
   * numbered).
   */
  public interface TableValueListener {
    void onInputTable(String name, String table);
  }
}
