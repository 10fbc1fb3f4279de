/*
 * Runs the sign-in, account-link, referral and device-registration requests for the current user
 * and publishes their results through LiveData. Most methods first rebuild
 * SessionStore.currentUser from the "user_details" preference when it is null. They then build a
 * request map from that user and the arguments, switch apiProgress on, and either pass a
 * repository callback call to addNewJob or collect a repository flow in viewModelScope. Callback
 * results are checked twice, on the HTTP status and on the code inside the ObjectBaseModel body,
 * and any other outcome goes to onError. versionCheck ends by calling registerDevice, and
 * setReferralUser can continue into setPair, so those run one after the other.
 */
package com.velvera.cityrush.viewmodel

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.dialog.DialogHelper
import com.velvera.cityrush.model.AppConfig
import com.velvera.cityrush.model.SessionInfo
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.BaseModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.encrypt.TimeStampManager
import com.velvera.cityrush.network.repository.UserRepository
import com.velvera.cityrush.utility.AppUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONObject
import session.PrefsHolder
import session.SessionStore
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope with Dispatchers.IO as its context, but the work shown here is started
 * in viewModelScope or handed to repository calls along with the dispatcher property.
 */
class UserEnrollmentViewModel : BaseViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO
    /**
     * Receives a User after a successful social login, account association or device-user update;
     * it is written with postValue from callbacks, so observers receive it on the main thread.
     */
    val userApiResponse = MutableLiveData<User>()
    val appConfigApiResponse: LiveData<ObjectBaseModel<AppConfig>> = MutableLiveData()
    /**
     * Set by registerDevice with the server's SessionInfo, and by the photo-link callback with the
     * same SessionInfo after its user is replaced.
     */
    val userSessionApiResponse = MutableLiveData<SessionInfo>()
    /**
     * Written only on the 1001 body code of performSocialLogin, and it carries the social user
     * that was sent rather than a server copy.
     */
    val socialLogin1001Response = MutableLiveData<User>()
    val socialLoginApi1001Response: LiveData<User> get() = socialLogin1001Response

    /**
     * Sends the session user's id with one default avatar address picked at random, and on success
     * stores the returned User into sessionInfo before republishing it. Nothing is sent when
     * sessionInfo, its user or the user's id is null.
     */
    private fun linkSocialMediaProfileURL(sessionInfo: SessionInfo?) {
        val requestParam = JSONObject()
        sessionInfo?.user?.let { user ->
            if (user.id != null) {
                requestParam.put("userId", sessionInfo.user?.id)
                val urlImage = listOf(
                    "https://i.imgur.com/I2X7kdU.png",
                    "https://i.imgur.com/8wb3rIq.png",
                    "https://i.imgur.com/tiIwHdO.png",
                    "https://i.imgur.com/EB0jmHF.png",
                    "https://i.imgur.com/6V1NRrB.png",
                    "https://i.imgur.com/bMZkmTm.png",
                    "https://i.imgur.com/XpmA9Vv.png",
                    "https://i.imgur.com/G94AhMT.png",
                )
                // Picks one of the default avatars at random
                requestParam.put("photoUrl", urlImage.random())
                // The callback turns progress off as its first step, whatever the outcome.
                apiProgress.postValue(true)

                addNewJob(
                    "uploadUserPhotoWithUrl",
                    UserRepository.linkSocialMediaProfile(
                        requestParam.toString(),
                        dispatcher
                    ){ response ->
                        apiProgress.postValue(false)
                        // Both 200 and 201 count as success, first for the HTTP status and again
                        // for the code inside the body; a null body also falls through to onError.
                        if (response.code() == 200 || response.code() == 201) {
                            (response.body() as ObjectBaseModel<User>?)?.let { model ->
                                if (model.code == 200 || model.code == 201) {
                                    // Changes the caller's SessionInfo in place, so any other
                                    // holder of that object sees the new user as well.
                                    sessionInfo.user = model.data
                                    userSessionApiResponse.postValue(sessionInfo)
                                } else {
                                    onError(response)
                                }
                            } ?: onError(response)
                        } else {
                            onError(response)
                        }
                    }
                )
            }
        }
    }

    /**
     * Copies the identity fields from the social user user1 onto the server's User and posts the
     * result; a null server user posts nothing. The image is merged only one way: server image
     * null and social image set gives the social image, otherwise the server image stays.
     */
    private fun sendUserCallBack(user: User?, user1: User) {
        user?.let {
            viewModelScope.launch {
                it.name = user1.name
                it.externalUserID = user1.externalUserID
                it.externalAuthToken = user1.externalAuthToken
                it.email = user1.email
                it.loginType = user1.loginType
                if (it.image == null && user1.image != null) {
                    it.image = user1.image
                }
                userApiResponse.postValue(it)
            }
        }
    }

    /**
     * Logs the stored user in with an external account. On body code 200 the server's User is
     * merged through sendUserCallBack; on 1001 the social user itself goes to
     * socialLogin1001Response; any other result reaches onError. Nothing happens when socialUser
     * is null.
     */
    fun performSocialLogin(socialUser: User?, audience: String?, forceAssociate: Boolean) {
        val requestParam = HashMap<String, Any?>()
        // Restores the cached user from the stored preferences when needed
        if (SessionStore.currentUser == null) {
            // PrefsHolder is created on demand, and the same null check comes before every use of
            // it in this class.
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            // A user must already be cached in preferences: for an empty string Gson returns null,
            // and the !! below then throws a NullPointerException.
            SessionStore.currentUser = Gson().fromJson(
                PrefsHolder.instance!!.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        val user = SessionStore.currentUser!!
        // Inside apply, id is the stored user's id, while it is the social user.
        user.apply {

            socialUser?.let {
                requestParam["userId"] = id.toString()
                requestParam["externalId"] = it.externalUserID.toString()
                requestParam["deviceId"] = AppUtils.getDeviceId()
                requestParam["externalValidationToken"] = it.externalAuthToken.toString()
                requestParam["forceAssociate"] = true
                // equals with ignoreCase false is case-sensitive, so a loginType of "Google" sends
                // false here and adds no audience.
                requestParam["isGoogleLogin"] = it.loginType.equals("google", false)

                if (it.loginType.equals("google", false)) {
                    // A null audience is sent as an empty string.
                    requestParam["audience"] = audience ?: ""
                }
                apiProgress.postValue(true)
                // Uses the job key "uuli", the same key as performUserAssociation.
                addNewJob(
                    "uuli", UserRepository.socialLogin(
                        requestParam,
                        dispatcher
                    ) { response ->
                        apiProgress.postValue(false)
                        if (response.code() == 200) {
                            (response.body() as ObjectBaseModel<User?>?)?.let { model ->
                                if (model.code == 200) {
                                    sendUserCallBack(model.data, it)
                                } else if (model.code == 1001) {
                                    viewModelScope.launch {
                                        socialLogin1001Response.postValue(it)
                                    }
                                } else {
                                    onError(response)
                                }
                            } ?: onError(response)
                        } else {
                            onError(response)
                        }
                    }
                )
            }
        }
    }

    /**
     * Links the social account to the stored user and also sends the name, plus the email when it
     * is non-empty. forceAssociate is added only when true. Body code 200 copies the social
     * identity onto the returned User and posts it. Code 1001 shows a Yes/No dialog on the given
     * activity with the server message, and its listener gets this view model, the social user and
     * the response model.
     */
    fun performUserAssociation(
        socialUser: User?,
        audience: String?,
        forceAssociate: Boolean,
        activity: AppCompatActivity
    ) {
        val requestParam = HashMap<String, Any?>()
        if (SessionStore.currentUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            SessionStore.currentUser = Gson().fromJson(
                PrefsHolder.instance!!.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        val user = SessionStore.currentUser!!
        user.apply {
            socialUser?.let {
                requestParam["userId"] = id.toString()
                requestParam["externalId"] = it.externalUserID.toString()
                requestParam["deviceId"] = AppUtils.getDeviceId()
                requestParam["externalValidationToken"] = it.externalAuthToken.toString()
                if (forceAssociate) {
                    requestParam["forceAssociate"] = true
                }
                requestParam["isGoogleLogin"] =
                    it.loginType.equals("google", false)

                if (it.loginType.equals("google", false)) {
                    // For Google logins audience must be non-null, because the !! throws
                    // otherwise; performSocialLogin sends an empty string in that case instead.
                    requestParam["audience"] = audience!!
                }
                // toString on a null name sends the literal text "null", and the same applies to
                // the external id and token above.
                requestParam["name"] = it.name.toString()
                if (it.email?.isNotEmpty() == true)
                    requestParam["email"] = it.email.toString()
                // Map minus a key returns a copy without that entry, so the log line leaves out
                // the validation token.
                Log.e("Social login params", (requestParam - "externalValidationToken").toString())
                apiProgress.postValue(true)
                addNewJob(
                    "uuli", UserRepository.associateUser(
                        requestParam,
                        dispatcher
                    ) { response ->
                        apiProgress.postValue(false)
                        if (response.code() == 200) {
                            (response.body() as ObjectBaseModel<User?>?)?.let { model ->
                                if (model.code == 200) {
                                    // Unlike sendUserCallBack, the image is not merged here, and a
                                    // null data posts nothing.
                                    viewModelScope.launch {
                                        model.data?.let { data ->
                                            data.name = it.name
                                            data.externalUserID = it.externalUserID
                                            data.externalAuthToken = it.externalAuthToken
                                            data.email = it.email
                                            data.loginType = it.loginType
                                            userApiResponse.postValue(data)
                                        }
                                    }
                                } else if (model.code == 1001) {
                                    DialogHelper()
                                        .setTitle(model.message)
                                        .setPositiveButtonText("Yes")
                                        .setNegativeButtonText("No")
                                        .setListeners(
                                            SocialLoginDialogListener(
                                                this@UserEnrollmentViewModel,
                                                it,
                                                model
                                            )
                                        )
                                        .show(activity)
                                } else {
                                    onError(response)
                                }
                            } ?: onError(response)
                        } else {
                            onError(response)
                        }
                    }
                )
            }
        }
    }

    /**
     * Registers the device id and type, plus the stored user's external id when it is non-empty,
     * and collects the repository flow. On body code 200 the userConfig server timestamp is passed
     * to Controller's calendar time and the SessionInfo is posted. Otherwise only a non-null
     * message reaches onError. A missing cached user is allowed here and simply leaves out
     * externalId.
     */
    fun registerDevice() {
        val requestParam = HashMap<String, Any>()
        requestParam["deviceId"] = AppUtils.getDeviceId()
        requestParam["deviceType"] = "Android"
        if (SessionStore.currentUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            SessionStore.currentUser = Gson().fromJson(
                PrefsHolder.instance!!.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        val user: User? = SessionStore.currentUser
        // Both a null and an empty external id leave the key out of the request.
        if (user?.externalUserID != null && user.externalUserID?.isNotEmpty() == true)
            requestParam["externalId"] = user.externalUserID.toString()
        apiProgress.postValue(true)
        // The launched Job is registered under "loginEstablished"; the empty onStart and
        // onCompletion blocks add no behaviour.
        addNewJob("loginEstablished", viewModelScope.launch {
            UserRepository.registerDevice(requestParam, dispatcher)
                .onStart {
                }
                .onCompletion {
                }
                .collect { response ->
                    if (response?.code == 200) {
                        response.data?.userConfig?.let {
                            Controller.getInstance().setCalenderTime(it.serverTimestamp)
                        }
                        userSessionApiResponse.postValue(response.data)
                    } else {
                        response?.message?.let {
                            onError(it)
                        }
                    }
                }
        })
    }

    /**
     * Adds the device id, the stored language name (default "en") and the device type to the
     * caller's own map, so the caller sees these keys afterwards. Only a 200 response is logged,
     * and other responses produce no output.
     */
    fun setFcmToken(requestParam: MutableMap<String, String>) {
        requestParam["deviceId"] = AppUtils.getDeviceId()
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        val language = PrefsHolder.instance!!.prefs.getString("language_name", "en")!!
        requestParam["language"] = language

        requestParam["deviceType"] = "Android"

        viewModelScope.launch {
            UserRepository.setFcmToken(requestParam)
                .collect { response ->
                    if (response?.code == 200) {
                        Log.e("Was success", response.message)
                    }

                }
        }
    }

    /**
     * Marks the end of the referral or pair step: true after any setPair response or a failed or
     * skipped referral, false after a successful referral without a pair step.
     */
    var referralEstablishedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Needs a cached user with a non-null id, because of the !! on that id. Sends it with the
     * saved "pair_user_id" as oldUserId and appName, falling back to a fixed package-style name.
     * On code 200 both the referral and pair keys are removed.
     */
    fun setPair(appName: String?) {
        val requestParam = HashMap<String, String>()
        if (SessionStore.currentUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            SessionStore.currentUser = Gson().fromJson(
                PrefsHolder.instance!!.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        val user = SessionStore.currentUser!!
        requestParam["userId"] = user.id!!
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        // An absent key returns the default "", which is not null, so the request still goes out
        // with an empty oldUserId.
        if (PrefsHolder.instance!!.prefs.getString("pair_user_id", "") != null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            requestParam["oldUserId"] =
                PrefsHolder.instance!!.prefs.getString("pair_user_id", "")!!
            requestParam["appName"] = appName?:"com.velvera.cityrush"
            viewModelScope.launch {
                UserRepository.pairUserBetweenApps(requestParam).onStart {
                    // setValue is used because collection runs in viewModelScope on the main
                    // thread.
                    apiProgress.setValue(true)
                }.onCompletion {
                    apiProgress.setValue(false)
                }.collect { response ->
                    if (response?.code == 200) {
                        if (PrefsHolder.instance == null) {
                            PrefsHolder.instance = PrefsHolder()
                        }
                        PrefsHolder.instance!!.remove2("referral_user_id")
                        if (PrefsHolder.instance == null) {
                            PrefsHolder.instance = PrefsHolder()
                        }
                        PrefsHolder.instance!!.remove2("pair_user_id")
                    }
                    // Runs for every emitted response, successful or not.
                    referralEstablishedLiveData.setValue(true)
                    apiProgress.setValue(false)
                }
            }
        }
    }

    /**
     * Sends the current user id with the saved "referral_user_id". On code 200 the referral key is
     * removed and, if a pair id is saved and appName is non-empty, setPair runs. In every other
     * case of success false is posted, and any non-200 response posts true.
     */
    fun setReferralUser(appName: String?) {
        val requestParam = HashMap<String, Any>()
        val currentUser: User?
        if ((SessionStore.getUser())?.id != null) {
            currentUser = SessionStore.getUser()
            requestParam["userId"] = currentUser?.id!!
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            requestParam["referredFromUser"] =
                PrefsHolder.instance!!.prefs.getString("referral_user_id", "").toString()
        } else {
            // With no user id, true is posted and progress is stopped at once.
            referralEstablishedLiveData.setValue(true)
            apiProgress.setValue(false)
        }
        viewModelScope.launch {
            apiProgress.setValue(true)
            UserRepository.setReferralLink(requestParam)
                .collect { response ->
                    if (response?.code == 200) {
                        if (PrefsHolder.instance == null) {
                            PrefsHolder.instance = PrefsHolder()
                        }
                        PrefsHolder.instance!!.remove2("referral_user_id")
                        if (PrefsHolder.instance == null) {
                            PrefsHolder.instance = PrefsHolder()
                        }
                        if (PrefsHolder.instance!!.prefs.getString("pair_user_id", "")
                                .isNullOrEmpty()
                        ) {
                            referralEstablishedLiveData.setValue(false)
                            apiProgress.setValue(true)
                        } else {
                            // Example: a saved pair id with appName null or "" skips setPair and
                            // posts false.
                            if(appName?.isNotEmpty() == true){
                                setPair(appName)
                            }else{
                                referralEstablishedLiveData.setValue(false)
                                apiProgress.setValue(true)
                            }
                        }
                    } else {
                        referralEstablishedLiveData.setValue(true)
                        apiProgress.setValue(false)
                    }
                }
        }
    }

    /**
     * Adds the cached user's id to the caller's map and sends it, so nothing is sent without a
     * cached user or id. On body code 200 the user inside the returned SessionInfo is posted, and
     * that user may be null.
     */
    fun updateRegisteredDeviceUserInfo(params: MutableMap<String, Any>) {
        if (SessionStore.currentUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            SessionStore.currentUser = Gson().fromJson(
                PrefsHolder.instance!!.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        val user = SessionStore.currentUser
        user?.let { userData ->
            userData.id?.let {
                params["userId"] = it

                apiProgress.postValue(true)
                addNewJob(
                    "populateUser", UserRepository.updateRegisteredDevicesUserInfo(
                        params,
                        dispatcher
                    ) { response ->
                        apiProgress.postValue(false)
                        if (response.code() == 200) {
                            // A null body or a different code takes the else branch, where a
                            // missing message means nothing is reported.
                            val model = response.body() as ObjectBaseModel<SessionInfo?>?
                            if (model != null && model.code == 200) {
                                apiProgress.postValue(false)
                                userApiResponse.postValue(model.data?.user)
                            }
                            else{
                                (response.body() as BaseModel?)?.message?.let {error->
                                    onError(error)
                                }
                            }
                        } else {
                            onError(response)
                        }
                    }
                )
            }
        }
    }

    /**
     * Sends a fixed version value. On code 200 it records the server date and the local time in
     * TimeStampManager and saves the returned data as JSON under "app_config"; other codes post
     * the message to apiError.
     */
    fun versionCheck() {
        val requestParams = hashMapOf<String, Any>("version" to "2.2")
        apiProgress.postValue(true)
        addNewJob("checkVersionEstablished", viewModelScope.launch {
            UserRepository.versionCheck(requestParams, dispatcher)
                .onStart {
                    apiProgress.setValue(true)
                }.onCompletion {
                    apiProgress.setValue(false)
                }.collect { response ->
                    if (response?.code == 200) {
                        // Both fields are set together, so the server date stays paired with the
                        // local time at which it arrived.
                        TimeStampManager.backendTimeStamp = response.data?.date
                        TimeStampManager.completedTimeStamp = System.currentTimeMillis()
                        response.data?.let {
                            if (PrefsHolder.instance == null) {
                                PrefsHolder.instance = PrefsHolder()
                            }
                            PrefsHolder.instance!!.putString2("app_config",Gson().toJson(it))
                        }
                    } else {
                        (apiError as MutableLiveData<String?>).postValue(response?.message)
                    }
                    // registerDevice runs after every emitted response, whether or not the version
                    // check succeeded.
                    registerDevice()
                }
        })
    }
}
