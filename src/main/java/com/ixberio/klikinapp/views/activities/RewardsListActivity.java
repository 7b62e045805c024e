package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter;
import com.ixberio.klikinapp.mvp.views.RewardsListView;
import com.ixberio.klikinapp.views.adapters.RewardsListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The rewards of a commerce, given by the caller with the customer's balance; a tap opens the
 * reward's details.
 */
public class RewardsListActivity extends BaseActivity implements RewardsListView {

    private static final String EXTRA_REWARDS = "extras.rewards";
    private static final String EXTRA_BALANCE = "extras.balance";
    private static final String EXTRA_LOGO = "extras.logo";

    @Inject
    RewardsListPresenter mPresenter;

    @BindView(R.id.rewards_kliks_text_view)
    TextView mKliksTextView;
    @BindView(R.id.rewards_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rewards_no_item_text_view)
    TextView mNoItemsTextView;

    private RewardsListAdapter mAdapter;
    private String mLogo;

    /**
     * @param balance may be null: the list then shows 0 kliks.
     */
    public static Intent createIntent(Context context, List<PromotionDTO> rewards, BalanceDTO balance, String logoUrl) {
        Intent intent = new Intent(context, RewardsListActivity.class);
        intent.putExtra(EXTRA_REWARDS, new Gson().toJson(rewards));
        intent.putExtra(EXTRA_BALANCE, new Gson().toJson(balance));
        intent.putExtra(EXTRA_LOGO, logoUrl);
        return intent;
    }

    @Override
    void initInjector() {
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((IxberioApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_rewards_list);
        ButterKnife.bind(this);
        setTitle(R.string.rewards_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        mLogo = getIntent().getStringExtra(EXTRA_LOGO);
        List<PromotionDTO> rewards = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REWARDS),
                new TypeToken<List<PromotionDTO>>() {
                }.getType());
        BalanceDTO balance = new Gson().fromJson(getIntent().getStringExtra(EXTRA_BALANCE), BalanceDTO.class);
        // The balance goes first, so that the list is drawn with it.
        mPresenter.setBalance(balance);
        mPresenter.setPromotions(rewards);
    }

    @Override
    RewardsListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateList(List<PromotionDTO> rewards, BalanceDTO balance) {
        boolean empty = rewards == null || rewards.isEmpty();
        mNoItemsTextView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (mAdapter == null) {
            mAdapter = new RewardsListAdapter(this, rewards, balance);
            mAdapter.setPromotionSelectedListener(mPresenter);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setRewards(rewards, balance);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCurrentKliks(int kliks) {
        mKliksTextView.setText(getString(R.string.rewards_current_kliks, kliks));
    }

    @Override
    public void showRewardDetails(PromotionDTO reward, BalanceDTO balance) {
        startActivity(RewardDetailsActivity.createIntent(this, reward, balance, mLogo));
    }
}
