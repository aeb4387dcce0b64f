package app.signature.example;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import app.signature.KnownSignatures;
import app.signature.VrCoreException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Example: takes DER certificate files as the signers of one package and prints, for each known
 * key group, whether KnownSignatures.matchesAnySignature accepts that package.
 */
public final class CheckSignatures {
    /** This example's own error code for a package that the VR Core keys don't accept. */
    private static final int NOT_SIGNED_BY_VR_CORE = 1;

    public static void main(String[] args) throws IOException {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.signatures = new Signature[args.length];
        for (int i = 0; i < args.length; i++) {
            packageInfo.signatures[i] = new Signature(Files.readAllBytes(Paths.get(args[i])));
        }
        System.out.println("VR input method: " + KnownSignatures.matchesAnySignature(packageInfo,
                KnownSignatures.vrInputMethodSignature, KnownSignatures.vrInputMethodSignatureAlt));
        System.out.println("Android platform or debug key: " + KnownSignatures.matchesAnySignature(
                packageInfo, KnownSignatures.androidSignature, KnownSignatures.androidDebugSignature));
        try {
            checkVrCore(packageInfo);
            System.out.println("VR Core: true");
        } catch (VrCoreException e) {
            System.out.println("VR Core: false (error " + e.errorCode + ": " + e.getMessage() + ")");
        }
    }

    private static void checkVrCore(PackageInfo packageInfo) throws VrCoreException {
        if (!KnownSignatures.matchesAnySignature(packageInfo,
                KnownSignatures.vrCoreSignature, KnownSignatures.vrCoreSignatureAlt)) {
            throw new VrCoreException(NOT_SIGNED_BY_VR_CORE);
        }
    }
}
