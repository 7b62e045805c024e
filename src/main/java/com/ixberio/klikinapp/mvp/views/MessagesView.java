/*
 * Inbox contract: the presenter fills the list, then shows either the list or the no-items
 * message.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.MessageDTO;

import java.util.List;

/**
 * Contract for the customer's messages inbox.
 */
public interface MessagesView extends View {

    void updateList(List<MessageDTO> messages);

    void showList();

    void hideList();

    void showNoItemsMessage();

    void hideNoItemsMessage();
}
