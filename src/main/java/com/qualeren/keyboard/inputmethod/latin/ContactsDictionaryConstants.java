package com.qualeren.keyboard.inputmethod.latin;

import android.provider.ContactsContract.Contacts;

/**
 * The columns read from the contacts provider; ContactsManager.RankedContact reads PROJECTION's
 * columns 1 to 4 by position.
 */
public final class ContactsDictionaryConstants {
    private ContactsDictionaryConstants() {}

    public static final String[] PROJECTION = {Contacts._ID, Contacts.DISPLAY_NAME,
            Contacts.TIMES_CONTACTED, Contacts.LAST_TIME_CONTACTED, Contacts.STARRED};
    public static final String[] PROJECTION_ID_ONLY = {Contacts._ID};
}
