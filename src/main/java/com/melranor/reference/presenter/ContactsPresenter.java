/*
 * Declares click callbacks for a phone number, services and addresses, on top of ViewPresenter.
 */
package com.melranor.reference.presenter;

public interface ContactsPresenter extends ViewPresenter {

    public void onPhoneClick(String phone);

    public void onServicesClick();

    public void onAddressesClick();


}
