/*
 * Parses a message passed as a JSON argument and fills the title, date and text views in
 * onViewCreated. The injector and presenter hooks do nothing, and getPresenter returns null.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.DateUtils;

/**
 * Shows one message of the inbox: its title, date and text. It has no presenter.
 */
public class MessageDetailsFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the message JSON and onViewCreated reads it back.
     */
    private static final String MESSAGE_ARG = "message.arg";

    @BindView(R.id.message_header_text_view)
    TextView mTitleTextView;
    @BindView(R.id.message_date_text_view)
    TextView mDateTextView;
    @BindView(R.id.message_text_view)
    TextView mTextView;

    public static MessageDetailsFragment newInstance(String messageJson) {
        Bundle args = new Bundle();
        args.putString(MESSAGE_ARG, messageJson);

        MessageDetailsFragment fragment = new MessageDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gson returns null for a null or empty JSON string. In that case the views keep their
        // layout text and nothing else is set.
        MessageDTO message = new Gson().fromJson(getArguments().getString(MESSAGE_ARG), MessageDTO.class);
        if (message == null) {
            return;
        }
        mTitleTextView.setText(message.getTitle());
        // A missing date shows an empty string. Otherwise DateUtils, built on the activity,
        // formats the date and time together.
        mDateTextView.setText(message.getDate() != null
                ? new DateUtils(getActivity()).getFormattedDateTime(message.getDate()) : "");
        mTextView.setText(message.getText());
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_message_details;
    }

    @Override
    void initInjector() {
    }

    @Override
    void initPresenter() {
    }

    @Override
    Presenter getPresenter() {
        return null;
    }
}
