/*
 * Routes a scanned QR text through the server and then through follow-up calls from the view.
 * handleResult sends the trimmed text with the session customer's id. onScanned keeps the answer
 * in mScan, which earnPoints, pay, showCommerce and startOrderFlow all read, so they depend on a
 * successful scan. A table scan first loads the order config and promotions into mOrderConfig and
 * mPromotions, which startOrderFlow needs once the view returns the name. Failures of the scan,
 * earn and order requests meet in onError, which picks the dialog from the server's error code.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.points.EarnQrCodePointsUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.ScanQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.QrScanDTO;
import com.ixberio.klikinapp.model.error.ErrorResponseDTO;
import com.ixberio.klikinapp.model.utils.PromotionUtils;
import com.ixberio.klikinapp.mvp.views.GenericScannerView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;
import rx.Observable;

/**
 * Presenter of the generic scanner. The server tells what a scanned code is: a commerce's code
 * earns check-in kliks (or the registration promotion) and then leads to the commerce; a bill
 * offers earning its kliks or paying it; a table asks for the name and starts an order there; a
 * reward or promotion opens its details. Unknown and age-restricted codes show their error.
 */
public class GenericScannerPresenter extends BasePresenter {

    private final ScanQrCodeUsecase mScanQrCodeUsecase;
    private final EarnQrCodePointsUsecase mEarnQrCodePointsUsecase;
    private final GetBalanceUseCase mGetBalanceUseCase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;

    private GenericScannerView mView;
    /**
     * Read by earnPoints when no kliks are earned, to choose between the simple and the full
     * commerce screen.
     */
    private boolean mSingleMode;
    /**
     * Last scan answered by the server; null until the first one arrives.
     */
    private QrScanDTO mScan;
    private OrderConfigDTO mOrderConfig;
    /**
     * Order and general promotions merged by loadOrderFlow, then split by kind again in
     * startOrderFlow.
     */
    private List<PromotionDTO> mPromotions;

    @Inject
    public GenericScannerPresenter(ScanQrCodeUsecase scanQrCodeUsecase,
                                   EarnQrCodePointsUsecase earnQrCodePointsUsecase,
                                   GetBalanceUseCase getBalanceUseCase,
                                   GetOrderConfigUsecase getOrderConfigUsecase,
                                   GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                   GetPromotionsUsecase getPromotionsUsecase) {
        mScanQrCodeUsecase = scanQrCodeUsecase;
        mEarnQrCodePointsUsecase = earnQrCodePointsUsecase;
        mGetBalanceUseCase = getBalanceUseCase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (GenericScannerView) view;
    }

    public void setSingleMode(boolean singleMode) {
        mSingleMode = singleMode;
    }

    /**
     * Asks the server what the scanned text is and routes it by type.
     */
    public void handleResult(String qrText) {
        // Blank text is rejected without a request: "  " trims to empty and shows the QR error.
        if (qrText == null || qrText.trim().isEmpty()) {
            mView.showErrorDialog(R.string.error_qr);
            return;
        }
        mView.showProgress();
        mSubscription = mScanQrCodeUsecase.execute(qrText.trim(), customerId())
                .subscribe(this::onScanned, this::onError);
    }

    private void onScanned(QrScanDTO scan) {
        mScan = scan;
        // A switch on a null String would throw, so a missing type becomes the empty string and
        // falls to the default QR error.
        String type = scan.getType() == null ? "" : scan.getType();
        switch (type) {
            case QrScanDTO.TYPE_COMMERCE:
                // Progress stays visible; earnPoints shows it again and hides it when its own
                // request ends.
                earnPoints();
                break;
            case QrScanDTO.TYPE_BILL:
                // A bill waits here for the user's choice in the dialog, which leads to earnPoints
                // or pay.
                mView.hideProgress();
                mView.showOptionsDialog(scan.getCommerce().getName(), scan.getAmount(), scan.getCurrency());
                break;
            case QrScanDTO.TYPE_TABLE:
                // Progress stays on through the order config and promotion requests.
                loadOrderFlow();
                break;
            case QrScanDTO.TYPE_REWARD:
                // The balance is fetched for this commerce only, and the value is passed to the
                // reward screen.
                mSubscription = mGetBalanceUseCase.executeByCommerce(scan.getCommerce().getId(), customerId())
                        .subscribe(balance -> {
                            mView.hideProgress();
                            mView.showRewardDetailsScreen(scan.getCommerce(), balance, scan.getPromotion());
                        }, e -> {
                            mView.hideProgress();
                            // A failed balance still opens the reward screen, with a null balance,
                            // rather than showing an error.
                            mView.showRewardDetailsScreen(scan.getCommerce(), null, scan.getPromotion());
                        });
                break;
            case QrScanDTO.TYPE_PROMOTION:
                mView.hideProgress();
                mView.showPromotionDetailsScreen(scan.getCommerce(), scan.getPromotion());
                break;
            default:
                mView.hideProgress();
                mView.showErrorDialog(R.string.error_qr);
                break;
        }
    }

    /**
     * Earns the kliks of the scanned commerce or bill code. Kliks that came with the registration
     * promotion, or plain kliks, are confirmed in a dialog; with none earned the commerce opens.
     */
    public void earnPoints() {
        mView.showProgress();
        // Uses the QR code from the server's scan answer, not the raw scanned text.
        mSubscription = mEarnQrCodePointsUsecase.execute(mScan.getQrCode(), customerId())
                .subscribe(earned -> {
                    mView.hideProgress();
                    // The registration promotion takes precedence: its dialog shows even when the
                    // points are also positive.
                    if (earned.isRegistrationPromotion()) {
                        mView.showRegistrationPromotionDialog(mScan.getCommerce().getName(),
                                earned.getAmount(), earned.getCurrency(), earned.getPoints());
                    } else if (earned.getPoints() > 0) {
                        mView.showPointsConfirmationDialog(earned.getPoints());
                    } else {
                        // Zero or fewer kliks skip the dialog and open the commerce directly, in
                        // the mode stored by setSingleMode.
                        showCommerce(mSingleMode);
                    }
                }, this::onError);
    }

    /**
     * Pays the scanned bill: the payment options of its commerce with its amount and reference.
     */
    public void pay() {
        // Building a JsonObject and reading it back with Gson fills PaymentDTO by field name, so
        // these keys must match its fields; the commerce goes in as a nested tree.
        JsonObject json = new JsonObject();
        json.addProperty("commerceId", mScan.getCommerce().getId());
        json.add("commerce", new Gson().toJsonTree(mScan.getCommerce()));
        json.addProperty("currency", mScan.getCurrency());
        json.addProperty("customerId", customerId());
        json.addProperty("amount", mScan.getAmount());
        json.addProperty("qrCode", mScan.getQrCode());
        json.addProperty("ticketReference", mScan.getTicketReference());
        mView.showPaymentScreen(new Gson().fromJson(json, PaymentDTO.class));
    }

    /**
     * Opens the scanned commerce: the simple details in single mode, the full ones otherwise.
     */
    public void showCommerce(boolean singleMode) {
        // With no scan or no commerce, nothing opens; this also covers calls made before any scan.
        if (mScan == null || mScan.getCommerce() == null) {
            return;
        }
        if (singleMode) {
            mView.showSingleCommerceDetailsScreen(mScan.getCommerce());
        } else {
            mView.showCommerceDetailsScreen(mScan.getCommerce());
        }
    }

    /**
     * Loads the commerce's order config and promotions, then asks for the name of the order.
     */
    private void loadOrderFlow() {
        String commerceId = mScan.getCommerce().getId();
        // An error here becomes a null list, so it does not fail the zip; only the order config
        // request can fail the flow.
        Observable<List<PromotionDTO>> orderPromotions = mGetOrderPromotionsUsecase
                .executeByCommerceAndCustomer(commerceId, customerId())
                .onErrorReturn(e -> null);
        Observable<List<PromotionDTO>> promotions = mGetPromotionsUsecase.executeByCommerce(commerceId)
                .onErrorReturn(e -> null);
        // zip waits for all three requests and emits once. The combiner stores the merged
        // promotions and passes the config on. For example, 2 order promotions and 3 general ones
        // give an mPromotions of 5, order promotions first.
        mSubscription = Observable.zip(mGetOrderConfigUsecase.execute(commerceId), orderPromotions, promotions,
                (config, first, second) -> {
                    List<PromotionDTO> all = new ArrayList<>();
                    // A source that failed arrives as null and adds nothing.
                    if (first != null) {
                        all.addAll(first);
                    }
                    if (second != null) {
                        all.addAll(second);
                    }
                    mPromotions = all;
                    return config;
                })
                .subscribe(config -> {
                    // The config is stored only on success, and startOrderFlow checks for it
                    // before building the order.
                    mOrderConfig = config;
                    mView.hideProgress();
                    mView.showNameDialog();
                }, this::onError);
    }

    /**
     * Starts a new order on site at the scanned table, under the given name and phone.
     */
    public void startOrderFlow(String name, String phone) {
        // Does nothing until a table scan's order config has loaded.
        if (mScan == null || mOrderConfig == null) {
            return;
        }
        OrderDTO order = new OrderDTO();
        order.setCommerceId(mScan.getCommerce().getId());
        // The commerce is copied into CommerceRequestDTO through a JSON round trip, so fields with
        // matching names carry over.
        order.setCommerce(new Gson().fromJson(new Gson().toJson(mScan.getCommerce()), CommerceRequestDTO.class));
        // Orders built here are on site, at the table number the server returned for the scan.
        order.setDelivery("ON_SITE");
        order.setTableNumber(mScan.getTableNumber());
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setFullName(name);
        customer.setPhone(phone);
        order.setCustomer(customer);
        // In NewOrderActivity.createIntent's order: discount, gift, reward, regular, first order.
        mView.startOrderFlow(order, mOrderConfig,
                PromotionUtils.filterDiscountPromotions(mPromotions),
                PromotionUtils.filterGiftPromotions(mPromotions),
                PromotionUtils.filterRewardPromotions(mPromotions),
                PromotionUtils.filterRegularPromotions(mPromotions),
                PromotionUtils.filterFirstOrderPromotions(mPromotions));
    }

    private void onError(Throwable e) {
        mView.hideProgress();
        // Stays null for non-HTTP errors, which then show the default message.
        String code = null;
        if (e instanceof HttpException) {
            try {
                // The body can be read only once. A missing body, non-JSON text, or an absent
                // error, ixberio or code part throws here and leaves the code null.
                String body = ((HttpException) e).response().errorBody().string();
                code = new Gson().fromJson(body, ErrorResponseDTO.class).getError().getIxberio().getCode();
            } catch (Exception ignored) {
                // An unreadable error body is shown as the default error.
            }
        }
        if ("AGE_RESTRICTION".equals(code)) {
            mView.showAgeErrorDialog();
        } else if ("QR_NOT_FOUND".equals(code) || "NO_POINTS".equals(code)) {
            // Both codes share the generic QR message.
            mView.showErrorDialog(R.string.error_qr);
        } else if ("QR_ALREADY_USED".equals(code)) {
            mView.showErrorDialog(R.string.qr_already_used);
        } else {
            mView.showErrorDialog(R.string.error_default);
        }
    }

    private static String customerId() {
        // Needs a customer in the session, since the scan, earn, balance, order promotion and
        // payment steps all send its id.
        return IxberioSession.getInstance().getCustomer().getId();
    }
}
