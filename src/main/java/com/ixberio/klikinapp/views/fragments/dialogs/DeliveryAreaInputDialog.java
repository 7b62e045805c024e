/*
 * Lets the user pick one delivery area from a spinner and reports the choice to the hosting
 * activity or the target fragment, as chosen by the type argument. newInstance stores the type and
 * the area list, serialized to JSON with Gson, in the arguments. onCreateDialog rebuilds the list
 * from that JSON, fills the spinner through DeliveryAreasListAdapter, and replaces the positive
 * button's handler once the dialog is shown. That handler closes the dialog and then passes the
 * selected DeliveryAreaDTO to InputValueListener, which the chosen parent must implement.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.views.adapters.DeliveryAreasListAdapter;

import java.util.List;

public class DeliveryAreaInputDialog extends DialogFragment {

  public final static int PARENT_TYPE_ACTIVITY = 0;
  public final static int PARENT_TYPE_FRAGMENT = 1;
  private final static String ARG_TYPE = "type";
  private final static String ARG_DELIVERY_AREAS = "delivery_areas";
  private int mType;
  /**
   * Set directly by newInstance, but onCreateDialog overwrites it with the copy decoded from the
   * arguments, so the spinner shows that copy rather than the caller's list object.
   */
  private List<DeliveryAreaDTO> mDeliveryAreas;
  private Context mContext;

  /**
   * The area list also goes into the arguments bundle, so a dialog that the framework recreates
   * (after a rotation or a restored process) still has it.
   */
  public static DeliveryAreaInputDialog newInstance(Context context, int type, List<DeliveryAreaDTO> deliveryAreas) {
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    args.putString(ARG_DELIVERY_AREAS, new Gson().toJson(deliveryAreas));
    DeliveryAreaInputDialog dialogFragment = new DeliveryAreaInputDialog();
    dialogFragment.setArguments(args);
    dialogFragment.setContext(context);
    dialogFragment.setDeliveryAreas(deliveryAreas);
    return dialogFragment;
  }

  public void setContext(Context context) {
    mContext = context;
  }

  public void setDeliveryAreas(List<DeliveryAreaDTO> deliveryAreas) {
    mDeliveryAreas = deliveryAreas;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    //type is the identifier of the parent, an activity or another fragment
    mType = getArguments().getInt(ARG_TYPE);
    // The TypeToken keeps the element type, so Gson builds DeliveryAreaDTO objects rather than
    // generic maps.
    mDeliveryAreas = new Gson().fromJson(getArguments().getString(ARG_DELIVERY_AREAS),
        new TypeToken<List<DeliveryAreaDTO>>(){}.getType());
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View view = inflater.inflate(R.layout.dialog_delivery_area_input, null, false);
    Spinner spinner = (Spinner) view.findViewById(R.id.dialog_spinner);
    AlertDialog dialog =
        new AlertDialog.Builder(getActivity()).setView(view)
            .setPositiveButton(R.string.delivery_continue, null)
            .setNegativeButton(R.string.delivery_cancel, null).create();
    // The adapter is built with the hosting activity, which a recreated dialog has too.
    spinner.setAdapter(
        new DeliveryAreasListAdapter(getActivity(), android.R.layout.simple_spinner_item, mDeliveryAreas));
    //setting this in dialog.setOnShowListener instead of in the Builder to control closing of the dialog
    dialog.setOnShowListener(dialogInterface -> {
      // The button only exists after the dialog is shown; the framework AlertDialog constant has
      // the same value as the support one, so it picks the same button.
      Button button = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
      button.setOnClickListener(buttonView -> {
        // With an empty list the spinner has no selection, so null is what reaches the listener.
        DeliveryAreaDTO spinnerDeliveryAreaDTO = (DeliveryAreaDTO) spinner.getSelectedItem();
        // Dismissing first means the dialog is already closing when the listener runs.
        dialog.dismiss();
        DeliveryAreaInputDialog.this.sendResult(spinnerDeliveryAreaDTO);
      });
    });
    return dialog;
  }

  private void sendResult(DeliveryAreaDTO deliveryAreaDTO) {
    // Any type other than PARENT_TYPE_ACTIVITY routes the result to the target fragment.
    if (mType == PARENT_TYPE_ACTIVITY) {
      ((InputValueListener) getActivity()).onInputValue(deliveryAreaDTO);
    } else {
      Fragment fragment = getTargetFragment();
      ((InputValueListener) fragment).onInputValue(deliveryAreaDTO);
    }
  }

  public interface InputValueListener {
    void onInputValue(DeliveryAreaDTO deliveryAreaDTO);
  }
}
