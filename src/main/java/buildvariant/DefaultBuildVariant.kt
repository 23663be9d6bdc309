/*
 * Reports flavor and build type as fixed string constants.
 */
package buildvariant

class DefaultBuildVariant() : BuildVariant {
    private val flavor = "product"
    private val buildType = "release"

    override fun getFlavor(): String = flavor

    override fun getBuildType(): String = buildType
}
