/*
 * Describes an AES-CBC content algorithm with PKCS5 padding. It counts as supported when the JCE
 * limit for that transformation allows half of the key template's stored length.
 */
package app.jose;

import app.phone.mask.PhoneMaskTemplate;

import algorithms.AbstractAlgorithm;

public final class AesCbcAlgorithm extends AbstractAlgorithm implements AesKeyAlgorithm {
   public final PhoneMaskTemplate keyParams;

   public AesCbcAlgorithm(String name, int keySize) {
      this.name = name;
      this.keyParams = new PhoneMaskTemplate(keySize, false);
      this.transformation = "AES/CBC/PKCS5Padding";
   }

   @Override
   public final boolean isSupported() {
      // Only half of keyParams.state is checked; isKeyLengthAllowed converts it to bits before
      // comparing.
      return JceKeyLengths.isKeyLengthAllowed(this.keyParams.state / 2, this.transformation);
   }
}
