/*
 * Base for key-wrap JWE algorithms: subclasses supply the cipher transformation and the name.
 * wrapRandomKey() exercises a setup by wrapping a freshly generated random AES key with the given
 * key. The cipher is initialised with parameterSpec when that is set, and encryptMode chooses
 * which of the holder's two mode entries is checked.
 */
package app.jose;

import com.google.android.gms.internal.play_billing.D_2;

import app.phone.mask.PhoneMaskTemplate;

import data.DiaryDatabase;

import jwe.JweEncryptionException;
import jwe.JweException;

import logging.Logger2;
import logging.LoggerFactory;

import modes.KeyWrapMode;

import algorithms.AbstractAlgorithm;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public abstract class BaseKeyWrapAlgorithm extends AbstractAlgorithm implements JweAlgorithm {
   public boolean encryptMode = true;
   public final Logger2 log;
   public AlgorithmParameterSpec parameterSpec;

   public BaseKeyWrapAlgorithm(String transformation, String name) {
      this.log = LoggerFactory.getLogger(getClass());
      this.transformation = transformation;
      this.name = name;
   }

   public final void wrapRandomKey(Key key, PhoneMaskTemplate keyParams, DiaryDatabase modes) throws JweException {
      SecureRandom random = new SecureRandom();
      // The random key is keyParams.state bytes long.
      byte[] keyBytes = new byte[keyParams.state];
      random.nextBytes(keyBytes);
      (this.encryptMode ? (KeyWrapMode) modes.primary : (KeyWrapMode) modes.secondary).getClass();
      Cipher cipher = D_2.u(this.transformation);

      try {
         AlgorithmParameterSpec parameterSpec = this.parameterSpec;
         // mode 3 is Cipher.WRAP_MODE
         if (parameterSpec == null) {
            cipher.init(3, key);
         } else {
            cipher.init(3, key, parameterSpec);
         }

         // Wrapping runs the cipher end to end. The wrapped bytes are not kept.
         cipher.wrap(new SecretKeySpec(keyBytes, "AES"));
      } catch (InvalidKeyException e) {
         // A rejected key becomes the narrower JweEncryptionException, while block size or
         // parameter errors become a plain JweException. Both messages name the cipher algorithm.
         throw new JweEncryptionException("Unable to encrypt (" + cipher.getAlgorithm() + ") the Content Encryption Key: " + e, e);
      } catch (IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
         throw new JweException("Unable to encrypt (" + cipher.getAlgorithm() + ") the Content Encryption Key: " + e, e);
      }
   }
}
