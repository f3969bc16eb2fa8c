/*
 * Holds the user's name, email and phone as received; the getters return them unchanged, null
 * included.
 */
package com.melranor.cabinet_api.models.response;

import java.io.Serializable;

public class CabinetProfileResponse implements Serializable {
    private String name;
    private String email;
    private String phone;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
