package com.ixberio.klikinapp.model.entities;

/**
 * Social network addresses of a commerce; each may be null, empty or lack a scheme.
 */
public class SocialDTO {

    private String facebook;
    private String twitter;
    private String tripadvisor;
    private String instagram;

    public SocialDTO() {
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getTripadvisor() {
        return tripadvisor;
    }

    public String getInstagram() {
        return instagram;
    }
}
