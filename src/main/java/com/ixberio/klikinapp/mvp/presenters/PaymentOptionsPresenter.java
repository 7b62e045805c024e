/*
 * Drives the payment options screen by keeping a running total made from the subtotal, the share
 * this user pays (parts out of people), a tip, and a discount bought with points called kliks.
 * setPayment copies the session customer into the payment and starts a chain of calls: the points
 * config is fetched first, then the payment config, which sets the klik cap and decides whether
 * tips are shown. getPoints fetches the balance and wires the seek bar. The pickers, the tip field
 * and the seek bar all write shared fields and then recompute the total, and the pickers also
 * reset the klik choice. createPayment copies the final values into the payment and submits it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.CurrencyConverter;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentOptionsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.inject.Inject;

import rx.Subscription;

public class PaymentOptionsPresenter extends BasePresenter {

    /**
     * Injected use cases, each called through subscribe with a success callback and an error
     * callback.
     */
    private final GetBalanceUseCase mGetBalanceUseCase;
    private final CreatePaymentUsecase mCreatePaymentUsecase;
    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;
    private PaymentOptionsView mView;
    private PaymentDTO mPayment;
    private BalanceDTO mBalance;
    /**
     * Supplied by getPoints; its max is the klik cap and its progress is the number of kliks in
     * use.
     */
    private SeekBar mSeekBar;
    /**
     * Set by setPartsPicker. The people listener dereferences it, so setPartsPicker must run
     * before the first change to the people count.
     */
    private NumberPicker mPartsPicker;

    /**
     * Kept so that onPause can cancel them; the balance request is stored in the inherited
     * mSubscription instead.
     */
    private Subscription mPointsConfigSubscription;
    private Subscription mPaymentConfigSubscription;
    private Subscription mPaymentSubscription;
    /**
     * mPeople is how many people share the bill and mParts is how many of those shares this user
     * pays; onCreate sets both to 1.
     */
    private int mPeople, mParts, mUsedKliks;
    private float mTip, mSubtotal, mTotal, mKliksDiscount, mPointsToCurrency;
    /**
     * Comes from the payment config and stays null if that config is null or has not arrived yet;
     * only the tip display uses it.
     */
    private String mCurrency;
    private Context mContext;
    /**
     * The percentage of this user's share that may be paid with kliks; 0 means kliks are hidden.
     */
    private double mMaxPercentWithKliks;

    @Inject
    public PaymentOptionsPresenter(final Context context,
                                   final GetBalanceUseCase getBalanceUseCase,
                                   final CreatePaymentUsecase createPaymentUsecase,
                                   final GetPointsConfigUsecase getPointsConfigUsecase,
                                   final GetPaymentConfigUsecase getPaymentConfigUsecase) {
        mContext = context;
        mGetBalanceUseCase = getBalanceUseCase;
        mCreatePaymentUsecase = createPaymentUsecase;
        mGetPointsConfigUsecase = getPointsConfigUsecase;
        mGetPaymentConfigUsecase = getPaymentConfigUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts with one whole bill paid by one person, so calculateTotal gives the plain
        // subtotal until the pickers report values.
        mPeople = 1;
        mParts = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each subscription is null until its request has started, so each is checked before it is
        // cancelled.
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
        if (mPointsConfigSubscription != null) {
            mPointsConfigSubscription.unsubscribe();
        }
        if (mPaymentConfigSubscription != null) {
            mPaymentConfigSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The view must implement PaymentOptionsView, or this cast throws ClassCastException.
        mView = (PaymentOptionsView) view;
    }

    /**
     * attachView must have run first, because this method uses mView at once.
     */
    public void setPayment(final PaymentDTO payment, final boolean needShowShareOptions) {
        mPayment = payment;
        mView.setToolbar();

        mView.setTipValue(0, mPayment.getCurrency());
        mSubtotal = mPayment.getAmount();
        mView.setSubtotal(mSubtotal, mPayment.getCurrency());

        if (needShowShareOptions) {
            mView.showShareOptions();
        } else {
            mView.hideShareOptions();
        }

        // The total is shown right away with no discount; getPointsConfig then starts the config
        // chain, which may later reset the kliks.
        getCustomer();
        calculateTotal();
        getPointsConfig();
    }


    private void calculateTotal() {
        // For example, a subtotal of 1000 with 1 part of 2 people, a tip of 50 and a discount of
        // 100 gives 1000*1/2 + 50 - 100 = 450.
        mTotal = ((mSubtotal * mParts) / mPeople) + mTip - mKliksDiscount;
        mView.setTotal(mTotal, mPayment.getCurrency());
    }

    public void getPointsConfig() {
        // The payment config is only requested after the rate is stored, so the cap is never
        // computed with an unset rate. On error, kliks are hidden and the payment config is never
        // fetched.
        mPointsConfigSubscription = mGetPointsConfigUsecase.execute(mPayment.getCommerceId())
            .subscribe(pointsConfigDTO -> {
                mPointsToCurrency = pointsConfigDTO.getPointsToCurrency();
                getPaymentsConfig();
            }, throwable -> {
                mView.hideKliksLayout();
            });
    }

    private void getPaymentsConfig() {
        mPaymentConfigSubscription = mGetPaymentConfigUsecase.execute(mPayment.getCommerceId())
            .subscribe(paymentConfigDTO -> {
                mCurrency = paymentConfigDTO != null ? paymentConfigDTO.getCurrency() : null;
                // A positive cap recomputes the slider max; this path uses mSeekBar, so getPoints
                // must already have run.
                if(paymentConfigDTO != null && paymentConfigDTO.getMaxPercentWithKliks() > 0) {
                    mMaxPercentWithKliks = paymentConfigDTO.getMaxPercentWithKliks();
                    calculateSeekMaxValue();
                } else {
                    mMaxPercentWithKliks = 0;
                    mView.hideKliksLayout();
                }

                // The tip layout is only shown when the config accepts tips; it is labelled with
                // the currency held in mCurrency.
                if(paymentConfigDTO != null && paymentConfigDTO.isAcceptTip()) {
                    mView.showTipLayout(new Currency(mCurrency).getLocaleValue(mContext));
                }
            }, throwable -> {
                mView.hideKliksLayout();
            });
    }

    /**
     * mSeekBar must be set here before any path reaches calculateSeekMaxValue, which dereferences
     * it. If the balance request fails, the balance becomes an empty BalanceDTO and the layout is
     * hidden.
     */
    public void getPoints(SeekBar seekBar) {
        mSeekBar = seekBar;
        // The balance is scoped to this commerce and to the customer in the session.
        mSubscription = mGetBalanceUseCase.executeByCommerce(mPayment.getCommerceId(),
            IxberioSession.getInstance().getCustomer().getId())
            .subscribe(balance -> {
                // A null or zero balance leaves mBalance unchanged, so it stays null if no balance
                // had arrived before.
                if (balance != null && balance.getPoints() > 0) {
                    mBalance = balance;
                    setKliksSeekBar();
                    mView.setTotalKliks(mBalance.getPoints());
                } else {
                    mView.hideKliksLayout();
                }
            }, throwable -> {
                mBalance = new BalanceDTO();
                mView.hideKliksLayout();
            });
    }

    private void setKliksSeekBar() {
        // The cap and the reset to zero run before the listener is attached, so this first reset
        // does not pass through onProgressChanged.
        calculateSeekMaxValue();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for user drags and also for setProgress calls made after attachment.
                // For example, 120 kliks at a rate of 50 give a discount of 60, and the total is
                // then recomputed.
                mUsedKliks = progress;
                mKliksDiscount = mUsedKliks * mPointsToCurrency / 100.0f;
                mView.setKliksValue(mKliksDiscount, mPayment.getCurrency());
                mView.setSelectedKliks(mUsedKliks);
                calculateTotal();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
    }

    /**
     * The slider maximum is the smaller of the balance and the kliks needed to cover
     * mMaxPercentWithKliks percent of this payer's share, a klik being worth mPointsToCurrency/100.
     * For example, with a 50% limit, a subtotal of 1000, a rate of 50, and 1 of 2 parts, the cap is
     * 0.5*1000*100*1/(2*50) = 500.
     * The selection is reset to 0, so the discount can never exceed a cap that has just shrunk.
     */
    private void calculateSeekMaxValue() {
        // With no balance yet the cap is 0, which locks the slider.
        double totalKliks = mBalance == null ? 0 : mBalance.getPoints();
        double maxKliks = (totalKliks > (mMaxPercentWithKliks / 100) * mSubtotal * 100 * mParts
            / (mPeople * mPointsToCurrency))
            ? (mMaxPercentWithKliks / 100) * mSubtotal * 100 * mParts / (mPeople * mPointsToCurrency) : totalKliks;

        // The cap is cut to an integer, so 333.7 becomes 333.
        mSeekBar.setMax((int) maxKliks);
        mSeekBar.setProgress(0);
        // The fields are reset directly, because setProgress(0) notifies no listener when none is
        // attached or when the progress is already 0.
        mKliksDiscount = 0;
        mUsedKliks = 0;
        mView.setKliksValue(mKliksDiscount, mPayment.getCurrency());
        mView.setSelectedKliks(mUsedKliks);
        calculateTotal();
    }

    /**
     * The first read strips both separators and parses what is left as a whole number, so "12.50"
     * gives 1250. Empty or non-numeric text throws, which clears the field and leaves mTip at 0.
     */
    public void setTipView(final EditText editText) {
        mTip = 0.0f;
        try {
            mTip = Long.valueOf(editText.getText().toString().replace(",", "").replace(".", ""));
        } catch (Exception e) {
            editText.setText("");
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // NO USE
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // NO USE
            }

            @Override
            public void afterTextChanged(Editable s) {
                String decimal = editText.getText().toString();
                // Takes the larger of the first comma index and the first dot index; it is -1 when
                // neither is present.
                Integer decimalPointIndex = Math.max(decimal.indexOf(","), decimal.indexOf("."));
                // Keeps at most two digits after the separator, so "3.456" has its separator at
                // index 1, three decimals, and becomes substring(0,4), "3.45". That setText calls
                // this method again with the shorter text.
                if (decimalPointIndex > 0 && (decimal.length() - decimalPointIndex) > 0) {
                    Integer decimalLen = decimal.length() - decimalPointIndex - 1;
                    if (decimalLen > 2) {
                        editText.setText(decimal.substring(0, (decimalPointIndex + 3)));
                        editText.setSelection(editText.getText().length());
                    }
                }

                if (decimal.isEmpty()) {
                    mTip = 0.0f;
                } else {
                    try {
                        // Parses the field as a double and divides it by
                        // CurrencyConverter.MINOR_UNIT, rounding half up, then rounds that to a
                        // whole value. Text that Double.valueOf rejects, such as a comma
                        // separator, sets the tip to 0 and clears the field.
                        mTip = BigDecimal.valueOf(Double.valueOf(editText.getText().toString()))
                            .divide(CurrencyConverter.MINOR_UNIT, RoundingMode.HALF_UP).setScale(0, RoundingMode.HALF_UP).longValue();
                    } catch (Exception e) {
                        mTip = 0;
                        editText.setText("");
                    }
                }

                mView.setTipValue(mTip, mCurrency);
                calculateTotal();
            }
        });
        // Shows the starting tip and total once at setup; mCurrency may still be null here.
        mView.setTipValue(mTip, mCurrency);
        calculateTotal();
    }

    public void setPeoplePicker(NumberPicker picker) {
        // No reference to this picker is kept; only its listener acts on changes.
        picker.setOnlyButtonsMode(false);
        picker.setMinValue(1);
        mPeople = 1;
        picker.setOnValueChangedListener((newVal, oldVal) -> {
            mPeople = newVal;
            // Keeps the parts maximum equal to the people count, so a user cannot pay more shares
            // than exist.
            mPartsPicker.setMaxValue(mPeople);
            // The cap depends on the people count, so the klik choice goes back to zero and the
            // total is recomputed.
            calculateSeekMaxValue();
        });
    }

    public void setPartsPicker(NumberPicker picker) {
        mPartsPicker = picker;
        mPartsPicker.setOnlyButtonsMode(false);
        mPartsPicker.setMinValue(1);
        // The maximum is the current people count, which is 1 unless the people picker has already
        // changed it.
        mPartsPicker.setMaxValue(mPeople);
        mParts = 1;
        calculateTotal();
        mPartsPicker.setOnValueChangedListener((newVal, oldVal) -> {
            mParts = newVal;
            // The share changed, so the klik cap is recomputed and the kliks used are reset.
            calculateSeekMaxValue();
        });
    }

    private void getCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        CustomerRequestDTO customerRequest = new CustomerRequestDTO();
        // trim removes the joining space when one part is empty, so "Ana" plus "" gives "Ana".
        customerRequest.setFullName((customer.getName() + " " + customer.getLastName()).trim());
        customerRequest.setEmail(customer.getEmail());
        customerRequest.setPhone(customer.getPhone());
        customerRequest.setCode(customer.getCode());
        mPayment.setCustomer(customerRequest);
        mPayment.setCustomerId(customer.getId());
    }

    public void createPayment() {
        // The pay button stays disabled until one of the two callbacks turns it back on, which
        // blocks repeat submits.
        mView.enablePayButton(false);
        mView.showProgress();

        // The float total is rounded to the nearest whole number, so 449.5 becomes 450.
        mPayment.setAmount(Math.round(mTotal));
        mPayment.setPayForShares(mParts);
        // Integer division truncates, so 1 part of 3 people gives 33.
        mPayment.setPercent((mParts * 100) / mPeople);
        mPayment.setKliks(mUsedKliks);
        mPayment.setDate(new Date());
        mPayment.setTip(Math.round(mTip));
        mPayment.setMethod("APP");

        // Logged before the request, using the amount that was just set.
        createAnswerEvent();

        mPaymentSubscription = mCreatePaymentUsecase.execute(mPayment)
            .subscribe(paymentDTO -> {
                mView.hideProgress();
                mView.enablePayButton(true);

                // When something is left to pay, the hosted payment page URLs and the id from the
                // response are copied in and a web view opens. An amount of zero or less goes
                // straight to the confirmation screen.
                if (mPayment.getAmount() > 0) {
                    mPayment.setHppUrl(paymentDTO.getHppUrl());
                    mPayment.setOkUrl(paymentDTO.getOkUrl());
                    mPayment.setKoUrl(paymentDTO.getKoUrl());
                    mPayment.setId(paymentDTO.getId());

                    mView.showWebView(mPayment);
                } else {
                    mView.showPaymentConfirmation(paymentDTO.getId());
                }
            }, throwable -> {
                mView.hideProgress();
                mView.enablePayButton(true);
                mView.showErrorDialog("");
            });
    }

    private void createAnswerEvent() {
        // Any exception, including a payment with no commerce, is printed and swallowed, so
        // analytics never stops the payment.
        try {
            Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                .putTotalPrice(BigDecimal.valueOf(mPayment.getAmount()))
                .putCustomAttribute("paymentType", "isolatedPayment")
                .putCustomAttribute("commerceId", mPayment.getCommerceId())
                .putCustomAttribute("commerceName", mPayment.getCommerce().getName())
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
