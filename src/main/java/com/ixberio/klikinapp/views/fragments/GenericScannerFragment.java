/*
 * Hosts a full-screen ZXing barcode scanner that sends each decoded code to
 * GenericScannerPresenter and then shows whatever screen or dialog the presenter asks for. The
 * camera starts in onCreateView, stops on pause and restarts on resume through mCameraStopped. It
 * is also restarted, or only its preview resumed, when a dialog is cancelled or a child activity
 * comes back without success. Payment and order screens are opened with startActivityForResult
 * under request codes 2 and 1. A successful return from either sets RESULT_OK on the host activity
 * and asks the presenter to show the commerce. The single-mode flag is read from the arguments and
 * handed to the presenter in initPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.Result;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;
import com.ixberio.klikinapp.mvp.views.GenericScannerView;
import com.ixberio.klikinapp.views.activities.CommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.activities.SimpleCommerceDetailsActivity;
import com.ixberio.klikinapp.views.fragments.dialogs.NameInputDialog;

import java.util.List;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Acts as the presenter's view, the scanner's result handler and the name dialog's listener, so
 * the scanner result, the name dialog and the presenter all call back into this one fragment.
 */
public class GenericScannerFragment extends BaseFragment implements GenericScannerView,
        ZXingScannerView.ResultHandler,
        NameInputDialog.NameValueListener {

    private static final String TAG = "GenericScannerActivity";

    /**
     * Argument key for single mode; when the key is absent, getBoolean falls back to false.
     */
    private static final String SINGLE_MODE = "arg.single_mode";
    @Inject
    GenericScannerPresenter mPresenter;
    /**
     * Created in onCreateView, so every lifecycle and view method that touches it must run after
     * the view exists.
     */
    private ZXingScannerView mScannerView;
    /** Set when a pause stops the camera and nothing has started it again since; resuming does. */
    private boolean mCameraStopped;
    /**
     * Cached from the arguments in initPresenter; the registration dialog uses this copy, while
     * other paths read the argument again.
     */
    private boolean mSingleMode;


    /**
     * Supplies an empty bundle so getArguments() is non-null in initPresenter and
     * onActivityResult, and single mode reads as false.
     */
    public static GenericScannerFragment newInstance() {
        Bundle args = new Bundle();
        GenericScannerFragment genericScannerFragment = new GenericScannerFragment();
        genericScannerFragment.setArguments(args);
        return genericScannerFragment;
    }

    public static GenericScannerFragment newInstance(boolean singleMode) {
        Bundle args = new Bundle();
        args.putBoolean(SINGLE_MODE, singleMode);
        GenericScannerFragment genericScannerFragment = new GenericScannerFragment();
        genericScannerFragment.setArguments(args);
        return genericScannerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs before mScannerView is assigned, so when the permission is already granted,
        // startCamera inside requestPermission hits a null view; the catch there swallows it and
        // the startCamera below starts the camera instead.
        requestPermission(Manifest.permission.CAMERA, 0);
        mScannerView = new ZXingScannerView(getActivity());
        // Decoded codes from this view arrive in handleResult on this fragment.
        mScannerView.setResultHandler(this);
        mScannerView.setAutoFocus(true);
        // With a height of 1920 and a width of 1080 the tolerance becomes 1.78.
        mScannerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            mScannerView.setAspectTolerance((float) mScannerView.getMeasuredHeight() / mScannerView.getMeasuredWidth());
        });
        mScannerView.startCamera();
        return mScannerView;
    }

    /**
     * Starts the camera directly only when the permission is already held; otherwise the system
     * prompt answers through onRequestPermissionsResult with this requestCode. Any exception, such
     * as one from a still-null mScannerView, is printed and swallowed.
     */
    private void requestPermission(String permission, int requestCode) {
        try {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{permission},
                        requestCode);
            } else {
                mScannerView.startCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Walks permissions and grantResults in parallel by index, and only the CAMERA entry acts:
        // a grant starts the camera and clears mCameraStopped, while a denial shows a dialog whose
        // decline button leaves the camera off.
        for (int i = 0, len = permissions.length; i < len; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            if (permission.equals(Manifest.permission.CAMERA)) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    mScannerView.startCamera();
                    mCameraStopped = false;
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.scanner_dialog_permissions_description))
                            .setPositiveButton(R.string.scanner_dialog_permissions_accept, (dialog, which) -> {
                                // Asking again through requestPermission brings the new answer
                                // back into this method.
                                requestPermission(Manifest.permission.CAMERA, 0);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.scanner_dialog_permissions_decline, null)
                            .create().show();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The camera restart comes before resumeScanner so the preview resumes on a running
        // camera. Example: onPause sets the flag to true; onResume sees true, clears it, starts
        // the camera, then resumes the preview.
        if (mCameraStopped) {
            mCameraStopped = false;
            mScannerView.startCamera();
        }
        resumeScanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseScanner stops the whole camera, not just the preview, which is why the flag is
        // needed to restart it.
        pauseScanner();
        mCameraStopped = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the host activity; every item, home or not, is reported as handled.
        if (item.getItemId() == android.R.id.home)
            getActivity().finish();
        return true;
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate so presenter callbacks can already reach this
        // fragment; single mode is pushed afterwards.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mSingleMode = getArguments().getBoolean(SINGLE_MODE, false);
        mPresenter.setSingleMode(mSingleMode);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        // Builds a component from the application's component and an ActivityModule over the host
        // activity, then fills the @Inject fields such as mPresenter.
        DaggerFragmentsComponent.builder().appComponent(app.getAppComponent()).activityModule(new ActivityModule(getActivity())).build().inject(this);
    }

    @Override
    GenericScannerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void handleResult(Result rawResult) {
        // Passes the Result's toString text to the presenter; a null result is ignored.
        if (rawResult != null) {
            mPresenter.handleResult(rawResult.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 comes from startOrderFlow and code 2 from showPaymentScreen. Any other code, or a
        // result other than RESULT_OK such as a cancellation, restarts the camera and resumes
        // scanning.
        if ((requestCode == 2 || requestCode == 1) && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            mPresenter.showCommerce(getArguments().getBoolean(SINGLE_MODE, false));
        } else {
            mScannerView.startCamera();
            mCameraStopped = false;
            resumeScanner();
        }
    }

    @Override
    public void resumeScanner() {
        // Resumes the preview with this fragment as the handler again, so the next decoded code
        // reaches handleResult.
        mScannerView.resumeCameraPreview(this);
    }

    @Override
    public void pauseScanner() {
        mScannerView.stopCamera();
    }

    @Override
    public void showPaymentScreen(PaymentDTO payment) {
        // The payment screen's result comes back to onActivityResult under code 2.
        resumeScanner();
        Intent intent = PaymentOptionsActivity.newIntent(getActivity(), payment, true);
        startActivityForResult(intent, 2);
    }

    @Override
    public void showPointsConfirmationDialog(int points) {
        // The points value fills the qr_points_message format. OK asks the presenter to show the
        // commerce, and only cancelling resumes scanning.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.qr_points_title)
                .setMessage(String.format(getString(R.string.qr_points_message), points))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> mPresenter.showCommerce(getArguments().getBoolean(SINGLE_MODE, false)))
                .setOnCancelListener(dialog -> resumeScanner())
                .create().show();
    }

    @Override
    public void showCommerceDetailsScreen(CommerceDTO commerce) {
        startActivity(CommerceDetailsActivity.newIntent(getActivity(), commerce));
    }

    @Override
    public void showSingleCommerceDetailsScreen(CommerceDTO commerce) {
        startActivity(SimpleCommerceDetailsActivity.newIntent(getActivity(), commerce));
    }

    @Override
    public void showRewardDetailsScreen(CommerceDTO commerce, BalanceDTO balance, PromotionDTO rewardDTO) {
        // The host activity is finished after starting the reward screen, so the scanner is not
        // returned to. The commerce must have a logo, whose URL is passed on.
        startActivity(RewardDetailsActivity.createIntent(getActivity(), rewardDTO, balance, commerce.getLogo().getUrl()));
        getActivity().finish();
    }

    @Override
    public void showPromotionDetailsScreen(CommerceDTO commerce, PromotionDTO promotion) {
        // Same pattern as the reward screen, with null passed for the balance.
        startActivity(PromotionDetailsActivity.createIntent(getActivity(), promotion, null, commerce.getLogo().getUrl()));
        getActivity().finish();
    }

    @Override
    public void showOptionsDialog(String name, float price, String currency) {
        // The price goes through Currency.format with the currency code before filling
        // qr_bill_option together with the name. The neutral button earns points, the positive one
        // pays, and cancelling resumes scanning.
        new AlertDialog.Builder(getActivity())
                .setTitle(name)
                .setMessage(String.format(getString(R.string.qr_bill_option), Currency.format(currency, price), name))
                .setNeutralButton(R.string.qr_bill_points, (dialog, which) -> mPresenter.earnPoints())
                .setPositiveButton(R.string.qr_bill_pay, (dialog, which) -> mPresenter.pay())
                .setOnCancelListener(dialog -> resumeScanner())
                .create().show();
    }

    @Override
    public void showRegistrationPromotionDialog(String commerceName, float price, String currency, int points) {
        // Not cancelable, so OK is the only way on; it uses the cached mSingleMode.
        new AlertDialog.Builder(getActivity())
                .setTitle(commerceName)
                .setCancelable(false)
                .setMessage(String.format(getString(R.string.qr_registration_promo), points, Currency.format(currency, price), commerceName))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> mPresenter.showCommerce(mSingleMode))
                .create().show();
    }

    @Override
    public void showNameDialog() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        NameInputDialog dialog = NameInputDialog.newInstance(NameInputDialog.PARENT_TYPE_FRAGMENT);
        // The target fragment lets NameInputDialog report back through onInputName; any dismissal
        // resumes scanning.
        dialog.setTargetFragment(this, 0);
        dialog.setOnDismissListener(dialogInterface -> resumeScanner());
        dialog.show(manager, "");
    }

    @Override
    public void onInputName(String name, String phone) {
        // The presenter answers by calling startOrderFlow with the built order.
        mPresenter.startOrderFlow(name, phone);
    }

    @Override
    public void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {
        Intent intent = NewOrderActivity.createIntent(getActivity(), order, orderConfig, discountPromotions, giftPromotions, rewardPromotions, regularPromotions, firstOrderPromotion);
        // The order screen's result comes back to onActivityResult under code 1.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showAgeErrorDialog() {
        // Not cancelable, so only OK closes it, and OK resumes scanning.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.age_restriction)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> resumeScanner())
                .setCancelable(false);
        alertDialog.create().show();
    }

    @Override
    public void showErrorDialog(String message) {
        // Like the age dialog, it cannot be cancelled, and OK resumes scanning.
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setIcon(R.drawable.ic_booking_cancelled)
                .setTitle(R.string.error_title)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> resumeScanner())
                .create().show();
    }

    @Override
    int getFragmentLayout() {
        // Layout resource id handed back to BaseFragment.
        return R.layout.activity_my_code;
    }
}
