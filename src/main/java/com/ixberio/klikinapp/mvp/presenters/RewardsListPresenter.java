/*
 * Holds the latest promotion list and balance for the rewards list and forwards them to the view.
 * setPromotions redraws the list with whatever balance is stored, while setBalance only updates
 * the klik count. A selection opens the details with the stored balance. Call setBalance before
 * setPromotions for the list to reflect it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.RewardsListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.RewardsListAdapter;

import java.util.List;

import javax.inject.Inject;

public class RewardsListPresenter extends BasePresenter implements RewardsListAdapter.PromotionSelectedListener {
    RewardsListView mView;

    private BalanceDTO mBalance;
    private List<PromotionDTO> rewards;

    @Inject
    public RewardsListPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (RewardsListView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void setPromotions(List<PromotionDTO> promotions) {
        rewards = promotions;
        mView.updateList(rewards, mBalance);
    }

    public void setBalance(BalanceDTO balance) {
        mBalance = balance;
        // A null balance shows 0 kliks; the list is not redrawn here.
        mView.setCurrentKliks(mBalance == null? 0  : mBalance.getPoints());
    }

    public void getKliksInfo() {
    }

    @Override
    public void onPromotionSelected(PromotionDTO promotionDTO) {
        mView.showRewardDetails(promotionDTO, mBalance);
    }
}
