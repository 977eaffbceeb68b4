/*
 * Client-side binder proxy for an open device identifier service. getOaid sends code 1 and reads a
 * string, and isTrackingLimited sends code 2 and reads an int as a boolean. Both rethrow remote
 * exceptions through readException and recycle their parcels in finally. The boolean that transact
 * returns is ignored.
 */
package identifiers.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenDeviceIdServiceProxy implements OpenDeviceIdService {
    /**
     * This must hold the service's binder before any call.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean isTrackingLimited() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            // Any non-zero int in the reply counts as tracking being limited.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
