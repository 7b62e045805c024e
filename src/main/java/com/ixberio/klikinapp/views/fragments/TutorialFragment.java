/*
 * Shows one page of a tutorial. newInstance stores the page number in the arguments, and
 * initPresenter attaches this fragment to the injected TutorialPresenter and hands it that page.
 * The presenter then fills the title, text and image through the TutorialView setters and may
 * reveal the close button. Pressing that button ends the hosting activity with RESULT_OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.mvp.views.TutorialView;

import javax.inject.Inject;

public class TutorialFragment extends BaseFragment implements TutorialView {

  /**
   * Key for the page number in the arguments bundle; it is written by newInstance and read back in
   * initPresenter.
   */
  private static String PAGE_ARG = "page.arg";

  @Inject
  TutorialPresenter mPresenter;
  @BindView(R.id.header)
  TextView mHeaderTextView;
  @BindView(R.id.subtext)
  TextView mSubTextView;
  @BindView(R.id.image)
  ImageView mImageView;
  @BindView(R.id.button)
  Button mButton;

  public static TutorialFragment newInstance(int page) {
    Bundle args = new Bundle();
    args.putInt(PAGE_ARG, page);
    TutorialFragment tutorialFragment = new TutorialFragment();
    tutorialFragment.setArguments(args);
    return tutorialFragment;
  }

  @Override
  void initInjector() {
    // This cast requires the activity's application to be a IxberioApplication.
    IxberioApplication application = (IxberioApplication) getActivity().getApplication();

    // initPresenter relies on mPresenter, which is only set by this inject call.
    DaggerFragmentsComponent.builder().activityModule(new ActivityModule(getActivity()))
        .appComponent(application.getAppComponent()).build().inject(this);
  }

  @Override
  void initPresenter() {
    mPresenter.attachView(this);
    mPresenter.onCreate();
    // The page comes from the arguments set by newInstance; a fragment made with the plain
    // constructor has no arguments, so getArguments() is null here.
    mPresenter.setPage(getArguments().getInt(PAGE_ARG));
  }

  @Override
  TutorialPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void setText(int text) {
    mSubTextView.setText(text);
  }

  @Override
  public void setTitle(int title) {
    mHeaderTextView.setText(title);
  }

  @Override
  public void setImage(int image) {
    mImageView.setImageResource(image);
  }

  @Override
  public void showButton() {
    // Nothing in this class hides the button again once it is shown.
    mButton.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.button)
  void closeTutorial() {
    // The result is set before finish() so the activity that started this one receives RESULT_OK.
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  @Override
  int getFragmentLayout() {
    return R.layout.fragment_tutorial;
  }
}
