/*
 * True only when flavor is "product" and build type is "release".
 */
package buildvariant

val BuildVariant.requireCheckPackageVersion: Boolean
    get() = getFlavor() == "product" && getBuildType() == "release"
