// Stands for play-services-basement's com.google.android.gms.dynamic.IObjectWrapper (renamed in the code): a binder interface with no calls of its own.
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseProxy;

public interface ObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    final class Stub {
        private Stub() {}

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : new Proxy(binder);
        }
    }

    final class Proxy extends BaseProxy implements ObjectWrapper {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
