// Stand-in for Play Integrity (com.google.android.play:integrity): a failed token request; the
// message starts with the error code ("-2: ..."), as the real one does.
package com.google.android.play.core.integrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class IntegrityServiceException extends ApiException {
    public static final int PLAY_STORE_NOT_FOUND = -2;

    public IntegrityServiceException(int errorCode, String message) {
        super(new Status(errorCode, message));
    }

    public int getErrorCode() { return getStatusCode(); }
}
