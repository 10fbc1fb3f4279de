/*
 * Uses the calling thread's ThreadLocalRandom; nextInt excludes until and throws unless from <
 * until.
 */
package random

import id.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : RandomBase() {
    override fun nextInt(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
