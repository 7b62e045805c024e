/*
 * Routes the app out of the splash screen. onCreate calls getToken, which opens login when no
 * token is stored, or else refreshes the stored token. When the refresh succeeds, the new id and
 * token are saved to both CredentialsPreference and IxberioSession, and the franchise's commerces
 * are then fetched to pick the next screen. attachView must run before onCreate, because onCreate
 * and every callback use mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.SplashView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import javax.inject.Inject;

import rx.Subscription;

public class SplashPresenter extends BasePresenter {

    private static final String PATH_MASTERPASS_PAYMENT_OK = "/masterpass/ok";

    private static final String PATH_MASTERPASS_PAYMENT_KO = "/masterpass/error";

    private SplashView mView;

    private CredentialsPreference mCredentialsPreference;

    private final RefreshTokenUsecase mRefreshTokenUsecase;

    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;

    private Subscription mCommercesSubscription;

    /** Set when a pause cancels the token refresh or the commerce lookup, which resuming restarts. */
    private boolean mRoutingCancelled;

    @Inject
    public SplashPresenter(CredentialsPreference credentialsPreference,
                           RefreshTokenUsecase refreshTokenUsecase,
                           GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {
        mCredentialsPreference = credentialsPreference;
        mRefreshTokenUsecase = refreshTokenUsecase;
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getToken only starts the work, so hideProgress runs at once rather than waiting for the
        // refresh or lookup to finish.
        getToken();
        mView.hideProgress();
    }

    /**
     * Only the commerce lookup is cancelled here; the refresh subscription is stored in the
     * inherited mSubscription and is left to the base class. Either one still running is started
     * again on resume.
     */
    @Override
    public void onPause() {
        // Taken before super.onPause(), so whatever the base class does with mSubscription cannot
        // change the answer.
        mRoutingCancelled = isRunning(mSubscription) || isRunning(mCommercesSubscription);
        super.onPause();
        if (mCommercesSubscription != null) {
            mCommercesSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRoutingCancelled) {
            mRoutingCancelled = false;
            // Restarts from the beginning and re-reads the stored token, rather than resuming the
            // step that was cut off.
            getToken();
        }
    }

    private static boolean isRunning(Subscription subscription) {
        return subscription != null && !subscription.isUnsubscribed();
    }

    @Override
    public void attachView(View view) {
        mView = (SplashView) view;
    }

    public void getToken() {
        // An empty stored token skips the network and goes straight to login.
        if (mCredentialsPreference.getToken().equals("")) {
            launchLoginScreen();
        } else {
            refreshToken();
        }
    }

    private void launchLoginScreen() {
        mView.showLoginScreen();
    }

    // A franchise with a single commerce opens straight into that commerce's home
    private void getCommerces() {
        // Exactly one result opens that commerce's single home by its id; zero results or several
        // both open the general home screen. A failure shows an error dialog with an empty
        // message.
        mCommercesSubscription = mGetCommercesByFranchiseUsecase.execute("580415f27da21f0d7d09cb5c", "")
                .subscribe(commerceDTOs -> {
                    if (commerceDTOs.size() == 1) {
                        mView.showSingleHomeScreen(commerceDTOs.get(0).getId());
                    } else {
                        mView.showHomeScreen();
                    }
                }, throwable -> mView.showErrorDialog(""));
    }

    private void refreshToken() {
        // The session is given the stored token before the refresh is executed. The success
        // handler then writes the returned id and token to preferences and to the session, and
        // only after that fetches commerces, so the lookup runs with the new token. Any refresh
        // failure falls back to the login screen.
        IxberioSession.getInstance().setToken(mCredentialsPreference.getToken());
        mSubscription = mRefreshTokenUsecase.execute()
                .subscribe(securityDTO -> {
                    mCredentialsPreference.setId(securityDTO.getId());
                    mCredentialsPreference.setToken(securityDTO.getToken());
                    IxberioSession.getInstance().setToken(securityDTO.getToken());
                    IxberioSession.getInstance().setId(securityDTO.getId());

                    getCommerces();
                }, throwable -> launchLoginScreen());
    }

}
