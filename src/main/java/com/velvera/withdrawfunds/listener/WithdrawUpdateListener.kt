package com.velvera.withdrawfunds.listener

import androidx.lifecycle.MutableLiveData

/**
 * Tells the host app that a withdraw call finished: true after a withdrawal (or proofs page) came
 * back, false after a failure. The host refetches the player's coins on true.
 */
object WithdrawUpdateListener : MutableLiveData<Boolean>()
