/*
 * Activity hub screen whose three buttons open the bookings, orders and payments screens. A
 * category string passed through the arguments picks the booking and order background images and
 * the booking button's label. Its views are looked up with findViewById in onViewCreated, and the
 * clicks are wired through @OnClick handlers. The screen has no injector and no presenter: those
 * base-class hooks are empty and getPresenter returns null.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.activities.MyBookingsActivity;
import com.ixberio.klikinapp.views.activities.MyOrdersActivity;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity;

public class MyActivityFragment extends BaseFragment {

    /**
     * Argument key written by newInstance and read in onViewCreated.
     */
    private static final String CATEGORY_ARG = "category.arg";

    ImageView mBooksImage;
    ImageView mOrdersImage;

    public static MyActivityFragment newInstance(String category) {

        Bundle args = new Bundle();
        args.putString(CATEGORY_ARG, category);

        MyActivityFragment fragment = new MyActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBooksImage = (ImageView) view.findViewById(R.id.books_bg);
        mOrdersImage = (ImageView) view.findViewById(R.id.orders_bg);

        // The category must be set by newInstance and must not be null, because it is compared
        // with equals below.
        final String category = getArguments().getString(CATEGORY_ARG);

        // Only "FOOD" replaces both background images; every other category keeps the images from
        // the layout.
        if (category.equals("FOOD")) {

            mBooksImage.setImageResource(R.drawable.booking_background);
            mOrdersImage.setImageResource(R.drawable.orders_background);
        }

        final Button booksButton = (Button) view.findViewById(R.id.books_button);

        // "BEAUTY" gets its own booking label, and every other category, "FOOD" included, gets the
        // general label.
        if (category.equals("BEAUTY")) {
            booksButton.setText(R.string.my_activity_books_beauty);
        } else {
            booksButton.setText(R.string.my_activity_books_others);
        }
    }


    @OnClick(R.id.books_button)
    void showBooksScreen() {

        startActivity(MyBookingsActivity.newIntent(getActivity()));
    }

    @OnClick(R.id.orders_button)
    void showOrdersScreen() {

        startActivity(MyOrdersActivity.newIntent(getActivity()));
    }

    @OnClick(R.id.payments_button)
    void showPaymentsScreen() {

        startActivity(MyPaymentsActivity.newIntent(getActivity()));
    }


    @Override
    int getFragmentLayout() {
        return R.layout.fragment_my_activity;
    }

    @Override
    void initInjector() {

    }

    @Override
    void initPresenter() {

    }

    /**
     * No presenter backs this screen.
     */
    @Override
    Presenter getPresenter() {
        return null;
    }
}
