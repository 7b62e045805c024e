package com.ixberio.klikinapp.model.entities;

/**
 * An image held by the backend (commerce logo, promotion photo), given by its URL.
 */
public class ImagesDTO {

    private String url;

    public ImagesDTO() {
    }

    public String getUrl() {
        return url;
    }
}
