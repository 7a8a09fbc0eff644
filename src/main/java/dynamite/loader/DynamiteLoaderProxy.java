/*
 * Client-side binder proxy for the loader interface named in the constructor. Both methods marshal
 * a context wrapper, a module name, a version and an extra wrapper into a parcel, send it under
 * their own transaction code, and turn the returned binder into an ObjectWrapper. They differ only
 * in that code.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.ParcelHelper;

import wrapper.ObjectWrapper;

public final class DynamiteLoaderProxy extends BaseProxy {
    public final ObjectWrapper loadRemoteModule(ObjectWrapper context, String module, int moduleVersion, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel data = obtainData();
        // The write order (context, name, version, extra wrapper) must match the order in which
        // the remote side reads them, or the call decodes the wrong values.
        ParcelHelper.writeStrongInterface(data, context);
        data.writeString(module);
        data.writeInt(moduleVersion);
        ParcelHelper.writeStrongInterface(data, extraWrapper);
        // transaction code 3 of the loader interface
        Parcel reply = transactAndRead(3, data);
        IBinder strongBinder = reply.readStrongBinder();
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(strongBinder);
        // The reply parcel is recycled only after its binder has been read out.
        reply.recycle();
        return result;
    }

    public final ObjectWrapper loadLocalModule(ObjectWrapper context, String module, int moduleVersion, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, context);
        data.writeString(module);
        data.writeInt(moduleVersion);
        ParcelHelper.writeStrongInterface(data, extraWrapper);
        // transaction code 2 of the loader interface
        Parcel reply = transactAndRead(2, data);
        IBinder strongBinder = reply.readStrongBinder();
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(strongBinder);
        reply.recycle();
        return result;
    }

    public DynamiteLoaderProxy(IBinder iBinder) {
        // The descriptor string tells the binder which interface is being called; it must equal
        // the one the remote implementation declares.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }
}
