/*
 * Wraps a scene's runtime class and its key into one value with structural equality, so two scenes
 * count as the same animation target only when both class and key match.
 */
package nav.scene

import kotlin.reflect.KClass
import androidx.navigation3.scene.Scene

/**
 * Animation transition 발동에 사용되는 키
 */
internal class AnimatedSceneKey(private val clazz: KClass<*>, private val key: Any) {
    constructor(scene: Scene<*>) : this(scene::class, scene.key)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatedSceneKey) return false

        if (clazz != other.clazz) return false
        if (key != other.key) return false
        return true
    }

    /**
     * Uses both fields, as equals does, so equal keys always share a hash code.
     */
    override fun hashCode(): Int {
        var result = clazz.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimatedSceneKey(clazz=$clazz, key=$key)"
    }
}
