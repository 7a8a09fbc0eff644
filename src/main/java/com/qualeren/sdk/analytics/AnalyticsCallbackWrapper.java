/*
 * Routes change notifications to a handler chosen by an integer selector fixed at construction.
 * Selectors 0 to 2 cast the target to MochaAnalyticsSdk and pass the new value to one of its
 * static handlers. Any other selector treats the value as a list of WorkInfo. For each succeeded
 * worker whose diff is incomplete, it asks the target SyncMonitor to launch the next sync of the
 * matching data type. The casts in onChanged assume the caller paired selector, target and value
 * type correctly, and a mismatch throws ClassCastException.
 */
package com.qualeren.sdk.analytics;

import androidx.lifecycle.Observer;

import app.image.GifByteBufferHelper;

import com.qualeren.sdk.Product;
import com.qualeren.sdk.sync.SyncMonitor;

import java.util.Iterator;
import java.util.List;

import androidx.work.WorkInfo;

/**
 * One Observer serves several callbacks chosen by selector. Selectors 0 to 2 need a
 * MochaAnalyticsSdk target; any other selector needs a SyncMonitor target and a List of WorkInfo
 * values.
 */
public final class AnalyticsCallbackWrapper implements Observer {
  /**
   * Set once per instance and used to pick the branch in onChanged.
   */
  public final int selector;
  public final Object target;

  @Override
  public final void onChanged(Object value) {
    switch (selector) {
      case 0:
        MochaAnalyticsSdk.onQuickLinksShown((MochaAnalyticsSdk) target,(Boolean) value);
        break;
      case 1:
        MochaAnalyticsSdk.onProductShare((MochaAnalyticsSdk) target,(Product) value);
        break;
      case 2:
        MochaAnalyticsSdk.onPersonalisedSearchCloseInfoPressed((MochaAnalyticsSdk) target,(AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent) value);
        break;
      default:
        SyncMonitor monitor = (SyncMonitor) this.target;
        List list = (List) value;
        GifByteBufferHelper.requireNonNullParam(monitor, "this$0");
        GifByteBufferHelper.requireNonNullNamed(list, "list");
        // For each succeeded worker whose diff is not finished, queue the next sync of its data type.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          WorkInfo workInfo = (WorkInfo) iterator.next();
          // A missing "diff-finished" flag reads as false, so a succeeded worker that never wrote
          // it still has its next sync queued.
          if (workInfo.getState() != WorkInfo.State.SUCCEEDED || workInfo.getOutputData().getBoolean("diff-finished", false)) {
            continue;
          }
          // A null campaign-id, or one that matches no SyncDataType key, queues nothing for that
          // worker.
          String key = workInfo.getOutputData().getString("campaign-id");
          if (key != null) {
            com.qualeren.sdk.internal.framework.data.SyncDataType type = null;
            com.qualeren.sdk.internal.framework.data.SyncDataType[] values = com.qualeren.sdk.internal.framework.data.SyncDataType.values();
            int len = values.length;
            // A linear scan over all SyncDataType values that stops at the first one whose key
            // equals the id.
            for (int index = 0; index < len; index++) {
              com.qualeren.sdk.internal.framework.data.SyncDataType current = values[index];
              if (GifByteBufferHelper.equalsNullSafe(current.key, key)) {
                type = current;
                break;
              }
            }
            if (type != null) {
              monitor.syncLog.log(type + " / queue next");
              // A missing "initial-sync" flag defaults to false, and the flag is passed along with
              // the type to syncWorkerLauncher.sync.
              boolean initialSync = workInfo.getOutputData().getBoolean("initial-sync", false);
              monitor.syncWorkerLauncher.sync(type, initialSync);
            }
          }
        }
        break;
    }
  }

  public AnalyticsCallbackWrapper(Object target, int selector) {
    this.selector = selector;
    this.target = target;
  }
}
