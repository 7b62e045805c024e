/*
 * Completes a new customer's profile. onCreate creates a blank customer with the default gender
 * MALE, and the gender spinner and the date picker write into it. updateCustomer fills in the
 * remaining fields and sends the customer to the edit use case, whose result leads to the home
 * screen or a create-customer error. The same call records a login transaction worth 0 points
 * through a second use case, without waiting for the edit result. onCreate must run before the
 * other methods, because they all use mCustomer.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.points.AddWhiteLabelLoginTransactionUsecase;
import com.ixberio.klikinapp.model.constants.Gender;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.WhiteLabelLoginTransactionDTO;
import com.ixberio.klikinapp.mvp.views.RegistrationConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class RegistrationConfirmationPresenter extends BasePresenter {

    private RegistrationConfirmationView mView;
    private Subscription mAddWhiteLabelLoginTransactionSubscription;
    private EditCustomerUsecase mEditCustomerUsecase;
    private AddWhiteLabelLoginTransactionUsecase mAddWhiteLabelLoginTransactionUsecase;
    private CustomerDTO mCustomer;

    @Inject
    public RegistrationConfirmationPresenter(EditCustomerUsecase editCustomerUsecase, AddWhiteLabelLoginTransactionUsecase addWhiteLabelLoginTransactionUsecase) {
        mEditCustomerUsecase = editCustomerUsecase;
        mAddWhiteLabelLoginTransactionUsecase = addWhiteLabelLoginTransactionUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCustomer = new CustomerDTO();
        // This matches the spinner's first entry, so the customer has a gender before any
        // selection is made.
        mCustomer.setGender("MALE");
    }

    @Override
    public void attachView(View view) {
        mView = (RegistrationConfirmationView) view;
    }

    public void updateCustomer(final String facebookId, String name, String lastName, String email, String phone, CommerceDTO commerce){
        // facebookId becomes both the customer's id and, below, the transaction's customer id.
        mCustomer.setId(facebookId);
        mCustomer.setName(name);
        mCustomer.setLastName(lastName);
        mCustomer.setPhone(phone);
        mCustomer.setEmail(email);
        mSubscription = mEditCustomerUsecase.execute(mCustomer).subscribe(
                dto -> {
                    mView.hideProgress();
                    mView.showHomeScreen();
                },
                t -> {
                    mView.hideProgress();
                    mView.showCreateCustomerError();
                }
        );
        // This block runs when the constant literal is non-empty. The request starts right after
        // the edit request without waiting for it, and both its success and its error results are
        // ignored.
        if (!"580415f27da21f0d7d09cb5c".isEmpty()) {
            WhiteLabelLoginTransactionDTO transaction = new WhiteLabelLoginTransactionDTO();
            transaction.setCustomerId(facebookId);
            transaction.setEvent("WHITE_LABEL_LOGIN");
            transaction.setPoints(0);
            // With no commerce, the transaction is sent without a commerce id.
            if (commerce != null) {
                transaction.setCommerceId(commerce.getId());
            }
            mAddWhiteLabelLoginTransactionSubscription = mAddWhiteLabelLoginTransactionUsecase
                    .execute(transaction).subscribe(dto -> {
                    }, t -> {
                    });
        }
    }

    public void updateDate(Date date) {
        mCustomer.setBirthDate(date);
        // The view receives the DTO's own string form of the date.
        mView.updateDate(mCustomer.getStringBirthDate());
    }

    public void setSpinner(Context context, Spinner genderSpinner) {
        // genders holds the stored values and localizedGenders the labels shown, in the same
        // order, so one spinner position indexes both; position 1, for example, shows the
        // localized label and stores FEMALE.
        final List<String> genders = new ArrayList<>();
        genders.add("MALE");
        genders.add("FEMALE");
        List<String> localizedGenders = new ArrayList<>();
        localizedGenders.add(new Gender("MALE").getLocaleValue(context));
        localizedGenders.add(new Gender("FEMALE").getLocaleValue(context));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, localizedGenders);
        genderSpinner.setAdapter(adapter);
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
}
