/*
 * Puts a fragment into a container and adds that step to the back stack. The fragment's simple
 * class name serves as the tag.
 */
package app.ui.fragments

import androidx.fragment.app.FragmentManager
import com.fenrinix.data.base.view.BaseViewModelFragment

class FragmentSwitcher(manager: FragmentManager) {

    companion object {
        fun replaceFragment(
            fragment: BaseViewModelFragment,
            container: Int,
            manager: FragmentManager
        ) {
            // Two fragments of the same class get the same tag.
            val tag = fragment::class.java.simpleName
            manager.beginTransaction()
                .apply { replace(container, fragment, tag) }
                .addToBackStack(tag)
                .commitAllowingStateLoss()
        }
    }
}
