package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;
import com.ixberio.klikinapp.views.fragments.MessagesFragment;
import com.ixberio.klikinapp.views.fragments.MyActivityFragment;

/**
 * Home of a franchise with several commerces: a tab host whose first tab is the commerces list
 * (R.id.home_container); the bar R.id.home_tabs holds one button per tab. The account screens
 * open from this home and finish with RESULT_LOGOUT after the user logged out or removed the
 * account, which closes the home.
 */
public class HomeActivity extends BaseActivity {

    private static final String EXTRA_FROM_SPLASH = "extra.from.splash";

    /** Request code for the account screens started from this home. */
    public static final int REQUEST_MY_ACCOUNT = 8;
    /** Result of the account screens after logout / account removal. */
    public static final int RESULT_LOGOUT = 3;

    public static Intent createIntent(Context context, boolean fromSplash) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_FROM_SPLASH, fromSplash);
        return intent;
    }

    @Override
    void initInjector() {
        // Nothing injected: each tab's fragment injects its own presenter.
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_home);
        findViewById(R.id.home_tab_commerces).setOnClickListener(v -> showTab(CommercesListFragment.newInstance()));
        findViewById(R.id.home_tab_activity).setOnClickListener(v -> showTab(MyActivityFragment.newInstance("")));
        findViewById(R.id.home_tab_messages).setOnClickListener(v -> showTab(MessagesFragment.newInstance()));
        findViewById(R.id.home_tab_scan).setOnClickListener(v -> startActivity(GenericScannerActivity.newIntent(this, false)));
        findViewById(R.id.home_tab_account).setOnClickListener(v -> startActivityForResult(
                MyAccountActivity.newIntent(this, IxberioSession.getInstance().getCustomer()), REQUEST_MY_ACCOUNT));
        if (getSupportFragmentManager().findFragmentById(R.id.home_container) == null) {
            showTab(CommercesListFragment.newInstance());
        }
    }

    /**
     * Replaces the content with a tab's fragment.
     */
    public void showTab(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_container, fragment)
                .commit();
    }

    @Override
    void initPresenter() {
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MY_ACCOUNT && resultCode == RESULT_LOGOUT) {
            finish();
        }
    }
}
