/*
 * Gives fragments shared helpers that pass alerts, titles, toasts and snackbars on to the hosting
 * BaseActivity, and that show or hide a loader inside the fragment's own view. onAttach records
 * the host in whichever typed fields it matches. onViewCreated stores the root view that the
 * loader and default snackbar helpers search. Before the fragment is attached or its view exists,
 * those helpers return or do nothing.
 */
package com.velvera.cityrush.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velvera.cityrush.R
import com.velvera.cityrush.utility.hide
import com.velvera.cityrush.utility.show
import listener.AlertCallback

abstract class BaseFragment : Fragment() {

    /**
     * Returns count strings numbered from zero, such as "Dummy Data 0" through "Dummy Data 2" for
     * a count of 3. A count of zero or less gives an empty list.
     */
    fun getDummyList(count: Int):List<String>{
        val list = ArrayList<String>()
        for (i in 0 until count)
            list.add("Dummy Data $i")

        return list
    }

    private var mRootView : View?= null
    var mNavigation : NavigationActivity?= null
    var mBase: BaseActivity?= null
    private var mContext: Context?= null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The two checks are independent, so one context can fill both mBase and mNavigation.
        if(context is BaseActivity)
            mBase = context

        if(context is NavigationActivity)
            mNavigation = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts the fragment into options-menu callbacks, which updateUserDetailsInToolbar depends
        // on when it makes the host rebuild the menu.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootView = view
    }

    open fun updateUserDetailsInToolbar(){
        mBase?.invalidateOptionsMenu()
    }


    open fun showAlertMessage(titleRes: Int= 0, title:String?="", message: String="", cancelable: Boolean=true, showNegative: Boolean=false, positiveText: String="", negativeText: String="", positiveIconRes: Int= 0, negativeIconRes: Int= 0, isDismissible: Boolean= false, callback: AlertCallback?= null){
        if(mBase == null) return
        mBase?.showAlertMessage(titleRes, title, message, cancelable, showNegative, positiveText, negativeText, positiveIconRes, negativeIconRes, isDismissible, callback)
    }

    fun setTitle(title: String){
        if(mBase == null) return
        mBase?.title = title
    }

    /**
     * Looks up layout_loader and text_loader in the stored root view and skips whichever is
     * absent. A null or empty text clears and hides the label, while the loader itself is still
     * shown.
     */
    fun showProgressBar(text: String?=""){
        mRootView?.let {
            val layoutLoader = it.findViewById<RelativeLayout>(R.id.layout_loader)
            val textLoader = it.findViewById<TextView>(R.id.text_loader)
            when {
                !text.isNullOrEmpty() -> {
                    textLoader?.text = text
                    textLoader?.show()
                }
                else -> {
                    textLoader?.text = ""
                    textLoader?.hide()
                }
            }
            layoutLoader?.show()
        }
    }

    fun hideProgressBar(){
        mRootView?.let {
            val layoutLoader = it.findViewById<RelativeLayout>(R.id.layout_loader)
            layoutLoader?.hide()
        }
    }

    fun toast(text: String?){
        if(mBase == null) return
        mBase?.toast(text)
    }


    fun showSnackBar(text: String?){
        if(mBase == null) return
        // Uses the stored root view as the anchor, which is still null until onViewCreated has
        // run.
        mBase?.showSnackBar(mRootView, text)
    }


    fun showSnackBar(view: View?, text: String?){
        if(mBase == null) return
        mBase?.showSnackBar(view, text)
    }



}
