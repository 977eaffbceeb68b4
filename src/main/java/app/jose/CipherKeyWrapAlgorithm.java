/*
 * Key-wrap algorithm for any cipher transformation, with a support test chosen by variant. Variant
 * 1 proves support by wrapping a random key under the key from SecurityProviders, and logs a
 * warning and reports false if that throws JweException. Every other variant only checks that a
 * cipher can be obtained for the transformation.
 */
package app.jose;

import com.google.android.gms.internal.play_billing.D_2;

import app.phone.mask.PhoneMaskTemplate;

import keys.KeyStoreInfo;

import data.DiaryDatabase;

import jwe.Constants;
import jwe.JweException;

import providers.SecurityProviders;

public final class CipherKeyWrapAlgorithm extends BaseKeyWrapAlgorithm {
   public final int variant;

   public CipherKeyWrapAlgorithm(String transformation, String name, int variant) {
      super(transformation, name);
      this.variant = variant;
   }

   @Override
   public boolean isSupported() {
      if (this.variant != 1) {
         return this.isCipherAvailable();
      }

      // probe by actually wrapping a random key
      boolean supported;
      try {
         KeyStoreInfo keyStoreInfo = SecurityProviders.getKeyStoreInfo();
         PhoneMaskTemplate keyParams = new PhoneMaskTemplate(16, false);
         // DiaryDatabase supplies the mode holder that wrapRandomKey reads. Only JweException is
         // caught, so other exceptions from this probe reach the caller.
         this.wrapRandomKey(keyStoreInfo.key, keyParams, new DiaryDatabase(22));
         supported = true;
      } catch (JweException e) {
         String message = this.name + " is not available due to " + Constants.describe(e);
         this.log.warn(message);
         supported = false;
      }

      return supported;
   }

   /**
    * Returns false instead of throwing when the lookup raises JweException.
    */
   public final boolean isCipherAvailable() {
      boolean available = false;
      try {
         if (D_2.u(this.transformation) != null) {
            available = true;
         }
      } catch (JweException e) {
         // an unavailable cipher just reports false
      }

      return available;
   }
}
