/*
 * Describes an AES-GCM algorithm. Its key template is built from the key size in bytes, e.g.
 * keyBits 256 gives 32, and the support check is delegated to a CipherHelper.
 */
package app.jose;

import app.phone.mask.PhoneMaskTemplate;

import ciphers.CipherHelper;

import algorithms.AbstractAlgorithm;

public final class AesGcmAlgorithm extends AbstractAlgorithm implements AesKeyAlgorithm {
   public final CipherHelper cipherHelper;
   public final PhoneMaskTemplate keyParams;

   public AesGcmAlgorithm(String name, int keyBits) {
      this.name = name;
      this.transformation = "AES/GCM/NoPadding";
      this.keyParams = new PhoneMaskTemplate(keyBits / 8, false);
      this.cipherHelper = new CipherHelper(9);
   }

   @Override
   public final boolean isSupported() {
      int keySize = this.keyParams.state;
      String name = this.name;
      // The inherited algorithm field is passed, not transformation, together with the template's
      // stored length and the name.
      return this.cipherHelper.isCipherSupported(this.algorithm, keySize, name);
   }
}
