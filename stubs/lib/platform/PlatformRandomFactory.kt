// Stand-in for the Kotlin standard library's platform implementations (internal to the library),
// under the name app.random.RandomBase imports: the default random source, a java.util.Random per
// thread.
package platform

import app.random.RandomBase
import app.random.ThreadLocalRandom

class PlatformRandomFactory private constructor() {
    fun defaultRandom(): RandomBase = ThreadLocalRandom()

    companion object {
        val INSTANCE = PlatformRandomFactory()
    }
}
