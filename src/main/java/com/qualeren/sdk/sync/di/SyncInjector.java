/*
 * Fills the injected fields of the sync tasks from the sync graph. Each method casts this injector
 * to SyncComponent to reach its providers, so only a SyncComponent can serve as this injector.
 * Brand, brand keyword and product syncs share the DataSync field set, while QuickLinkSync and
 * ConfigSync get setters of their own.
 */
package com.qualeren.sdk.sync.di;

import com.qualeren.sdk.sync.BrandKeywordsSync;
import com.qualeren.sdk.sync.BrandSync;
import com.qualeren.sdk.sync.ConfigSync;
import com.qualeren.sdk.sync.DataSync;
import com.qualeren.sdk.sync.ProductSync;
import com.qualeren.sdk.sync.QuickLinkSync;
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory;

/**
 * Members injection of the sync tasks from the sync graph; {@link SyncComponent} is the one
 * implementation.
 */
public interface SyncInjector {

    default void inject(BrandSync target) {
        injectDataSync(target);
    }

    default void inject(BrandKeywordsSync target) {
        injectDataSync(target);
    }

    default void inject(ProductSync target) {
        injectDataSync(target);
    }

    default void inject(QuickLinkSync target) {
        SyncComponent component = (SyncComponent) this;
        // The dependency provider's value is cast to SyncFactory, the type of the helper factory
        // field.
        target.setSyncHelperFactory((SyncFactory) component.syncDependencyProvider.get());
        target.setSyncLog(component.syncEngineProvider.get());
        target.setSyncDiffApi(component.syncDiffApiProvider.get());
        target.setTestVariant(component.testVariant);
        target.setProxy(component.databaseProvider);
        target.setQuickLinksSubject(component.quickLinksProvider);
        // A new TrackedLinkFactory over the component's data store is built on every injection.
        target.setLinkFactory(new TrackedLinkFactory(component.dataStore));
        target.setSyncDataApi(component.syncApiProvider.get());
    }

    /**
     * ConfigSync gets the client config loader but no database holder or quick links.
     */
    default void inject(ConfigSync target) {
        SyncComponent component = (SyncComponent) this;
        target.setSyncHelperFactory((SyncFactory) component.syncDependencyProvider.get());
        target.setSyncLog(component.syncEngineProvider.get());
        target.setSyncDiffApi(component.syncDiffApiProvider.get());
        target.setTestVariant(component.testVariant);
        target.setSyncDataApi(component.syncApiProvider.get());
        target.setClientConfigLoader(component.configLoader);
    }

    default void injectDataSync(DataSync<?> target) {
        SyncComponent component = (SyncComponent) this;
        // DataSync.setMoshi wraps the repository's value in its own Moshi, which VibesSync uses to
        // write creatives JSON.
        target.setMoshi(component.repository);
        target.setSyncHelperFactory((SyncFactory) component.syncDependencyProvider.get());
        target.setSyncLog(component.syncEngineProvider.get());
        target.setSyncApi(component.syncDiffApiProvider.get());
        target.setClientConfigLoader(component.configLoader);
        target.setDatabaseProxy(component.databaseProvider);
        target.setTestVariant(component.testVariant);
    }
}
