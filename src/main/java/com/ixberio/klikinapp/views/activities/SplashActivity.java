/*
 * Splash screen that clears the session's commerce, shows a progress view and lets SplashPresenter
 * pick the next screen. Dagger injects the presenter in initInjector, and initUi inflates the
 * layout and binds views. initPresenter attaches this view and starts the presenter, which calls
 * back through the SplashView methods. Login runs as an activity for result with request code 4:
 * success asks the presenter for a token, anything else closes the splash. Home and
 * single-commerce screens replace the splash by finishing it.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter;
import com.ixberio.klikinapp.mvp.views.SplashView;

import javax.inject.Inject;

/**
 * Activity which presents the Splash.
 */
public class SplashActivity extends BaseActivity implements SplashView {

  // @formatter:off
  // Initialize view injection
  @BindView(R.id.login_progress) View mLoginProgress;

  // Initialize presenter injection
  @Inject SplashPresenter mPresenter;
  // @formatter:on

  public static Intent newIntent(Context context) {
    return new Intent(context, SplashActivity.class);
  }

  @Override
  void initInjector() {
    IxberioApplication application = (IxberioApplication) getApplication();

    // The activity component is built from this activity's module plus the application-wide
    // component, and then fills the @Inject fields such as mPresenter.
    DaggerActivitiesComponent.builder()
        .activityModule(new ActivityModule(this))
        .appComponent(application.getAppComponent())
        .build().inject(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Clears any commerce held by the shared session singleton, so each launch starts with no
    // commerce selected.
    IxberioSession.getInstance().setCommerce(null);
  }

  @Override
  SplashPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  void initUi() {
    setContentView(R.layout.activity_splash);

    // Must follow setContentView, because binding looks views up in the window's decor view.
    ButterKnife.bind(this);
  }

  @Override
  void initPresenter() {
    // The view is attached before onCreate, so the presenter can already call showProgress or a
    // navigation method while it starts.
    mPresenter.attachView(this);
    mPresenter.onCreate();
  }

  @Override
  public void showProgress() {
    mLoginProgress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    // INVISIBLE keeps the progress view's space in the layout.
    mLoginProgress.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showLoginScreen() {
    if (TutorialActivity.isPending(this)) {
      // First run: the tutorial comes first; its result (another request code) opens login.
      startActivityForResult(TutorialActivity.createIntent(this), TutorialActivity.REQUEST_CODE);
      return;
    }
    // Request code 4 is the case onActivityResult handles as a login result.
    startActivityForResult(LoginActivity.createIntent(this), 4);
  }

  @Override
  public void showHomeScreen() {
    startActivity(HomeActivity.createIntent(this, true));
    // Finishing removes the splash from the back stack, so back from home does not return here.
    finish();
  }

  @Override
  public void showSingleHomeScreen(String commerceId) {
    startActivity(SingleHomeActivity.createIntent(this, commerceId, true));
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 4:
        // Only RESULT_OK continues to token retrieval. A cancelled login, such as a back press,
        // closes the splash.
        if (RESULT_OK == resultCode) {
          mPresenter.getToken();
        } else {
          finish();
        }
        break;

      // Any other request code, including the tutorial's, goes back through showLoginScreen
      // whatever its result code is.
      default:
        showLoginScreen();
        break;
    }
  }
}
