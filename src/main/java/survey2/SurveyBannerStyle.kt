/*
 * Banner settings with a default for every field, so SurveyBannerStyle() builds a full style. It
 * implements java.io.Serializable, and its colours are hex strings.
 */
package survey2

import java.io.Serializable

class SurveyBannerStyle(val position: Int = 3,
                                    val text: String = "Earn more with easy surveys",
                                    val textSize: Int = 20,
                                    val textColor: String = "#ffffff",
                                    val backgroundColor: String = "#ffaf20",
                                    val enabled: Boolean = true) : Serializable
