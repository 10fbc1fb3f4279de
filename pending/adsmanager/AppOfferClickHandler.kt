// Placeholder until issue 5 (game map extras) brings in or writes this class: only the members GameMapActivity calls, doing nothing, so that the map compiles; deleted when the real file compiles.
package adsmanager

import android.app.Activity
import com.fenrinix.data.attributes.viewModel.AttributesViewModel

class AppOfferClickHandler(val viewModel: AttributesViewModel, val activity: Activity)
