// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps): unchecked wrapper of a RemoteException.
package com.huawei.hms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) { super(cause); }
}
