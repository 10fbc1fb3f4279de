/*
 * In-game menu dialog that the user can close only through its buttons. Its sound and vibration
 * switches read and flip boolean preferences through the PrefsHolder singleton, which is created
 * on first use. Turning sound off or on also pauses or resumes the shared BackgroundMusic player.
 * Close, rules and resume each send a string resource's text to the listener and then dismiss.
 * Call setListeners before show so that these actions reach the caller.
 */
package com.velvera.cityrush.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import app.intro.BackgroundMusic

import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.LayoutDialogGameMenuBinding
import com.velvera.cityrush.utility.hide
import com.velvera.cityrush.utility.show
import com.velvera.cityrush.utility.vibrateIfEnabled

import listeners.DialogActionListener as GameMenuListener

import session.PrefsHolder

class DialogGameMenu : BaseDialog(), View.OnClickListener {

    private lateinit var mBinding: LayoutDialogGameMenuBinding
    var mListeners: GameMenuListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super call runs only for its title request; its returned view is discarded.
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = LayoutDialogGameMenuBinding.inflate(inflater, container, false)
        // Back press and outside taps are disabled, so only the menu buttons dismiss it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks are routed from the layout binding to onClick.
        mBinding.listener = this
        // The switches start from the stored preferences, which default to true when no value has
        // been saved yet.
        soundButtonToggle()
        vibrationButtonToggle()

        val context = requireContext()
        val hasVibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager)
                .defaultVibrator
                .hasVibrator()
        } else {
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).hasVibrator()
        }

        // The vibration row is shown only when the device has a vibrator.
        if (hasVibrator) mBinding.layoutVibration.show()
        else mBinding.layoutVibration.hide()
    }

    private fun soundButtonToggle() {
        // The singleton is created on first use, so the later !! cannot fail.
        if (PrefsHolder.instance == null) PrefsHolder.instance = PrefsHolder()
        mBinding.switchSound.isChecked = PrefsHolder.instance!!.prefs.getBoolean(
            "game_sound", true
        )
    }

    private fun vibrationButtonToggle() {
        if (PrefsHolder.instance == null) PrefsHolder.instance = PrefsHolder()
        mBinding.switchVibrate.isChecked = PrefsHolder.instance!!.prefs.getBoolean(
            "game_viration", true
        )
    }

    override fun onClick(view: View?) {
        // Every click gives haptic feedback before its action runs.
        view?.vibrateIfEnabled()
        when {
            view == mBinding.btnClose -> {
                // The listener receives the resource text, not an id, so the receiver must compare
                // against the same string. A null listener still dismisses the dialog.
                mListeners?.onAction(getString(R.string.menuButtonText2))
                dismiss()
            }

            view == mBinding.switchSound -> {
                if (PrefsHolder.instance == null) PrefsHolder.instance = PrefsHolder()
                // The stored preference is flipped rather than the switch's checked state;
                // soundButtonToggle then re-syncs the switch to the value saved.
                if (PrefsHolder.instance!!.prefs.getBoolean("game_sound", true)) {
                    if (PrefsHolder.instance == null) PrefsHolder.instance = PrefsHolder()
                    PrefsHolder.instance!!.putBoolean("game_sound", false)

                    if (BackgroundMusic.isEnabled) {
                        BackgroundMusic.player?.pause()
                        // The position is saved so that playback resumes where it stopped; with no
                        // player it becomes 0.
                        BackgroundMusic.pausedPosition = BackgroundMusic.player?.currentPosition ?: 0
                    }
                } else {
                    if (PrefsHolder.instance == null) PrefsHolder.instance = PrefsHolder()
                    PrefsHolder.instance!!.putBoolean("game_sound", true)

                    if (BackgroundMusic.isEnabled) {
                        // Playback restarts only if sound is on and the music is not paused by
                        // BackgroundMusic.isSuspended.
                        BackgroundMusic.player?.seekTo(BackgroundMusic.pausedPosition)
                        if (BackgroundMusic.isEnabled) {
                            if (PrefsHolder.instance == null) PrefsHolder.instance = PrefsHolder()
                            if (PrefsHolder.instance!!.prefs.getBoolean(
                                    "game_sound", true
                                ) && !BackgroundMusic.isSuspended
                            ) BackgroundMusic.player?.start()
                        }
                    }
                }
                soundButtonToggle()
            }

            view == mBinding.switchVibrate -> {
                if (PrefsHolder.instance == null) PrefsHolder.instance = PrefsHolder()
                // Vibration uses the same flip-then-resync pattern under its own key.
                if (PrefsHolder.instance!!.prefs.getBoolean(
                        "game_viration", true
                    )
                ) {
                    if (PrefsHolder.instance == null) PrefsHolder.instance = PrefsHolder()
                    PrefsHolder.instance!!.putBoolean("game_viration", false)
                } else {
                    if (PrefsHolder.instance == null) PrefsHolder.instance = PrefsHolder()
                    PrefsHolder.instance!!.putBoolean("game_viration", true)
                }
                vibrationButtonToggle()
            }


            view == mBinding.btnRules -> {
                mListeners?.onAction(getString(R.string.rules))
                dismiss()
            }


            view == mBinding.btnResume -> {
                mListeners?.onAction(getString(R.string.resumenButton))
                dismiss()
            }

        }
    }


    /**
     * Returns this for chaining, as in DialogGameMenu().setListeners(l).show(activity).
     */
    fun setListeners(mListeners: GameMenuListener?): DialogGameMenu {
        this.mListeners = mListeners
        return this
    }

    /**
     * The class's simple name serves as the tag, so a second menu is not shown while one is
     * attached.
     */
    override fun show(activity: FragmentActivity): BaseDialog? {
        return super.show(activity, TAG)
    }

    companion object {
        private val TAG = DialogGameMenu::class.java.simpleName
    }


}
