/*
 * Shows a commerce's extra details from a commerce passed in as JSON: its description, phone, web
 * and social links, a feature grid and a map. newInstance stores the JSON in the fragment
 * arguments. initPresenter parses it into mCommerce and hands it to the injected presenter, to
 * which this fragment is attached through the view interface that the show and hide methods
 * implement. The map fragment's ready callback also goes to the presenter. The click handlers read
 * links straight from mCommerce and open them with a browser intent.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.views.activities.CommerceMoreInfoActivity;
import com.ixberio.klikinapp.views.adapters.FeaturesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class CommerceMoreInfoFragment extends BaseFragment implements CommerceMoreInfoView {

    /**
     * Bundle key shared by newInstance, which writes the JSON, and initPresenter, which reads it
     * back.
     */
    public static final String COMMERCE_ARG = "commerce.args";

    @BindView(R.id.more_info_description_text_view)
    TextView mDescriptionTextView;
    @BindView(R.id.web_button)
    Button mWebButton;
    @BindView(R.id.phone_button)
    Button mPhoneButton;
    @BindView(R.id.facebook_button)
    Button mFacebookButton;
    @BindView(R.id.twitter_button)
    Button mTwitterButton;
    @BindView(R.id.features_recycler_view)
    RecyclerView mFeaturesRecyclerView;
    @Inject
    CommerceMoreInfoPresenter mPresenter;
    private FeaturesListAdapter mAdapter;
    private CommerceDTO mCommerce;

    /**
     * The JSON is stored as an unparsed string and is only turned into a CommerceDTO in
     * initPresenter, so a malformed string fails there rather than here.
     */
    public static CommerceMoreInfoFragment newInstance(String commerceJson) {

        Bundle args = new Bundle();
        args.putString(COMMERCE_ARG, commerceJson);

        CommerceMoreInfoFragment fragment = new CommerceMoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // The SupportMapFragment goes into the activity's fragment manager at R.id.map, so the
        // map's lifetime follows the activity, not this fragment. A recreated view reuses the map
        // fragment already there instead of adding another.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        SupportMapFragment mapFragment = (SupportMapFragment) manager.findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.map, mapFragment);
            transaction.commit();
        }

        // The presenter serves as the map's ready callback, so it must already be injected when
        // the view is created. The callback arrives later, once the map is ready.
        mapFragment.getMapAsync(mPresenter);
    }

    /* Presenter Lifecycle Methods */
    @Override
    void initInjector() {

        // Assumes the application object is an IxberioApplication. The component built from its
        // app component and the host activity fills the @Inject fields, including mPresenter.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The fragment is attached as the presenter's view and the presenter is started before any
        // commerce is handed to it.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Needs the arguments written by newInstance; a fragment built any other way has no
        // arguments bundle to read.
        String json = getArguments().getString(COMMERCE_ARG);
        // The parsed commerce is also kept in mCommerce because the click handlers below read its
        // contact and social links directly.
        mCommerce = new Gson().fromJson(json, CommerceDTO.class);

        mPresenter.setCurrentCommerce(mCommerce);
    }

    @Override
    CommerceMoreInfoPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_more_info;
    }

    /**
     * Works only when the fragment is hosted by CommerceMoreInfoActivity; under any other activity
     * the cast fails.
     */
    @Override
    public void setToolbar(String title, String nick) {
        ((CommerceMoreInfoActivity) getActivity()).getSupportActionBar().setTitle(title);
        // Calligraphy puts back the toolbar's inflate-time subtitle at the first layout; set it after.
        getActivity().getWindow().getDecorView().post(() -> ((CommerceMoreInfoActivity) getActivity()).getSupportActionBar().setSubtitle(nick));
    }

    @Override
    public void showDescription(String description) {
        mDescriptionTextView.setText(description);
    }

    @Override
    public void showWeb() {
        mWebButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWeb() {
        mWebButton.setVisibility(View.GONE);
    }

    /**
     * Linkify.ALL scans the button text for phone numbers and web and email addresses and turns
     * every match into a link, so tapping the number can start a call.
     */
    @Override
    public void showPhone(String phone) {
        mPhoneButton.setVisibility(View.VISIBLE);
        mPhoneButton.setText(phone);
        Linkify.addLinks(mPhoneButton, Linkify.ALL);
    }

    @Override
    public void hidePhone() {
        mPhoneButton.setVisibility(View.GONE);
    }

    @Override
    public void showTwitter() {
        mTwitterButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTwitter() {
        mTwitterButton.setVisibility(View.GONE);
    }

    @Override
    public void showFacebook() {
        mFacebookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFacebook() {
        mFacebookButton.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The first call builds the adapter and a three-column grid; later calls reuse that adapter,
     * swap in the new list and refresh every row. For example, seven features show as rows of 3, 3
     * and 1.
     */
    @Override
    public void showFeatures(List<String> features) {

        if (mAdapter == null) {
            mAdapter = new FeaturesListAdapter(getActivity(), features);

            GridLayoutManager layoutManager =
                    new GridLayoutManager(getActivity(), 3);

            mFeaturesRecyclerView.setLayoutManager(layoutManager);
            mFeaturesRecyclerView.setAdapter(mAdapter);

        } else {
            mAdapter.setFeatures(features);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the web address from the commerce's contact data at click time, not when the view is
     * shown.
     */
    @OnClick(R.id.web_button)
    void showWebSite() {

        // Null and empty URLs are ignored, so the click does nothing. A blank-only string still
        // goes on to openUrl.
        String url = mCommerce.getContact().getWeb();
        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    /**
     * Applies the same null and empty check as showWebSite, but to the Facebook link from the
     * commerce's social data.
     */
    @OnClick(R.id.facebook_button)
    void showFacebookSite() {

        String url = mCommerce.getSocial().getFacebook();
        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    /**
     * Applies the same null and empty check to the Twitter link from the social data.
     */
    @OnClick(R.id.twitter_button)
    void showTwitterSite() {

        String url = mCommerce.getSocial().getTwitter();
        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    /**
     * Takes a non-null address and hands it to ACTION_VIEW, letting the system pick the app that
     * opens it.
     */
    private void openUrl(String url) {

        // Default to http when no scheme is given
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }
}
