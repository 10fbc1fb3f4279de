/*
 * Inflates dialog_slide_game_map, unattached, from a GameMapActivity; ContinueDialog keeps the
 * result as its dialogView.
 */
package com.fenrinix.data.base.view

import android.view.LayoutInflater
import android.view.View
import com.velvera.cityrush.ui.activity.GameMapActivity

internal class GameMapDialogInflater(private val context: GameMapActivity) : () -> View {
  override fun invoke(): View =
    LayoutInflater.from(context).inflate(R.layout.dialog_slide_game_map, null)
}
