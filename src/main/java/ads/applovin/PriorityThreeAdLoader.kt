/*
 * Native loader singleton with adLimit fixed at 3 and no-op requestFill, refreshSlots and reset;
 * get() builds the one instance under a class lock and never returns null.
 */
package ads.applovin

class PriorityThreeAdLoader : NativeAdLoader() {

    override val adLimit: Int
        get() = 3

    override fun requestFill() {}

    override fun refreshSlots() {}

    override fun reset() {}

    companion object {
        private var instance: PriorityThreeAdLoader? = null

        fun get(): PriorityThreeAdLoader? {
            synchronized(PriorityThreeAdLoader::class.java) {
                if (instance == null) {
                    instance = PriorityThreeAdLoader()
                }
            }

            return instance
        }
    }
}
