/*
 * Maps a tutorial page index to the title string, body text and image that the attached
 * TutorialView shows. Indices 1 to 3 choose their own set, and index 0 or any other value shows
 * the first set.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.views.TutorialView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class TutorialPresenter extends BasePresenter {

    private TutorialView mView;

    @Inject
    public TutorialPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (TutorialView) view;
    }

    /**
     * Example: setPage(2) sets title 3, text 3 and image 3. Only page 3 calls showButton, and
     * nothing here hides the button again afterwards.
     */
    public void setPage(int page) {
        int title = R.string.tutorial_title_1, text = R.string.tutorial_text_1, image = R.drawable.tuto1;

        switch (page) {
            case 1:
                title = R.string.tutorial_title_2;
                text = R.string.tutorial_text_2;
                image = R.drawable.tuto2;
                break;
            case 2:
                title = R.string.tutorial_title_3;
                text = R.string.tutorial_text_3;
                image = R.drawable.tuto3;
                break;
            case 3:
                title = R.string.tutorial_title_4;
                text = R.string.tutorial_text_4;
                image = R.drawable.tuto4;
                mView.showButton();
                break;
        }

        mView.setTitle(title);
        mView.setText(text);
        mView.setImage(image);
    }
}
