/*
 * Shows the booking summary and lets the user confirm it. newInstance stores the booking and
 * configuration as JSON arguments; initPresenter, run by BaseFragment after injection, attaches
 * the view, starts the presenter, parses both JSON strings with Gson and hands them over. The
 * presenter then fills the summary through the setter methods, each of which formats an HTML
 * resource string into its label. The confirm button asks the presenter to create the booking,
 * which leads to the success screen; when that screen returns OK, the host activity also returns
 * OK and finishes.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter;
import com.ixberio.klikinapp.mvp.views.CheckBookingView;
import com.ixberio.klikinapp.views.activities.BookingSuccessActivity;
import com.ixberio.klikinapp.views.activities.CheckBookingActivity;

import javax.inject.Inject;

/**
 * This fragment is used in {@link CheckBookingActivity} to show the booking summary and create it
 * in the backend.
 */
public class CheckBookingFragment extends BaseFragment implements CheckBookingView {

    /**
     * Argument keys shared by newInstance, which writes them, and initPresenter, which reads them.
     */
    private static final String ARG_CONFIG = "ARG_CONFIG";
    private static final String ARG_BOOKING = "ARG_BOOKING";

    @BindView(R.id.book_date_text_view)
    TextView mDateTextView;
    @BindView(R.id.book_time_text_view)
    TextView mTimeTextView;
    @BindView(R.id.name_text_view)
    TextView mNameTextView;
    @BindView(R.id.phone_text_view)
    TextView mPhoneTextView;
    @BindView(R.id.email_text_view)
    TextView mEmailTextView;
    @BindView(R.id.pax_text_view)
    TextView mPaxTextView;
    @BindView(R.id.comments_text_view)
    TextView mCommentsTextView;

    @Inject
    CheckBookingPresenter mPresenter;

    public static CheckBookingFragment newInstance(String bookingJson, String configJson) {
        Bundle args = new Bundle();
        CheckBookingFragment fragment = new CheckBookingFragment();
        args.putString(ARG_BOOKING, bookingJson);
        args.putString(ARG_CONFIG, configJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_check_booking;
    }

    @Override
    void initInjector() {
        // Builds a component from the activity module and the application's component and injects
        // mPresenter, which initPresenter needs.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Gson rebuilds the objects from the JSON strings stored by newInstance; the configuration
        // is passed to the presenter before the booking.
        BookingDTO booking = new Gson().fromJson(getArguments().getString(ARG_BOOKING), BookingDTO.class);
        BookingConfigDTO config = new Gson().fromJson(getArguments().getString(ARG_CONFIG), BookingConfigDTO.class);
        mPresenter.setConfig(config);
        mPresenter.setBooking(booking);
    }

    @Override
    CheckBookingPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setToolbar() {
        // The host must be a CheckBookingActivity with a support action bar, or this cast fails.
        CheckBookingActivity activity = ((CheckBookingActivity) getActivity());
        activity.getSupportActionBar().setTitle(R.string.booking_confirm);
    }

    @Override
    public void setDate(String formattedDate) {
        // String.format fills the placeholder in the resource text, then Html.fromHtml turns its
        // markup into styled text; the other setters work the same way.
        mDateTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_date), formattedDate)));
    }

    @Override
    public void setTime(String formattedTime) {
        mTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_time), formattedTime)));
    }

    @Override
    public void setPax(int paxs) {
        // The count is passed as an int, so the resource's placeholder must accept an integer.
        mPaxTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_pax), paxs)));
    }

    @Override
    public void setName(String fullName) {
        mNameTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_name), fullName)));
    }

    @Override
    public void setPhone(String phone) {
        mPhoneTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_phone), phone)));
    }

    @Override
    public void setEmail(String email) {
        mEmailTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_email), email)));
    }

    @Override
    public void setComments(String comments) {
        mCommentsTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_comments), comments)));
    }

    @Override
    public void showSuccessScreen(int id, BookingDTO bookingDTO) {
        // Request code 0 is the one onActivityResult checks for.
        startActivityForResult(BookingSuccessActivity.newIntent(getActivity(), id, bookingDTO), 0);
    }

    @OnClick(R.id.check_booking_button)
    void createBooking() {
        mPresenter.createBooking();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result, such as a cancel, leaves this screen open.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
