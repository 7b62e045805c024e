/*
 * Feeds DeliveryAreaDTO items to a spinner through ArrayAdapter's own view inflation. Each closed
 * and drop-down label is then overwritten with the area's code instead of the item's toString
 * text.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;

import java.util.List;

/**
 * Spinner adapter of a commerce's delivery areas, each shown by its code.
 */
public class DeliveryAreasListAdapter extends ArrayAdapter<DeliveryAreaDTO> {

  public DeliveryAreasListAdapter(Context context, int resource, List<DeliveryAreaDTO> deliveryAreas) {
    super(context, resource, deliveryAreas);
    // The drop-down rows use the platform's spinner item layout, independent of the resource given
    // for the closed view.
    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  }

  @NonNull
  @Override
  public View getView(int position, View convertView, @NonNull ViewGroup parent) {
    return label(super.getView(position, convertView, parent), position);
  }

  @Override
  public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
    return label(super.getDropDownView(position, convertView, parent), position);
  }

  private View label(View view, int position) {
    // Only a TextView root is relabelled; any other root keeps whatever ArrayAdapter put in it.
    if (view instanceof TextView) {
      ((TextView) view).setText(getItem(position).getCode());
    }
    return view;
  }
}
