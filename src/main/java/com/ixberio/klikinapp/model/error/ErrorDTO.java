package com.ixberio.klikinapp.model.error;

/**
 * An error body of the backend, e.g. {"code":"DISCOUNT_CODE_NOT_FOUND"}. When sign-up fails
 * because the e-mail is already registered (HTTP 412), lastLoginFranchiseName names the franchise
 * the account last logged in to ("" when none); message, when present, is a text for the user.
 */
public class ErrorDTO {

    private String code;
    private String lastLoginFranchiseName;
    private String message;

    public ErrorDTO() {
    }

    public String getCode() {
        return code;
    }

    public String getLastLoginFranchiseName() {
        return lastLoginFranchiseName;
    }

    /**
     * A text for the user, e.g. why the sign-in failed; may be null.
     */
    public String getMessage() {
        return message;
    }
}
