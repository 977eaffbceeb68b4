/*
 * Client-side binder proxy for a remote advertising-ID service. Each call obtains a data and a
 * reply parcel and writes the interface token. It transacts with a fixed code, 1 for the string
 * call and 2 for the boolean call. It then rethrows any exception the service wrote and reads the
 * result. Both parcels go back to the pool in a finally block.
 */
package identifiers.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvIdServiceProxy implements com.yandex.metrica.identifiers.impl.c_2 {
    /**
     * This must be set to the service's binder before any call, or each call throws a
     * NullPointerException.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final String b() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            if (!this.remote.transact(1, data, reply, 0)) {
                int i = com.yandex.metrica.identifiers.impl.b_2.a;
            }
            // This throws on the caller's side when the remote side wrote an exception header
            // ahead of the result.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean d() throws RemoteException {
        boolean z = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            if (!this.remote.transact(2, data, reply, 0)) {
                int i = com.yandex.metrica.identifiers.impl.b_2.a;
            }
            reply.readException();
            // The reply carries the boolean as an int, and any non-zero value means true.
            if (reply.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
