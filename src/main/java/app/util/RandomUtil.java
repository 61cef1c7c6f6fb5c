/*
 * Lazily creates one shared SecureRandom, and also offers a helper that wraps a single byte in a
 * new array.
 */
package app.util;

import java.security.SecureRandom;

public class RandomUtil {
    public static volatile SecureRandom secureRandom;

    public static byte[] singleByteArray(byte b) {
        return new byte[]{b};
    }

    public static SecureRandom getSecureRandom() {
        if (secureRandom != null) {
            return secureRandom;
        }
        // The volatile field and the second null check under the class lock let only one instance
        // be created even when threads race past the first check.
        synchronized (RandomUtil.class) {
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }
}
