/*
 * Adapts a contact-load callback into a phone-number search. When contacts arrive, it picks the
 * first contact whose number, after a mask and unmask round trip through EncryptUtil, equals the
 * stored phoneNo. It then hands that contact, or null, together with the original result to the
 * SearchContactCB on the UI thread.
 */
package com.ixrorio.hsp.util.contact;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.EncryptUtil;

import java.util.List;

class SearchContactLoadCallback implements ContactProvider.LoadContactsCB {

    private final String phoneNo;
    private final ContactProvider.SearchContactCB callback;

    /**
     * Constructor
     *
     * @param phoneNo Phone Number
     * @param callback CallBack
     */
    SearchContactLoadCallback(String phoneNo, ContactProvider.SearchContactCB callback) {

        this.phoneNo = phoneNo;
        this.callback = callback;
    }

    @Override
    public void onLoadContacts(List<Contact> contacts, final HSPResult result) {
        final Contact searchedContact;
        if (result.isSuccess()) {
            Contact temp = null;
            for (Contact eachContact : contacts) {
                String phoneNum = eachContact.getPhoneNum();
                // Contacts with a null number are skipped. Each stored number is masked and then
                // unmasked before an exact equals against phoneNo, so phoneNo must be in that
                // round-tripped form. The first match wins.
                if (phoneNum != null && EncryptUtil.unmaskPhoneNumber(EncryptUtil.maskPhoneNumber(phoneNum)).equals(phoneNo)) {
                    temp = eachContact;
                    break; // stop search
                }
            }
            searchedContact = temp;
        } else {
            // On a failed load the list is not examined, and the callback gets null together with
            // the failure result.
            searchedContact = null;
        }

        // Both values are final so the Runnable can capture them. The search result is delivered
        // on the UI thread, not the loader's thread.
        UiThreadUtil.runOnUiThread( /* for callback on main thread */
                new Runnable() {
                    public void run() {
                        callback.onSearchContact(searchedContact, result);
                    }
                });
    }

}
