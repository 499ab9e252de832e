/*
 * Holds two int ids, assigned once in a static initializer at class load.
 */
package org.ixnonex.module;

/**
 * Raw resource ids.
 */
public final class ResourceIds {

    public static final int firstResource;
    public static final int secondResource;

    static {
        firstResource = 2131689491;
        secondResource = 2131689492;
    }
}
