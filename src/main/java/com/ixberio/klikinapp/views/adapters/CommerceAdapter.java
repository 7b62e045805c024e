/*
 * Binds a list of CommerceDTO to RecyclerView rows, turning a non-null category into its localised
 * label through Category. Row taps go to an optional OnCommerceSelectedListener. setCommerces
 * swaps the list without notifying, so the caller must refresh the RecyclerView afterwards.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Category;
import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

/**
 * Rows of the commerces list: name, category and short description; a tap reports the commerce
 * to the listener.
 */
public class CommerceAdapter extends RecyclerView.Adapter<CommerceAdapter.CommerceHolder> {

    /**
     * Told which commerce row was tapped.
     */
    public interface OnCommerceSelectedListener {
        void onCommerceSelected(CommerceDTO commerce);
    }

    private final Context mContext;
    private List<CommerceDTO> mCommerces;
    private OnCommerceSelectedListener mListener;

    public CommerceAdapter(Context context, List<CommerceDTO> commerces) {
        mContext = context;
        mCommerces = commerces;
    }

    public void setCommerceSelectedListener(OnCommerceSelectedListener listener) {
        mListener = listener;
    }

    public void setCommerces(List<CommerceDTO> commerces) {
        mCommerces = commerces;
    }

    /**
     * Category of the listed commerces (of the first one), FOOD when unknown.
     */
    public String getCategory() {
        // Only the first commerce decides: an empty list or a first entry without a category gives
        // FOOD, and a list starting with a category-less entry reports FOOD even if later ones
        // have categories.
        if (mCommerces.isEmpty() || mCommerces.get(0).getCategory() == null) {
            return Category.FOOD;
        }
        return mCommerces.get(0).getCategory();
    }

    @Override
    public CommerceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // using the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_commerce, parent, false);
        return new CommerceHolder(view);
    }

    @Override
    public void onBindViewHolder(CommerceHolder holder, int position) {
        final CommerceDTO commerce = mCommerces.get(position);
        holder.mName.setText(commerce.getName());
        holder.mDescription.setText(commerce.getShortDescription());
        // A null category shows an empty label, which also removes any text left from a recycled
        // row.
        holder.mCategory.setText(commerce.getCategory() != null
                ? new Category(commerce.getCategory()).getLocaleValue(mContext) : "");
        // The listener field is read at tap time, so one set after binding still receives taps,
        // and when none is set taps are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCommerceSelected(commerce);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCommerces.size();
    }

    static class CommerceHolder extends RecyclerView.ViewHolder {
        final TextView mName;
        final TextView mCategory;
        final TextView mDescription;

        CommerceHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.commerce_name);
            mCategory = (TextView) itemView.findViewById(R.id.commerce_category);
            mDescription = (TextView) itemView.findViewById(R.id.commerce_description);
        }
    }
}
