/*
 * Gives each thread its own java.util.Random, created on that thread's first draw, so threads
 * using one instance never share a generator.
 */
package app.random

import java.util.Random

class ThreadLocalRandom : PlatformRandom() {

    private val implStorage = RandomThreadLocal()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }

    override fun getRandom(): Random = implStorage.get()
}
