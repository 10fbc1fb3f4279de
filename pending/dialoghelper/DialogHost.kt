// Placeholder until issue 5 (game map extras) brings in or writes this class: only the members GameMapActivity calls, doing nothing, so that the map compiles; deleted when the real file compiles.
package dialoghelper

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun dialogHost(activity: FragmentActivity): FragmentManager = activity.supportFragmentManager

fun showDialog(dialog: DialogFragment, activity: FragmentActivity, host: FragmentManager) {}
