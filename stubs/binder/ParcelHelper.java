// Stands for play-services-basement's parcel helper (com.google.android.gms.internal.common.zzc, renamed in the code).
package binder;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    private ParcelHelper() {}

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
