/*
 * Names KeyPrimitive as the primitive class this wrapper handles, and is registered with Registry
 * when PrimitiveRegistration is initialized.
 */
package crypto.keys;

import cryptocore.KeyPrimitive;
import cryptocore.PrimitiveWrapper;

import java.util.logging.Logger;

public final class PrimitiveClassProvider implements PrimitiveWrapper {
    static {
        // The logger is created but not kept.
        Logger.getLogger(PrimitiveClassProvider.class.getName());
    }

    @Override
    public final Class getPrimitiveClass() {
        return KeyPrimitive.class;
    }
}
