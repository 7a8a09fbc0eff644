/*
 * Creates a new object on every get(), chosen by the id fixed at construction and built from the
 * single delegate's value: theme resources from a context for id 0, navigation from an intent
 * handler for id 1, an analytics tracker from a sink for id 2, and for any other id a Room
 * database.
 */
package app.theme2;

import android.content.Context;

import androidx.room.Room;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsSink;
import app.factory.ProviderFactory;
import app.image.GifByteBufferHelper;
import app.inject.Provider;

import com.qualeren.sdk.internal.framework.route.IntentHandler;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase;

import java.io.File;

public final class DependencyProvider implements ProviderFactory {
    public final int $id;
    public final Provider delegate;

    @Override // app.inject.Provider
    public final Object get() {
        switch (this.$id) {
            case 0:
                return new DownloadableThemeResources((Context) this.delegate.get());
            case 1:
                return new Navigation((IntentHandler) this.delegate.get());
            case 2:
                return new AnalyticsTracker((AnalyticsSink) this.delegate.get());
            default:
                Context context = (Context) this.delegate.get();
                GifByteBufferHelper.requireNonNullParam(context, "context");
                // The database file sits in the no-backup files directory, and the builder gets
                // the application context rather than the context the delegate returned.
                GarmeRiaDatabase garmeRiaDatabase = (GarmeRiaDatabase) Room.databaseBuilder(context.getApplicationContext(), GarmeRiaDatabase.class, new File(context.getNoBackupFilesDir(), "jalbedor_text_database").getPath()).build();
                return garmeRiaDatabase;
        }
    }

    public DependencyProvider(Provider provider, int i) {
        this.$id = i;
        this.delegate = provider;
    }
}
