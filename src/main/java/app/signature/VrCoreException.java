package app.signature;

import com.google.vr.vrcore.base.api.VrCoreUtils;

/**
 * Exception carrying an integer error code; its message is the text VrCoreUtils gives for that
 * code.
 */
public final class VrCoreException extends Exception {
    /**
     * Kept as a field so callers can read the code without parsing the message.
     */
    public final int errorCode;

    public VrCoreException(int errorCode) {
        super(VrCoreUtils.c(errorCode));
        this.errorCode = errorCode;
    }
}
