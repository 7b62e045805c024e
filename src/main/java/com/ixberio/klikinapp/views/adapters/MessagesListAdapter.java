/*
 * Binds MessageDTO rows with a title and a date formatted by one DateUtils built from the
 * adapter's context. A tap opens MessageDetailsActivity for that message through the same context.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.utils.DateUtils;
import com.ixberio.klikinapp.views.activities.MessageDetailsActivity;

import java.util.List;

/**
 * Rows of the messages inbox (title and date); a tap opens the message in
 * {@link MessageDetailsActivity}.
 */
public class MessagesListAdapter extends RecyclerView.Adapter<MessagesListAdapter.MessageHolder> {

    private final Context mContext;
    private final DateUtils mDateUtils;
    private List<MessageDTO> mMessages;

    public MessagesListAdapter(Context context, List<MessageDTO> messages) {
        mContext = context;
        // Created once here rather than per row, as every bind reuses it.
        mDateUtils = new DateUtils(context);
        mMessages = messages;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the row later, hence attachToRoot false.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_item, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        holder.bindMessage(mMessages.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no messages.
        return mMessages != null ? mMessages.size() : 0;
    }

    /**
     * Replaces the list; the caller notifies the adapter afterwards.
     */
    public void setMessages(List<MessageDTO> messages) {
        mMessages = messages;
    }

    /**
     * Non-static so holders can use the adapter's context and DateUtils.
     */
    class MessageHolder extends RecyclerView.ViewHolder {

        private final TextView mTitleTextView;
        private final TextView mDateTextView;

        MessageHolder(View itemView) {
            super(itemView);
            mTitleTextView = (TextView) itemView.findViewById(R.id.adapter_message_title_text_view);
            mDateTextView = (TextView) itemView.findViewById(R.id.adapter_message_date_text_view);
        }

        void bindMessage(final MessageDTO message) {
            mTitleTextView.setText(message.getTitle());
            // A missing date shows blank, which also replaces a recycled row's previous date.
            mDateTextView.setText(message.getDate() != null ? mDateUtils.getFormattedDate(message.getDate()) : "");
            // The listener is replaced on every bind, so the captured message always matches the
            // row now shown.
            itemView.setOnClickListener(v -> mContext.startActivity(MessageDetailsActivity.newIntent(mContext, message)));
        }
    }
}
