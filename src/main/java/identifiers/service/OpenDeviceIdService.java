package identifiers.service;

import android.os.IInterface;

/** The binder interface of the device-id service that OpenDeviceIdServiceProxy talks to. */
public interface OpenDeviceIdService extends IInterface {
}
