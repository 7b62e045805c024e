/*
 * The caller's promotions, optional balance and logo URL come in as Gson JSON and string extras.
 * initPresenter parses them, switches between the list and the empty text, and builds
 * PromotionsListAdapter with this activity as its selection listener. Balance and logo are only
 * kept here to forward to PromotionDetailsActivity.
 */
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
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.adapters.PromotionsListAdapter;

import java.util.List;

/**
 * The promotions of a commerce, given by the caller; a tap opens the promotion's details. It has
 * no presenter: there is nothing to load.
 */
public class PromotionsListActivity extends BaseActivity implements PromotionsListAdapter.PromotionSelectedListener {

    private static final String EXTRA_PROMOTIONS = "extras.promotions";
    private static final String EXTRA_BALANCE = "extras.balance";
    private static final String EXTRA_LOGO = "extras.logo";

    @BindView(R.id.promotions_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.promotions_no_item_text_view)
    TextView mNoItemsTextView;

    /**
     * Parsed once in initPresenter and passed unchanged to every details screen opened from the
     * list.
     */
    private BalanceDTO mBalance;
    private String mLogo;

    /**
     * @param balance may be null.
     */
    public static Intent createIntent(Context context, List<PromotionDTO> promotions, BalanceDTO balance, String logoUrl) {
        Intent intent = new Intent(context, PromotionsListActivity.class);
        intent.putExtra(EXTRA_PROMOTIONS, new Gson().toJson(promotions));
        intent.putExtra(EXTRA_BALANCE, new Gson().toJson(balance));
        intent.putExtra(EXTRA_LOGO, logoUrl);
        return intent;
    }

    /**
     * Left empty because nothing in this class is injected.
     */
    @Override
    void initInjector() {
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_promotions_list);
        ButterKnife.bind(this);
        setTitle(R.string.promotions_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    void initPresenter() {
        // TypeToken keeps the List<PromotionDTO> element type, which a plain class literal would
        // lose to erasure, so Gson builds PromotionDTO items rather than maps.
        List<PromotionDTO> promotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>() {
                }.getType());
        mBalance = new Gson().fromJson(getIntent().getStringExtra(EXTRA_BALANCE), BalanceDTO.class);
        mLogo = getIntent().getStringExtra(EXTRA_LOGO);

        // A missing extra parses to null and counts as empty, just like an empty list; either case
        // shows the no-items text and hides the list.
        boolean empty = promotions == null || promotions.isEmpty();
        mNoItemsTextView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);

        PromotionsListAdapter adapter = new PromotionsListAdapter(this, promotions, mBalance);
        adapter.setPromotionSelectedListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    Presenter getPresenter() {
        return null;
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
    public void onPromotionSelected(PromotionDTO promotion) {
        // Started without a request code, so a RESULT_OK that the details screen sets after a
        // confirmed coupon does not reach this list.
        startActivity(PromotionDetailsActivity.createIntent(this, promotion, mBalance, mLogo));
    }
}
