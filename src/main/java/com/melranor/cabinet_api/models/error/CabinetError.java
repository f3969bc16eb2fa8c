/*
 * Holds the status and message of a failed cabinet call; CabinetResponse keeps one and prefers
 * this message over its own. Only the message can be read.
 */
package com.melranor.cabinet_api.models.error;

import com.melranor.cabinet_api.models.response.CabinetResponse;

/**
 * The body of a failed cabinet request: {"status":"ERROR","message":"..."}.
 */
public class CabinetError {
    private CabinetResponse.ResponseStatus status;
    private String message;

    public CabinetError(CabinetResponse.ResponseStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
