package com.ixberio.klikinapp.model.error;

/**
 * The wrapped error body some endpoints (promotion redemption) answer with, the backend's own
 * error being under "error"."ixberio", e.g. {"error":{"ixberio":{"code":"MAX_USER_LIMIT"}}}.
 */
public class ErrorResponseDTO {

    private ErrorBody error;

    public ErrorResponseDTO() {
    }

    public ErrorBody getError() {
        return error;
    }

    /**
     * The "error" object, holding the backend's error under "ixberio".
     */
    public static class ErrorBody {

        private ErrorDTO ixberio;

        public ErrorBody() {
        }

        public ErrorDTO getIxberio() {
            return ixberio;
        }
    }
}
