/*
 * Serves as a key for a reflective Type. The type is canonicalized once in the constructor, and
 * equality, hashing and printing all use that canonical form. This lets two different Type objects
 * that describe the same type compare equal and share a map slot.
 */
package reflect.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeKey {
    public final Type type;
    public final Class<?> rawType;
    public final int cachedHash;

    public TypeKey(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        // The hash is computed once from the canonical type, because the fields never change after
        // construction.
        this.cachedHash = this.type.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a TypeKey, null included, is unequal.
        return obj instanceof TypeKey
                && $Gson$Types.equals(this.type, ((TypeKey) obj).type);
    }

    @Override
    public int hashCode() {
        return cachedHash;
    }

    @Override
    public String toString() {
        return $Gson$Types.typeToString(type);
    }
}
