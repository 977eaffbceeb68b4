/*
 * Implements the unsecured alg=none JWS algorithm: it is always supported, rejects any non-null
 * key, and yields the fixed Constants.noneSignature.
 */
package app.jose2;

import algorithms.AbstractAlgorithm;

import diary.DiaryDatabase;

import jose.Constants;
import jose.JweEncryptionException;

import layouts.ToolbarBinding;

import java.security.Key;

public final class UnsecuredJwsAlgorithm extends AbstractAlgorithm implements JwsAlgorithm
{
    @Override
    public final ToolbarBinding createSigner(final Key key, final DiaryDatabase diaryDatabase) throws JweEncryptionException {
        if (key != null) {
            throw new JweEncryptionException("JWS Plaintext (alg=none) must not use a key.");
        }
        // No signer exists without a key, so null is the only possible result; sign ignores this
        // value.
        return null;
    }
    
    @Override
    public final boolean isSupported() {
        return true;
    }
    
    @Override
    public final byte[] sign(final ToolbarBinding binding, final byte[] array) {
        // Both arguments are ignored, so every input gets the same signature bytes.
        return Constants.noneSignature;
    }
    
    @Override
    public final void validateKey(final Key key) throws JweEncryptionException {
        if (key != null) {
            throw new JweEncryptionException("JWS Plaintext (alg=none) must not use a key.");
        }
    }
}
