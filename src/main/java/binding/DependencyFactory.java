/*
 * Builds SDK framework objects from a single provider and picks the class by id. Each get reads
 * the provider once and makes a new instance.
 */
package binding;

import android.content.Context;

import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;

import dagger.Factory;

import javax.inject.Provider;

/**
 * One factory class serving the bindings that take one provider, chosen by id.
 */
public final class DependencyFactory implements Factory {
    public final Provider dependency;
    public final int id;

    public DependencyFactory(Provider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        // Ids 3 to 6 map to Analytics, DatabaseHolder, TrackedLinkFactory and WorkManagerProvider.
        // Each case casts the dependency to the type its constructor takes, so a factory with id 4
        // expects a provider of DatabaseBuilder. Any other id throws an AssertionError holding the
        // id.
        switch (this.id) {
            case 3:
                return new Analytics((DatabaseHolder) this.dependency.get());
            case 4:
                return new DatabaseHolder((DatabaseBuilder) this.dependency.get());
            case 5:
                return new TrackedLinkFactory((PreferenceStore) this.dependency.get());
            case 6:
                return new WorkManagerProvider((Context) this.dependency.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
