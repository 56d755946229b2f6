/*
 * Stand-in for the project's string decoder, which is not part of this code. It decodes nothing:
 * dc hands the text back still encoded.
 */
package info.fenterel;

import java.security.GeneralSecurityException;

public class SC {
    public static String dc(String key, String text) throws GeneralSecurityException {
        return text;
    }
}
