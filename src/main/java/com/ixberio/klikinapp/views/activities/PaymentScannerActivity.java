/*
 * Scans a QR code with the camera and passes the decoded text to the presenter, together with the
 * payment taken from the intent. Camera permission is requested in initUi, and the screen closes
 * if it is refused. The camera runs between onResume and onPause and is also stopped while a
 * result is handled. The presenter answers through showPaymentScreen, which opens the options in
 * QR mode, or showErrorDialog, whose OK resumes scanning. An OK from the options screen finishes
 * this one with OK; any other result restarts the camera.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentScannerView;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class PaymentScannerActivity extends BaseActivity implements PaymentScannerView, ZXingScannerView.ResultHandler {
  private static final String TAG = PaymentScannerActivity.class.getSimpleName();
  private static final String PAYMENT_EXTRA = "extras.payment";

  public static Intent newIntent(Context context, PaymentDTO payment) {
    Intent intent = new Intent(context, PaymentScannerActivity.class);
    intent.putExtra(PAYMENT_EXTRA, new Gson().toJson(payment));
    return intent;
  }

  @Inject PaymentScannerPresenter mPresenter;

  private ZXingScannerView mScannerView;
  private PaymentDTO mPayment;

  @Override void initUi() {
    requestPermission("android.permission.CAMERA", 0);

    mScannerView = new ZXingScannerView(this);
    mScannerView.resumeCameraPreview(this);
    mScannerView.setAutoFocus(true);
    mScannerView.getViewTreeObserver().addOnGlobalLayoutListener(() ->
        mScannerView.setAspectTolerance((float) mScannerView.getMeasuredHeight() / mScannerView.getMeasuredWidth()));

    setContentView(mScannerView);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  private void requestPermission(String permission, int requestCode) {
    try {
      // If permission is already granted, scanning starts at once. Otherwise the system dialog's
      // answer arrives in onRequestPermissionsResult.
      if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[] { permission }, requestCode);
      } else {
        resumeScanner();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    try {
      // Only the camera permission is requested, so a single result is expected
      if (grantResults.length == 0
          || grantResults[0] != PackageManager.PERMISSION_GRANTED)
        finish();
    } catch (Exception ex) {
      finish();
    }
  }

  @Override protected void onResume() {
    super.onResume();

    resumeScanner();
  }

  @Override protected void onPause() {
    super.onPause();

    // Stops the camera whenever the screen leaves the foreground; onResume starts it again.
    pauseScanner();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home)
      finish();
    // Every item reports as handled, but only the home button acts, closing the screen.
    return true;
  }

  @Override void initPresenter() {
    mPresenter.attachView(this);
    mPresenter.onCreate();
    // Decodes the payment from the JSON that newIntent stored under PAYMENT_EXTRA.
    mPresenter.setPayment(new Gson().fromJson(getIntent().getStringExtra(PAYMENT_EXTRA), PaymentDTO.class));
  }

  @Override void initInjector() {
    IxberioApplication app = (IxberioApplication) getApplication();
    DaggerActivitiesComponent.builder()
        .activityModule(new ActivityModule(this))
        .appComponent(app.getAppComponent())
        .build()
        .inject(this);
  }

  @Override PaymentScannerPresenter getPresenter() {
    return mPresenter;
  }

  @Override public void handleResult(Result result) {
    // The camera is stopped first, so no further codes are decoded while the presenter works on
    // this one. It stays stopped until a failed result or the error dialog restarts it.
    if (result != null) {
      pauseScanner();
      mPresenter.handleResult(result.toString());
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 2 matches the launch in showPaymentScreen. A cancelled or failed options screen falls
    // to the else branch and scanning resumes.
    if (requestCode == 2 && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    } else {
      hideProgress();
      resumeScanner();
    }
  }

  @Override public void resumeScanner() {
    mScannerView.startCamera();
    // Registers this activity again, so the next decoded code reaches handleResult.
    mScannerView.setResultHandler(this);
  }

  @Override public void pauseScanner() {
    mScannerView.stopCamera();
  }

  @Override public void showPaymentScreen(PaymentDTO paymentDTO) {
    // true marks the payment as coming from a QR scan. OK results return through onActivityResult
    // under code 2.
    startActivityForResult(PaymentOptionsActivity.newIntent(this, paymentDTO, true), 2);
  }

  @Override public void showErrorDialog(String errorMessage) {
    // The dialog cannot be cancelled, so only its OK button closes it, and that button restarts
    // the camera paused in handleResult.
    new AlertDialog.Builder(this)
        .setMessage(errorMessage)
        .setIcon(R.drawable.ic_booking_cancelled)
        .setTitle(R.string.error_title)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> resumeScanner())
        .create()
        .show();
  }
}
