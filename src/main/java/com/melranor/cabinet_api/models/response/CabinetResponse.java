/*
 * Wraps every cabinet answer with a status, data and a server message, or stands for a failed call
 * built from a CabinetError. hasError is true for an attached error or an ERROR status, and
 * getError prefers the error's message, falling back to the message field.
 */
package com.melranor.cabinet_api.models.response;

import com.melranor.cabinet_api.models.error.CabinetError;

/**
 * Every cabinet answer: {"status":"OK","data":...}. A failed request is turned into one that
 * carries the error instead of data.
 */
public class CabinetResponse<T> {
    private ResponseStatus status;
    private T data;
    private String message;

    private transient CabinetError error;

    public CabinetResponse() {
    }

    public CabinetResponse(CabinetError error, int httpStatus) {
        this.error = error;
        this.status = ResponseStatus.ERROR;
    }

    public boolean hasError() {
        return error != null || status == ResponseStatus.ERROR;
    }

    public T getData() {
        return data;
    }

    public String getError() {
        if (error != null && error.getMessage() != null) {
            return error.getMessage();
        }
        return message;
    }

    public enum ResponseStatus {
        OK,
        ERROR
    }
}
