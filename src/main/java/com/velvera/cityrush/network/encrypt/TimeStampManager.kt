package com.velvera.cityrush.network.encrypt

/**
 * Tracks the backend time stamp against the local clock.
 */
object TimeStampManager{
    var completedTimeStamp : Long? = null   /** local time, in milliseconds, the backend time stamp refers to. **/
    var backendTimeStamp : Long? = null   /** time stamp reported by the backend. **/
    /** Estimate the current backend time from the elapsed local time, or -1 if unknown */
    fun getTimeStampDiff() : Long{
        return if(completedTimeStamp != null){
            System.currentTimeMillis().minus(completedTimeStamp!!).let {
                return if(backendTimeStamp != null){
                    backendTimeStamp!!.plus(it)
                }else -1L
            }
        }else{
            if(backendTimeStamp != null){
                backendTimeStamp!!
            }else -1L
        }
    }
}
