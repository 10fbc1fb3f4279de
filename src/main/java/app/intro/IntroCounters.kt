package app.intro

object IntroCounters {
    @JvmField
    var shownCount: Int = 0

    @JvmField
    var skipCount: Int = 0

    @JvmField
    var delayMillis: Int = 100
}
