/*
 * Receives loaded contacts, turns their phone numbers into masked integer strings and posts them
 * as a whitelist request for the current member. Lists of 50 or fewer contacts are sent whole,
 * while longer ones are sampled at random and each sampled contact is removed from the list passed
 * in. The callback is not called here; it is handed, with this instance, to the response handler.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.util.EncryptUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.contact.Contact;
import com.ixrorio.hsp.util.contact.ContactProvider;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetWhiteListWithPhoneNo;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * Runs once contacts load. It sends at most 50 masked phone numbers in one whitelist request, and
 * the reply goes to HSPSocialWhiteListHandler.
 */
class HSPSocialAddressBookContactsHandler implements ContactProvider.LoadContactsCB {
    private final HSPSocial.HSPFollowMembersInAddressBookCB cb;

    HSPSocialAddressBookContactsHandler(HSPSocial.HSPFollowMembersInAddressBookCB cb) {
        this.cb = cb;
    }

    @Override
    public void onLoadContacts(List<Contact> contactList, HSPResult result) {
        Vector<String> phoneNoList = new Vector<>();
        // With 50 contacts or fewer, every contact that has a phone number is sent.
        if (contactList.size() < 51) {
            Iterator contactIterator = contactList.iterator();
            while (contactIterator.hasNext()) {
                Contact contact = (Contact) contactIterator.next();
                if (contact.getPhoneNum() != null) {
                    phoneNoList.add(Integer.toString(EncryptUtil.maskPhoneNumber(contact.getPhoneNum())));
                }
            }
        } else {
            // Pick up to 50 random contacts with a phone number, trying at most once per contact
            Random rnd = new Random();
            int count = 0;
            int checkCount = 0;
            int contactCount = contactList.size();
            while (true) {
                if (count >= 50) {
                    break;
                }
                checkCount++;
                // checkCount is compared with the size the list had before any draw, so there are
                // at most as many draws as contacts.
                if (checkCount <= contactCount) {
                    // The bound is the current size, which shrinks after each removal, so the
                    // index stays valid. A contact without a phone number stays in the list and
                    // can be drawn again, so 60 contacts give at most 60 draws and may yield fewer
                    // than 50 numbers.
                    int index = rnd.nextInt(contactList.size());
                    Contact contact = contactList.get(index);
                    if (contact.getPhoneNum() != null) {
                        phoneNoList.add(Integer.toString(EncryptUtil.maskPhoneNumber(contact.getPhoneNum())));
                        // Removing the picked contact keeps it from being sent twice, and this
                        // changes the caller's list.
                        contactList.remove(index);
                        count++;
                    }
                } else {
                    break;
                }
            }
        }
        HSPResHandler resHandler = new HSPSocialWhiteListHandler(this, this.cb);
        ReqSetWhiteListWithPhoneNo reqMsg = new ReqSetWhiteListWithPhoneNo();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        Iterator phoneNoIterator = phoneNoList.iterator();
        while (phoneNoIterator.hasNext()) {
            String phoneNo = (String) phoneNoIterator.next();
            reqMsg.phoneNoList.add(phoneNo);
        }
        // Serialization and send failures are only logged, so this path gives the callback no
        // reply.
        try {
            byte[] sndData = reqMsg.Save();
            HSPMashupService.getInstance().request(null, sndData, resHandler);
        } catch (IOException e) {
            Log.e("HSPSocial", e.toString(), e);
        } catch (XDRException e) {
            Log.e("HSPSocial", e.toString(), e);
        }
    }
}
