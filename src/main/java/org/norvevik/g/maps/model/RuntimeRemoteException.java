/*
 * Wraps a maps-model runtime remote exception from either the Google or the Huawei maps library
 * behind one type, holding one instance of each vendor's class, and GlobalEnvSetting.isHms() picks
 * which one is used. It can be built from a RemoteException, from both vendor instances, or by
 * casting any XGettable, and the getters return whichever instance was set.
 */
package org.norvevik.g.maps.model;

import android.os.RemoteException;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XGettable;
import org.norvevik.g.utils.XObject;

public final class RuntimeRemoteException extends RuntimeException implements XGettable {

  /**
   * Null or any non-XObject gives false; otherwise only the instance for the active platform is
   * type-checked.
   */
  public static boolean isInstance(java.lang.Object arg) {
    if (!(arg instanceof XObject)) {
      return false;
    }

    if (GlobalEnvSetting.isHms()) {
      return ((XObject)arg).getHInstance() instanceof com.huawei.hms.maps.model.RuntimeRemoteException;
    } else {

      return ((XObject)arg).getGInstance() instanceof com.google.android.gms.maps.model.RuntimeRemoteException;
    }
  }
public com.google.android.gms.maps.model.RuntimeRemoteException gInstance;
public com.huawei.hms.maps.model.RuntimeRemoteException hInstance;
  public RuntimeRemoteException(com.google.android.gms.maps.model.RuntimeRemoteException gInstance , com.huawei.hms.maps.model.RuntimeRemoteException hInstance) {
    this.gInstance = gInstance;
    this.hInstance = hInstance;
  }

/**
 * An existing wrapper is returned unchanged, and another XGettable has both held instances cast to
 * the vendor classes, throwing ClassCastException on a mismatch. Anything else is cast directly,
 * so null yields null and other objects throw.
 */
public static  org.norvevik.g.maps.model.RuntimeRemoteException dynamicCast(java.lang.Object arg) {
    if (arg instanceof org.norvevik.g.maps.model.RuntimeRemoteException) {
        return (org.norvevik.g.maps.model.RuntimeRemoteException) arg;
    } else if (arg instanceof XGettable) {
        com.google.android.gms.maps.model.RuntimeRemoteException gInstance = (com.google.android.gms.maps.model.RuntimeRemoteException)((XGettable)arg).getGInstance();
        com.huawei.hms.maps.model.RuntimeRemoteException hInstance = (com.huawei.hms.maps.model.RuntimeRemoteException)((XGettable)arg).getHInstance();
        return new org.norvevik.g.maps.model.RuntimeRemoteException(gInstance, hInstance);
    } else {
        {
            return (org.norvevik.g.maps.model.RuntimeRemoteException)arg;
        }
    }
}

@Override
public java.lang.Object getGInstance() {
    return gInstance;
}

@Override
public java.lang.Object getHInstance() {
    return hInstance;
}

public void setGInstance(com.google.android.gms.maps.model.RuntimeRemoteException gInstance) {
    this.gInstance = gInstance;
}

public void setHInstance(com.huawei.hms.maps.model.RuntimeRemoteException hInstance) {
    this.hInstance = hInstance;
}

/**
 * Only the active platform's field is filled, so the other getter returns null.
 */
public RuntimeRemoteException(RemoteException remoteException) {
        if (GlobalEnvSetting.isHms()) this.setHInstance(new com.huawei.hms.maps.model.RuntimeRemoteException(remoteException));
        
        else this.setGInstance(new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException));
}
}
