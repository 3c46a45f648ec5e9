// Stand-in for Huawei HMS Safety Detect (com.huawei.hms:safetydetect): HMS Core is not present
// here, so sysIntegrity fails with an "HMS Core not available" ApiException.
package com.huawei.hms.support.api.safetydetect;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityRequest;
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityResp;

public class SafetyDetectClient {
    public Task<SysIntegrityResp> sysIntegrity(SysIntegrityRequest request) {
        return Tasks.fromException(ApiException.notAvailable());
    }
}
