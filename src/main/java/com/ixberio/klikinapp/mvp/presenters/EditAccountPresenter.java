package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.model.constants.Gender;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.EditAccountView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Edits the customer's profile (name, last name, phone, gender, birth date) and saves it on the
 * server; the saved profile becomes the session's customer.
 */
public class EditAccountPresenter extends BasePresenter {

    private final EditCustomerUsecase mEditCustomerUsecase;

    private EditAccountView mView;
    private CustomerDTO mCustomer;

    @Inject
    public EditAccountPresenter(EditCustomerUsecase editCustomerUsecase) {
        mEditCustomerUsecase = editCustomerUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (EditAccountView) view;
    }

    /**
     * Fills the form; a null profile falls back to the session's customer.
     */
    public void setProfile(CustomerDTO customer) {
        mCustomer = customer != null ? customer : IxberioSession.getInstance().getCustomer();
        mView.setName(mCustomer.getName());
        mView.setLastName(mCustomer.getLastName());
        mView.setEmail(mCustomer.getEmail());
        mView.setPhone(mCustomer.getPhone());
        mView.setBirthDate(mCustomer.getStringBirthDate());
        if (mCustomer.getGender() != null) {
            mView.setGender(mCustomer.getGender());
        }
    }

    /**
     * Fills the gender spinner (male, female) and selects the customer's gender; picking an item
     * sets it on the customer.
     */
    public void setSpinner(Context context, Spinner genderSpinner) {
        final List<String> genders = new ArrayList<>();
        genders.add(Gender.MALE);
        genders.add(Gender.FEMALE);
        List<String> localizedGenders = new ArrayList<>();
        for (String gender : genders) {
            localizedGenders.add(new Gender(gender).getLocaleValue(context));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, localizedGenders);
        genderSpinner.setAdapter(adapter);
        // Setting the adapter resets the selection, so the customer's gender is selected again.
        genderSpinner.setSelection(Gender.FEMALE.equals(mCustomer.getGender()) ? 1 : 0);
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                mCustomer.setGender(genders.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void updateDate(Date date) {
        mCustomer.setBirthDate(date);
        mView.setBirthDate(mCustomer.getStringBirthDate());
    }

    /**
     * Saves the profile; the name is required and a phone, when given, must be a valid number.
     */
    public void editProfile(String name, String lastName, String phone) {
        if (ValidationUtils.isEmpty(name)) {
            mView.showErrorDialog(R.string.error_empty_field);
            return;
        }
        if (!ValidationUtils.isEmpty(phone) && !ValidationUtils.isValidPhone(phone)) {
            mView.showErrorDialog(R.string.error_phone_format);
            return;
        }
        mCustomer.setName(name.trim());
        mCustomer.setLastName(lastName.trim());
        mCustomer.setPhone(phone.trim());
        mView.showProgress();
        mSubscription = mEditCustomerUsecase.execute(mCustomer)
                .subscribe(customer -> {
                    IxberioSession.getInstance().setCustomer(customer != null ? customer : mCustomer);
                    mView.hideProgress();
                    mView.showHomeScreen();
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}
