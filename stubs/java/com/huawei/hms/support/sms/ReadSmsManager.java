// Stand-in for Huawei HMS ReadSmsManager (com.huawei.hms:base): starts SMS retrieval. HMS Core is
// not present here, so the task fails with an "HMS Core not available" ApiException.
package com.huawei.hms.support.sms;

import android.app.Activity;
import android.content.Context;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;

public final class ReadSmsManager {
    private ReadSmsManager() {}
    public static Task<Void> start(Activity activity) { return Tasks.fromException(ApiException.notAvailable()); }
    public static Task<Void> start(Context context) { return Tasks.fromException(ApiException.notAvailable()); }
}
