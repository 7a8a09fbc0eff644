/*
 * Queries a contacts URI and keeps rows whose name is non-empty, has no '@' and is not hyphenated
 * without a space. It then scores each kept row and returns up to 200 distinct names. Each score
 * averages three terms in the range 0 to 1: times contacted relative to the most-contacted kept
 * row, a recency term that halves for every full 10 days since the last contact up to 180 days,
 * and 1 for a bookmarked contact. The manager also owns a content observer and two atomic integers
 * that the contacts dictionary writes after loading.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui.Log2;

/**
 * Reads and ranks the contacts used by the contacts dictionary.
 */
public class ContactsManager {

    // ranking system
    private static final double LAST_CONTACTED_DECAY_RATE = 0.5;
    /**
     * The recency term is 0.5 raised to the number of whole 10-day periods since the last contact.
     */
    private static final long LAST_CONTACTED_DECAY_PERIOD = 10;
    private static final TimeUnit LAST_CONTACTED_DECAY_PERIOD_UNIT = TimeUnit.DAYS;
    /**
     * Elapsed time is capped at 180 days, so the exponent runs from 0 to 18 and the recency term
     * never drops below 0.5^18.
     */
    private static final long LAST_CONTACTED_DECAY_MAXIMUM = 180;
    private static final TimeUnit LAST_CONTACTED_DECAY_MAXIMUM_UNIT = TimeUnit.DAYS;

    /**
     * Caps the number of distinct names returned; a duplicate name does not count toward it.
     */
    private static final int MAX_CONTACTS = 200;

    /**
     * Encapsulates all the interesting values of a contact for the purposes of
     * ranking affinity.
     */
    public static class RankedContact {
        public float affinity;
        public final long lastContactedTime;
        public final boolean bookmarked;
        public final String name;
        public final int timesContacted;

        /**
         * Reads the row the cursor is on, taking the name, times contacted, last contacted time
         * and bookmark flag from columns 1 to 4 of the projection. Only the value 1 counts as
         * bookmarked. Affinity stays 0 until getRankedContacts scores the contact.
         */
        public RankedContact(Cursor cursor) {
            affinity = 0.0F;
            name = cursor.getString(1);
            timesContacted = cursor.getInt(2);
            lastContactedTime = cursor.getLong(3);
            bookmarked = cursor.getInt(4) == 1;
        }
    }

    /**
     * Comparator for ordering RankedContacts by affinity *descending*.
     */
    public static class AffinityComparator implements Comparator {

        /**
         * Compares the second argument against the first, so higher affinity sorts first: with
         * affinities 0.8 and 0.3, the 0.8 contact comes before the 0.3 one.
         */
        @Override
        public final int compare(Object other, Object other2) {
            RankedContact contact = (RankedContact) other;
            return Float.compare(((RankedContact) other2).affinity, contact.affinity);
        }
    }

    /**
     * An interface by which observers of contacts content can be notified of
     * changes.
     */
    public interface ContactsChangedListener {

        /**
         * A method to notify observers of a change to contacts.
         */
        void onContactsChanged();
    }

    public final Context context;
    public final ContactsContentObserver contentObserver;

    /**
     * Both start at 0 and are set by the contacts dictionary after it loads the contacts URI.
     */
    public AtomicInteger lastContactCount = new AtomicInteger(0);
    public AtomicInteger lastContactsHash = new AtomicInteger(0);

    public ContactsManager(Context context) {
        this.context = context;
        contentObserver = new ContactsContentObserver(this, context);
    }

    /**
     * Counts the rows of the Contacts URI using an id-only projection. A null cursor or an
     * SQLiteException yields 0, and the cursor is closed in every case.
     */
    public final int getContactCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = context.getContentResolver()
                            .query(ContactsContract.Contacts.CONTENT_URI,
                                    ContactsDictionaryConstants.PROJECTION_ID_ONLY, null, null,
                                    null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (final SQLiteException e) {
            Log2.INSTANCE.error(e, "SQLiteException in the remote Contacts process.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Searches the contacts database for people and returns up to
     * {@code MAX_CONTACTS} distinct contact names, taken in order of affinity.
     */
    public final ArrayList<String> getRankedContacts(Uri type) {
        // The query sits outside the try, so an exception it throws reaches the caller; a null
        // cursor yields an empty list.
        Cursor data = context.getContentResolver()
                        .query(type,
                                ContactsDictionaryConstants.PROJECTION,
                                null, null, null);
        ArrayList<RankedContact> rankedContacts = new ArrayList<RankedContact>();
        int maxTimesContacted = 0;
        if (data != null) {
            try {
                if (data.moveToFirst()) {
                    String dataString;
                    for (; !data.isAfterLast();
                         data.moveToNext()) {

                        // Examples: "Mary-Jane" is skipped, "Mary-Jane Lee" is kept, and any name
                        // containing '@' is skipped.
                        dataString = data.getString(1);
                        // skip email addresses and hyphenated names without a space
                        if (!TextUtils.isEmpty(dataString)
                                && dataString.indexOf('@') == -1
                                && (dataString.indexOf(' ') != -1
                                || dataString.indexOf('-') == -1)) {

                            // The maximum is taken over kept rows only, and it normalizes the
                            // frequency term below.
                            int twContacted = data.getInt(2);
                            if (twContacted > maxTimesContacted) {
                                maxTimesContacted = twContacted;
                            }
                            rankedContacts.add(new RankedContact(data));
                        }
                    }
                }
            } finally {
                data.close();
            }
        }

        // score each contact by how often and how recently it was contacted and whether it is bookmarked
        long firstContactedTime = System.currentTimeMillis();

        // Worked example: 4 contacts against a maximum of 9 give (4+1)/(9+1) = 0.5. A last contact
        // 25 days ago gives 0.5^2 = 0.25, because the division into 10-day periods is on longs and
        // truncates. A bookmark adds 1. The affinity is then 1.75/3, about 0.583. A last-contacted
        // time in the future clamps to 0 elapsed and gives a recency term of 1.
        for (RankedContact rankedContact : rankedContacts) {
            float positiveComponent =
                    rankedContact.timesContacted + 1.0F;
            // Adding 1 keeps the divisor positive; when no kept row was ever contacted, every
            // frequency term is 1.
            float normalizingComponent =
                    maxTimesContacted + 1;
            float affinityFrequency =
                    positiveComponent / normalizingComponent;
            double dContactTime =
                    Math.pow(LAST_CONTACTED_DECAY_RATE,
                            (Math.min(Math.max(0L, firstContactedTime - rankedContact.lastContactedTime),
                                    TimeUnit.MILLISECONDS.convert(
                                            LAST_CONTACTED_DECAY_MAXIMUM,
                                            LAST_CONTACTED_DECAY_MAXIMUM_UNIT))
                                    / TimeUnit.MILLISECONDS.convert(
                                    LAST_CONTACTED_DECAY_PERIOD, LAST_CONTACTED_DECAY_PERIOD_UNIT)));
            float affinityDate = (float) dContactTime;
            float affinityBookmark = rankedContact.bookmarked ? 1.0F : 0.0f;
            rankedContact.affinity = (affinityFrequency + affinityDate + affinityBookmark) / 3.0F;
        }

        // Sorting the whole list first means the 200-name cap below keeps the highest-scoring
        // names.
        Collections.sort(rankedContacts, new AffinityComparator());

        HashSet<String> noDupContacts = new HashSet<>();
        // Names are taken in descending affinity until 200 distinct ones are held; a repeated name
        // adds nothing, and the loop continues to the next contact.
        for (int i = 0; i < rankedContacts.size() && noDupContacts.size() < MAX_CONTACTS; ++i) {
            noDupContacts.add(rankedContacts.get(i).name);
        }

        // The returned list follows the set's iteration order, not the affinity ranking.
        return new ArrayList<>(noDupContacts);
    }
}
