/*
 * Wraps a ComponentHolder whose slots are used positionally. The second slot holds an
 * insertion-ordered map of string pairs, the first holds a codec holder, and the fourth caches the
 * encoded form of the serialized state. put changes the map and clears the caches, so the next
 * getEncryptedValue serializes and encodes again.
 */
package records;

import algorithms.AlgorithmPolicy;

import app.billing.ComponentHolder;

import codec.CodecHolder;

import encoding.ByteEncoder;

import storage.DiaryDatabase;

import text.Constants;

import java.security.Key;
import java.util.LinkedHashMap;

public abstract class SecureRecord {
    public static final DiaryDatabase DEFAULT_FACTORY = new DiaryDatabase(22);
    public CodecHolder serializer;
    public ComponentHolder state;
    public Key secretKey;
    public byte[] keyBytes;
    public AlgorithmPolicy signer;

    // Encodes the serialized state once and caches the result until the state changes.
    public final String getEncryptedValue() {
        ComponentHolder state = this.state;
        // A null fourth slot means there is no cached encoding, either because none was computed
        // yet or because put cleared it.
        if (((String) state.fourth) == null) {
            String token = state.serializeOnce();
            // The serialized token is turned into UTF-8 bytes and encoded by the ByteEncoder held
            // in the first slot's codec holder.
            state.fourth = ((ByteEncoder) ((CodecHolder) state.first).codec).encodeToString(Constants.getBytes(token, "UTF-8"));
        }
        return (String) state.fourth;
    }

    public final void put(String key, String value) {
        ComponentHolder state = this.state;
        ((LinkedHashMap) state.second).put(key, value);
        // The third slot is cleared along with the cached encoding, so neither value survives the
        // change to the map.
        state.third = null;
        state.fourth = null;
    }

    @Override
    public final String toString() {
        // The output is the class's simple name followed directly by the serialized state.
        return getClass().getSimpleName() + this.state.serializeOnce();
    }
}
