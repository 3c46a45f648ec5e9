// Stand-in for Huawei HMS OpenDevice (com.huawei.hms:opendevice): HMS Core is not present here,
// so getOdid fails with an "HMS Core not available" ApiException.
package com.huawei.hms.opendevice;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;

public class OpenDeviceClient {
    public Task<OdidResult> getOdid() { return Tasks.fromException(ApiException.notAvailable()); }
}
