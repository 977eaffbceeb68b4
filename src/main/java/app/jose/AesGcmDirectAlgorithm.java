/*
 * Describes an AES-GCM JWE algorithm that keeps its key size exactly as given, with no byte
 * conversion or key template. Support is decided by CipherHelper from the algorithm field, that
 * size and the name.
 */
package app.jose;

import ciphers.CipherHelper;

import algorithms.AbstractAlgorithm;

public final class AesGcmDirectAlgorithm extends AbstractAlgorithm implements JweAlgorithm {
   public final CipherHelper cipherHelper;
   public final int keySize;

   public AesGcmDirectAlgorithm(String name, int keySize) {
      this.name = name;
      this.transformation = "AES/GCM/NoPadding";
      this.cipherHelper = new CipherHelper(9);
      this.keySize = keySize;
   }

   @Override
   public final boolean isSupported() {
      String name = this.name;
      return this.cipherHelper.isCipherSupported(this.algorithm, this.keySize, name);
   }
}
