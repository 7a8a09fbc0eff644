package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.database.ContentObserver;

/**
 * The observer of the contacts provider for a contacts dictionary and the listener it tells;
 * ContactsBinaryDictionary sets both when it may read contacts.
 */
public class ContactsContentObserver {
    public final Context mContext;
    public ContactsManager.ContactsChangedListener mContactsChangedListener;
    public ContentObserver mContentObserver;

    public ContactsContentObserver(final ContactsManager manager, final Context context) {
        mContext = context;
    }
}
