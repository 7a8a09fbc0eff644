/*
 * Fetches one page of changes between two refs from the object-store API, parses the streamed JSON
 * response, and writes it to the owner's database. Inserts are applied first, then replacements,
 * then deletions by key. The page size depends on the owner's data type. If the owner is not
 * cancelled once the writes finish, the new hash is saved with the head ref and the config's data
 * version, and the inserts are handed back through the item holder. A cancelled run ends with an
 * IOException, and every throwable leaves run() unchecked through rethrow.
 */
package com.qualeren.sdk.sync;

import app.image.GifByteBufferHelper;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.sync.api.ObjectStoreApi;

import com.squareup.moshi.JsonReader;

import extensions.ExtensionsKt;

import kotlin.io.CloseableKt;

import holders.ItemHolder;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import lists.ListUtils;

import okio.BufferedSource;

public final class DiffSyncRunnable implements Runnable {
    public final DataSync owner;
    public final String startRef;
    public final String headRef;
    /**
     * Receives the parsed inserts only on the successful path; any other outcome leaves it
     * untouched.
     */
    public final ItemHolder newItems;

    public DiffSyncRunnable(DataSync dataSync, String startRef, String headRef, ItemHolder newItems) {
        this.owner = dataSync;
        this.startRef = startRef;
        this.headRef = headRef;
        this.newItems = newItems;
    }

    @Override
    public final void run() {
        // The try covers the whole body so that every throwable, checked or not, reaches rethrow.
        try {
            DataSync owner = this.owner;
            String startRef = this.startRef;
            String headRef = this.headRef;
            ItemHolder itemHolder = this.newItems;
            GifByteBufferHelper.requireNonNullParam(owner
                    , "this$0");
            GifByteBufferHelper.requireNonNullParam(startRef
                    , "$startRef");
            GifByteBufferHelper.requireNonNullParam(headRef
                    , "$headRef");
            GifByteBufferHelper.requireNonNullParam(itemHolder
                    , "$newItems");
            // The log line carries the data type and both refs, so each page request can be
            // traced.
            owner.getSyncLog().debug(owner.
                    campaignId + " (getDiffSyncResult, currentRef=" + startRef + ", endRef: " + headRef + ')');
            ObjectStoreApi objectStoreApi = owner.
                    syncApi;
            // syncApi must be set before run. If it is not, throwUninitialized is called, and the
            // following throw null ends the branch for the compiler; it raises a
            // NullPointerException if that call ever returns.
            if (objectStoreApi == null) {
                GifByteBufferHelper.throwUninitialized("syncDiffApi");
                throw null;
            }
            SyncDataType syncDataType = owner.campaignId;
            // The default of 1000 applies to ordinals 3, 5 and 8. Ordinal 1, for example, gets 250
            // and ordinal 10 gets 2000. Ordinals 4 and 9, and any above 12, throw
            // MochaSdkException before any request is made.
            int i = 1000;
            switch (syncDataType.ordinal()) {
                case 0:
                case 11:
                case 12:
                    i = 500;
                    break;
                case 1:
                case 2:
                case 6:
                case 7:
                    i = 250;
                    break;
                case 3:
                case 5:
                case 8:
                    break;
                case 10:
                    i = 2000;
                    break;
                default:
                    throw new MochaSdkException("Diff sync cannot get max records for " + syncDataType);
            }

            // The page size goes in as the third argument. A null body leaves parsedSyncResponse
            // null, so nothing is written or saved and run returns normally.
            ResponseBody responseBody = (ResponseBody) ExtensionsKt.bodyOrNull(objectStoreApi.fetchNextHash(startRef, headRef, i));
            SyncResponseParser.ParsedSyncResponse parsedSyncResponse = null;
            if (responseBody != null) {
                SyncResponseParser syncResponseParser = new SyncResponseParser(owner.getMoshi(), owner.apiClass);
                BufferedSource source = responseBody.source();
                // The source is closed on both paths. On failure the parse error is passed to
                // closeFinally, so a close failure is attached to it rather than replacing it, and
                // then the error is rethrown.
                try {
                    parsedSyncResponse = syncResponseParser.parse(JsonReader.of(source));
                } catch (Throwable error) {
                    CloseableKt.closeFinally(source, error);
                    throw error;
                }
                CloseableKt.closeFinally(source, null);
            }
            // Each response field holds a list of batches. Every batch looks up the database again
            // through getDatabaseProxy, and the fixed order is inserts, then replacements, then
            // deletions.
            if (parsedSyncResponse != null) {
                for (List list : (List<List>) ListUtils.asList(parsedSyncResponse.inserts)) {
                    owner.insertData(owner.getDatabaseProxy().getDatabase(), list);
                }
                for (List list2 : (List<List>) ListUtils.asList(parsedSyncResponse.updates)) {
                    owner.replaceData(owner.getDatabaseProxy().getDatabase(), list2);
                }
                for (List list3 : (List<List>) ListUtils.asList(parsedSyncResponse.deletedKeys)) {
                    owner.deleteByKeys(owner.getDatabaseProxy().getDatabase(), list3);
                }
                // Cancellation is checked only after all batches are written. A cancelled run
                // therefore saves no hash and throws an IOException instead.
                if (!owner.isCancelled()) {
                    ClientConfigRepository clientConfigRepository = owner.clientConfigLoader;
                    if (clientConfigRepository != null) {
                        // The sync config's data version is stored with the hash and the head ref
                        // as the third value.
                        String configKey = clientConfigRepository.getConfig().getSyncConfig().getDataVersion();
                        String currentHash = parsedSyncResponse.currentHash;
                        // A null currentHash skips saving the preference, but the inserts are
                        // still handed back below.
                        if (currentHash != null) {
                            SyncCore syncCore = owner.helper;
                            if (syncCore != null) {
                                syncCore.saveSyncPreference(currentHash, headRef, configKey);
                            } else {
                                GifByteBufferHelper.throwUninitialized("helper");
                                throw null;
                            }
                        }
                        // Only the insert batches are returned to the caller; updates and
                        // deletions are not.
                        itemHolder.items = parsedSyncResponse.inserts;
                        return;
                    }
                    GifByteBufferHelper.throwUninitialized("clientConfigLoader");
                    throw null;
                }
                throw new IOException(owner.campaignId + " (Rollback diff sync due to cancellation)");
            }
        } catch (Throwable error) {
            // rethrow always throws, so this throw is never reached and exists only so the
            // compiler accepts the statement.
            throw rethrow(error);
        }
    }

    // Lets checked exceptions such as IOException leave run() undeclared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
