package ad.crypto;

import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption that an H5 ad page and the SDK share: AES with a 128-bit key made from the app's
 * ad app id (the first half of its SHA-256), which the page also knows.
 */
public class CryptoUtil {

    public static byte[] encrypt(String text) {
        return run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(byte[] bytes) {
        return new String(run(Cipher.DECRYPT_MODE, bytes), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] input) {
        try {
            AdConfig config = AdSdk.getInstance().getConfig();
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(config == null ? null : config.getAppId()).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
