/*
 * Native loader singleton with adLimit fixed at 1 and no-op requestFill, refreshSlots and reset;
 * get() builds the one instance under a class lock and never returns null.
 */
package ads.applovin

class PriorityOneAdLoader : NativeAdLoader() {

    override val adLimit: Int
        get() = 1

    override fun requestFill() {}

    override fun refreshSlots() {}

    override fun reset() {}

    companion object {
        private var instance: PriorityOneAdLoader? = null

        fun get(): PriorityOneAdLoader? {
            synchronized(PriorityOneAdLoader::class.java) {
                if (instance == null) {
                    instance = PriorityOneAdLoader()
                }
            }

            return instance
        }
    }
}
