/*
 * Builds SingleHomePresenter instances for Dagger from fourteen stored Provider objects, one for
 * each use case or preference the presenter's constructor takes. The constructor and the static
 * create method only keep the providers and resolve nothing. All resolution happens in get(),
 * which asks every provider for a value and passes the values to a new presenter. Dagger's
 * generated component is expected to call create once and then call get() whenever a presenter is
 * injected, so dependency lookup is deferred until a presenter is actually needed.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleHomePresenter_Factory implements Factory<SingleHomePresenter> {
    /**
     * The providers are held for the factory's lifetime and read only inside get(); whether
     * repeated get() calls see the same use case objects depends on how each provider is scoped,
     * not on this class.
     */
    private final Provider<GetCustomerUsecase> getCustomerUsecaseProvider;
    private final Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;
    private final Provider<LogoutUsecase> logoutUsecaseProvider;
    private final Provider<GetMessagesUsecase> getMessagesUsecaseProvider;
    private final Provider<CredentialsPreference> credentialsPreferenceProvider;
    private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;
    private final Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;
    private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;
    private final Provider<GetCouponsUsecase> getCouponsUsecaseProvider;
    private final Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;
    private final Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider;
    private final Provider<GetSurveyUsecase> getSurveyUsecaseProvider;
    private final Provider<SendSurveyUsecase> sendSurveyUsecaseProvider;
    private final Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider;

    /**
     * Stores each provider unchanged and calls none of them, so building the factory cannot fail
     * because a dependency is unavailable; any such failure surfaces later, on the first get().
     */
    public SingleHomePresenter_Factory(
            Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
            Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
            Provider<LogoutUsecase> logoutUsecaseProvider,
            Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
            Provider<CredentialsPreference> credentialsPreferenceProvider,
            Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
            Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
            Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
            Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
            Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
            Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
            Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
            Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
            Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
        this.getCustomerUsecaseProvider = getCustomerUsecaseProvider;
        this.createCustomerUsecaseProvider = createCustomerUsecaseProvider;
        this.logoutUsecaseProvider = logoutUsecaseProvider;
        this.getMessagesUsecaseProvider = getMessagesUsecaseProvider;
        this.credentialsPreferenceProvider = credentialsPreferenceProvider;
        this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
        this.getCheckinPromotionUsecaseProvider = getCheckinPromotionUsecaseProvider;
        this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
        this.getCouponsUsecaseProvider = getCouponsUsecaseProvider;
        this.unregisterDeviceUsecaseProvider = unregisterDeviceUsecaseProvider;
        this.addCustomerToFranchiseUsecaseProvider = addCustomerToFranchiseUsecaseProvider;
        this.getSurveyUsecaseProvider = getSurveyUsecaseProvider;
        this.sendSurveyUsecaseProvider = sendSurveyUsecaseProvider;
        this.getWhiteLabelGroupConfigUsecaseProvider = getWhiteLabelGroupConfigUsecaseProvider;
    }

    /**
     * Builds a new SingleHomePresenter on every call, since nothing here caches the result. The
     * providers are read in the same order as the presenter's constructor parameters. Each of the
     * fourteen types is distinct, so if a parameter is added, removed or reordered in the
     * presenter, the compiler flags any mismatch here. The new dependency must then be added in
     * four places: a field, the constructor, this call and create.
     */
    @Override
    public SingleHomePresenter get() {
        return new SingleHomePresenter(
                getCustomerUsecaseProvider.get(),
                createCustomerUsecaseProvider.get(),
                logoutUsecaseProvider.get(),
                getMessagesUsecaseProvider.get(),
                credentialsPreferenceProvider.get(),
                getCommerceUsecaseProvider.get(),
                getCheckinPromotionUsecaseProvider.get(),
                getPromotionsUsecaseProvider.get(),
                getCouponsUsecaseProvider.get(),
                unregisterDeviceUsecaseProvider.get(),
                addCustomerToFranchiseUsecaseProvider.get(),
                getSurveyUsecaseProvider.get(),
                sendSurveyUsecaseProvider.get(),
                getWhiteLabelGroupConfigUsecaseProvider.get());
    }

    /**
     * Static entry point that generated component code uses instead of the constructor; it takes
     * the same fourteen providers in the same order and only forwards them.
     */
    public static SingleHomePresenter_Factory create(
            Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
            Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
            Provider<LogoutUsecase> logoutUsecaseProvider,
            Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
            Provider<CredentialsPreference> credentialsPreferenceProvider,
            Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
            Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
            Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
            Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
            Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
            Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
            Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
            Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
            Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
        // The arguments are passed positionally, so their order must stay identical to the
        // constructor's parameter list.
        return new SingleHomePresenter_Factory(
                getCustomerUsecaseProvider,
                createCustomerUsecaseProvider,
                logoutUsecaseProvider,
                getMessagesUsecaseProvider,
                credentialsPreferenceProvider,
                getCommerceUsecaseProvider,
                getCheckinPromotionUsecaseProvider,
                getPromotionsUsecaseProvider,
                getCouponsUsecaseProvider,
                unregisterDeviceUsecaseProvider,
                addCustomerToFranchiseUsecaseProvider,
                getSurveyUsecaseProvider,
                sendSurveyUsecaseProvider,
                getWhiteLabelGroupConfigUsecaseProvider);
    }
}
