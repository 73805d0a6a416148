/*
 * Reads every phone-number row from the Android contacts provider on a background task and passes
 * the list to a callback. loadAllContacts submits a Runnable to HSPThreadPoolManager; that
 * Runnable calls queryContacts and then the callback. searchContacWithtEncryptPhoneNo follows the
 * same path, wrapping its callback in a SearchContactLoadCallback. No state is kept between calls,
 * so every load queries the provider again.
 */
package com.ixrorio.hsp.util.contact;

import java.util.ArrayList;
import java.util.List;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;

public final class ContactProvider {
    private static final String TAG = "ContactProvider";

    public interface LoadContactsCB {
        void onLoadContacts(List<Contact> contacts, HSPResult result);
    }

    public interface SearchContactCB {
        void onSearchContact(Contact contact, HSPResult result);
    }

    /**
     * The private constructor keeps the class to its static helpers.
     */
    private ContactProvider() {
    }

    public static void searchContacWithtEncryptPhoneNo(String phoneNo, SearchContactCB cb) {
        loadAllContacts(new SearchContactLoadCallback(phoneNo, cb));
    }

    public static void loadAllContacts(final LoadContactsCB cb) {
        HSPThreadPoolManager.execute(new Runnable() {
            public void run() {
                // The success result is passed whatever queryContacts returned, so a failed query
                // shows up only as an empty or shortened list.
                cb.onLoadContacts(queryContacts(), HSPResult.getSuccessResult("ETC"));
            }
        });
    }

    private static List<Contact> queryContacts() {
        List<Contact> contacts = new ArrayList<Contact>();
        Cursor cursor = null;
        try {
            // The projection order fixes the column indexes read below: 0 is the display name and
            // 1 is the number.
            cursor = ResourceUtil.getContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER },
                    null, null, null);
            // A null cursor skips the loop and gives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                contacts.add(new Contact(cursor.getString(0), cursor.getString(1)));
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "loadAllContacts failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}
