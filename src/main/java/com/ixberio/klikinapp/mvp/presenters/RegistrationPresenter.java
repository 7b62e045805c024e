/*
 * Drives the e-mail sign-up screen. On create it asks for franchise public info to choose between
 * single and double LOPD consent. createAccount validates the form and calls the registration use
 * case; on success it stores the returned id, token, e-mail and customer in both the
 * IxberioSession singleton and CredentialsPreference. It then fetches the commerces for the same
 * fixed literal and routes the view by how many come back. attachView must run before onCreate or
 * createAccount, since both paths call mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.error.ErrorDTO;
import com.ixberio.klikinapp.mvp.views.RegistrationView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class RegistrationPresenter extends BasePresenter {
    private final RegistrationUsecase mRegistrationUsecase;
    private final GetFranchisePublicInfoUsecase mGetFranchisePublicInfoUsecase;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;

    private RegistrationView mView;

    private CredentialsPreference mCredentialsPreference;

    /**
     * Both stay null until their request starts: franchise on onCreate, commerces only after a
     * successful registration, which is why onPause checks each before cancelling. The
     * registration request itself is kept in the inherited mSubscription.
     */
    private Subscription mFranchiseSubscription, mCommercesSubscription;

    @Inject
    public RegistrationPresenter(RegistrationUsecase registrationUsecase, GetFranchisePublicInfoUsecase getFranchisePublicInfoUsecase, CredentialsPreference credentialsPreference, GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {
        this.mRegistrationUsecase = registrationUsecase;
        this.mCredentialsPreference = credentialsPreference;
        this.mGetFranchisePublicInfoUsecase = getFranchisePublicInfoUsecase;
        this.mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFranchiseSubscription != null) {
            mFranchiseSubscription.unsubscribe();
        }
        if (mCommercesSubscription != null) {
            mCommercesSubscription.unsubscribe();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        getFranchiseInfo();
    }

    private void getFranchiseInfo() {
        // The literal is compared with the empty string; when non-empty, the use case is called
        // with that same literal and its result picks the consent layout.
        if(!"580415f27da21f0d7d09cb5c".equals("")) {
            mFranchiseSubscription = mGetFranchisePublicInfoUsecase.execute("580415f27da21f0d7d09cb5c").subscribe(franchisePublicInfoDTO -> {
                        // A null result, a result without double LOPD, or an error in the handler
                        // below all fall back to the single layout rather than leaving the choice
                        // unset.
                        if (franchisePublicInfoDTO != null && franchisePublicInfoDTO.isDoubleLopd()) {
                            // The double layout gets LoginPresenter.LOPD_ID together with the
                            // franchise name from the response.
                            mView.setDoubleLopd(LoginPresenter.LOPD_ID, franchisePublicInfoDTO.getName());
                        } else {
                            mView.setSingleLopd();
                        }
                    },
                    e -> mView.setSingleLopd());
        } else {
            mView.setSingleLopd();
        }
    }

    @Override
    public void attachView(View view) {
        this.mView = (RegistrationView) view;
    }

    /**
     * Terms are checked first and return before the field errors are cleared, so earlier field
     * errors stay on screen alongside the terms message. Progress shown below is hidden either by
     * the error handler or, on success, by checkWhiteLabelGroup.
     */
    public void createAccount(String email, String password, String repeatPassword, boolean acceptsTerms, boolean recAllEmails) {
        if(!acceptsTerms) {
            mView.showTermsErrorMessage();
            return;
        }
        mView.hidePasswordError();
        mView.hideEmailError();
        mView.hideRepeatPasswordError();

        // Validation stops at the first failing field, so only one field error is shown per
        // attempt.
        if (validateRegistrationData(email, password, repeatPassword)) {
            mView.showProgress();

            // The mailing preference becomes "ALL_EMAILS" when recAllEmails is true, otherwise
            // "ONLY_TRANSACTIONS".
            final EmailRegistrationDTO data = new EmailRegistrationDTO(email, password, recAllEmails? "ALL_EMAILS" : "ONLY_TRANSACTIONS");
            mSubscription = mRegistrationUsecase.executeByEmail(data)
                    .subscribe(response -> {
                        // The response carries two ids: getCustomerId becomes the customer's id,
                        // and getId becomes both the customer's user id and the session id.
                        final CustomerDTO customerDTO = new CustomerDTO();
                        customerDTO.setId(response.getCustomerId());
                        customerDTO.setUserId(response.getId());

                        // Session and CredentialsPreference receive the same four values; the
                        // e-mail is taken from the request data, not from the response.
                        IxberioSession.getInstance().setId(response.getId());
                        IxberioSession.getInstance().setToken(response.getToken());
                        IxberioSession.getInstance().setEmail(data.getUsername());
                        IxberioSession.getInstance().setCustomer(customerDTO);

                        mCredentialsPreference.setToken(response.getToken());
                        mCredentialsPreference.setId(response.getId());
                        mCredentialsPreference.setEmail(data.getUsername());
                        mCredentialsPreference.setCustomer(customerDTO);

                        createSuccessAnswerEvent();

                        // Progress is still showing at this point; checkWhiteLabelGroup hides it
                        // when its own request finishes.
                        checkWhiteLabelGroup();
                    }, e -> {
                        mView.hideProgress();
                        // HTTP errors other than 412 show the default error and send no
                        // analytics event.
                        if (e instanceof HttpException) {
                            // 412: the e-mail is already registered
                            if (((HttpException) e).code() == 412) {
                                try {
                                    String error;
                                    // A null error body, malformed JSON, a null parsed object or a
                                    // null franchise name all throw inside this block and fall to
                                    // the catch, which shows the plain same-email message.
                                    error = ((HttpException) e).response().errorBody().string();

                                    ErrorDTO errorDTO = new Gson().fromJson(error, ErrorDTO.class);

                                    if (errorDTO.getLastLoginFranchiseName().isEmpty())
                                        mView.showErrorDialog(R.string.error_same_email);
                                    else {
                                        // The franchise name is inserted into the
                                        // error_same_email_use_your_account text with
                                        // String.format, so that resource must carry one format
                                        // placeholder.
                                        mView.showErrorDialog(String.format(IxberioApplication.getContext().getString(R.string.error_same_email_use_your_account), errorDTO.getLastLoginFranchiseName()));
                                    }
                                } catch (Exception ex) {
                                    mView.showErrorDialog(R.string.error_same_email);
                                }
                            } else {
                                mView.showErrorDialog("");
                            }
                        } else {
                            // Only non-HTTP failures log a failed sign-up event before showing the
                            // default error.
                            createErrorAnswerEvent();

                            mView.showErrorDialog("");
                        }
                    });
        }
    }

    /**
     * More than one commerce goes to the favourite-commerce screen. One commerce is passed to the
     * confirmation screen, and zero passes null. On error the progress is hidden and the default
     * error shown, with no navigation.
     */
    private void checkWhiteLabelGroup() {
        // Uses the same fixed literal as getFranchiseInfo, with an empty second argument.
        mCommercesSubscription = mGetCommercesByFranchiseUsecase.execute("580415f27da21f0d7d09cb5c", "").subscribe(commerceDTOs -> {
            mView.hideProgress();
            if(commerceDTOs.size() > 1) {
                mView.showFavouriteCommerceScreen();
            } else {
                CommerceDTO commerceDTO = null;
                if(commerceDTOs.size() == 1)
                    commerceDTO = commerceDTOs.get(0);
                mView.showConfirmationAccountScreen(commerceDTO);
            }
        }, throwable -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        });
    }

    /**
     * Checks run in the order e-mail, non-empty password, matching repeat. For example, a valid
     * e-mail with "abc" and "abd" passes the first two and fails on the match, showing
     * showMatchPasswordsError and returning false.
     */
    private boolean validateRegistrationData(String email, String password, String repeatPassword) {
        if (!ValidationUtils.isValidEmail(email)) {
            mView.showEmailError();
            return false;
        }
        if (ValidationUtils.isEmpty(password)) {
            mView.showPasswordError();
            return false;
        }
        if (!password.equals(repeatPassword)) {
            mView.showMatchPasswordsError();
            return false;
        }
        return true;
    }

    /**
     * Any exception from analytics is caught and printed, so a logging problem does not interrupt
     * the success flow that follows.
     */
    private void createSuccessAnswerEvent() {
        try {
            Answers.getInstance().logSignUp(new SignUpEvent()
                    .putSuccess(true)
                    .putMethod("email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard as the success event, recording success false for the e-mail method.
     */
    private void createErrorAnswerEvent() {
        try {
            Answers.getInstance().logSignUp(new SignUpEvent()
                    .putSuccess(false)
                    .putMethod("email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
