/*
 * Marker interface tagging algorithms for JWE, adding no members to Algorithm.
 */
package app.jose;

import algorithms.Algorithm;

public interface JweAlgorithm extends Algorithm {
}
