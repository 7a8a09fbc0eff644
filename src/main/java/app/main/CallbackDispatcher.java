/*
 * One Observer class serves four unrelated LiveData callbacks. The caseId given to the constructor
 * picks which body onChanged runs, and target is the object that body acts on. Case 0 ties
 * auto-clearing to a lifecycle owner, case 1 forwards a sync status, and case 2 reports a
 * search-query string as an error. Every other id reacts to WorkManager results for the sync
 * refresher. Both fields are final, so an instance runs the same case for its whole life.
 */
package app.main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.a0_2;

import app.image.GifByteBufferHelper;
import com.calsara.keyboard.features.mainApp.themes.themes.AutoClearedValue;
import com.calsara.keyboard.features.mainApp.themes.themes.ClearOnDestroy;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsContract;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsPresenter;
import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.search.internal.viewholder.SearchTextUtils;
import com.qualeren.sdk.sync.SyncMonitor;
import com.qualeren.sdk.sync.SyncScheduler;
import com.qualeren.sdk.sync.SyncWorker;

import gg.r_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.qualeren.keyboard.framework.vibesSyncStatus.internal.SimpleMochaSyncStatus;

public final class CallbackDispatcher implements Observer {
    /**
     * 0, 1 and 2 select their own cases; any other value, negative ones included, falls to the
     * default case, so target must then be a SyncMonitor or the cast fails.
     */
    public final int caseId;
    public final Object target;
    public CallbackDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
    // Each case is the body of a different observer sharing this class.
    @Override
    public final void onChanged(Object value) {
        switch (caseId) {
            case 0:
                AutoClearedValue owner = (AutoClearedValue) target;
                LifecycleOwner lfc = (LifecycleOwner) value;
                GifByteBufferHelper.requireNonNullParam(owner, "this$0");
                // A null owner or a null lifecycle is skipped without error, so no ClearOnDestroy
                // is attached for that emission.
                if (lfc != null) {
                    Lifecycle lifecycle = lfc.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.addObserver(new ClearOnDestroy(owner));
                    }
                }
                break;
            case 1:
                SimpleMochaSyncStatus adapter = (SimpleMochaSyncStatus) target;
                SyncStatus it = (SyncStatus) value;
                GifByteBufferHelper.requireNonNullParam(adapter, "this$0");
                GifByteBufferHelper.requireNonNullNamed(it, "it");
                // The status's own observer calls each of its listeners.
                adapter.getObserver().onChanged(it);
                break;
            case 2:
                SettingsPresenter presenter = (SettingsPresenter) target;
                String searchQuery = (String) value;
                GifByteBufferHelper.requireNonNullParam(presenter, "this$0");
                // Null strings are ignored. A non-null one is shown as an error whose message is
                // the string itself. Null is then passed to k on the model's search-query holder,
                // and that step is skipped when either the model or the holder is missing.
                if (searchQuery != null) {
                    presenter.simpleErrorPresenter.showError(new Throwable(searchQuery));
                    a0_2<String> searchQueryMutableLiveData;
                    SettingsContract.Model model = presenter.model;
                    if (model != null) {
                        searchQueryMutableLiveData = model.getSearchQuery();
                    } else {
                        searchQueryMutableLiveData = null;
                    }
                    if (searchQueryMutableLiveData != null) {
                        searchQueryMutableLiveData.k(null);
                    }
                }
                break;
            default:
                SyncMonitor syncMonitor = (SyncMonitor) target;
                List list = (List) value;
                GifByteBufferHelper.requireNonNullParam(syncMonitor, "this$0");
                GifByteBufferHelper.requireNonNullNamed(list, "list");
                // Only one WorkInfo is examined, the one r_2.X1 returns from the list; when that
                // is null the callback does nothing.
                androidx.work.WorkInfo workInfo = (androidx.work.WorkInfo) r_2.X1(list);
                if (workInfo != null) {
                    androidx.work.WorkInfo.State state = workInfo.getState();
                    // Only SUCCEEDED and FAILED act; enqueued, running, blocked or cancelled
                    // states leave the refresher alone until the next change.
                    if (state == androidx.work.WorkInfo.State.SUCCEEDED) {
                        // The flag is false when the finished work wrote no such key, and the same
                        // value is passed to every sync call below.
                        boolean initialSync = workInfo.getOutputData().getBoolean("initial-sync", false);
                        syncMonitor.syncLog.log(
                                "Sync Refresh Succeeded (initial sync=" + initialSync + ")");
                        SyncScheduler scheduler = syncMonitor.syncWorkerLauncher;
                        scheduler.logger.log("Sync data");
                        WorkManagerProvider workManagerProvider = scheduler.workManagerProvider;
                        rk.d_2 interval = rk.d_2.e(12L);
                        // The QuickLinks request carries these two tags and a campaign-id input of
                        // quick_links, and it runs SyncWorker.
                        Iterable tags = SearchTextUtils.listOf(new String[]{"MochaSdk-Sync",
                                "QuickLinks"});
                        HashMap map = new HashMap<>();
                        map.put("campaign-id", "quick_links");
                        androidx.work.b_2 inputData = new androidx.work.b_2(map);
                        androidx.work.b_2.e(inputData);
                        v1.t_2.a_2<v1.m_2.a_2, v1.m_2> builder = new v1.m_2.a_2(SyncWorker.class);
                        long delay = gh.d_2.h(interval.l(), 10000L, 18000000L);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        builder.e(1, delay);
                        v1.b_2.a_2 constraintsBuilder = new v1.b_2.a_2();
                        // The request only runs with a connected network; the two other constraint
                        // flags are switched off.
                        constraintsBuilder.a = v1.l_2.CONNECTED;
                        constraintsBuilder.b = false;
                        constraintsBuilder.c = false;
                        builder.f(new v1.b_2(constraintsBuilder));
                        for (String tag : (Iterable<String>) tags) {
                            builder.a(tag);
                        }
                        androidx.work.b_2.a_2 dataBuilder = new androidx.work.b_2.a_2();
                        dataBuilder.c(inputData.a);
                        dataBuilder.d(3);
                        builder.h(dataBuilder.a());
                        v1.t_2 request = builder.b();
                        // Whether the builder yields a periodic or a one-off request, it is
                        // enqueued as unique work named QuickLinks with KEEP, so an existing
                        // unfinished QuickLinks request stays and the new one is dropped.
                        if (request instanceof v1.p_2) {
                            workManagerProvider.getWorkManager().enqueueUniquePeriodicWork("QuickLinks", androidx.work.ExistingPeriodicWorkPolicy.KEEP, ((v1.p_2) request).toWorkRequest());
                        } else if (request instanceof v1.m_2) {
                            workManagerProvider.getWorkManager().enqueueUniqueWork("QuickLinks", v1.d_2.KEEP, ((v1.m_2) request).toWorkRequest());
                        }
                        // The eleven data types are requested one after another in this order,
                        // each with the initial-sync flag read above.
                        scheduler.sync(SyncDataType.FILTER_WORDS, initialSync);
                        scheduler.sync(SyncDataType.BANNERS, initialSync);
                        scheduler.sync(SyncDataType.BRANDS, initialSync);
                        scheduler.sync(SyncDataType.BRANDS_KEYWORDS, initialSync);
                        scheduler.sync(SyncDataType.PRODUCTS, initialSync);
                        scheduler.sync(SyncDataType.PRODUCTS_KEYWORDS, initialSync);
                        scheduler.sync(SyncDataType.KEYBOARD_THEMES, initialSync);
                        scheduler.sync(SyncDataType.SUGGESTIONS, initialSync);
                        scheduler.sync(SyncDataType.ADVERTS, initialSync);
                        scheduler.sync(SyncDataType.TRIGGERS, initialSync);
                        scheduler.sync(SyncDataType.VIBES, initialSync);
                        // After a success the refresher is rescheduled with null; after a failure,
                        // in the branch below, it is given 15 instead.
                        syncMonitor.syncWorkerLauncher.scheduleSyncRefresher(null);
                    } else if (state == androidx.work.WorkInfo.State.FAILED) {
                        syncMonitor.syncLog.log("Sync Refresh Failed");
                        syncMonitor.syncWorkerLauncher.scheduleSyncRefresher(
                                Long.valueOf(15));
                    }
                }
                break;
        }
    }
}
