/*
 * Exposes one public flag, set to true at class load by parsing a literal.
 */
package org.ixnonex.module;

public final class BuildFlags {

    public static final boolean enabled = Boolean.parseBoolean("true");

}
