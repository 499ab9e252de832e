/*
 * Holds three int ids set in a static block, so none of them is a compile-time constant.
 */
package org.ixnonex.module;

/**
 * Raw resource ids.
 */
public final class StringIds {

    public static final int firstString;
    public static final int secondString;
    public static final int thirdString;

    static {
        firstString = 2131623985;
        secondString = 2131624050;
        thirdString = 2131624075;
    }
}
