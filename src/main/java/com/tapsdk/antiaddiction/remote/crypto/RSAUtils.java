/*
 * Parses a Base64 X.509 RSA public key and encrypts UTF-8 text with it, building a new Cipher per
 * call.
 */
package com.tapsdk.antiaddiction.remote.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    /**
     * The RSA public key of a Base64 X.509 text.
     */
    public static PublicKey parsePublicKey(String key) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
    }

    /**
     * The UTF-8 text encrypted with RSA and PKCS#1 padding.
     */
    public static byte[] encrypt(String text, PublicKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 padding allows the key's byte length minus 11: a 2048-bit key takes at most 245
        // bytes and gives 256, and random padding makes each output differ.
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }
}
