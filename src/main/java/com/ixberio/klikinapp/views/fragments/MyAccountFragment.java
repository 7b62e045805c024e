/*
 * Account screen that shows a customer's profile, prompts the user to complete missing data, and
 * lets the user pick an email preference, edit the profile or remove the account. newInstance
 * stores the profile as a JSON string. initPresenter parses it with Gson into a CustomerDTO and
 * passes it to the injected presenter, which calls back the show/hide methods for each field. The
 * radio buttons map to the strings "ALL_EMAILS", "ONLY_TRANSACTIONS" and "NO_EMAILS" sent to the
 * presenter, and displayCurrentPreference maps those strings back to a checked radio. Editing uses
 * request code 8, and a RESULT_OK reply closes the host activity.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import com.ixberio.klikinapp.mvp.views.MyAccountView;
import com.ixberio.klikinapp.views.activities.EditAccountActivity;
import com.ixberio.klikinapp.views.activities.MyAccountActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;

import javax.inject.Inject;

public class MyAccountFragment extends BaseFragment implements MyAccountView {

    /**
     * Argument key that newInstance writes the profile JSON under and initPresenter reads it back
     * from.
     */
    public static final String PROFILE_ARG = "profile.args";

    @BindView(R.id.account_name_label_text_view)
    TextView mNameLabelTextView;

    @BindView(R.id.account_name_text_view)
    TextView mNameTextView;

    @BindView(R.id.account_email_label_text_view)
    TextView mEmailLabelTextView;

    @BindView(R.id.account_email_text_view)
    TextView mEmailTextView;

    @BindView(R.id.account_phone_label_text_view)
    TextView mPhoneLabelTextView;

    @BindView(R.id.account_phone_text_view)
    TextView mPhoneTextView;

    @BindView(R.id.account_birthdate_label_text_view)
    TextView mBirthDateLabelTextView;

    @BindView(R.id.account_birthdate_text_view)
    TextView mBirthDateTextView;

    @BindView(R.id.account_gender_label_text_view)
    TextView mGenderLabelTextView;

    @BindView(R.id.account_gender_text_view)
    TextView mGenderTextView;

    @BindView(R.id.account_no_data_header)
    TextView mNoDataTextView;

    @BindView(R.id.account_no_data_message)
    TextView mNoDataMessageTextView;

    @BindView(R.id.account_complete_profile)
    TextView mCompleteProfileTextView;

    @BindView(R.id.account_help_us)
    TextView mHelpUsTextView;

    @BindView(R.id.radio_all)
    RadioButton mAllRadio;

    @BindView(R.id.radio_transactions)
    RadioButton mTransactionsRadio;

    @BindView(R.id.radio_none)
    RadioButton mNoneRadio;

    @Inject
    MyAccountPresenter mPresenter;


    /**
     * The profile string is expected to be a CustomerDTO serialised as JSON, because initPresenter
     * parses it with Gson.
     */
    public static MyAccountFragment newInstance(String profile) {

        Bundle args = new Bundle();
        args.putString(PROFILE_ARG, profile);

        MyAccountFragment fragment = new MyAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {

        return R.layout.fragment_my_account;
    }

    @Override
    void initInjector() {

        final IxberioApplication ixberioApplication = (IxberioApplication) getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(ixberioApplication.getAppComponent())
                .build()
                .inject(this);

    }

    @Override
    void initPresenter() {

        // The view is attached and started first. The profile is set next, and only then are the
        // email preferences requested, so the presenter already holds the customer when it fetches
        // them.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Relies on the fragment being created through newInstance, which is what puts the
        // arguments Bundle and this key in place.
        final String profile = getArguments().getString(PROFILE_ARG);
        // Gson returns null for a null JSON string, so a missing profile reaches setProfile as a
        // null CustomerDTO.
        final CustomerDTO customerDTO = new Gson().fromJson(profile, CustomerDTO.class);
        mPresenter.setProfile(customerDTO, getActivity());
        mPresenter.getEmailPreferences();

    }

    @Override
    MyAccountPresenter getPresenter() {

        return mPresenter;
    }

    /**
     * Progress is not shown on this screen, so both progress hooks are empty.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Each show/hide pair toggles the label and its value together, so a field never appears
     * without its caption.
     */
    @Override
    public void showName(String name) {

        mNameLabelTextView.setVisibility(View.VISIBLE);
        mNameTextView.setVisibility(View.VISIBLE);
        mNameTextView.setText(name);
    }

    @Override
    public void hideName() {

        mNameLabelTextView.setVisibility(View.GONE);
        mNameTextView.setVisibility(View.GONE);
    }

    @Override
    public void showEmail(String email) {

        mEmailLabelTextView.setVisibility(View.VISIBLE);
        mEmailTextView.setVisibility(View.VISIBLE);
        mEmailTextView.setText(email);
    }

    @Override
    public void showBirthDate(String birthDate) {

        mBirthDateLabelTextView.setVisibility(View.VISIBLE);
        mBirthDateTextView.setVisibility(View.VISIBLE);
        mBirthDateTextView.setText(birthDate);
    }

    @Override
    public void hideBirthDate() {

        mBirthDateLabelTextView.setVisibility(View.GONE);
        mBirthDateTextView.setVisibility(View.GONE);
    }

    @Override
    public void showPhone(String phone) {

        mPhoneLabelTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setText(phone);
    }

    @Override
    public void hidePhone() {

        mPhoneLabelTextView.setVisibility(View.GONE);
        mPhoneTextView.setVisibility(View.GONE);
    }

    @Override
    public void showGender(String gender) {

        mGenderLabelTextView.setVisibility(View.VISIBLE);
        mGenderTextView.setVisibility(View.VISIBLE);
        mGenderTextView.setText(gender);
    }

    @Override
    public void hideGender() {

        mGenderLabelTextView.setVisibility(View.GONE);
        mGenderTextView.setVisibility(View.GONE);
    }

    /**
     * Only the message view gets new text. The header, complete-profile and help-us views keep
     * their layout text and are just made visible.
     */
    @Override
    public void showCompleteYourDataMessages(String message) {

        mNoDataMessageTextView.setVisibility(View.VISIBLE);
        mNoDataTextView.setVisibility(View.VISIBLE);
        mNoDataMessageTextView.setText(message);
        mCompleteProfileTextView.setVisibility(View.VISIBLE);
        mHelpUsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCompleteYourDataMessages() {

        mNoDataMessageTextView.setVisibility(View.GONE);
        mNoDataTextView.setVisibility(View.GONE);
        mCompleteProfileTextView.setVisibility(View.GONE);
        mHelpUsTextView.setVisibility(View.GONE);
    }

    @OnClick(R.id.edit_account_button)
    void onCompleteClicked() {

        mPresenter.editProfile();
    }

    @OnClick(R.id.remove_account_button)
    void onRemoveClicked() {

        // The presenter's removeAccount runs only on the positive button. The negative button only
        // closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .content(R.string.account_remove_alert)
                .positiveText(R.string.account_remove_confirm)
                .negativeText(R.string.account_remove_cancel)
                .onPositive((materialDialog, dialogAction) -> mPresenter.removeAccount())
                .build()
                .show();
    }

    @OnCheckedChanged({R.id.radio_all, R.id.radio_transactions, R.id.radio_none})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unchecked events are ignored, so each change sends one preference, not one for the
        // button that was checked and another for the one cleared.
        if (checked) {
            switch (button.getId()) {
                case R.id.radio_all:
                    mPresenter.setEmailPreferences("ALL_EMAILS");
                    break;
                case R.id.radio_transactions:
                    mPresenter.setEmailPreferences("ONLY_TRANSACTIONS");
                    break;
                // radio_none is the only other id bound to this handler, so the default branch
                // stands for it.
                default:
                    mPresenter.setEmailPreferences("NO_EMAILS");
                    break;
            }
        }
    }

    @Override
    public void showEditProfileScreen(CustomerDTO customerDTO) {

        // Request code 8 is the value onActivityResult checks for to tell this launch's reply
        // apart from others.
        startActivityForResult(EditAccountActivity.newIntent(getActivity(), customerDTO), 8);
    }

    @Override
    public void showLoginScreen() {
        startActivity(SplashActivity.newIntent(getActivity()));
        // The result is set before finish() so that whoever started MyAccountActivity receives
        // RESULT_LOGOUT. SplashActivity is started first and becomes the next screen.
        getActivity().setResult(MyAccountActivity.RESULT_LOGOUT);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other request code, or a cancelled edit, leaves the account screen open.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void displayCurrentPreference(String preference) {
        // setChecked(true) fires the radio's checked-change listener when the state changes. For
        // example, "NO_EMAILS" checks mNoneRadio, and onCheckedChanged then sends "NO_EMAILS" back
        // to the presenter. Unknown strings fall to the all-emails radio, and a null preference
        // throws NullPointerException at this switch.
        switch (preference) {
            case "ONLY_TRANSACTIONS":
                mTransactionsRadio.setChecked(true);
                break;
            case "NO_EMAILS":
                mNoneRadio.setChecked(true);
                break;
            default:
                mAllRadio.setChecked(true);
                break;
        }
    }

    public void onPreferencesChanged(View view) {

        switch(view.getId()) {
            case R.id.radio_all:
                break;
            case R.id.radio_transactions:
                break;
            case R.id.radio_none:
                break;
        }
    }

}
