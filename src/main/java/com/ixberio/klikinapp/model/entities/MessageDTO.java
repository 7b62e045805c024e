package com.ixberio.klikinapp.model.entities;

import java.util.Date;

/**
 * A message of the customer's inbox: title, text and the date it was sent.
 */
public class MessageDTO {

    private String title;
    private String text;
    private Date date;

    public MessageDTO() {
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Date getDate() {
        return date;
    }
}
