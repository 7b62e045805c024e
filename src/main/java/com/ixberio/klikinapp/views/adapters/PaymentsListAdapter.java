/*
 * Shows a list of payments in a RecyclerView. Each holder inflates one payment row and, on bind,
 * fills it from the PaymentDTO at that position, using string resources as format templates. The
 * adapter only displays data: rows have no click handling and there is no callback interface.
 * setPayments replaces the list reference without notifying, so the caller has to trigger the
 * redraw.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

import java.util.List;

/**
 * adapter used to show list of payments details
 */
public class PaymentsListAdapter extends RecyclerView.Adapter<PaymentsListAdapter.PaymentHolder> {

    /**
     * Inflates rows and supplies the format templates that bindPayment reads.
     */
    private Context mContext;
    private List<PaymentDTO> mPayments;

    public PaymentsListAdapter(Context context, List<PaymentDTO> payments) {
        mContext = context;
        mPayments = payments;
    }

    @Override
    public PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_payments_item, parent, false);
        return new PaymentHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentHolder holder, int position) {
        // Holders are reused, and bindPayment overwrites each of its texts on every call, so
        // nothing carries over from the payment shown before.
        holder.bindPayment(mPayments.get(position));
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list, unlike ProductCategoriesListAdapter, which reports 0 rows for a
        // null list.
        return mPayments.size();
    }

    public void setPayments(List<PaymentDTO> payments) {
        mPayments = payments;
    }

    /**
     * Inner class so it can read the adapter's mContext when formatting texts.
     */
    protected class PaymentHolder extends RecyclerView.ViewHolder {

        @BindColor(R.color.white)
        int white;
        @BindColor(R.color.colorPrimaryLight)
        int gray;

        @BindView(R.id.adapter_payments_header_text_view)
        TextView mHeaderTextView;
        @BindView(R.id.adapter_payments_date_text_view)
        TextView mDateTextView;
        @BindView(R.id.adapter_payments_price_text_view)
        TextView mPriceTextView;
        @BindView(R.id.adapter_payments_tip_text_view)
        TextView mTipTextView;
        @BindView(R.id.adapter_payments_kliks_text_view)
        TextView mKliksTextView;
        @BindView(R.id.adapter_payments_used_kliks_text_view)
        TextView mUsedKliksTextView;
        @BindView(R.id.adapter_payments_reference_text_view)
        TextView mReferenceTextView;

        @BindView(R.id.payment_layout)
        LinearLayout mPaymentLayout;

        private PaymentDTO mPayment;

        public PaymentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The payment must have a commerce, because its name is read without a null check.
         */
        public void bindPayment(final PaymentDTO payment) {
            mPayment = payment;
            mHeaderTextView.setText(mPayment.getCommerce().getName());
            mDateTextView.setText(Html.fromHtml(String.format(
                    mContext.getString(R.string.my_payments_date),
                    mPayment.getStringDate())));
            // A null ticket reference prints as a dash instead of the word null.
            mReferenceTextView.setText(Html.fromHtml(String.format(
                    mContext.getString(R.string.my_payments_reference),
                    (mPayment.getTicketReference() == null ? "-" : mPayment.getTicketReference()))));
            mPriceTextView.setText(Html.fromHtml(String.format(
                    mContext.getString(R.string.my_payments_price),
                    Currency.format(mPayment.getCurrency(), mPayment.getAmount()))));
            // Amount and tip are both formatted with the payment's own currency, so the two values
            // always show the same currency.
            mTipTextView.setText(Html.fromHtml(String.format(
                    mContext.getString(R.string.my_payments_tip),
                    Currency.format(mPayment.getCurrency(), mPayment.getTip()))));
            // Earned and used kliks are passed to their templates unchanged, so how they look
            // depends only on the conversions in those two strings.
            mKliksTextView.setText(Html.fromHtml(String.format(
                    mContext.getString(R.string.my_payments_earned_kliks),
                    mPayment.getKliksEarned())));
            mUsedKliksTextView.setText(Html.fromHtml(String.format(
                    mContext.getString(R.string.my_payments_used_kliks),
                    mPayment.getKliks())));
        }
    }

}
