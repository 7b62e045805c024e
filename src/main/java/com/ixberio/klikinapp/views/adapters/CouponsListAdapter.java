/*
 * Shows CouponDTO rows whose views are filled by ButterKnife through CouponHolder_ViewBinding.
 * Each holder remembers the coupon it last bound, so its single click listener can report that
 * coupon to the optional CouponSelectedListener.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CouponDTO;

import java.util.List;

/**
 * Lists stored coupons with their title and commerce; row clicks go to the selection listener.
 */
public class CouponsListAdapter extends RecyclerView.Adapter<CouponsListAdapter.CouponHolder> {

    public interface CouponSelectedListener {
        void onCouponSelected(CouponDTO coupon);
    }

    private Context mContext;
    private List<CouponDTO> mCoupons;

    private CouponSelectedListener mCouponSelectedListener;

    public CouponsListAdapter(Context context, List<CouponDTO> coupons) {
        this.mContext = context;
        this.mCoupons = coupons;
    }

    public void setCouponSelectedListener(CouponSelectedListener couponSelectedListener) {
        this.mCouponSelectedListener = couponSelectedListener;
    }

    /**
     * Replaces the list without notifying; the caller must trigger the refresh.
     */
    public void setCoupons(List<CouponDTO> coupons) {
        this.mCoupons = coupons;
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_coupon_list_item, parent, false);
        return new CouponHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        holder.bindCoupon(mCoupons.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows rather than failing.
        return mCoupons == null ? 0 : mCoupons.size();
    }

    /**
     * Non-static so holders can read the adapter's current listener.
     */
    protected class CouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_coupon_title)
        TextView mTitleTextView;

        @BindView(R.id.adapter_coupon_commerce)
        TextView mCommerceTextView;

        /**
         * Replaced on every bind; null until the holder is first bound.
         */
        private CouponDTO mCoupon;

        public CouponHolder(View itemView) {
            super(itemView);
            // Must run before bindCoupon, which writes to the bound text views.
            ButterKnife.bind(this, itemView);
            // Set once per holder, but it reads mCoupon and the listener at click time, so a
            // recycled holder reports the coupon now shown and a listener set later still works.
            itemView.setOnClickListener(view -> {
                if (mCouponSelectedListener != null) {
                    mCouponSelectedListener.onCouponSelected(mCoupon);
                }
            });
        }

        public void bindCoupon(CouponDTO coupon) {
            mCoupon = coupon;
            mTitleTextView.setText(coupon.getTitle());
            mCommerceTextView.setText(coupon.getCommerceName());
        }
    }
}
