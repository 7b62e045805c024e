/*
 * Shows the confirmation screen that follows an order. The order JSON and an integer kliks count
 * arrive as extras, and initPresenter decodes them and hands them to the injected presenter. The
 * presenter then fills the toolbar, title, subtitle, message, kliks line and delivery time through
 * the view methods. The confirm button ends with RESULT_OK, so a caller waiting with
 * startActivityForResult receives OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import com.ixberio.klikinapp.mvp.views.OrderConfirmationView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

public class OrderConfirmationActivity extends BaseActivity implements OrderConfirmationView {

    @Inject
    OrderConfirmationPresenter mPresenter;
    @BindView(R.id.confirmation_title_text_view)
    TextView mTitleTextView;
    @BindView(R.id.confirmation_subtitle_text_view)
    TextView mSubtitleTextView;
    @BindView(R.id.confirmation_message_text_view)
    TextView mMessageTextView;
    @BindView(R.id.confirmation_kliks)
    TextView mKliksTextView;
    @BindView(R.id.delivery_time_text_view)
    TextView mDeliveryTimeTextView;

    public static Intent newIntent(Context context, OrderDTO order, int kliks) {
        Intent intent = new Intent(context, OrderConfirmationActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_KLIKS, kliks);
        return intent;
    }

    @Override
    void initUi() {
        // The background is set on the window before the layout is inflated, so the blurred image
        // shows behind the content.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_order_confirmation);
        ButterKnife.bind(this);
    }

    /**
     * Presenter methods #
     **/

    @Override
    void initPresenter() {
        // The view is attached before setKliks and setOrder, so any view calls they make reach
        // this activity; kliks are given before the order.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // A missing extra yields 0 kliks.
        mPresenter.setKliks(getIntent().getIntExtra(EXTRA_KLIKS, 0));
        mPresenter.setOrder(this, new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class));
    }

    /**
     * Injection #
     **/

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    OrderConfirmationPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * View (activity) methods #
     **/

    @Override
    public void setToolbar(String brand, String commerce) {
        getSupportActionBar().setTitle(brand);
        getSupportActionBar().setSubtitle(commerce);
    }

    @Override
    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        mSubtitleTextView.setText(subtitle);
    }

    @Override
    public void setMessage(String message) {
        // setMessage and hideMessage switch between VISIBLE and GONE, and GONE also removes the
        // message's space from the layout.
        mMessageTextView.setVisibility(View.VISIBLE);
        mMessageTextView.setText(message);
    }

    @Override
    public void hideMessage() {
        mMessageTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideKliks() {
        mKliksTextView.setVisibility(View.GONE);
    }

    @Override
    public void setKliks(int kliks) {
        mKliksTextView.setVisibility(View.VISIBLE);
        // The integer fills the booking_success_points template; 50 kliks gives that template with
        // 50 in place.
        mKliksTextView.setText(String.format(getString(R.string.booking_success_points), kliks));
    }

    @OnClick(R.id.confirmation_button)
    @Override
    public void endProcess() {
        // OK tells the caller the flow finished, so it can close as well.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showDeliveryDuration(int duration, @StringRes int timeUnitRes) {
        mDeliveryTimeTextView.setVisibility(View.VISIBLE);
        // The duration number and the unit string (for example 30 with a minutes resource) fill
        // the average_delivery_time template, and Html.fromHtml renders any markup in it.
        mDeliveryTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.average_delivery_time), duration, getString(timeUnitRes))));
    }

    /**
     * Attributes #
     **/

    private static final String EXTRA_KLIKS = "extras.kliks";
    /**
     * The key names are shared by newIntent, which writes the extras, and initPresenter, which
     * reads them.
     */
    private static final String EXTRA_ORDER = "extras.order";
}
