/*
 * Builds a dictionary of names from the device's accounts and contacts, and keeps it in step with
 * contact changes. The constructor works out whether the locale is English and creates a
 * ContactsManager. When READ_CONTACTS is granted, it wires that manager's observer so that a
 * change under the Contacts URI calls onContactsChanged, which only sets mNeedsToRecreate.
 * loadAccountNames adds names taken from accounts, then loads the profile and then the contacts
 * through loadContacts. loadContacts splits each ranked name into words, adds them as unigrams
 * and, for English, as n-grams, and finally records the contact count and name-list hash in the
 * manager.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Patterns;

import com.qualeren.keyboard.inputmethod.annotations.ExternallyReferenced;
import com.qualeren.keyboard.inputmethod.latin.common.StringUtils;
import com.qualeren.keyboard.inputmethod.latin.permissions.PermissionsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.ui.Log2;
import text.StringConcat;

/**
 * Loads account names and contact names into the binary dictionary.
 */
public class ContactsBinaryDictionary extends ExpandableBinaryDictionary
        implements ContactsManager.ContactsChangedListener {
    /**
     * Its observer receives the change callback, and its lastContactCount and lastContactsHash are
     * written at the end of loadContacts.
     */
    public final ContactsManager mContactsManager;
    /**
     * True only for a non-null locale whose language is English; loadContacts adds n-gram entries
     * only when this is set.
     */
    public final boolean mEnglishLocale;

    /**
     * The name prefix handed to the constructor is dictNamePrefix with "contacts" appended.
     */
    @ExternallyReferenced
    public static ContactsBinaryDictionary getDictionary(
            final Context context, final Locale locale, final File dictFile,
            final String dictNamePrefix, final String account) {
        return new ContactsBinaryDictionary(context, locale, dictFile,
                StringConcat.concat(dictNamePrefix, "contacts"));
    }

    /**
     * The constructor for the dictionary that contains contacts and user names.
     * @param context application context for reading resources
     */
    public ContactsBinaryDictionary(final Context context, final Locale locale,
            final File dictFile, final String dictNamePrefix) {
        super(context, getDictName(dictNamePrefix, locale, dictFile),
                locale, "contacts", dictFile);
        mEnglishLocale = locale != null && locale.getLanguage().equals(Locale.ENGLISH.getLanguage());
        mContactsManager = new ContactsManager(context);
        final ContactsContentObserver observer = mContactsManager.contentObserver;
        // Without READ_CONTACTS no observer is created or registered, so contact changes will not
        // mark this dictionary for recreation.
        if (!PermissionsUtil.hasPermission(observer.mContext,
                android.Manifest.permission.READ_CONTACTS)) {
            Log2.INSTANCE.info("No permission to read contacts. Not registering the observer.");
        } else {
            observer.mContactsChangedListener = this;
            // The listener is set on the line above before the observer exists, so onChange always
            // finds it; onChange forwards straight to onContactsChanged of this dictionary.
            observer.mContentObserver = new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                    observer.mContactsChangedListener.onContactsChanged();
                }
            };
            // Passing true also reports changes to URIs below the Contacts URI, such as a single
            // contact's entry.
            observer.mContext.getContentResolver().registerContentObserver(
                    ContactsContract.Contacts.CONTENT_URI, true, observer.mContentObserver);
        }
        reloadDictionaryIfRequired();
    }

    /**
     * {@code ExpandableBinaryDictionary} base class method.
     */
    @Override
    public final synchronized void close() {
        final ContactsContentObserver observer = mContactsManager.contentObserver;
        // The observer is unregistered before the base class closes, so a later contact change no
        // longer sets mNeedsToRecreate on a closed dictionary.
        observer.mContext.getContentResolver().unregisterContentObserver(observer.mContentObserver);
        super.close();
    }

    /**
     * Loads account e-mail names as pseudo user names, then the contact names.
     */
    @Override
    public final void loadAccountNames() {
        ArrayList<String> accounts = new ArrayList<>();
        final AccountManager accountManager = AccountManager.get(mContext);
        final Account[] accountList = accountManager.getAccounts();
        for (final Account account : accountList) {
            final String accountName = account.name;
            // Only account names that match the e-mail pattern are used, and each adds two
            // entries: the whole name and the part before the first '@'.
            if (Patterns.EMAIL_ADDRESS.matcher(accountName).matches()) {
                accounts.add(accountName);
                accounts.add(accountName.split("@")[0]);
            }
        }
        if (!accounts.isEmpty()) {
            for (final String account : accounts) {
                // Every entry gets frequency 40, the same value loadContacts gives name words;
                // runGCIfRequired is given a chance before each add.
                runGCIfRequired();
                addUnigramEntry(account, 40);
            }
        }

        // The profile is loaded before the contacts, and only the contacts pass updates the stored
        // count and hash.
        loadContacts(ContactsContract.Profile.CONTENT_URI);
        loadContacts(ContactsContract.Contacts.CONTENT_URI);
    }

    public final void loadContacts(final Uri allContacts) {
        boolean hasContactsPermission = PermissionsUtil.hasPermission(mContext,
                android.Manifest.permission.READ_CONTACTS);
        // Without the permission nothing is added, and the stored count and hash keep their
        // earlier values.
        if (!hasContactsPermission) {
            Log2.INSTANCE.info("No permission to read contacts. Not loading the Dictionary.");
            return;
        }

        ArrayList<String> rankedContacts = mContactsManager.getRankedContacts(allContacts);
        for(final String contact : rankedContacts) {
            int ngram = StringUtils.codePointCount(contact);
            final Object emptyNgramContext = NgramContext.EMPTY_PREV_WORDS_INFO;
            NgramContext.WordInfo info[] = new NgramContext.WordInfo[1];
            info[0] = NgramContext.WordInfo.BEGINNING_OF_SENTENCE_WORD_INFO;
            // Each name starts a fresh context at the beginning-of-sentence word, so n-grams never
            // link words from two different contacts.
            NgramContext ngramContext = new NgramContext(3, info);
            for (int i = 0; i < ngram; i++) {
                // A word starts at a letter and runs over letters, hyphens and apostrophes; any
                // other character, such as a space or period, ends it. For "Anne-Marie O'Neil" the
                // words are "Anne-Marie" and "O'Neil".
                if(Character.isLetter(contact.codePointAt(i))) {
                    int j = i + 1;
                    while (j < ngram &&
                            (contact.codePointAt(j) == '-' ||
                                    contact.codePointAt(j) == '\'' ||
                                    Character.isLetter(contact.codePointAt(j)))) {
                        j += Character.charCount(contact.codePointAt(j));
                    }
                    String word = contact.substring(i, j);
                    // Moves i to the word's last position so that the loop's increment resumes
                    // just after the word.
                    i = j - 1;
                    int wordNgram = StringUtils.codePointCount(word);
                    // Words of one code point, such as an initial, and words longer than 48 are
                    // skipped and do not advance the context. In "J. Smith" the word "Smith"
                    // therefore still follows the beginning of sentence.
                    if (wordNgram > 48 || wordNgram <= 1) continue;
                    runGCIfRequired();
                    addUnigramEntry(word, 40);
                    // The word is added as an n-gram after the earlier words of the same name only
                    // when the context is valid and the locale is English; then the context moves
                    // on by this word.
                    if (ngramContext.isValid() && mEnglishLocale) {
                        runGCIfRequired();
                        mBinaryDictionary.addNgramEntry(ngramContext, word);
                    }
                    ngramContext = ngramContext.getNextNgramContext(new NgramContext.WordInfo(word));
                }
            }
        }

        // Only the full contacts pass records the snapshot. The hash depends on the order of the
        // names that getRankedContacts returns.
        if(allContacts.equals(ContactsContract.Contacts.CONTENT_URI)) {
            // Remember the contact count and the hash of the loaded names
            mContactsManager.lastContactCount.set(mContactsManager.getContactCount());
            mContactsManager.lastContactsHash.set(rankedContacts.hashCode());
        }
    }

    /**
     * Marks the dictionary as needing to be recreated after the contacts changed.
     */
    @Override
    public final void onContactsChanged() {
        // Only sets the flag; nothing is reloaded here.
        mNeedsToRecreate = true;
    }
}
