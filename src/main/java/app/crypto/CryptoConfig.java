/*
 * Builds three named Tink registry configs when the class initializes and offers registerAll,
 * which registers config entries and key type providers with the Registry in a fixed sequence.
 * Calling registerAll first runs the static block, since a static method call initializes the
 * class.
 */
package app.crypto;

import registry.Registry;

import registration.ConfigEntry;
import registration.KeyTypeClassRef;

import com.google.crypto.tink.shaded.protobuf.k_2;

import crypto.keys.PrimitiveClassProvider;
import crypto.keys.PrimitiveRegistration;

import keytypes.KeyTypeNames;
import keytypes.KeyTypeRegistration;

import wrappers.ConfigConstants;
import wrappers.PrimitiveWrapper;

import registryconfig.RegistryConfig;

import keyconfig.ConfigKeyTypes;

import signature.SignatureKeyTypes;

import configargs.ConfigArg;

public abstract class CryptoConfig
{
    static {
        // Each config is assembled from lists and then named: TINK_1_0_0 takes two lists, while
        // TINK_1_1_0 and TINK each also add a primitive list and a signature list.
        final k_2 builder = RegistryConfig.newBuilder();
        builder.d(KeyTypeNames.tink100);
        builder.d(ConfigKeyTypes.tink100);
        builder.c();
        RegistryConfig.setName((RegistryConfig)builder.c, "TINK_1_0_0");
        final RegistryConfig tink100 = (RegistryConfig)builder.a();
        final k_2 builder2 = RegistryConfig.newBuilder();
        builder2.d(KeyTypeNames.tink110);
        builder2.d(ConfigKeyTypes.tink110);
        builder2.d(PrimitiveRegistration.keyPrimitives);
        builder2.d(SignatureKeyTypes.tink110);
        builder2.c();
        RegistryConfig.setName((RegistryConfig)builder2.c, "TINK_1_1_0");
        final RegistryConfig tink110 = (RegistryConfig)builder2.a();
        final k_2 builder3 = RegistryConfig.newBuilder();
        builder3.d(KeyTypeNames.tinkLatest);
        builder3.d(ConfigKeyTypes.tinkLatest);
        builder3.d(PrimitiveRegistration.legacyPrimitives);
        builder3.d(SignatureKeyTypes.tinkLatest);
        builder3.c();
        RegistryConfig.setName((RegistryConfig)builder3.c, "TINK");
        final RegistryConfig tinkLatest = (RegistryConfig)builder3.a();
    }
    
    public static void registerAll() {
        // Static field reads trigger class initialization.
        final RegistryConfig keyPrimitives = PrimitiveRegistration.keyPrimitives;
        // Entry registrations are interleaved with the class reads and with the register calls of
        // KeyTypeNames and ConfigKeyTypes; entries 12 and 14 carry a PrimitiveWrapper class
        // reference, and the others carry only a numeric code.
        Registry.register(new ConfigEntry(8), true);
        Registry.add(new PrimitiveClassProvider());
        KeyTypeNames.register();
        final int configValue = ConfigConstants.value;
        Registry.register(new ConfigEntry(new ConfigArg[] { new KeyTypeClassRef(PrimitiveWrapper.class) }, 12), true);
        Registry.register(new ConfigEntry(13), true);
        Registry.register(new ConfigEntry(new ConfigArg[] { new KeyTypeClassRef(PrimitiveWrapper.class) }, 14), true);
        Registry.add(new KeyTypeRegistration(1));
        ConfigKeyTypes.register();
        final RegistryConfig signatureKeyTypes = SignatureKeyTypes.tink110;
        Registry.register(new ConfigEntry(19), true);
        Registry.register(new ConfigEntry(20), true);
        Registry.add(new KeyTypeRegistration(3));
    }
}
