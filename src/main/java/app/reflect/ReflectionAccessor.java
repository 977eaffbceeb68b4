/*
 * Picks one shared accessor at class initialization: the legacy implementation when g.a is below 9
 * and the modern one otherwise. Callers use makeAccessible on it.
 */
package app.reflect;

import com.google.gson.internal.g;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor
{
    public static final ReflectionAccessor accessor;
    
    static {
        ReflectionAccessor accessor2;
        if (g.a < 9) {
            accessor2 = new LegacyReflectionAccessor();
        }
        else {
            accessor2 = new ModernReflectionAccessor();
        }
        accessor = accessor2;
    }
    
    public abstract void makeAccessible(final AccessibleObject p0);
}
