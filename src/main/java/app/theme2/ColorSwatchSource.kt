/*
 * Declares a contract of read-only Long properties that reuse ColorPalette's swatch names, letting
 * code ask one object for a subset of those colors as raw numbers. It has no defaults and no
 * methods, so an implementer must override every property. The role colours come from ColorRoles.
 */
package app.theme2

/**
 * Kotlin matches overrides by name, so the member order, which is not numeric, carries no meaning.
 * Each member is a Long, not a Color, and ColorPalette does not implement this interface, so it
 * cannot be passed where this type is expected.
 */
interface ColorSwatchSource : ColorRoles {
    val Swatch38: Long
    val Swatch137: Long
    val Swatch40: Long
    val Swatch143: Long
    val Swatch41: Long
    val Swatch144: Long
    val Swatch42: Long
    val Swatch146: Long
    val Swatch43: Long
    val Swatch147: Long
    val Swatch50: Long
    val Swatch51: Long
    val Swatch53: Long
    val Swatch54: Long
    val Swatch56: Long
    val Swatch57: Long
    val Swatch58: Long
    val Swatch59: Long
    val Swatch64: Long
    val Swatch66: Long
    val Swatch67: Long
    val Swatch69: Long
    val Swatch70: Long
    val Swatch73: Long
    val Swatch77: Long
    val Swatch81: Long
    val Swatch82: Long
    val Swatch83: Long
    val Swatch85: Long
    val Swatch86: Long
    val Swatch88: Long
    /**
     * Only some of ColorPalette's names appear here. For example, Swatch12 and Swatch14 are
     * absent, so code holding just this interface cannot reach them through it.
     */
    val Swatch2: Long
    val Swatch89: Long
    val Swatch3: Long
    val Swatch92: Long
    val Swatch4: Long
    val Swatch95: Long
    val Swatch5: Long
    val Swatch96: Long
    val Swatch6: Long
    val Swatch98: Long
    val Swatch7: Long
    val Swatch99: Long
    val Swatch8: Long
    val Swatch101: Long
    val Swatch9: Long
    val Swatch102: Long
    val Swatch10: Long
    val Swatch103: Long
    val Swatch11: Long
    val Swatch104: Long
    val Swatch13: Long
    val Swatch111: Long
    val Swatch15: Long
    val Swatch112: Long
    val Swatch16: Long
    val Swatch114: Long
    val Swatch19: Long
    val Swatch115: Long
    val Swatch20: Long
    val Swatch117: Long
    val Swatch22: Long
    val Swatch118: Long
    val Swatch23: Long
    val Swatch119: Long
    val Swatch24: Long
    val Swatch120: Long
    val Swatch25: Long
    val Swatch127: Long
    val Swatch26: Long
    val Swatch128: Long
    val Swatch27: Long
    val Swatch130: Long
    val Swatch28: Long
    val Swatch131: Long
    val Swatch29: Long
    val Swatch133: Long
    val Swatch34: Long
    val Swatch134: Long
    val Swatch35: Long
    val Swatch135: Long
    val Swatch37: Long
    /**
     * Like every member, this is a val, so an implementer may back it with a constant or compute
     * it in a getter on each read.
     */
    val Swatch136: Long
}
