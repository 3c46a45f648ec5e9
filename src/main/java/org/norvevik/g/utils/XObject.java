/*
 * Stores the Google and Huawei instances a wrapper stands for. Equality, hashing and text form use
 * whichever of the two the HMS switch selects at the time of the call. Subclasses read gInstance
 * directly and may set it after construction, as constructors that start with super(null, null)
 * do.
 */
package org.norvevik.g.utils;

/**
 * Base of the adapter wrappers: keeps the Google-side and the Huawei-side instance.
 */
public class XObject implements XGettable {
    protected Object gInstance;
    protected Object hInstance;

    public XObject(Object gInstance, Object hInstance) {
        this.gInstance = gInstance;
        this.hInstance = hInstance;
    }

    @Override
    public Object getGInstance() {
        return gInstance;
    }

    @Override
    public Object getHInstance() {
        return hInstance;
    }

    public void setGInstance(Object gInstance) {
        this.gInstance = gInstance;
    }

    public void setHInstance(Object hInstance) {
        this.hInstance = hInstance;
    }

    /** The instance of the active platform. */
    protected Object active() {
        return GlobalEnvSetting.isHms() ? hInstance : gInstance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof XGettable)) return false;
        Object mine = active();
        // The other side is read through XGettable, so wrappers of equal Google objects compare
        // equal even when their classes differ.
        Object theirs = GlobalEnvSetting.isHms() ? ((XGettable) o).getHInstance() : ((XGettable) o).getGInstance();
        return mine == null ? theirs == null : mine.equals(theirs);
    }

    @Override
    public int hashCode() {
        Object mine = active();
        // Uses the same active instance as equals, so equal wrappers hash alike. Flipping the HMS
        // switch changes both results, so wrappers stored in hash sets under one setting may not
        // be found under the other.
        return mine == null ? 0 : mine.hashCode();
    }

    @Override
    public String toString() {
        Object mine = active();
        return mine == null ? super.toString() : mine.toString();
    }

    /** Thrown by the Huawei branches: Huawei Mobile Services are not present on this platform. */
    public static UnsupportedOperationException hmsUnavailable() {
        return new UnsupportedOperationException("Huawei Mobile Services are not available");
    }
}
