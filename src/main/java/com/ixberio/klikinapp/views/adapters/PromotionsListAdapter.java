/*
 * Displays promotions in a RecyclerView with a title, a description and the first photo, and
 * reports a tapped row to a selection listener. The adapter keeps the promotion list, a balance
 * object and the listener. Rows read the listener at click time and use Picasso to load images.
 * The listener has to be set before any row is tapped, because the click handler calls it without
 * a check.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PromotionsListAdapter extends RecyclerView.Adapter<PromotionsListAdapter.PromotionHolder> {

    public interface PromotionSelectedListener {
        void onPromotionSelected(PromotionDTO promotion);
    }

    private Context mContext;
    private List<PromotionDTO> mPromotions;
    private BalanceDTO mBalance;

    /**
     * This field stays null until setPromotionSelectedListener is called.
     */
    private PromotionSelectedListener mPromotionSelectedListener;

    public PromotionsListAdapter(Context context, List<PromotionDTO> promotions, BalanceDTO balance) {
        this.mContext = context;
        this.mPromotions = promotions;
        this.mBalance = balance;
    }

    public PromotionSelectedListener getPromotionSelectedListener() {
        return mPromotionSelectedListener;
    }

    public void setPromotionSelectedListener(PromotionSelectedListener promotionSelectedListener) {
        this.mPromotionSelectedListener = promotionSelectedListener;
    }

    @Override
    public PromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.adapter_promotion_list_item, parent, false);
        return new PromotionHolder(view);
    }

    @Override
    public void onBindViewHolder(PromotionHolder promotionHolder, int position) {
        // Binds by position straight from mPromotions, so a list swapped in with setPromotions
        // must be followed by a notify call.
        promotionHolder.bindPromotion(mPromotions.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the view can be shown before promotions arrive.
        if (mPromotions == null) {
            return 0;
        } else {
            return mPromotions.size();
        }
    }

    public void setPromotions(List<PromotionDTO> promotions) {
        this.mPromotions = promotions;
    }

    protected class PromotionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_promotion_title)
        TextView mTitleTextView;

        @BindView(R.id.adapter_promotion_description)
        TextView mDescriptionTextView;

        @BindView(R.id.adapter_promotion_image)
        ImageView mImageImageView;


        @BindColor(R.color.colorPrimaryDark)
        int textActive;

        @BindColor(R.color.colorSemiTransparentDark)
        int inactive;

        @BindColor(R.color.colorAccent)
        int colorTitleActive;

        /**
         * Updated on every bind. The click listener set once in the constructor reads this field,
         * so a recycled row reports the promotion it currently shows.
         */
        private PromotionDTO mPromotion;

        public PromotionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Registered once per holder instead of on each bind, because it looks up both the
            // promotion and the adapter's listener only when the row is clicked.
            itemView.setOnClickListener(view -> mPromotionSelectedListener.onPromotionSelected(mPromotion));
        }

        public void bindPromotion(PromotionDTO promotion) {
            this.mPromotion = promotion;

            mTitleTextView.setText(mPromotion.getTitle());
            mDescriptionTextView.setText(mPromotion.getDescription());
            // Without photos the image view is cleared and any load still pending for the previous
            // promotion is cancelled.
            if (mPromotion.getPhotos() != null && !mPromotion.getPhotos().isEmpty()) {
                // Only the first photo is used; starting a new load into the same image view
                // replaces any earlier Picasso request for it.
                Picasso.with(mContext).load(mPromotion.getPhotos().get(0).getUrl()).into(mImageImageView);
            } else {
                Picasso.with(mContext).cancelRequest(mImageImageView);
                mImageImageView.setImageDrawable(null);
            }
        }
    }
}
