/*
 * Describes ECDH-ES combined with AES Key Wrap. It is supported only when both the ECDH key
 * agreement from variant 1 of EcdhEsAlgorithm and the wrapped AES Key Wrap algorithm are.
 */
package app.jose;

import algorithms.AbstractAlgorithm;

public final class EcdhEsAesKwAlgorithm extends AbstractAlgorithm implements JweAlgorithm {
   public final AesKeyWrapAlgorithm aesKw;
   public final EcdhEsAlgorithm ecdh;

   public EcdhEsAesKwAlgorithm(String name, AesKeyWrapAlgorithm aesKw) {
      this.name = name;
      this.transformation = "N/A";
      this.aesKw = aesKw;
      this.ecdh = new EcdhEsAlgorithm(1);
   }

   @Override
   public final boolean isSupported() {
      return this.ecdh.isSupported() && this.aesKw.isSupported();
   }
}
