/*
 * Global holder for the survey client and context; reading either before assignment throws.
 */
package app.ads

import android.annotation.SuppressLint
import android.content.Context
import survey.SurveyManager

@SuppressLint("StaticFieldLeak")
object SdkState
{
    lateinit var pollfishClient: SurveyManager
    lateinit var appContext: Context
}
