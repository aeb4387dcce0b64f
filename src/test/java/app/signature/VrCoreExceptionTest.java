/*
 * Checks that VrCoreException keeps the code it is given and takes its message from VrCoreUtils.c
 * for that code.
 */
package app.signature;

import static org.junit.Assert.assertEquals;

import com.google.vr.vrcore.base.api.VrCoreUtils;
import org.junit.Test;

public class VrCoreExceptionTest {
    @Test
    public void keepsCodeAndTakesMessageFromVrCoreUtils() {
        VrCoreException exception = new VrCoreException(7);
        assertEquals(7, exception.errorCode);
        assertEquals(VrCoreUtils.c(7), exception.getMessage());
    }
}
