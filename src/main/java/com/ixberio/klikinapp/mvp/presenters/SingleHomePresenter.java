/*
 * Drives the home screen for one commerce in a fixed order. onCreate loads the commerce, and only
 * after it arrives is the customer fetched or created. Only after a customer is known are the
 * franchise join, check-in promotion, promotions summary, message and coupon counts and survey
 * requested, side by side. The group name is requested alongside the commerce and does not wait
 * for it. State is shared through IxberioSession and through fields filled by these callbacks,
 * which later user actions read. setCommerceId and attachView must run before onCreate.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import com.ixberio.klikinapp.model.constants.PromotionType;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.SingleHomeView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;
import rx.subscriptions.CompositeSubscription;

/**
 * Single-commerce home: loads the commerce (kept as the session commerce), then the signed-in
 * customer (created when the account has none yet) and joins it to the franchise; then the
 * check-in promotion, the commerce's promotions, the customer's messages and coupons, a pending
 * survey and the group's name. Also logs out.
 */
public class SingleHomePresenter extends BasePresenter {

    /**
     * Fixed id used both to fetch the white-label group's name and to join each loaded customer to
     * the franchise.
     */
    private static final String FRANCHISE_ID = "580415f27da21f0d7d09cb5c";

    private SingleHomeView mView;
    private final GetCustomerUsecase mGetCustomerUsecase;
    private final CreateCustomerUsecase mCreateCustomerUsecase;
    private final LogoutUsecase mLogoutUsecase;
    private final GetMessagesUsecase mGetMessagesUsecase;
    private final CredentialsPreference mCredentialsPreference;
    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetCheckinPromotionUsecase mGetCheckinPromotionUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;
    private final GetCouponsUsecase mGetCouponsUsecase;
    private final UnregisterDeviceUsecase mUnregisterDeviceUsecase;
    private final AddCustomerToFranchiseUsecase mAddCustomerToFranchiseUsecase;
    private final GetSurveyUsecase mGetSurveyUsecase;
    private final SendSurveyUsecase mSendSurveyUsecase;
    private final GetWhiteLabelGroupConfigUsecase mGetWhiteLabelGroupConfigUsecase;

    /**
     * Collects every request this presenter starts so onDestroy can cancel them together. clear()
     * leaves the composite able to take new subscriptions, unlike unsubscribe().
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Must be set before onCreate, which loads this id.
     */
    private String mCommerceId;
    /**
     * Null until the commerce request succeeds. onCustomer and the promotion loads read its id,
     * and showCommerceInfo checks it.
     */
    private CommerceDTO mCommerce;
    /**
     * Last check-in promotion received, possibly null; claimCheckinPromotion opens it only when it
     * is set.
     */
    private PromotionDTO mCheckinPromotion;
    /**
     * Id of the survey on show. It is cleared once an answer is sent, so later sendSurvey calls do
     * nothing.
     */
    private String mSurveyId;

    @Inject
    public SingleHomePresenter(GetCustomerUsecase getCustomerUsecase,
                               CreateCustomerUsecase createCustomerUsecase,
                               LogoutUsecase logoutUsecase,
                               GetMessagesUsecase getMessagesUsecase,
                               CredentialsPreference credentialsPreference,
                               GetCommerceUsecase getCommerceUsecase,
                               GetCheckinPromotionUsecase getCheckinPromotionUsecase,
                               GetPromotionsUsecase getPromotionsUsecase,
                               GetCouponsUsecase getCouponsUsecase,
                               UnregisterDeviceUsecase unregisterDeviceUsecase,
                               AddCustomerToFranchiseUsecase addCustomerToFranchiseUsecase,
                               GetSurveyUsecase getSurveyUsecase,
                               SendSurveyUsecase sendSurveyUsecase,
                               GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase) {
        mGetCustomerUsecase = getCustomerUsecase;
        mCreateCustomerUsecase = createCustomerUsecase;
        mLogoutUsecase = logoutUsecase;
        mGetMessagesUsecase = getMessagesUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetCommerceUsecase = getCommerceUsecase;
        mGetCheckinPromotionUsecase = getCheckinPromotionUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
        mGetCouponsUsecase = getCouponsUsecase;
        mUnregisterDeviceUsecase = unregisterDeviceUsecase;
        mAddCustomerToFranchiseUsecase = addCustomerToFranchiseUsecase;
        mGetSurveyUsecase = getSurveyUsecase;
        mSendSurveyUsecase = sendSurveyUsecase;
        mGetWhiteLabelGroupConfigUsecase = getWhiteLabelGroupConfigUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (SingleHomeView) view;
    }

    public void setCommerceId(String commerceId) {
        mCommerceId = commerceId;
    }

    @Override
    public void onCreate() {
        mView.showProgress();
        // The commerce is stored here and in the session before the customer is loaded, because
        // onCustomer and the loads after it read mCommerce.
        mSubscriptions.add(mGetCommerceUsecase.execute(mCommerceId).subscribe(commerce -> {
            mCommerce = commerce;
            IxberioSession.getInstance().setCommerce(commerce);
            loadCustomer();
        }, throwable -> {
            mView.hideProgress();
            // On failure the error dialog gets an empty message string and nothing further is
            // loaded.
            mView.showErrorDialog("");
        }));
        // Runs in parallel with the commerce request; on failure the group name is just not shown.
        mSubscriptions.add(mGetWhiteLabelGroupConfigUsecase.execute(FRANCHISE_ID)
                .subscribe(group -> mView.showGroupName(group.getName()), throwable -> { }));
    }

    @Override
    public void onDestroy() {
        // Cancels every pending request started by this presenter.
        mSubscriptions.clear();
    }

    private void loadCustomer() {
        // Reads the customer already held by the session; only its id is checked.
        String customerId = IxberioSession.getInstance().getCustomer().getId();
        // A null or empty id means the account has no customer yet, so one is created instead of
        // fetched.
        if (customerId == null || customerId.isEmpty()) {
            createCustomer();
            return;
        }
        mSubscriptions.add(mGetCustomerUsecase.execute(customerId).subscribe(this::onCustomer, throwable -> {
            // A 404 is taken to mean there is no such customer, and one is created. Any other
            // failure, such as a 500 or a network error, stops with an error dialog.
            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404) {
                createCustomer();
            } else {
                mView.hideProgress();
                mView.showErrorDialog("");
            }
        }));
    }

    /** The account has no customer yet: one is made from the account's id and email. */
    private void createCustomer() {
        CustomerDTO customer = new CustomerDTO();
        customer.setUserId(IxberioSession.getInstance().getId());
        customer.setEmail(IxberioSession.getInstance().getEmail());
        // On success the new customer follows the same path as a fetched one.
        mSubscriptions.add(mCreateCustomerUsecase.execute(customer).subscribe(this::onCustomer, throwable -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        }));
    }

    private void onCustomer(CustomerDTO customer) {
        // Progress ends here, before the follow-up requests, each of which updates its own part of
        // the screen.
        mView.hideProgress();
        // Stored in the session before the follow-ups start, so the session holds the server's
        // version of the customer.
        IxberioSession.getInstance().setCustomer(customer);
        mView.showCommerce(mCommerce);
        String customerId = customer.getId();
        // The franchise join is sent on every customer load, and both its result and its failure
        // are ignored.
        mSubscriptions.add(mAddCustomerToFranchiseUsecase.execute(FRANCHISE_ID, customerId)
                .subscribe(ignored -> { }, throwable -> { }));
        loadCheckinPromotion(customerId);
        loadPromotions();
        // Only the list sizes are shown; a failure shows nothing.
        mSubscriptions.add(mGetMessagesUsecase.execute(customerId)
                .subscribe(messages -> mView.showMessagesCount(messages.size()), throwable -> { }));
        mSubscriptions.add(mGetCouponsUsecase.execute(customerId)
                .subscribe(coupons -> mView.showCouponsCount(coupons.size()), throwable -> { }));
        // A survey failure is ignored; onSurvey decides whether anything is shown.
        mSubscriptions.add(mGetSurveyUsecase.execute(mCommerce.getId(), customerId)
                .subscribe(this::onSurvey, throwable -> { }));
    }

    private void loadCheckinPromotion(String customerId) {
        mSubscriptions.add(mGetCheckinPromotionUsecase.execute(mCommerce.getId(), customerId).subscribe(promotion -> {
            // Stored even when null, so a promotion from an earlier load is not kept.
            mCheckinPromotion = promotion;
            if (promotion != null) {
                mView.showCheckinPromotion(promotion);
            } else {
                mView.hideCheckinPromotion();
            }
        }, throwable -> mView.hideCheckinPromotion()));
    }

    private void loadPromotions() {
        mSubscriptions.add(mGetPromotionsUsecase.executeByCommerce(mCommerce.getId()).subscribe(promotions -> {
            // Splits the list into reward and non-reward promotions. For types [REWARD, any other]
            // it gives others=true and rewards=true. An empty list gives false, false, the same as
            // a failure.
            boolean rewards = false;
            boolean others = false;
            for (PromotionDTO promotion : promotions) {
                // The constant comes first, so a null type counts as another promotion instead of
                // throwing.
                if (PromotionType.REWARD.equals(promotion.getType())) {
                    rewards = true;
                } else {
                    others = true;
                }
            }
            mView.showPromotionsAvailable(others, rewards);
        }, throwable -> mView.showPromotionsAvailable(false, false)));
    }

    /** A survey is {"id", "question", "answers": [...]}. */
    private void onSurvey(JsonObject survey) {
        // A survey missing its id or question is ignored, and any earlier mSurveyId stays as it
        // was.
        if (survey == null || !survey.has("id") || !survey.has("question")) {
            return;
        }
        mSurveyId = survey.get("id").getAsString();
        List<String> answers = new ArrayList<>();
        // Missing or non-array answers give an empty answer list. Each element is read as a
        // string, so an element that is not a JSON primitive makes Gson throw.
        if (survey.has("answers") && survey.get("answers").isJsonArray()) {
            JsonArray array = survey.getAsJsonArray("answers");
            for (JsonElement answer : array) {
                answers.add(answer.getAsString());
            }
        }
        mView.showSurvey(survey.get("question").getAsString(), answers);
    }

    public void sendSurvey(String answer) {
        // Nothing is sent when no survey is shown or its answer was already sent.
        if (mSurveyId == null) {
            return;
        }
        // The body is a JSON object with a single "answer" property holding the user's text.
        JsonObject answers = new JsonObject();
        answers.addProperty("answer", answer);
        mSubscriptions.add(mSendSurveyUsecase.execute(mSurveyId, answers)
                .subscribe(ignored -> mSurveyId = null, throwable -> mView.showErrorDialog("")));
    }

    public void showCommerceInfo() {
        // Does nothing until the commerce has loaded.
        if (mCommerce != null) {
            mView.showCommerceDetailsScreen(mCommerce);
        }
    }

    public void claimCheckinPromotion() {
        if (mCheckinPromotion != null) {
            mView.showCheckinPromotionScreen(mCheckinPromotion);
        }
    }

    public void closeCheckinPromotion() {
        // Only hides the card. mCheckinPromotion stays set, so claimCheckinPromotion still opens
        // it.
        mView.hideCheckinPromotion();
    }

    /**
     * Ends the session on the server (and the device's push registration), then forgets the
     * stored credentials, even when the server could not be reached.
     */
    public void logout() {
        mView.showProgress();
        String deviceId = IxberioSession.getInstance().getDeviceId();
        // Unregistering runs alongside the logout, and its result never affects what happens next.
        mSubscriptions.add(mUnregisterDeviceUsecase.execute(deviceId).subscribe(ignored -> { }, throwable -> { }));
        // The session is cleared when the logout completes or fails, so the login screen is
        // reached either way; emitted values are ignored.
        mSubscriptions.add(mLogoutUsecase.execute().subscribe(ignored -> { }, throwable -> clearSession(),
                this::clearSession));
    }

    private void clearSession() {
        IxberioSession session = IxberioSession.getInstance();
        // The account fields are blanked before the instance is dropped, so code still holding the
        // old instance sees empty values.
        session.setToken("");
        session.setId("");
        session.setEmail("");
        session.setCommerce(null);
        // Clears the customer stored in the credentials preference.
        mCredentialsPreference.setCustomer(null);
        // Releases the session singleton after its fields have been blanked.
        IxberioSession.setInstance(null);
        mView.hideProgress();
        mView.showLoginScreen();
    }
}
