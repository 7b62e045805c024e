package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * Contract for the list of a commerce's rewards and the customer's kliks.
 */
public interface RewardsListView extends View {

    void updateList(List<PromotionDTO> rewards, BalanceDTO balance);

    void setCurrentKliks(int kliks);

    void showRewardDetails(PromotionDTO reward, BalanceDTO balance);
}
