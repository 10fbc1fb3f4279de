/*
 * Callbacks for survey panel shown, hidden, closed and completed events.
 */
package app.ads

interface PollfishListener
{
    fun onPollfishShown()
    fun onPollfishHidden()
    fun onClosed()
    fun onCompleted()
}
