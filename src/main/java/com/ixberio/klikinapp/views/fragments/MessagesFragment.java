/*
 * Shows the user's messages in a list, or a "no messages" label when there are none, under the
 * control of an injected presenter. initInjector fills mPresenter from a component built on the
 * application's app component. initPresenter then attaches this fragment as the presenter's view
 * and starts it, so the injector must have run first. The presenter drives the screen by calling
 * updateList and the show/hide methods. The adapter is created on the first list update and reused
 * after that.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;
import com.ixberio.klikinapp.mvp.views.MessagesView;
import com.ixberio.klikinapp.views.adapters.MessagesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class MessagesFragment extends BaseFragment implements MessagesView {

    /**
     * Messages RecyclerView
     */
    @BindView(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * No Items Label
     */
    @BindView(R.id.generic_no_item_text_view)
    TextView mNoItemsView;

    /**
     * Messages Presenter
     */
    @Inject
    MessagesPresenter mPresenter;

    /**
     * Messages Adapter
     */
    private MessagesListAdapter mAdapter;

    @Override
    void initInjector() {

        // The cast assumes the hosting activity's application is a IxberioApplication, which
        // supplies the app-level component.
        final IxberioApplication ixberioApplication = (IxberioApplication) getActivity().getApplication();

        // A new component is built for each fragment instance, and inject(this) fills the @Inject
        // field mPresenter that initPresenter and getPresenter read.
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(ixberioApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {

        // The view is attached before onCreate so that any view calls made from onCreate reach
        // this fragment.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    MessagesPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * This screen shows no progress indicator, so both progress hooks do nothing.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void updateList(List<MessageDTO> messages) {

        // On the first call the adapter and a vertical LinearLayoutManager are set on the
        // RecyclerView. On later calls the same adapter takes the new list, and
        // notifyDataSetChanged rebinds every visible row.
        if (mAdapter == null) {

            mAdapter = new MessagesListAdapter(getActivity(), messages);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);

        } else {

            mAdapter.setMessages(messages);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList() {

        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {

        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsMessage() {

        // The empty-state text is set each time the label is shown, because the layout's label is
        // shared with other list screens.
        mNoItemsView.setText(R.string.messages_empty);
        mNoItemsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {

        mNoItemsView.setVisibility(View.GONE);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_generic_list;
    }

    /**
     * Takes no arguments; the empty Bundle only gives the fragment an arguments object.
     */
    public static MessagesFragment newInstance() {

        Bundle args = new Bundle();

        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
