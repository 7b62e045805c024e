package com.ixberio.klikinapp.mvp.views;

/**
 * One page of the tutorial.
 */
public interface TutorialView extends View {

    void setTitle(int title);

    void setText(int text);

    void setImage(int image);

    void showButton();
}
