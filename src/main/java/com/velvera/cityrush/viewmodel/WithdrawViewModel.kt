/*
 * Loads withdraw options, submits withdrawal requests and loads the user's withdraw history,
 * exposing each result through LiveData. Every request first makes sure a session user exists,
 * restoring it from the "user_details" preferences JSON when it is absent, and sends that user's
 * id as "userId". Progress is kept per request in one shared map, keyed by request name and
 * re-posted whole on every change. A successful withdrawal writes the new credits and balance onto
 * the stored user and starts a history reload.
 */
package com.velvera.cityrush.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvera.cityrush.model.TransactionHistory
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.WithdrawOption
import com.velvera.cityrush.model.WithdrawRequestHistory
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.repository.WithdrawRepository
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import session.PrefsHolder
import session.SessionStore

class WithdrawViewModel : BaseViewModel(), CoroutineScope {
    private val _withdrawapiResponse = MutableLiveData<List<WithdrawOption>>()
    private val _historyApiResponse = MutableLiveData<List<TransactionHistory>>()
    /**
     * Launches made on this scope itself run on IO threads; the methods shown launch through
     * viewModelScope or hand their jobs to addNewJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    val withdrawOptionApiResponse: LiveData<List<WithdrawOption>>
        get() = _withdrawapiResponse

    val historyApiResponse: LiveData<List<TransactionHistory>>
        get() = _historyApiResponse

    /**
     * Carries only the transaction history extracted from a successful withdrawal, wrapped in a
     * new ObjectBaseModel.
     */
    val withdrawApiResponse = MutableLiveData<ObjectBaseModel<TransactionHistory>>()

    fun getWithdrawOption() {
        val params: MutableMap<String, Any> = HashMap()
        if (SessionStore.currentUser == null) {
            val g = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.currentUser = g.fromJson(prefsHolder.prefs.getString("user_details", ""), User::class.java)
        }
        // If no user could be restored, the safe-call chain yields null and toString() sends the
        // text "null" as the id.
        params["userId"] = SessionStore.currentUser?.id.toString()
        getProgressMap()["getWithdrawedOptions"] = true
        getApiProgressMulti().postValue(getProgressMap())
        addNewJob("getWithdrawedOptions", WithdrawRepository.getWithdrawOption(params, getDispatcher()) {
            // The flag is cleared before the result is checked, so it drops on success and failure
            // alike.
            getProgressMap()["getWithdrawedOptions"] = false
            getApiProgressMulti().postValue(getProgressMap())
            // Success needs both HTTP 200 and a body whose own code is 200; any other case passes
            // the raw response to onError.
            if (it.code() == 200) {
                val res = it.body()
                if (res != null && res.code == 200) {
                    _withdrawapiResponse.postValue(res.data)
                } else {
                    onError(it)
                }
            } else {
                onError(it)
            }
        })
    }

    fun withdrawAmount(params: MutableMap<String, Any>) {
        if (SessionStore.currentUser == null) {
            val g = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.currentUser = g.fromJson(prefsHolder.prefs.getString("user_details", ""), User::class.java)
        }
        // This writes into the caller's map, replacing any "userId" it already held.
        params["userId"] = SessionStore.currentUser?.id.toString()
        getProgressMap()["requestMoneyWithdraw"] = true
        getApiProgressMulti().postValue(getProgressMap())
        addNewJob("requestMoneyWithdraw", WithdrawRepository.withdrawAmount(params, getDispatcher()) {
            getProgressMap()["requestMoneyWithdraw"] = false
            getApiProgressMulti().postValue(getProgressMap())
            if (it.code() == 200) {
                val baseModel = it.body()
                if (baseModel != null && baseModel.code == 200) {
                    // A result is posted only when both data and its transactionHistory are
                    // non-null; otherwise nothing is posted and only the progress entry changes.
                    baseModel.data?.let { data ->
                        if (data.transactionHistory != null) {
                            updateUsersCurrentBalance(data)
                            withdrawApiResponse.postValue(ObjectBaseModel(data.transactionHistory!!))
                        }
                    }
                } else {
                    // Unlike the HTTP-error branch, a non-200 body code posts the server's message
                    // to the API error LiveData, or null when there is no body.
                    getApiError().postValue(baseModel?.message)
                }
            } else {
                onError(it)
            }
        })
    }

    /**
     * Starts a history reload, then copies credits and balance from the withdrawal result onto the
     * stored user and saves it. For example, a userBalance of "12.50" becomes 12.5, while a null
     * or empty userBalance keeps the old value.
     */
    private fun updateUsersCurrentBalance(history: WithdrawRequestHistory?) {
        getMyWithdrawHistory()
        val user: User? = SessionStore.getUser()
        user?.let {
            if (history?.userCredits != null) {
                it.currentCoins = history.userCredits.toDouble()
            }
            if (!history?.userBalance.isNullOrEmpty()) {
                it.userBalance = history?.userBalance?.toDouble() ?: it.userBalance
            }
            SessionStore.saveUser(it)
        }
    }

    fun getMyWithdrawHistory() {
        val req: MutableMap<String, Any> = HashMap()
        if (SessionStore.currentUser == null) {
            val g = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.currentUser = g.fromJson(prefsHolder.prefs.getString("user_details", ""), User::class.java)
        }
        req["userId"] = SessionStore.currentUser?.id.toString()
        // Inside viewModelScope, onStart and onCompletion set and clear the "getMyWithdrawHistory"
        // progress entry, and onCompletion also runs when the flow fails or is cancelled.
        viewModelScope.launch {
            getApiProgress().value = true
            WithdrawRepository.getMyWithdrawHistory(req, getDispatcher())
                .onStart {
                    getProgressMap()["getMyWithdrawHistory"] = true
                    getApiProgressMulti().postValue(getProgressMap())
                }.onCompletion {
                    getProgressMap()["getMyWithdrawHistory"] = false
                    getApiProgressMulti().postValue(getProgressMap())
                }.collect {
                    // Results are handled on the Main dispatcher. A null item, or one whose code
                    // is not 200, posts its message to the API error LiveData, and that message is
                    // null when the item itself is null.
                    withContext(Dispatchers.Main) {
                        if (it != null && it.code == 200) {
                            _historyApiResponse.postValue(it.data)
                        } else {
                            getApiError().postValue(it?.message)
                        }
                    }
                }
        }
    }
}
