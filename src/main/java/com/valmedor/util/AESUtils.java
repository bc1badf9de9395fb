package com.valmedor.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class AESUtils {
    public static final byte[] key = {};

    public static String decrypt(String hex) {
        try {
            byte[] encrypted = new byte[hex.length() / 2];
            for (int i = 0; i < encrypted.length; i++) {
                int hexIndex = i * 2;
                encrypted[i] =
                    (byte) Integer.valueOf(hex.substring(hexIndex, hexIndex + 2), 16).intValue();
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(encrypted));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
