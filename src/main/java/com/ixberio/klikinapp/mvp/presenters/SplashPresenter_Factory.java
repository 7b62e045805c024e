/*
 * Dagger factory that builds SplashPresenter from three providers: credentials, token refresh and
 * commerce lookup by franchise. create and the constructor only store the providers, and get()
 * reads all three to build each new presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final Provider<CredentialsPreference> credentialsPreferenceProvider;
    private final Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider;
    private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

    /**
     * Nothing is resolved here; a missing dependency surfaces only when get() runs.
     */
    public SplashPresenter_Factory(
            Provider<CredentialsPreference> credentialsPreferenceProvider,
            Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider,
            Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
        this.credentialsPreferenceProvider = credentialsPreferenceProvider;
        this.refreshTokenUsecaseProvider = refreshTokenUsecaseProvider;
        this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
    }

    @Override
    public SplashPresenter get() {
        // Returns a new presenter on every call. The order of the arguments follows
        // SplashPresenter's @Inject constructor and must change with it.
        return new SplashPresenter(
                credentialsPreferenceProvider.get(),
                refreshTokenUsecaseProvider.get(),
                getCommercesByFranchiseUsecaseProvider.get());
    }

    /**
     * Static entry point for generated component code, taking the same providers in the same order
     * as the constructor.
     */
    public static SplashPresenter_Factory create(
            Provider<CredentialsPreference> credentialsPreferenceProvider,
            Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider,
            Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
        return new SplashPresenter_Factory(
                credentialsPreferenceProvider,
                refreshTokenUsecaseProvider,
                getCommercesByFranchiseUsecaseProvider);
    }
}
