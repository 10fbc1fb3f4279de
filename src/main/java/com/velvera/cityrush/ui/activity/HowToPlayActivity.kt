/*
 * Shows the how-to-play tutorial as a carousel laid over the game map layout for the current user.
 * onCreate inflates the binding and sets it as the content view, and initUi relies on that because
 * mBinding is lateinit. initUi adjusts the map layout, restores the user from saved prefs if
 * SessionStore holds none, binds that user, and then starts the carousel. The carousel's callback
 * closes the tutorial and hands further clicks to HowToPlayButtonListener.
 */
package com.velvera.cityrush.ui.activity

import android.os.Bundle
import android.view.View
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ActivityGameMapBinding
import com.velvera.cityrush.model.User
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.ViewUtils
import com.google.gson.Gson
import app.intro.IntroCarousel
import session.PrefsHolder
import session.SessionStore
import app.ui.GameIntroBuilder

class HowToPlayActivity : NavigationActivity() {

    private lateinit var mGameIntroView: IntroCarousel
    private lateinit var mBinding: ActivityGameMapBinding

    /**
     * The tutorial layout is made visible before the carousel is built, because the intro items
     * come from this same binding. Only a true flag from showIntros hides the layout again and
     * shows the completion alert, whose "Show Again" button clicks go to HowToPlayButtonListener.
     */
    fun initGameIntroView() {
        ViewUtils.show(mBinding.layoutTutorial)
        val introBuilder = IntroCarousel.Builder(this)
        introBuilder.items = GameIntroBuilder.buildGameIntros(this, mBinding)
        mGameIntroView = IntroCarousel(introBuilder)
        mGameIntroView.showIntros {
            if (it) {
                ViewUtils.hide(mBinding.layoutTutorial)
                val title: String = getString(R.string.intro_complete_dialog_title)
                val message: String = getString(R.string.tutorial_completed_message)
                this.showAlertMessage(
                    R.drawable.give,
                    title,
                    message,
                    false,
                    true,
                    "Show Again",
                    listener = HowToPlayButtonListener(this)
                )
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGameMapBinding.inflate(layoutInflater)
        val view: View = mBinding.getRoot()
        setContentView(view)
    }

    override fun initUi() {
        ViewUtils.applyInsetsPadding(mBinding.layoutOthers, true, false)
        mBinding.layoutZoom.visibility = View.GONE
        mBinding.ivAppBackground.setImageResource(R.drawable.bg_menu)
        // With no cached user, the user is rebuilt from the JSON saved under "user_details".
        // PrefsHolder is created first because the next call dereferences it with !!. If nothing
        // is stored, Gson gets an empty string and returns null, so currentUser can still be null
        // when it is bound below.
        if (SessionStore.currentUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            SessionStore.currentUser = gson.fromJson(
                PrefsHolder.instance!!.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        mBinding.user = SessionStore.currentUser
        initGameIntroView()
    }
}
