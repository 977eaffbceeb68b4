/*
 * Contract for JWS signature algorithms: validateKey checks a key, createSigner builds a
 * ToolbarBinding from a key and a database, and sign produces signature bytes from it.
 */
package app.jose2;

import algorithms.Algorithm;

import diary.DiaryDatabase;

import jose.JweEncryptionException;
import jose.JweException;

import layouts.ToolbarBinding;

import java.security.Key;

public interface JwsAlgorithm extends Algorithm
{
    ToolbarBinding createSigner(final Key p0, final DiaryDatabase p1) throws JweException;
    
    byte[] sign(final ToolbarBinding p0, final byte[] p1) throws JweException;
    
    void validateKey(final Key p0) throws JweEncryptionException;
}
