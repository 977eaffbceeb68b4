/*
 * Describes an AES Key Wrap algorithm over the AESWrap cipher. It is supported only if that cipher
 * is available and the JCE allows its key size.
 */
package app.jose;

import algorithms.AlgorithmUtils;

public final class AesKeyWrapAlgorithm extends BaseKeyWrapAlgorithm {
   public final int keySize;

   // 1 = A192KW, 2 = A256KW, anything else = A128KW
   public AesKeyWrapAlgorithm(int variant) {
      this(variant == 1 ? "A192KW" : variant == 2 ? "A256KW" : "A128KW", variant == 1 ? 24 : variant == 2 ? 32 : 16);
   }

   public AesKeyWrapAlgorithm(String name, int keySize) {
      super("AESWrap", name);
      this.keySize = keySize;
   }

   @Override
   public final boolean isSupported() {
      String transformation = this.transformation;
      // keySize is in bytes, e.g. 32 for A256KW. isKeyLengthAllowed converts it to bits before
      // comparing it with the limit.
      return AlgorithmUtils.isAvailable("Cipher", transformation) && JceKeyLengths.isKeyLengthAllowed(this.keySize, transformation);
   }
}
