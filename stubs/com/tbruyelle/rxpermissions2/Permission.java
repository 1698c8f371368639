// Stand-in for RxPermissions 2's Permission (not served): the outcome of one permission request.
package com.tbruyelle.rxpermissions2;

/**
 * Unlike RxPermissions' Permission, this class does not override equals or hashCode, so two equal
 * outcomes compare by identity.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** True when the user refused and Android would show a rationale before asking again. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
