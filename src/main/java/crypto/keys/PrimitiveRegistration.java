/*
 * All the work happens once, when the class is initialized. It checks a one-entry table of config
 * args for duplicate primitive classes and points both registry configs at the default instance.
 * It then registers a key manager and the primitive wrapper with Registry. A failure in either
 * registration stops the class from loading.
 */
package crypto.keys;

import config.RegistryConfig;

import cryptocore.KeyPrimitive;
import cryptocore.Registry;

import keytypes.ConfigEntry;
import keytypes.KeyTypeClassRef;

import primitives.ConfigArg;

import util.Strings;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class PrimitiveRegistration {
    public static final RegistryConfig keyPrimitives;
    public static final RegistryConfig legacyPrimitives;

    static {
        ConfigArg[] entries = {
            new KeyTypeClassRef(KeyPrimitive.class)
        };
        HashMap<Class<?>, ConfigArg> keyTypes = new HashMap<>();
        for (ConfigArg configEntry : entries) {
            Class<?> primitiveClass = (Class<?>) configEntry.primitiveClass;
            // Two entries for the same primitive class abort initialization with the class name in
            // the message; the table holds one entry, so this check cannot fire as written.
            if (keyTypes.containsKey(primitiveClass)) {
                throw new IllegalArgumentException(Strings.appendClassName(primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
            }
            keyTypes.put(primitiveClass, configEntry);
        }
        Collections.unmodifiableMap(keyTypes);
        keyPrimitives = RegistryConfig.getDefaultInstance();
        legacyPrimitives = RegistryConfig.getDefaultInstance();

        // The key manager is registered before the wrapper.
        try {
            Registry.registerKeyManager(new ConfigEntry(8), true);
            Registry.registerPrimitiveWrapper(new PrimitiveClassProvider());
        } catch (GeneralSecurityException e) {
            // A static initializer cannot throw a checked exception, so the
            // GeneralSecurityException is wrapped, and any later use of the class fails.
            throw new ExceptionInInitializerError(e);
        }
    }
}
