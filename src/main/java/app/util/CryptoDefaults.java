/*
 * Holds a single CryptoHelper, created once when the class initializes.
 */
package app.util;

import helpers.CryptoHelper;

public abstract class CryptoDefaults
{
    public static final CryptoHelper helper;
    
    static {
        helper = new CryptoHelper();
    }
}
