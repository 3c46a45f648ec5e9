/*
 * Declares a buffer that can be counted and released. XImpl implements it by casting the wrapped
 * Google DataBuffer and forwarding each call.
 */
package org.norvevik.g.common.data;

import org.norvevik.g.utils.XObject;

/**
 * A buffer of service data objects; {@link XImpl} wraps a Google / Huawei DataBuffer.
 */
public interface DataBuffer {

    int getCount();

    void release();

    class XImpl extends XObject implements DataBuffer {
        public XImpl(com.google.android.gms.common.data.DataBuffer gInstance, Object hInstance) {
            super(gInstance, hInstance);
        }

        @Override
        public int getCount() {
            // Each call checks isHms() first and throws the hmsUnavailable() exception instead of
            // touching the Google buffer.
            if (org.norvevik.g.utils.GlobalEnvSetting.isHms()) throw hmsUnavailable();
            return ((com.google.android.gms.common.data.DataBuffer) gInstance).getCount();
        }

        @Override
        public void release() {
            if (org.norvevik.g.utils.GlobalEnvSetting.isHms()) throw hmsUnavailable();
            ((com.google.android.gms.common.data.DataBuffer) gInstance).release();
        }
    }
}
