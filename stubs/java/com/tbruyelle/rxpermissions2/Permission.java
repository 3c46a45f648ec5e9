// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2:rxpermissions): one permission's answer.
package com.tbruyelle.rxpermissions2;

/**
 * Unlike the library's Permission, this one has no equals or hashCode.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
    @Override public String toString() { return "Permission{name='" + name + "', granted=" + granted + "}"; }
}
