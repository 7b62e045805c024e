/*
 * Binds PromotionDTO rewards to rows filled through RewardHolder_ViewBinding. Each reward's kliks
 * are compared with the points of the BalanceDTO passed alongside the list to colour its price,
 * its first photo is loaded with Picasso, and clicks go to the optional PromotionSelectedListener.
 * setRewards swaps list and balance together, so the colouring matches the data shown.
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

/**
 * Lists rewards with their title, price in kliks and first photo; the price of a reward that the
 * balance does not reach is greyed. Row clicks go to the selection listener.
 */
public class RewardsListAdapter extends RecyclerView.Adapter<RewardsListAdapter.RewardHolder> {

    public interface PromotionSelectedListener {
        void onPromotionSelected(PromotionDTO promotion);
    }

    private Context mContext;
    private List<PromotionDTO> mRewards;
    /**
     * May be null, which the binder treats as zero points.
     */
    private BalanceDTO mBalance;

    private PromotionSelectedListener mPromotionSelectedListener;

    public RewardsListAdapter(Context context, List<PromotionDTO> rewards, BalanceDTO balance) {
        this.mContext = context;
        this.mRewards = rewards;
        this.mBalance = balance;
    }

    public void setPromotionSelectedListener(PromotionSelectedListener promotionSelectedListener) {
        this.mPromotionSelectedListener = promotionSelectedListener;
    }

    /**
     * Replaces the list and balance without notifying; the caller must trigger the refresh.
     */
    public void setRewards(List<PromotionDTO> rewards, BalanceDTO balance) {
        this.mRewards = rewards;
        this.mBalance = balance;
    }

    @Override
    public RewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_reward_list_item, parent, false);
        return new RewardHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardHolder holder, int position) {
        holder.bindReward(mRewards.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mRewards == null ? 0 : mRewards.size();
    }

    /**
     * Non-static so holders can read the adapter's context, balance and listener.
     */
    protected class RewardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_reward_title)
        TextView mTitleTextView;

        @BindView(R.id.adapter_reward_kliks)
        TextView mKliksTextView;

        @BindView(R.id.adapter_reward_image)
        ImageView mImageImageView;

        /**
         * The accent colour marks a reward the balance reaches; semi-transparent dark marks one it
         * does not.
         */
        @BindColor(R.color.colorAccent)
        int reachable;

        @BindColor(R.color.colorSemiTransparentDark)
        int unreachable;

        /**
         * The reward last bound, read by the click listener; null before the first bind.
         */
        private PromotionDTO mReward;

        public RewardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Attached once per holder, but it reads mReward and the listener when clicked, so a
            // recycled row reports the reward it now shows.
            itemView.setOnClickListener(view -> {
                if (mPromotionSelectedListener != null) {
                    mPromotionSelectedListener.onPromotionSelected(mReward);
                }
            });
        }

        public void bindReward(PromotionDTO reward) {
            mReward = reward;
            mTitleTextView.setText(reward.getTitle());
            mKliksTextView.setText(mContext.getString(R.string.rewards_kliks, reward.getKliks()));
            // With 100 points, a reward of 100 kliks shows in the accent colour and one of 150 is
            // greyed; with no balance, any reward above 0 kliks is greyed.
            int points = mBalance == null ? 0 : mBalance.getPoints();
            mKliksTextView.setTextColor(reward.getKliks() <= points ? reachable : unreachable);
            if (reward.getPhotos() != null && !reward.getPhotos().isEmpty()) {
                Picasso.with(mContext).load(reward.getPhotos().get(0).getUrl()).into(mImageImageView);
            } else {
                // Removing the image stops a recycled row from keeping the previous reward's
                // photo.
                mImageImageView.setImageDrawable(null);
            }
        }
    }
}
