/*
 * Exposes the withdrawal server calls to the UI as LiveData streams. Each public request method
 * first checks connectivity through LibController's network manager. It then builds a request map
 * from the userId and packageName stored in WithdrawPrefs, plus its own arguments, and launches
 * the matching Coroutine class on a new CoroutineScope over the inherited dispatcher, registering
 * the job with addNewJob. In most methods the ApiCallback clears a named entry in the inherited
 * progressMap, then posts model.data on code 200 or sends the message to the view model's onError.
 * withdrawAmount and getProofOfPayments differ: they signal WithdrawUpdateListener and report
 * non-200 messages through apiError.
 */
package com.velvera.withdrawfunds.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velvera.withdrawfunds.controller.LibController
import com.velvera.withdrawfunds.listener.WithdrawUpdateListener
import com.velvera.withdrawfunds.model.LibListBaseModel
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibProofOfPayment
import com.velvera.withdrawfunds.model.LibTemplate
import com.velvera.withdrawfunds.model.LibTransactionHistory
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.model.LibWithdrawInfo
import com.velvera.withdrawfunds.model.LibWithdrawOption
import com.velvera.withdrawfunds.model.LibWithdrawRequestHistory
import com.velvera.withdrawfunds.utility.LibNetworkManager
import com.google.gson.Gson

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.survey.WithdrawStorage
import app.prefs.WithdrawPrefs
import app.withdraw2.GenerateImageToSharePaymentCoroutine
import app.withdraw2.GenerateImageToSharePaymentWithIdCoroutine
import app.withdraw2.GetMyWithdrawHistoryCoroutine
import app.withdraw2.GetProofOfPaymentsCoroutine
import app.withdraw2.GetShareTemplatesCoroutine
import app.withdraw2.GetWithdrawConfigCoroutine
import app.withdraw2.GetWithdrawInfoCoroutine
import app.withdraw2.GetWithdrawOptionCoroutine
import app.withdraw2.UserCancelToShareWithdrawCoroutine
import app.withdraw2.UserShareWithdrawCoroutine
import app.withdraw2.WithdrawAmountCoroutine

import network2.ApiCallback

/**
 * None of the requests below launch in this scope; each creates its own CoroutineScope(dispatcher)
 * and hands the resulting Job to the inherited addNewJob.
 */
class LibWithdrawViewModel() : LibBaseViewModel(), CoroutineScope {

    /**
     * The context holds only Dispatchers.Main and no Job, so anything launched directly in this
     * scope runs on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Private holders written only by the callbacks below through postValue. postValue may be
     * called from any thread and delivers on the main thread. If several values are posted before
     * delivery, only the last one reaches observers.
     */
    private val _proofOfPayments = MutableLiveData<List<LibProofOfPayment>>()
    private val _withdrawOptionApiResponse = MutableLiveData<List<LibWithdrawOption>>()
    private val _withdrawConfigApiResponse = MutableLiveData<LibWithdrawConfig>()
    private val _withdrawInfoApiResponse = MutableLiveData<LibWithdrawInfo>()
    private val _historyApiResponse = MutableLiveData<List<LibTransactionHistory>>()
    private val _templatesApiResponse = MutableLiveData<List<LibTemplate>>()
    /**
     * Shared by both generateImageToSharePayment variants, so an observer gets the same kind of
     * value from either call and cannot tell which request produced it.
     */
    private val _sharePaymentApiResponse = MutableLiveData<LibTemplate>()
    private val _cancelSharePaymentApiResponse = MutableLiveData<LibTemplate>()
    private val _userShareWithdraw = MutableLiveData<LibTemplate>()
    private val _withdrawApiResponse = MutableLiveData<LibObjectBaseModel<LibTransactionHistory>>()

    /**
     * Read-only views of the holders above, so UI code can observe but not write them.
     */
    val proofOfPayments: LiveData<List<LibProofOfPayment>> get() = _proofOfPayments
    val withdrawOptionApiResponse: LiveData<List<LibWithdrawOption>> get() = _withdrawOptionApiResponse
    val withdrawConfigApiResponse: LiveData<LibWithdrawConfig> get() = _withdrawConfigApiResponse
    val withdrawInfoApiResponse: LiveData<LibWithdrawInfo> get() = _withdrawInfoApiResponse
    val historyApiResponse: LiveData<List<LibTransactionHistory>> get() = _historyApiResponse
    val templatesApiResponse: LiveData<List<LibTemplate>> get() = _templatesApiResponse
    val sharePaymentApiResponse: LiveData<LibTemplate> get() = _sharePaymentApiResponse
    val cancelSharePaymentApiResponse: LiveData<LibTemplate> get() = _cancelSharePaymentApiResponse
    val userShareWithdrawApiResponse: LiveData<LibTemplate> get() = _userShareWithdraw
    val withdrawApiResponse: MutableLiveData<LibObjectBaseModel<LibTransactionHistory>> get() = _withdrawApiResponse

    /**
     * Asks the server for a share image built from templateKey. When the network state is anything
     * but CONNECTED, the method returns without setting progress, posting data or reporting an
     * error, so observers see nothing.
     */
    fun generateImageToSharePayment(templateKey: String) {
        if (LibController.networkManager.networkState() == LibNetworkManager.NetworkState.CONNECTED) {
            // The prefs singleton is created on demand so the !! reads below cannot hit null.
            // Every request method except getProofOfPayments repeats this guard.
            if (WithdrawPrefs.instance == null) WithdrawPrefs.instance = WithdrawPrefs()
            val params = HashMap<String, Any>().apply {
                // A preference that was never stored comes back as the empty-string default, so
                // the request is still sent, with an empty userId or packageName, instead of
                // failing here.
                put("userId", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_user_id", "").toString())
                put("packageName", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_package_name", "") ?: "")
                put("templateKey", templateKey)
            }
            // progressMap is keyed per request, so several calls can show progress at once. The
            // whole map is posted each time, and because pending posts coalesce, observers may see
            // only the latest state of all keys.
            progressMap["generateImageToSharePayment"] = true
            apiProgressMulti.postValue(progressMap)
            val coroutine = GenerateImageToSharePaymentCoroutine(
                requestData = params,
                cb = object : ApiCallback<LibObjectBaseModel<LibTemplate>>() {
                    override fun onSuccess(model: LibObjectBaseModel<LibTemplate>) {
                        progressMap["generateImageToSharePayment"] = false
                        apiProgressMulti.postValue(progressMap)
                        // A delivered response is not enough: only code 200 publishes data. Any
                        // other code, for example 400, sends model.message to the view model's
                        // onError, and sharePaymentApiResponse keeps its previous value.
                        if (model.code == 200)
                            _sharePaymentApiResponse.postValue(model.data)
                        else this@LibWithdrawViewModel.onError(model.message)
                    }

                    override fun onError(message: String) {
                        progressMap["generateImageToSharePayment"] = false
                        apiProgressMulti.postValue(progressMap)
                        // The qualified this selects the view model's onError. A bare onError here
                        // would resolve to this callback's own override.
                        this@LibWithdrawViewModel.onError(message)
                    }
                }
            )
            // The job name matches the progressMap key used above, so both refer to the same
            // request.
            addNewJob("generateImageToSharePayment", CoroutineScope(dispatcher).launch(block = coroutine))
        }
    }



    /**
     * Follows the same flow as generateImageToSharePayment but adds withdrawId to the request, so
     * the image is built for one withdrawal. Its result lands in the same sharePaymentApiResponse.
     */
    fun generateImageToSharePaymentWithId(templateKey: String, withdrawId: String) {
        if (LibController.networkManager.networkState() == LibNetworkManager.NetworkState.CONNECTED) {
            if (WithdrawPrefs.instance == null) WithdrawPrefs.instance = WithdrawPrefs()
            val params = HashMap<String, Any>().apply {
                put("userId", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_user_id", "").toString())
                put("packageName", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_package_name", "") ?: "")
                put("withdrawId", withdrawId)
                put("templateKey", templateKey)
            }
            progressMap["generateImageToSharePaymentWithId"] = true
            apiProgressMulti.postValue(progressMap)
            val coroutine = GenerateImageToSharePaymentWithIdCoroutine(
                requestData = params,
                cb = object : ApiCallback<LibObjectBaseModel<LibTemplate>>() {
                    override fun onSuccess(model: LibObjectBaseModel<LibTemplate>) {
                        progressMap["generateImageToSharePaymentWithId"] = false
                        apiProgressMulti.postValue(progressMap)
                        if (model.code == 200)
                            _sharePaymentApiResponse.postValue(model.data)
                        else this@LibWithdrawViewModel.onError(model.message)
                    }

                    override fun onError(message: String) {
                        progressMap["generateImageToSharePaymentWithId"] = false
                        apiProgressMulti.postValue(progressMap)
                        this@LibWithdrawViewModel.onError(message)
                    }
                }
            )
            addNewJob("generateImageToSharePaymentWithId", CoroutineScope(dispatcher).launch(block = coroutine))
        }
    }

    /**
     * Loads the user's transaction list into historyApiResponse. updateUsersCurrentBalance also
     * calls this after a withdrawal so the list refreshes.
     */
    fun getMyWithdrawHistory() {
        if (LibController.networkManager.networkState() == LibNetworkManager.NetworkState.CONNECTED) {
            if (WithdrawPrefs.instance == null) WithdrawPrefs.instance = WithdrawPrefs()
            val params = HashMap<String, Any>().apply {
                put("userId", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_user_id", "").toString())
                put("packageName", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_package_name", "") ?: "")
            }
            progressMap["getMyWithdrawHistory"] = true
            apiProgressMulti.postValue(progressMap)
            val coroutine = GetMyWithdrawHistoryCoroutine(
                requestData = params,
                cb = object : ApiCallback<LibListBaseModel<LibTransactionHistory>>() {
                    override fun onSuccess(model: LibListBaseModel<LibTransactionHistory>) {
                        progressMap["getMyWithdrawHistory"] = false
                        apiProgressMulti.postValue(progressMap)
                        if (model.code == 200)
                            _historyApiResponse.postValue(model.data)
                        else this@LibWithdrawViewModel.onError(model.message)
                    }

                    override fun onError(message: String) {
                        progressMap["getMyWithdrawHistory"] = false
                        apiProgressMulti.postValue(progressMap)
                        this@LibWithdrawViewModel.onError(message)
                    }
                }
            )
            addNewJob("getMyWithdrawHistory", CoroutineScope(dispatcher).launch(block = coroutine))
        }
    }

    /**
     * Templates are requested by packageName alone, with no userId, so the result does not depend
     * on which user is stored.
     */
    fun getShareTemplates() {
        if (LibController.networkManager.networkState() == LibNetworkManager.NetworkState.CONNECTED) {
            if (WithdrawPrefs.instance == null) WithdrawPrefs.instance = WithdrawPrefs()
            val params = HashMap<String, Any>().apply {
                put("packageName", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_package_name", "") ?: "")
            }
            progressMap["getShareTemplates"] = true
            apiProgressMulti.postValue(progressMap)
            val coroutine = GetShareTemplatesCoroutine(
                requestData = params,
                cb = object : ApiCallback<LibListBaseModel<LibTemplate>>() {
                    override fun onSuccess(model: LibListBaseModel<LibTemplate>) {
                        progressMap["getShareTemplates"] = false
                        apiProgressMulti.postValue(progressMap)
                        if (model.code == 200)
                            _templatesApiResponse.postValue(model.data)
                        else this@LibWithdrawViewModel.onError(model.message)
                    }

                    override fun onError(message: String) {
                        progressMap["getShareTemplates"] = false
                        apiProgressMulti.postValue(progressMap)
                        this@LibWithdrawViewModel.onError(message)
                    }
                }
            )
            addNewJob("getShareTemplates", CoroutineScope(dispatcher).launch(block = coroutine))
        }
    }

    /**
     * The progress and job key here is getWithdrawedConfig, not the method name, so observers of
     * apiProgressMulti must look up that exact spelling.
     */
    fun getWithdrawConfig() {
        if (LibController.networkManager.networkState() == LibNetworkManager.NetworkState.CONNECTED) {
            if (WithdrawPrefs.instance == null) WithdrawPrefs.instance = WithdrawPrefs()
            val params = HashMap<String, Any>().apply {
                put("userId", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_user_id", "").toString())
                put("packageName", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_package_name", "") ?: "")
            }
            progressMap["getWithdrawedConfig"] = true
            apiProgressMulti.postValue(progressMap)
            val coroutine = GetWithdrawConfigCoroutine(
                requestData = params,
                cb = object : ApiCallback<LibObjectBaseModel<LibWithdrawConfig>>() {
                    override fun onSuccess(model: LibObjectBaseModel<LibWithdrawConfig>) {
                        progressMap["getWithdrawedConfig"] = false
                        apiProgressMulti.postValue(progressMap)
                        if (model.code == 200){
                            // On success the config is serialized with Gson and saved under
                            // wallet_fund_WITHDARW_CONFIG before it is posted. A null data would
                            // be stored as the JSON text null.
                            if (WithdrawPrefs.instance == null) WithdrawPrefs.instance = WithdrawPrefs()
                            WithdrawPrefs.instance!!.saveString("wallet_fund_WITHDARW_CONFIG",Gson().toJson(model.data))
                            _withdrawConfigApiResponse.postValue(model.data)
                        }
                        else this@LibWithdrawViewModel.onError(model.message)
                    }

                    override fun onError(message: String) {
                        progressMap["getWithdrawedConfig"] = false
                        apiProgressMulti.postValue(progressMap)
                        this@LibWithdrawViewModel.onError(message)
                    }
                }
            )
            addNewJob("getWithdrawedConfig", CoroutineScope(dispatcher).launch(block = coroutine))
        }
    }

    /**
     * Same flow as the other calls, with no extra arguments. The result goes to
     * withdrawInfoApiResponse under the progress key getWithdrawInfo.
     */
    fun getWithdrawInfo() {
        if (LibController.networkManager.networkState() == LibNetworkManager.NetworkState.CONNECTED) {
            if (WithdrawPrefs.instance == null) WithdrawPrefs.instance = WithdrawPrefs()
            val params = HashMap<String, Any>().apply {
                put("userId", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_user_id", "").toString())
                put("packageName", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_package_name", "") ?: "")
            }
            progressMap["getWithdrawInfo"] = true
            apiProgressMulti.postValue(progressMap)
            val coroutine = GetWithdrawInfoCoroutine(
                requestData = params,
                cb = object : ApiCallback<LibObjectBaseModel<LibWithdrawInfo>>() {
                    override fun onSuccess(model: LibObjectBaseModel<LibWithdrawInfo>) {
                        progressMap["getWithdrawInfo"] = false
                        apiProgressMulti.postValue(progressMap)
                        if (model.code == 200)
                            _withdrawInfoApiResponse.postValue(model.data)
                        else this@LibWithdrawViewModel.onError(model.message)
                    }

                    override fun onError(message: String) {
                        progressMap["getWithdrawInfo"] = false
                        apiProgressMulti.postValue(progressMap)
                        this@LibWithdrawViewModel.onError(message)
                    }
                }
            )
            addNewJob("getWithdrawInfo", CoroutineScope(dispatcher).launch(block = coroutine))
        }
    }

    /**
     * Progress and job key is getWithdrawedOptions. A 200 response replaces the whole option list
     * in withdrawOptionApiResponse.
     */
    fun getWithdrawOption() {
        if (LibController.networkManager.networkState() == LibNetworkManager.NetworkState.CONNECTED) {
            if (WithdrawPrefs.instance == null) WithdrawPrefs.instance = WithdrawPrefs()
            val params = HashMap<String, Any>().apply {
                put("userId", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_user_id", "").toString())
                put("packageName", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_package_name", "") ?: "")
            }
            progressMap["getWithdrawedOptions"] = true
            apiProgressMulti.postValue(progressMap)
            val coroutine = GetWithdrawOptionCoroutine(
                requestData = params,
                cb = object : ApiCallback<LibListBaseModel<LibWithdrawOption>>() {
                    override fun onSuccess(model: LibListBaseModel<LibWithdrawOption>) {
                        progressMap["getWithdrawedOptions"] = false
                        apiProgressMulti.postValue(progressMap)
                        if (model.code == 200)
                            _withdrawOptionApiResponse.postValue(model.data)
                        else this@LibWithdrawViewModel.onError(model.message)
                    }

                    override fun onError(message: String) {
                        progressMap["getWithdrawedOptions"] = false
                        apiProgressMulti.postValue(progressMap)
                        this@LibWithdrawViewModel.onError(message)
                    }
                }
            )
            addNewJob("getWithdrawedOptions", CoroutineScope(dispatcher).launch(block = coroutine))
        }
    }

    /**
     * Lowers the locally cached balance by amount without waiting for the server. The history
     * refresh it starts runs on its own and only updates historyApiResponse, never the cached
     * balance. The method works even offline, because only the refresh checks the network.
     */
    fun updateUsersCurrentBalance(amount : Double){
        getMyWithdrawHistory()
        if(WithdrawStorage.loadInfo()!=null){
            // loadInfo is read a second time here, and the elvis return covers it yielding null on
            // this read.
            val info = WithdrawStorage.loadInfo() ?: return
            val currentBalance = (info.userBalance ?: "0.0").toDouble()
            info.userBalance = (currentBalance - amount).toString()
            WithdrawStorage.saveInfo(info)
        }

    }

    /**
     * Tells the server the user declined to share. A 200 response is posted to
     * cancelSharePaymentApiResponse under the progress key userCancelToShareWithdraw.
     */
    fun userCancelToShareWithdraw() {
        if (LibController.networkManager.networkState() == LibNetworkManager.NetworkState.CONNECTED) {
            if (WithdrawPrefs.instance == null) WithdrawPrefs.instance = WithdrawPrefs()
            val params = HashMap<String, Any>().apply {
                put("userId", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_user_id", "").toString())
                put("packageName", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_package_name", "") ?: "")
            }
            progressMap["userCancelToShareWithdraw"] = true
            apiProgressMulti.postValue(progressMap)
            val coroutine = UserCancelToShareWithdrawCoroutine(
                requestData = params,
                cb = object : ApiCallback<LibObjectBaseModel<LibTemplate>>() {
                    override fun onSuccess(model: LibObjectBaseModel<LibTemplate>) {
                        progressMap["userCancelToShareWithdraw"] = false
                        apiProgressMulti.postValue(progressMap)
                        if (model.code == 200)
                            _cancelSharePaymentApiResponse.postValue(model.data)
                        else this@LibWithdrawViewModel.onError(model.message)
                    }

                    override fun onError(message: String) {
                        progressMap["userCancelToShareWithdraw"] = false
                        apiProgressMulti.postValue(progressMap)
                        this@LibWithdrawViewModel.onError(message)
                    }
                }
            )
            addNewJob("userCancelToShareWithdraw", CoroutineScope(dispatcher).launch(block = coroutine))
        }
    }

    /**
     * imageUrl and platform are sent as imageUrl and shareOptionString. Progress and job key is
     * userShareWithdraw, and results appear on userShareWithdrawApiResponse.
     */
    fun userShareWithDraw(imageUrl:String, platform:String) {
        if (LibController.networkManager.networkState() == LibNetworkManager.NetworkState.CONNECTED) {
            if (WithdrawPrefs.instance == null) WithdrawPrefs.instance = WithdrawPrefs()
            val params = HashMap<String, Any>().apply {
                put("userId", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_user_id", "").toString())
                put("packageName", WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_package_name", "") ?: "")
                put("imageUrl",imageUrl)
                put("shareOptionString",platform)
            }
            progressMap["userShareWithdraw"] = true
            apiProgressMulti.postValue(progressMap)
            val coroutine = UserShareWithdrawCoroutine(
                requestData = params,
                cb = object : ApiCallback<LibObjectBaseModel<LibTemplate>>() {
                    override fun onSuccess(model: LibObjectBaseModel<LibTemplate>) {
                        progressMap["userShareWithdraw"] = false
                        apiProgressMulti.postValue(progressMap)
                        if (model.code == 200)
                            _userShareWithdraw.postValue(model.data)
                        else this@LibWithdrawViewModel.onError(model.message)
                    }

                    override fun onError(message: String) {
                        progressMap["userShareWithdraw"] = false
                        apiProgressMulti.postValue(progressMap)
                        this@LibWithdrawViewModel.onError(message)
                    }
                }
            )
            addNewJob("userShareWithdraw", CoroutineScope(dispatcher).launch(block = coroutine))
        }
    }

    /**
     * Mutates the caller's map. userId and packageName are written into it, overwriting any values
     * the caller put under those keys, and the same map object is handed to the coroutine.
     */
    fun withdrawAmount(params: MutableMap<String, Any>) {
        if (LibController.networkManager.networkState() == LibNetworkManager.NetworkState.CONNECTED) {
            if (WithdrawPrefs.instance == null) WithdrawPrefs.instance = WithdrawPrefs()
            params["userId"] =
                WithdrawPrefs.instance!!.sharedPreference.getString("wallet_fund_user_id", "")
                    .toString()
            params["packageName"] = WithdrawPrefs.instance!!.sharedPreference
                .getString("wallet_fund_package_name", "") ?: ""
            progressMap["requestMoneyWithdraw"] = true
            apiProgressMulti.postValue(progressMap)


            val coroutine = WithdrawAmountCoroutine(
                requestData = params,
                cb = object : ApiCallback<LibObjectBaseModel<LibWithdrawRequestHistory>>() {
                    // A 200 response with null data or null transactionHistory posts nothing:
                    // neither WithdrawUpdateListener nor withdrawApiResponse fires. Otherwise
                    // WithdrawUpdateListener receives true first.
                    override fun onSuccess(model: LibObjectBaseModel<LibWithdrawRequestHistory>) {
                        if (model.code == 200) {
                            if (model.data!=null && model.data?.transactionHistory != null) {
                                WithdrawUpdateListener.postValue(true)

                                // Only the nested transactionHistory is passed on. It is wrapped
                                // in a new LibObjectBaseModel built from that single value, not
                                // taken from the server envelope.
                                _withdrawApiResponse.postValue(LibObjectBaseModel(model.data?.transactionHistory))

                            }
                        } else {
                            // Non-200 codes signal false to WithdrawUpdateListener and post the
                            // message straight to apiError, rather than going through onError as
                            // the other calls do.
                            WithdrawUpdateListener.postValue(false)
                            apiError.postValue(model.message)
                        }


                    }

                    // Transport failures also signal false, so listeners of WithdrawUpdateListener
                    // learn of every failed withdrawal whichever way it failed.
                    override fun onError(message: String) {
                        WithdrawUpdateListener.postValue(false)
                        this@LibWithdrawViewModel.onError(message)
                    }

                }
            )
            addNewJob("requestMoneyWithdraw", CoroutineScope(dispatcher).launch(block = coroutine))
        }
    }

    /**
     * Fetches one page of proofs starting at offset, which defaults to 0. The request carries only
     * offset, with no userId or packageName, and no progress entry is set for it.
     */
    fun getProofOfPayments(offset:Int = 0) {
        if (LibController.networkManager.networkState() == LibNetworkManager.NetworkState.CONNECTED) {
            val params = HashMap<String, Any>().apply {
                put("offset", offset)

            }


            val coroutine = GetProofOfPaymentsCoroutine(
                requestData = params,
                cb = object : ApiCallback<LibListBaseModel<LibProofOfPayment>>() {
                    override fun onSuccess(model: LibListBaseModel<LibProofOfPayment>) {
                        if (model.code == 200) {
                            // WithdrawUpdateListener gets true on any 200 here as well, so its
                            // observers also fire after a proof-of-payment load. Each page
                            // replaces the previous list rather than being appended.
                            WithdrawUpdateListener.postValue(true)
                            _proofOfPayments.postValue(model.data)
                        } else {
                            WithdrawUpdateListener.postValue(false)
                            apiError.postValue(model.message)
                        }


                    }

                    override fun onError(message: String) {
                        WithdrawUpdateListener.postValue(false)
                        this@LibWithdrawViewModel.onError(message)
                    }

                }
            )
            // Registered under getProofOfPayments, which has no matching progressMap key because
            // this method never touches progress.
            addNewJob("getProofOfPayments", CoroutineScope(dispatcher).launch(block = coroutine))
        }
    }


}
