/*
 * Checks a key length against the JCE policy limit for a cipher algorithm. The length is converted
 * to bits with Constants.toBits, compared with Cipher.getMaxAllowedKeyLength, and the limit is
 * logged when it is exceeded. An algorithm the JCE does not know is logged and reported as not
 * allowed.
 */
package app.jose;

import jwe.Constants;
import logging.Logger2;
import logging.LoggerFactory;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;

public abstract class JceKeyLengths {
   public static final Logger2 LOG = LoggerFactory.getLogger(JceKeyLengths.class);

   public static boolean isKeyLengthAllowed(int keyLength, String algorithm) {
      Logger2 log = LOG;
      int keyBits = Constants.toBits(keyLength);
      boolean allowed = false;

      try {
         int maxAllowedKeyLength = Cipher.getMaxAllowedKeyLength(algorithm);
         boolean withinLimit;
         // A length equal to the limit is allowed. An unlimited policy reports Integer.MAX_VALUE,
         // which lets any length through.
         if (keyBits <= maxAllowedKeyLength) {
            withinLimit = true;
         } else {
            withinLimit = false;
         }

         if (!withinLimit) {
            log.info("max allowed key length for {} is {}", algorithm, maxAllowedKeyLength);
         }

         allowed = withinLimit;
      } catch (NoSuchAlgorithmException e) {
         log.info("Unknown/unsupported algorithm, {} {}", algorithm, e);
      }

      return allowed;
   }
}
