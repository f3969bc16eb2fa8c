/*
 * Shows a service point's title, address, phone and subway station.
 */
package com.melranor.reference.view;

public interface ServicePointView {

    void showTitle(String title);
    void showAddress(String address);
    void showPhone(String phone);
    void showSubway(String subway);
}
