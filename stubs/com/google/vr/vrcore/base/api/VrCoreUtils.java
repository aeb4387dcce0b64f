// Stand-in for the outside class com.google.vr.vrcore.base.api.VrCoreUtils, which no registry
// serves: only the member that VrCoreException calls, giving a text built from the code itself.
package com.google.vr.vrcore.base.api;

public final class VrCoreUtils {
    private VrCoreUtils() {}

    /** Returns a short text that names the given error code. */
    public static String c(int errorCode) {
        return "VR Core error " + errorCode;
    }
}
