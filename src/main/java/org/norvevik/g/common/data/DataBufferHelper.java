/*
 * Converts between the wrapper-side DataBuffer interface and the com.google.android.gms and
 * com.huawei.hms DataBuffer types it holds. The conversions reach the held instances through the
 * XGettable accessors. The type test reads the XObject instance chosen by GlobalEnvSetting.
 */
package org.norvevik.g.common.data;

import org.norvevik.g.utils.GlobalEnvSetting;

public final class DataBufferHelper {

    public static com.google.android.gms.common.data.DataBuffer getGDataBuffer(DataBuffer data_buffer) {
        // Only objects that expose held instances through XGettable can be unwrapped. Any other
        // DataBuffer implementation, including a user subclass, is rejected with a
        // RuntimeException.
        if (!(data_buffer instanceof org.norvevik.g.utils.XGettable)) {
            throw new RuntimeException("Not for inheriting");
        }
        return (com.google.android.gms.common.data.DataBuffer) ((org.norvevik.g.utils.XGettable) data_buffer).getGInstance();
    }

    public static com.huawei.hms.common.data.DataBuffer getHDataBuffer(DataBuffer data_buffer) {
        if (!(data_buffer instanceof org.norvevik.g.utils.XGettable)) {
            throw new RuntimeException("Not for inheriting");
        }
        return (com.huawei.hms.common.data.DataBuffer) ((org.norvevik.g.utils.XGettable) data_buffer).getHInstance();
    }

    public static boolean isDataBuffer(Object obj) {
        if (!(obj instanceof org.norvevik.g.utils.XObject))
            return false;
        // Only the instance for the active environment is checked. An XObject whose Google side is
        // a DataBuffer still yields false when isHms() is true.
        if (GlobalEnvSetting.isHms()) {
            return ((org.norvevik.g.utils.XObject) obj).getHInstance() instanceof com.huawei.hms.common.data.DataBuffer;
        } else {
            return ((org.norvevik.g.utils.XObject) obj).getGInstance() instanceof com.google.android.gms.common.data.DataBuffer;
        }
    }

    public static DataBuffer dynamicCast(Object obj) {
        if (obj instanceof DataBuffer) {
            return (DataBuffer) obj;
        } else if (obj instanceof org.norvevik.g.utils.XGettable) {
            org.norvevik.g.utils.XGettable gettable = (org.norvevik.g.utils.XGettable) obj;
            com.google.android.gms.common.data.DataBuffer g_inst_var = (com.google.android.gms.common.data.DataBuffer) gettable.getGInstance();
            com.huawei.hms.common.data.DataBuffer h_inst_var = (com.huawei.hms.common.data.DataBuffer) gettable.getHInstance();
            DataBuffer.XImpl gen_instance = new DataBuffer.XImpl(g_inst_var, h_inst_var);
            return gen_instance;
        } else {
            // XImpl is itself a DataBuffer, so a non-null obj reaching here fails the cast with
            // ClassCastException. A null obj returns null.
            return (DataBuffer.XImpl) obj;
        }
    }
}
