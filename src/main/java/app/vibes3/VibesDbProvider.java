/*
 * Builds a Room VibesDB whose file name comes from FileNames for the key "vibes"; it caches
 * nothing, so every get() builds a new database object, and VibesDbModule wraps it in DoubleCheck
 * to keep one.
 */
package app.vibes3;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import dagger.internal.Factory;

import javax.inject.Provider;

import i7.FileNames;

/**
 * Database provider
 */
public final class VibesDbProvider implements Factory {
    public final Provider<Context> contextProvider;

    public VibesDbProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        RoomDatabase.Builder<VibesDB> builder =
            Room.databaseBuilder(context, VibesDB.class, FileNames.INSTANCE.getName("vibes"));
        // When no migration covers a schema version change, Room drops and recreates the tables,
        // losing stored data instead of failing to open.
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }
}
