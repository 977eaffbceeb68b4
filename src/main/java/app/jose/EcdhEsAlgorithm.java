/*
 * Describes the ECDH-ES key agreement. Variant 1 sets the name and the ECDH transformation.
 * Variant 0 is always supported. Any other variant leaves the name unset but still runs the
 * provider check.
 */
package app.jose;

import java.security.Security;
import java.util.Set;

import algorithms.AbstractAlgorithm;
import algorithms.AlgorithmUtils;

public final class EcdhEsAlgorithm extends AbstractAlgorithm implements JweAlgorithm {
   public final int variant;

   public EcdhEsAlgorithm(int variant) {
      super();
      this.variant = variant;
      if (variant == 1) {
         this.name = "ECDH-ES";
         this.transformation = "ECDH";
      }
   }

   @Override
   public final boolean isSupported() {
      // variant 0 needs no provider support
      if (this.variant == 0) {
         return true;
      }

      Set<String> keyFactories = Security.getAlgorithms("KeyFactory");
      // Support needs an EC key pair generator, an EC key factory and a KeyAgreement for the
      // transformation. An unsupported service yields an empty set and therefore false.
      return Security.getAlgorithms("KeyPairGenerator").contains("EC") && keyFactories.contains("EC")
            && AlgorithmUtils.isAvailable("KeyAgreement", this.transformation);
   }
}
