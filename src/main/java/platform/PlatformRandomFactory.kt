package platform

import app.random.RandomBase
import app.random.ThreadLocalRandom

/** Gives app.random its platform source: one java.util.Random per thread. */
class PlatformRandomFactory private constructor() {
    fun defaultRandom(): RandomBase = ThreadLocalRandom()

    companion object {
        val INSTANCE = PlatformRandomFactory()
    }
}
