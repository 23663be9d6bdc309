/*
 * Hands out random numbers and the generator itself from the calling thread's ThreadLocalRandom.
 */
package app.random

import mx0.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random implementation backed by [ThreadLocalRandom].
 */
class ThreadLocalRandomProvider : a_2() {
    /**
     * The until bound is exclusive, and from >= until throws IllegalArgumentException.
     */
    override fun f(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun h(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override fun i(): Random =
        ThreadLocalRandom.current()
}
