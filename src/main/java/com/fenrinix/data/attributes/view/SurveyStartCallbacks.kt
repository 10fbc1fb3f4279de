/*
 * A SurveyStartListener whose completion and cancel callbacks do nothing.
 */
package com.fenrinix.data.attributes.view

import listeners.SurveyStartListener

class SurveyStartCallbacks : SurveyStartListener {
    override fun onCompleted() {
    }

    override fun onCanceled() {
    }
}
