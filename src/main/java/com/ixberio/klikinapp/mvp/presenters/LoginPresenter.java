package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.error.ErrorDTO;
import com.ixberio.klikinapp.mvp.views.LoginView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

import retrofit2.HttpException;
import rx.Observable;
import rx.Subscription;

/**
 * Drives the login screen. The franchise info, loaded in onCreate, tells whether the franchise
 * asks for the double data-protection consent: then an e-mail login first shows the consent
 * dialog and runs on its acceptance (doLogin). A Facebook login always shows the conditions first.
 * A good login stores the session as sign-up does; a Facebook account without a profile goes on
 * to complete it, through the favourite-commerce choice when the franchise has several.
 */
public class LoginPresenter extends BasePresenter {

    private static final String FRANCHISE_ID = "580415f27da21f0d7d09cb5c";

    /** Id of the franchise's data-protection document, as sign-up passes it to the consent. */
    public static final String LOPD_ID = "580415f17da21f0d7d09ca8a";

    private final LoginUsecase mLoginUsecase;
    private final GetFranchisePublicInfoUsecase mGetFranchisePublicInfoUsecase;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final GetCustomerUsecase mGetCustomerUsecase;
    private final CredentialsPreference mCredentialsPreference;

    private LoginView mView;

    private Observable<FranchisePublicInfoDTO> mFranchiseInfo;

    private Subscription mFranchiseSubscription, mNextSubscription;

    private boolean mDoubleLopd;
    private String mFranchiseName;

    private String mEmail, mPassword;

    @Inject
    public LoginPresenter(LoginUsecase loginUsecase, GetFranchisePublicInfoUsecase getFranchisePublicInfoUsecase,
                          GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                          GetCustomerUsecase getCustomerUsecase, CredentialsPreference credentialsPreference) {
        mLoginUsecase = loginUsecase;
        mGetFranchisePublicInfoUsecase = getFranchisePublicInfoUsecase;
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        mGetCustomerUsecase = getCustomerUsecase;
        mCredentialsPreference = credentialsPreference;
    }

    /**
     * Runs before attachView (LoginActivity's order), so it must not call the view. The franchise
     * info is kept, so that a login started before it arrives waits for it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mFranchiseInfo = mGetFranchisePublicInfoUsecase.execute(FRANCHISE_ID)
                .onErrorReturn(e -> new FranchisePublicInfoDTO())
                .cache();
        mFranchiseSubscription = mFranchiseInfo.subscribe(this::setFranchiseInfo);
    }

    private void setFranchiseInfo(FranchisePublicInfoDTO info) {
        mDoubleLopd = info != null && info.isDoubleLopd();
        mFranchiseName = info != null ? info.getName() : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mNextSubscription != null) {
            mNextSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFranchiseSubscription != null) {
            mFranchiseSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (LoginView) view;
    }

    /**
     * Checks the e-mail's form and a non-empty password; a franchise with double consent asks for
     * it before the login runs.
     */
    public void loginByEmail(String email, String password) {
        mView.hideEmailError();
        mView.hidePasswordError();
        if (!ValidationUtils.isValidEmail(email)) {
            mView.showEmailError();
            return;
        }
        if (ValidationUtils.isEmpty(password)) {
            mView.showPasswordError();
            return;
        }
        mEmail = email;
        mPassword = password;
        mNextSubscription = mFranchiseInfo.subscribe(info -> {
            setFranchiseInfo(info);
            if (mDoubleLopd) {
                mView.showLopdDialog(getLopdLink(LOPD_ID, "en"), getLopdLink(LOPD_ID, "es"));
            } else {
                doLogin();
            }
        });
    }

    /**
     * Logs in with the e-mail and password that loginByEmail accepted.
     */
    public void doLogin() {
        if (mEmail == null) {
            return;
        }
        final String email = mEmail;
        mView.showProgress();
        mSubscription = mLoginUsecase.executeByEmail(email, mPassword).subscribe(securityDTO -> {
            storeSession(securityDTO, email);
            mView.hideProgress();
            mView.showHomeScreen();
        }, this::showLoginError);
    }

    /**
     * A Facebook login: a customer that already has a profile goes home, a new one completes it.
     */
    public void loginByFacebook(String email, String facebookUserId, String facebookAccessToken) {
        mView.showProgress();
        mSubscription = mLoginUsecase.executeByFacebook(email, facebookUserId, facebookAccessToken)
                .subscribe(securityDTO -> {
                    storeSession(securityDTO, email);
                    checkProfile(securityDTO.getCustomerId(), email);
                }, this::showLoginError);
    }

    private void checkProfile(String customerId, String email) {
        mNextSubscription = mGetCustomerUsecase.execute(customerId).subscribe(customer -> {
            if (customer != null && !ValidationUtils.isEmpty(customer.getName())) {
                IxberioSession.getInstance().setCustomer(customer);
                mCredentialsPreference.setCustomer(customer);
                mView.hideProgress();
                mView.showHomeScreen();
            } else {
                checkWhiteLabelGroup(email);
            }
        }, e -> checkWhiteLabelGroup(email));
    }

    private void checkWhiteLabelGroup(String email) {
        mNextSubscription = mGetCommercesByFranchiseUsecase.execute(FRANCHISE_ID, "").subscribe(commerceDTOs -> {
            mView.hideProgress();
            if (commerceDTOs.size() > 1) {
                mView.showFavouriteCommerceScreen(email);
            } else {
                CommerceDTO commerce = commerceDTOs.size() == 1 ? commerceDTOs.get(0) : null;
                mView.showConfirmationAccountScreen(email, commerce);
            }
        }, e -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        });
    }

    /**
     * Shows the terms a Facebook login accepts: with the franchise's transfer consent when it asks
     * for the double one.
     */
    public void showFbConditionsDialog(Context context) {
        String text;
        if (mDoubleLopd) {
            text = context.getString(R.string.login_facebook_double_conditions,
                    getLopdLink(LOPD_ID, "es"), getLopdLink(LOPD_ID, "en"),
                    mFranchiseName == null ? "" : mFranchiseName);
        } else {
            text = context.getString(R.string.login_facebook_conditions, getLopdLink(LOPD_ID, "es"));
        }
        mView.showConditionsDialog(Html.fromHtml(text));
    }

    private void storeSession(SecurityDTO securityDTO, String email) {
        CustomerDTO customerDTO = new CustomerDTO();
        customerDTO.setId(securityDTO.getCustomerId());
        customerDTO.setUserId(securityDTO.getId());

        IxberioSession.getInstance().setId(securityDTO.getId());
        IxberioSession.getInstance().setToken(securityDTO.getToken());
        IxberioSession.getInstance().setEmail(email);
        IxberioSession.getInstance().setCustomer(customerDTO);

        mCredentialsPreference.setToken(securityDTO.getToken());
        mCredentialsPreference.setId(securityDTO.getId());
        mCredentialsPreference.setEmail(email);
        mCredentialsPreference.setCustomer(customerDTO);
    }

    /**
     * An HTTP error shows the server's message (wrong credentials and the like); anything else the
     * default one.
     */
    private void showLoginError(Throwable e) {
        mView.hideProgress();
        String message = "";
        if (e instanceof HttpException) {
            try {
                ErrorDTO error = new Gson().fromJson(((HttpException) e).response().errorBody().string(), ErrorDTO.class);
                if (error != null && error.getMessage() != null) {
                    message = error.getMessage();
                }
            } catch (Exception ex) {
                message = "";
            }
            if (message.isEmpty() && (((HttpException) e).code() == 401 || ((HttpException) e).code() == 403)) {
                message = IxberioApplication.getContext().getString(R.string.error_login_credentials);
            }
        }
        mView.showErrorDialog(message);
    }

    /**
     * The address of a data-protection document in one language ("en", "es"), on the backend.
     */
    public static String getLopdLink(String lopdId, String language) {
        String base = System.getProperty("ixberio.api.url",
                IxberioApplication.getContext().getString(R.string.api_base_url));
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + "legal/lopd/" + lopdId + "?lang=" + language;
    }
}
