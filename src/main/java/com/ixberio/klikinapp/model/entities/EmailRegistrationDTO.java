package com.ixberio.klikinapp.model.entities;

/**
 * Sign-up by e-mail: the e-mail as username, the password and the e-mail preference
 * (ALL_EMAILS, ONLY_TRANSACTIONS or NO_EMAILS).
 */
public class EmailRegistrationDTO {

    private String username;
    private String password;
    private String emailPreferences;

    public EmailRegistrationDTO() {
    }

    public EmailRegistrationDTO(String username, String password, String emailPreferences) {
        this.username = username;
        this.password = password;
        this.emailPreferences = emailPreferences;
    }

    public String getUsername() {
        return username;
    }
}
