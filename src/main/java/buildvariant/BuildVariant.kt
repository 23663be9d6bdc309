/*
 * Exposes the flavor and build type as plain strings.
 */
package buildvariant

interface BuildVariant {
    fun getFlavor(): String
    fun getBuildType(): String
}
