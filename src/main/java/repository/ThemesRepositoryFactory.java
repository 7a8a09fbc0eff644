/*
 * Dagger factory for the chat repository. The constructor only stores eight untyped providers.
 * Each get() reads all eight in declaration order, casts each one to the type the repository
 * constructor expects, and returns a new repository, so nothing is cached here.
 */
package repository;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.chat.ChatApi;
import app.chat.GarmeRiaRepository;
import app.chat.TopicModel;

import chat.viewmodel.ContextHolder;

import com.jalbedor.garmeria.data.db.GarmeRiaDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import storage.LocalPreferences;

/** Builds a new chat repository on each get(). */
public final class ThemesRepositoryFactory implements Factory<GarmeRiaRepository> {
    public final Provider contextProvider;
    public final Provider apiProvider;
    /**
     * Must supply the chat feature's LocalPreferences.
     */
    public final Provider localStorageProvider;
    public final Provider ioDispatcherProvider;
    public final Provider databaseProvider;
    /**
     * Must supply a ContextHolder; get() casts it to that type and passes it sixth.
     */
    public final Provider resourceResolverProvider;
    public final Provider topicModelProvider;
    public final Provider analyticsProvider;

    public ThemesRepositoryFactory(Provider contextProvider, Provider apiProvider, Provider localStorageProvider,
            Provider ioDispatcherProvider, Provider databaseProvider, Provider resourceResolverProvider,
            Provider topicModelProvider, Provider analyticsProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.localStorageProvider = localStorageProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.databaseProvider = databaseProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.topicModelProvider = topicModelProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public GarmeRiaRepository get() {
        // The argument order follows the repository constructor: context, API, preferences, IO
        // dispatcher, database, ContextHolder, topic model, analytics. A provider that returns
        // another type makes its cast throw ClassCastException before the repository exists.
        return new GarmeRiaRepository((Context) contextProvider.get(), (ChatApi) apiProvider.get(),
                (LocalPreferences) localStorageProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get(),
                (GarmeRiaDatabase) databaseProvider.get(), (ContextHolder) resourceResolverProvider.get(),
                (TopicModel) topicModelProvider.get(), (AnalyticsTracker) analyticsProvider.get());
    }
}
