package senders;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.sync.SyncProxyHolder;

import dagger.Factory;

import javax.inject.Provider;

/**
 * One factory class serving the sync bindings that take the database holder, chosen by id.
 */
public final class IntentVibesSender implements Factory {
    public final Provider dependency;
    public final int id;

    public IntentVibesSender(Provider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 4:
                return new SyncProxyHolder((DatabaseHolder) this.dependency.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
