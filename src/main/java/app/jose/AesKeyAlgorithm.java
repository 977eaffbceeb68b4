/*
 * Marker interface grouping AES algorithms, adding no members to Algorithm.
 */
package app.jose;

import algorithms.Algorithm;

public interface AesKeyAlgorithm extends Algorithm {
}
