/*
 * Supplies one of two objects chosen by the selector. With 0 it builds an EventsDatabaseBuilder
 * from the Context returned by its provider. Otherwise it checks the ImpressionCounts returned by
 * its provider for null and passes it through. The module object is cast to AppModule or z and
 * null-checked, and is not otherwise used.
 */
package com.qualeren.sdk.events.di;

import android.content.Context;

import androidx.lifecycle.z;

import app.image.GifByteBufferHelper;

import com.qualeren.sdk.events.internal.data.EventsDatabaseBuilder;
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts;

import inject.ValueFactory;

import java.util.Objects;

import module.AppModule;

import javax.inject.Provider;

public final class ContextBoundProvider implements ValueFactory {
  public final int selector;
  public final Object module;

  /**
   * Must return a Context when the selector is 0 and an ImpressionCounts otherwise, or the cast in
   * get throws ClassCastException.
   */
  public final Provider dependency;

  @Override
  public final Object get() {
    switch (selector) {
      case 0: {
        AppModule moduleBean = (AppModule) module;
        Context context = (Context) dependency.get();
        Objects.requireNonNull(moduleBean);
        GifByteBufferHelper.requireNonNullParam(context, "context");
        // A new builder is created on every call to get.
        return new EventsDatabaseBuilder(context);
      }
      default: {
        z moduleBean = (z) module;
        ImpressionCounts impressions = (ImpressionCounts) dependency.get();
        Objects.requireNonNull(moduleBean);
        GifByteBufferHelper.requireNonNullParam(impressions, "defaultMochaSearchWidgetImpressions");
        return impressions;
      }
    }
  }

  public ContextBoundProvider(Object moduleBeanProvider, Provider contextProvider, int selector) {
    this.selector = selector;
    this.module = moduleBeanProvider;
    this.dependency = contextProvider;
  }
}
