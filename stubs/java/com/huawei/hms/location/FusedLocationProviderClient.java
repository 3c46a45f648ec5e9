// Stand-in for Huawei HMS Location Kit (com.huawei.hms:location): the fused location client.
// HMS Core is not present here, so every request fails with an "HMS Core not available" ApiException.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;

public class FusedLocationProviderClient {
    public Task<Location> getLastLocation() { return Tasks.fromException(ApiException.notAvailable()); }
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Tasks.fromException(ApiException.notAvailable());
    }
    public Task<Void> removeLocationUpdates(LocationCallback callback) { return Tasks.fromResult(null); }
}
