/*
 * Resolves the signature algorithm named by the alg header by checking it against the record's
 * algorithm policy and then looking it up in the default signature catalog. Also reports whether
 * the b64 header turns payload encoding off.
 */
package app.jose2;

import records.SecureRecord;

import jose.JweEncryptionException;

import support.EnumUtils;

import algorithms.Algorithm;
import algorithms.AlgorithmCatalog;
import algorithms.AlgorithmFamily;
import algorithms.AlgorithmPolicy;

import java.util.LinkedHashMap;

public final class JwsHeader extends SecureRecord
{
    public byte[] payload;
    
    public final JwsAlgorithm resolveAlgorithm() throws JweEncryptionException {
        String s2;
        final String s = s2 = (String)((LinkedHashMap)this.state.headers).get("alg");
        if (s == null) {
            throw new JweEncryptionException("Signature algorithm header (alg) not set.");
        }
        final AlgorithmPolicy algorithmPolicy = this.signer;
        // Modes with ordinals 1 and 3 treat the list as a blocklist, and 0 and 2 treat it as an
        // allowlist; any other ordinal skips the policy check.
        switch (EnumUtils.ordinal(algorithmPolicy.mode)) {
            case 1:
            case 3: {
                if (algorithmPolicy.algorithms.contains(s)) {
                    final StringBuilder sb = new StringBuilder("'");
                    sb.append(s);
                    sb.append("' is a blocked algorithm.");
                    throw new JweEncryptionException(sb.toString());
                }
                break;
            }
            case 0:
            case 2: {
                if (algorithmPolicy.algorithms.contains(s)) {
                    break;
                }
                final StringBuilder sb2 = new StringBuilder("'");
                sb2.append(s);
                sb2.append("' is not a permitted algorithm.");
                throw new JweEncryptionException(sb2.toString());
            }
        }
        final AlgorithmFamily algorithmFamily = AlgorithmCatalog.defaults.signatures;
        // A name that passes the policy but is absent from the catalog still fails, with a message
        // listing the family's supported names. A catalog entry that is not a JwsAlgorithm raises
        // ClassCastException.
        final Algorithm algorithm = (Algorithm)((LinkedHashMap)algorithmFamily.byName).get(s2);
        if (algorithm != null) {
            return (JwsAlgorithm)algorithm;
        }
        final StringBuilder sb3 = new StringBuilder();
        sb3.append(s2);
        sb3.append(" is an unknown, unsupported or unavailable ");
        sb3.append((String)algorithmFamily.typeName);
        sb3.append(" algorithm (not one of ");
        sb3.append(algorithmFamily.supportedNames());
        sb3.append(").");
        throw new JweEncryptionException(sb3.toString());
    }
    
    public final boolean isUnencoded() {
        final Object value = ((LinkedHashMap)this.state.headers).get("b64");
        // True only when b64 is present and is a Boolean false; a missing header or the string
        // "false" yields false.
        return value != null && value instanceof Boolean && !(boolean)value;
    }
}
