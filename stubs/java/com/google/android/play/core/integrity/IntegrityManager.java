// Stand-in for Play Integrity (com.google.android.play:integrity): the integrity client. There is no
// Play Store on this device, so every request fails with PLAY_STORE_NOT_FOUND (-2).
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IntegrityManager {
    IntegrityManager() {}

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        return Tasks.forException(new IntegrityServiceException(IntegrityServiceException.PLAY_STORE_NOT_FOUND,
                "No Play Store app is found on device."));
    }
}
