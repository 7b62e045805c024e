/*
 * Turns a list of feature codes into RecyclerView cells, writing each code as sentence-cased
 * words. setFeatures replaces the list without notifying, leaving the refresh to the caller.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberio.klikinapp.R;

import java.util.List;

/**
 * Cells of a commerce's features (WIFI, TERRACE, ...), one label each.
 */
public class FeaturesListAdapter extends RecyclerView.Adapter<FeaturesListAdapter.FeatureHolder> {

    private final Context mContext;
    private List<String> mFeatures;

    public FeaturesListAdapter(Context context, List<String> features) {
        mContext = context;
        mFeatures = features;
    }

    public void setFeatures(List<String> features) {
        mFeatures = features;
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView adds the cell itself.
        return new FeatureHolder(LayoutInflater.from(mContext).inflate(R.layout.item_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        String feature = mFeatures.get(position);
        // "FREE_WIFI" reads "Free wifi".
        String label = feature.replace('_', ' ').toLowerCase();
        // The isEmpty check stops charAt(0) from throwing on an empty code; otherwise only the
        // first letter is raised, so TERRACE becomes terrace and then Terrace.
        holder.mName.setText(label.isEmpty() ? label : Character.toUpperCase(label.charAt(0)) + label.substring(1));
    }

    @Override
    public int getItemCount() {
        return mFeatures.size();
    }

    static class FeatureHolder extends RecyclerView.ViewHolder {
        final TextView mName;

        FeatureHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.feature_name);
        }
    }
}
