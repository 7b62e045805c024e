package com.ixberio.klikinapp.mvp.presenters;

import android.app.Activity;
import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.model.constants.Gender;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MyAccountView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * Shows the signed-in customer's profile, keeps the email preference in step with the server
 * and removes the account from this device (device unregistered, session closed on the server
 * and cleared locally).
 */
public class MyAccountPresenter extends BasePresenter {

    private final GetCustomerUsecase mGetCustomerUsecase;
    private final EditCustomerUsecase mEditCustomerUsecase;
    private final LogoutUsecase mLogoutUsecase;
    private final UnregisterDeviceUsecase mUnregisterDeviceUsecase;

    private MyAccountView mView;
    private CustomerDTO mCustomer;
    private Context mContext;
    /**
     * The preference the server holds; a radio change to the same value sends nothing.
     */
    private String mEmailPreferences;
    private Subscription mPreferencesSubscription;

    @Inject
    public MyAccountPresenter(GetCustomerUsecase getCustomerUsecase,
                              EditCustomerUsecase editCustomerUsecase,
                              LogoutUsecase logoutUsecase,
                              UnregisterDeviceUsecase unregisterDeviceUsecase) {
        mGetCustomerUsecase = getCustomerUsecase;
        mEditCustomerUsecase = editCustomerUsecase;
        mLogoutUsecase = logoutUsecase;
        mUnregisterDeviceUsecase = unregisterDeviceUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MyAccountView) view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPreferencesSubscription != null) {
            mPreferencesSubscription.unsubscribe();
        }
    }

    /**
     * Shows each field the customer has and hides the others; the missing ones are listed in the
     * "complete your data" message. A null profile falls back to the session's customer.
     */
    public void setProfile(CustomerDTO customer, Activity activity) {
        mCustomer = customer != null ? customer : IxberioSession.getInstance().getCustomer();
        mContext = activity.getApplicationContext();
        showProfile(mContext);
    }

    private void showProfile(Context context) {
        List<String> missing = new ArrayList<>();

        String fullName = join(mCustomer.getName(), mCustomer.getLastName());
        if (fullName.isEmpty()) {
            mView.hideName();
            missing.add(context.getString(R.string.account_missing_name));
        } else {
            mView.showName(fullName);
        }

        mView.showEmail(mCustomer.getEmail() != null ? mCustomer.getEmail() : "");

        if (ValidationUtils.isEmpty(mCustomer.getPhone())) {
            mView.hidePhone();
            missing.add(context.getString(R.string.account_missing_phone));
        } else {
            mView.showPhone(mCustomer.getPhone());
        }

        if (mCustomer.getBirthDate() == null) {
            mView.hideBirthDate();
            missing.add(context.getString(R.string.account_missing_birth_date));
        } else {
            mView.showBirthDate(mCustomer.getStringBirthDate());
        }

        if (ValidationUtils.isEmpty(mCustomer.getGender())) {
            mView.hideGender();
            missing.add(context.getString(R.string.account_missing_gender));
        } else {
            mView.showGender(new Gender(mCustomer.getGender()).getLocaleValue(context));
        }

        if (missing.isEmpty()) {
            mView.hideCompleteYourDataMessages();
        } else {
            mView.showCompleteYourDataMessages(join(missing, ", "));
        }
    }

    /**
     * Reads the customer from the server, shows its up-to-date profile (the session may hold only
     * the ids after a login) and the email preference stored there.
     */
    public void getEmailPreferences() {
        mPreferencesSubscription = mGetCustomerUsecase.execute(mCustomer.getId())
                .subscribe(customer -> {
                    mCustomer = customer;
                    IxberioSession.getInstance().setCustomer(customer);
                    showProfile(mContext);
                    mEmailPreferences = customer.getEmailPreferences();
                    if (mEmailPreferences != null) {
                        mView.displayCurrentPreference(mEmailPreferences);
                    }
                }, throwable -> mView.showErrorDialog(""));
    }

    /**
     * Saves the chosen preference on the server; on failure the radio goes back to the stored one.
     */
    public void setEmailPreferences(String preference) {
        if (preference.equals(mEmailPreferences)) {
            return;
        }
        final String previous = mEmailPreferences;
        mEmailPreferences = preference;
        mCustomer.setEmailPreferences(preference);
        mPreferencesSubscription = mEditCustomerUsecase.execute(mCustomer)
                .subscribe(customer -> IxberioSession.getInstance().setCustomer(mCustomer),
                        throwable -> {
                            mEmailPreferences = previous;
                            mCustomer.setEmailPreferences(previous);
                            mView.showErrorDialog("");
                            if (previous != null) {
                                mView.displayCurrentPreference(previous);
                            }
                        });
    }

    public void editProfile() {
        mView.showEditProfileScreen(mCustomer);
    }

    /**
     * Unregisters this device (an unknown device is no error), closes the session on the server,
     * then clears the stored session and opens the login again. If the server cannot be reached
     * the session stays and an error is shown.
     */
    public void removeAccount() {
        final IxberioSession session = IxberioSession.getInstance();
        mView.showProgress();
        mSubscription = mUnregisterDeviceUsecase.execute(session.getDeviceId())
                .onErrorResumeNext(Observable.just(null))
                .flatMap(ignored -> mLogoutUsecase.execute())
                .subscribe(ignored -> {
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                }, () -> closeSession(session));
    }

    private void closeSession(IxberioSession session) {
        clearSession(session);
        mView.hideProgress();
        mView.showLoginScreen();
    }

    private static void clearSession(IxberioSession session) {
        session.setToken("");
        session.setId("");
        session.setEmail("");
        session.setCustomer(null);
        session.setCommerce(null);
        IxberioSession.setInstance(null);
    }

    private static String join(String first, String second) {
        return join(Arrays.asList(first, second), " ");
    }

    private static String join(List<String> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!ValidationUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part.trim());
            }
        }
        return builder.toString();
    }
}
