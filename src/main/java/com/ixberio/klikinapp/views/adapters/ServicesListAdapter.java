/*
 * Shows a list of ServiceDTO as rows in a RecyclerView. Each row is inflated in
 * onCreateViewHolder, then filled by ServiceHolder.bind with the name, an optional duration and a
 * formatted price. Bind also sets a click listener that hands that row's service to Callbacks. The
 * list reference can be swapped through setServices, and a null list counts as empty.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ServiceDTO;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} of the bookable services of a commerce: name, duration and price
 * per row; a tap on a row is reported through {@link Callbacks}.
 */
public class ServicesListAdapter extends RecyclerView.Adapter<ServicesListAdapter.ServiceHolder> {

    private final Context mContext;
    /**
     * Not final because setServices replaces it. May be null, in which case getItemCount reports 0
     * and no row is ever bound.
     */
    private List<ServiceDTO> mServices;
    private final Callbacks mCallbacks;

    public ServicesListAdapter(Context context, List<ServiceDTO> services, Callbacks callbacks) {
        mContext = context;
        mServices = services;
        mCallbacks = callbacks;
    }

    /**
     * Only swaps the reference and does not call any notify method, so the caller must notify the
     * adapter before rows show the new list.
     */
    public void setServices(List<ServiceDTO> services) {
        mServices = services;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_service_list_item, parent, false);
        return new ServiceHolder(v);
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so mServices is non-null here.
        holder.bind(mServices.get(position));
    }

    @Override
    public int getItemCount() {
        return mServices == null ? 0 : mServices.size();
    }

    public interface Callbacks {
        void onServiceSelected(ServiceDTO service);
    }

    class ServiceHolder extends RecyclerView.ViewHolder {

        private final TextView mNameTextView;
        private final TextView mDurationTextView;
        private final TextView mPriceTextView;

        ServiceHolder(View itemView) {
            super(itemView);
            mNameTextView = (TextView) itemView.findViewById(R.id.service_name);
            mDurationTextView = (TextView) itemView.findViewById(R.id.service_duration);
            mPriceTextView = (TextView) itemView.findViewById(R.id.service_price);
        }

        void bind(ServiceDTO service) {
            mNameTextView.setText(service.getName());
            // Visibility is set in both branches because a recycled holder may still carry GONE
            // from an earlier row without a duration.
            if (service.getDuration() != null) {
                mDurationTextView.setVisibility(View.VISIBLE);
                // The booking_duration string takes the quantity first and then the localized
                // unit, which is itself read from a string resource id.
                mDurationTextView.setText(String.format(mContext.getString(R.string.booking_duration),
                        service.getDuration().getQty(), mContext.getString(service.getDuration().getLocaleUnit())));
            } else {
                mDurationTextView.setVisibility(View.GONE);
            }
            // Service prices are in minor units (cents).
            mPriceTextView.setText(Currency.format(service.getCurrency(), service.getPrice()));
            // The listener is replaced on every bind, so a recycled row always reports the service
            // it shows now, not the one it showed first.
            itemView.setOnClickListener(v -> mCallbacks.onServiceSelected(service));
        }
    }
}
