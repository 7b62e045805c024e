package com.ixberio.klikinapp.model.entities;

/**
 * A photo of a product or a product category, with its thumbnail URLs.
 */
public class PhotoDTO {

    private Thumbnails thumbnails;

    public PhotoDTO() {
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    /**
     * Thumbnail URLs of a photo.
     */
    public static class Thumbnails {

        private String large;

        public Thumbnails() {
        }

        public String getLarge() {
            return large;
        }
    }
}
