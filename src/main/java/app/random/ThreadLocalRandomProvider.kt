/*
 * Hands out random numbers and the generator itself from the calling thread's ThreadLocalRandom.
 */
package app.random

import kotlin.random.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random implementation backed by [ThreadLocalRandom].
 */
class ThreadLocalRandomProvider : AbstractPlatformRandom() {
    /**
     * The until bound is exclusive, and from >= until throws IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override val impl: Random get() =
        ThreadLocalRandom.current()
}
