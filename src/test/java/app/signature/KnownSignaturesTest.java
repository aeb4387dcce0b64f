/*
 * Checks the KnownSignatures constants and matchesAnySignature under the Robolectric runner, which
 * supplies the Android PackageInfo and Signature classes. One test reads each constant as an X.509
 * certificate and checks its subject common name. The others build a PackageInfo from chosen
 * signers and expect a match whenever any signer equals any candidate, and false when no candidate
 * matches, when no candidates are passed, or when the package has no signers.
 */
package app.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KnownSignaturesTest {

    /**
     * Reads the signature's raw bytes as a DER X.509 certificate and returns the value of a CN
     * attribute in its subject, comparing the type without case, or null if the subject has none.
     */
    private static String commonName(Signature signature) throws Exception {
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
        // The principal's RFC 2253 string is parsed by LdapName so each attribute can be checked
        // by type, not by text search.
        for (Rdn rdn : new LdapName(certificate.getSubjectX500Principal().getName()).getRdns()) {
            if (rdn.getType().equalsIgnoreCase("CN")) return rdn.getValue().toString();
        }
        return null;
    }

    private static PackageInfo signedBy(Signature... signers) {
        PackageInfo packageInfo = new PackageInfo();
        // With no arguments this stores an empty array rather than null, which the last rejection
        // case relies on.
        packageInfo.signatures = signers;
        return packageInfo;
    }

    @Test
    public void eachConstantDecodesToTheCertificateItNames() throws Exception {
        assertEquals("vrcore", commonName(KnownSignatures.vrCoreSignature));
        assertEquals("vrcore", commonName(KnownSignatures.vrCoreSignatureAlt));
        assertEquals("vr_input_method", commonName(KnownSignatures.vrInputMethodSignature));
        assertEquals("vr_input_method", commonName(KnownSignatures.vrInputMethodSignatureAlt));
        assertEquals("Android", commonName(KnownSignatures.androidSignature));
        assertEquals("Android Debug", commonName(KnownSignatures.androidDebugSignature));
    }

    @Test
    public void acceptsWhenAnySignerEqualsAnyCandidate() {
        assertTrue(KnownSignatures.matchesAnySignature(
                signedBy(KnownSignatures.vrCoreSignatureAlt),
                KnownSignatures.vrCoreSignature, KnownSignatures.vrCoreSignatureAlt));
        // Only the second signer equals the candidate, so a later signer must still count.
        assertTrue(KnownSignatures.matchesAnySignature(
                signedBy(KnownSignatures.androidDebugSignature, KnownSignatures.androidSignature),
                KnownSignatures.androidSignature));
    }

    @Test
    public void rejectsWithoutAnExactMatch() {
        assertFalse(KnownSignatures.matchesAnySignature(
                signedBy(KnownSignatures.vrCoreSignatureAlt), KnownSignatures.androidSignature));
        // No candidates are passed, so nothing can match.
        assertFalse(KnownSignatures.matchesAnySignature(
                signedBy(KnownSignatures.vrCoreSignatureAlt)));
        assertFalse(KnownSignatures.matchesAnySignature(
                signedBy(), KnownSignatures.vrCoreSignatureAlt));
    }
}
