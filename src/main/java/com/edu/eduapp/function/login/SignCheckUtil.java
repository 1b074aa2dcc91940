/*
 * Computes a digest of the first certificate that signed the running app and compares it with a
 * stored fingerprint. check() calls getCertificateSHA1Fingerprint, which reads the signer through
 * PackageManager, hashes the encoded X.509 certificate with the algorithm named in type, and
 * formats the bytes with byte2HexFormatted. The last computed value is kept in cer.
 */
package com.edu.eduapp.function.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignCheckUtil {

    private Context context;
    private static final String TAG = "sign";
    private String type = "SHA1";
    private String cer = null;
    /**
     * Stored in the form byte2HexFormatted produces: uppercase two-digit hex bytes joined by
     * colons, 20 bytes for SHA1 and 16 for MD5.
     */
    private final String sha1RealCer = "1D:91:13:B3:84:0D:63:37:FB:7A:F3:92:69:6F:54:F3:EA:1C:D2:15";
    private final String md5RealCer = "69:39:E9:50:5E:41:B7:EE:3F:1B:A5:5A:08:42:31:87";

    public SignCheckUtil(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public String getCertificateSHA1Fingerprint() {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        String sign = "";
        try {
            // Above API level 28 the signer comes from SigningInfo via GET_SIGNING_CERTIFICATES;
            // older levels use GET_SIGNATURES and the signatures array.
            if (Build.VERSION.SDK_INT > 28) {
                packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                packageInfo = pm.getPackageInfo(packageName, flags);
            }
            Signature[] signatures;
            if (Build.VERSION.SDK_INT > 28) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                signatures = signingInfo.getApkContentsSigners();
            } else {
                signatures = packageInfo.signatures;
            }
            // Only the first signer is hashed; an empty array throws, is caught below, and leaves
            // sign as an empty string.
            Signature signature = signatures[0];
            byte[] cert = signature.toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            byte[] publicKey = MessageDigest.getInstance(type).digest(c.getEncoded());
            String hexString = byte2HexFormatted(publicKey);
            sign = hexString;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign.trim();
    }

    private String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // toHexString sign-extends negative bytes, so -1 gives "ffffffff" and the last two
            // characters become "FF"; a byte of 10 gives "a", padded to "0A".
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1)
                h = "0" + h;
            if (l > 2)
                h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            if (i < (arr.length - 1))
                str.append(':');
        }
        return str.toString();
    }

    /**
     * Recomputes the fingerprint on every call; any type other than "SHA1" or "MD5" always yields
     * false.
     */
    public boolean check() {
        cer = getCertificateSHA1Fingerprint();
        return (TextUtils.equals(type, "SHA1") && cer.equals(sha1RealCer)) || (TextUtils.equals(type, "MD5") && cer.equals(md5RealCer));
    }
}
