/*
 * Native loader singleton with adLimit fixed at 2 and no-op requestFill, refreshSlots and reset;
 * get() builds the one instance under a class lock and never returns null.
 */
package ads.applovin

class PriorityTwoAdLoader : NativeAdLoader() {

    override val adLimit: Int
        get() = 2

    override fun requestFill() {}

    override fun refreshSlots() {}

    override fun reset() {}

    companion object {
        private var instance: PriorityTwoAdLoader? = null

        fun get(): PriorityTwoAdLoader? {
            synchronized(PriorityTwoAdLoader::class.java) {
                if (instance == null) {
                    instance = PriorityTwoAdLoader()
                }
            }

            return instance
        }
    }
}
