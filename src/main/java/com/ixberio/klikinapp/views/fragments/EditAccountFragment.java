/*
 * Lets the user edit their profile. The profile arrives as a CustomerDTO JSON string.
 * initPresenter parses it and gives it to the injected presenter along with the gender spinner,
 * after which the presenter can fill the form through the set methods. The save button sends name,
 * last name and phone to editProfile, while the birth date is picked in a dialog and sent
 * separately through updateDate. showHomeScreen ends the host activity with RESULT_OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;
import com.ixberio.klikinapp.mvp.views.EditAccountView;
import com.ixberio.klikinapp.views.custom.PhoneTextWatcher;
import com.ixberio.klikinapp.views.fragments.dialogs.SimpleDatePickerDialog;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

public class EditAccountFragment extends BaseFragment implements EditAccountView, DatePickerDialog.OnDateSetListener {

    @Inject
    EditAccountPresenter mPresenter;

    @BindView(R.id.name_edit_text)
    EditText mNameEditText;
    @BindView(R.id.last_name_edit_text)
    EditText mLastNameEditText;
    @BindView(R.id.phone_edit_text)
    EditText mPhoneEditText;
    @BindView(R.id.email_edit_text)
    EditText mEmailEditText;
    @BindView(R.id.birth_date_edit_text)
    EditText mBirthDateEditText;
    @BindView(R.id.gender_spinner)
    Spinner mGenderSpinner;

    private static final String PROFILE_ARG = "profile.args";
    private static final String DIALOG_DATE = "DialogDate";
    private static final int REQUEST_DATE = 0;
    /**
     * Created and attached to the phone field on the first onStart only; it is null before that.
     */
    private PhoneTextWatcher mPhoneTextWatcher;

    public EditAccountFragment() { }

    /**
     * profile must be a JSON serialization of CustomerDTO. It is stored as given and parsed only
     * when initPresenter runs.
     */
    public static EditAccountFragment newInstance(String profile) {
        Bundle args = new Bundle();
        args.putString(PROFILE_ARG, profile);

        EditAccountFragment fragment = new EditAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_edit_account;
    }

    @Override
    void initInjector() {
        IxberioApplication ixberioApplication = (IxberioApplication)getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(ixberioApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        String profile = getArguments().getString(PROFILE_ARG);
        CustomerDTO customer = new Gson().fromJson(profile, CustomerDTO.class);
        mPresenter.setProfile(customer);
        mPresenter.setSpinner(getActivity(), mGenderSpinner);
    }

    @Override
    EditAccountPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment becomes visible; the watcher is attached once.
        if (mPhoneTextWatcher == null) {
            mPhoneTextWatcher = new PhoneTextWatcher();
            mPhoneTextWatcher.attachEditText(mPhoneEditText);
        }
    }

    @Override
    public void setName(String name) {
        mNameEditText.setText(name);
    }

    @Override
    public void setLastName(String lastName) {
        mLastNameEditText.setText(lastName);
    }

    @Override
    public void setBirthDate(String birthDate) {
        mBirthDateEditText.setText(birthDate);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void setGender(String gender) {
        // Only the exact text "MALE" selects position 0. Any other value, including a different
        // letter case, selects position 1, and a null gender throws NullPointerException.
        mGenderSpinner.setSelection(gender.equals("MALE") ? 0 : 1);
    }

    @Override
    public void setEmail(String email) {
        mEmailEditText.setText(email);
    }

    @OnClick(R.id.edit_account_button)
    void onEditClick() {
        // Only the three text fields are read here; email, gender and birth date are not part of
        // this call.
        mPresenter.editProfile(mNameEditText.getText().toString(),
                mLastNameEditText.getText().toString(),
                mPhoneEditText.getText().toString());
    }

    @Override
    public void showConfirmationDialog() {

    }

    @Override
    public void closeConfirmationDialog() {

    }

    @Override
    public void showHomeScreen() {
        // RESULT_OK lets the activity that started this one see that editing ended through this
        // path.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @OnClick(R.id.birth_date_edit_text)
    void showDatePickerDialog() {
        FragmentManager manager = getFragmentManager();
        // The dialog opens at the birth date stored in the session's customer, not at the text
        // currently in mBirthDateEditText.
        Date birthDate = IxberioSession.getInstance().getCustomer().getBirthDate();
        SimpleDatePickerDialog dialog = new SimpleDatePickerDialog();
        dialog.setOnDateSetListener(this);
        dialog.setSelectedDate(birthDate);
        // The DIALOG_DATE tag identifies the dialog within the fragment manager.
        dialog.show(manager, DIALOG_DATE);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, which is what GregorianCalendar expects, so no
        // adjustment is needed: month 0 with day 1 becomes the first of January. The time part is
        // midnight in the device's default time zone.
        mPresenter.updateDate(new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime());
    }
}
