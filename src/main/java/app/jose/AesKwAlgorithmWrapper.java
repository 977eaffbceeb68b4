/*
 * Exposes an existing AES Key Wrap algorithm under another name, with no transformation of its
 * own, so its support depends entirely on the wrapped algorithm.
 */
package app.jose;

import algorithms.AbstractAlgorithm;

public final class AesKwAlgorithmWrapper extends AbstractAlgorithm implements JweAlgorithm {
   public final AesKeyWrapAlgorithm aesKw;

   public AesKwAlgorithmWrapper(String name, AesKeyWrapAlgorithm aesKw) {
      this.name = name;
      this.transformation = "n/a";
      this.aesKw = aesKw;
   }

   @Override
   public final boolean isSupported() {
      return this.aesKw.isSupported();
   }
}
