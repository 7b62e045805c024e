package com.ixberio.klikinapp.mvp.views;

/**
 * Contract for the profile form: the presenter fills the fields and closes the screen once the
 * profile is saved.
 */
public interface EditAccountView extends View {

    void setName(String name);

    void setLastName(String lastName);

    void setBirthDate(String birthDate);

    void setPhone(String phone);

    /**
     * @param gender "MALE" or "FEMALE"
     */
    void setGender(String gender);

    void setEmail(String email);

    void showConfirmationDialog();

    void closeConfirmationDialog();

    /**
     * The profile was saved: the screen closes with RESULT_OK.
     */
    void showHomeScreen();
}
