/*
 * Screen contract for a commerce's extra information: toolbar, description, features, and a
 * show/hide pair each for the web, phone, Twitter and Facebook entries.
 */
package com.ixberio.klikinapp.mvp.views;

import java.util.List;

/**
 * Contract of a commerce's "more info" screen.
 */
public interface CommerceMoreInfoView extends View {

    void setToolbar(String title, String nick);

    void showDescription(String description);

    void showWeb();

    void hideWeb();

    void showPhone(String phone);

    void hidePhone();

    void showTwitter();

    void hideTwitter();

    void showFacebook();

    void hideFacebook();

    void showFeatures(List<String> features);
}
