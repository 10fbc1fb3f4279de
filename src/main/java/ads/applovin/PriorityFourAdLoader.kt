/*
 * Native loader singleton with adLimit fixed at 4 and no-op requestFill, refreshSlots and reset;
 * get() builds the one instance under a class lock and never returns null.
 */
package ads.applovin

class PriorityFourAdLoader : NativeAdLoader() {

    override val adLimit: Int
        get() = 4

    override fun requestFill() {}

    override fun refreshSlots() {}

    override fun reset() {}

    companion object {
        private var instance: PriorityFourAdLoader? = null

        fun get(): PriorityFourAdLoader? {
            synchronized(PriorityFourAdLoader::class.java) {
                if (instance == null) {
                    instance = PriorityFourAdLoader()
                }
            }

            return instance
        }
    }
}
