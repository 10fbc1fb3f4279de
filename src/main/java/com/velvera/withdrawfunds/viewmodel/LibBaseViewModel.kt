/*
 * Serves as the base for view models that run API calls in coroutines and report results through
 * live data. Coroutines started with the shared dispatcher run on the IO pool. Any exception they
 * don't catch goes to a handler that clears apiProgress and posts a message to apiError. Named
 * jobs are recorded so that clearing the view model cancels them, and onError turns a Retrofit
 * response into an error message through LibBaseModel.
 */
package com.velvera.withdrawfunds.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.platform.NetworkUtils

import com.velvera.withdrawfunds.model.LibBaseModel
import com.google.gson.Gson

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import retrofit2.Response

abstract class LibBaseViewModel : ViewModel() {

    /**
     * Lazy because exceptionHandler is declared below; an eager initializer would run first and
     * capture it before it is set.
     */
    @get:JvmName("getDispatcherContext") protected val dispatcher: CoroutineContext by lazy { Dispatchers.IO + exceptionHandler }
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(this)
    var progressMap: HashMap<String, Boolean> = HashMap()
    var apiProgress = MutableLiveData<Boolean>()
    var apiProgressMulti = MutableLiveData<Map<String, Boolean>>()
    var apiError = MutableLiveData<String>()
    var baseApiResponse = MutableLiveData<LibBaseModel>()
    /**
     * Keyed by name: adding a job under an existing name replaces the earlier entry, and onCleared
     * cancels only the jobs still in the map.
     */
    private val jobs: HashMap<String, Job> = hashMapOf()
    fun getDispatcher(): CoroutineContext {
        return dispatcher
    }
    fun addNewJob(name: String, job: Job) {
        jobs[name] = job
    }

    override fun onCleared() {
        super.onCleared()

        for ((_, value) in jobs) {
            value.cancel()
        }
    }

    companion object {
        private class CoroutineErrorHandler(private val model: LibBaseViewModel) :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                // Resets the progress flag so observers see the call as finished even when it
                // failed.
                model.apiProgress.postValue(false)
                model.onError(NetworkUtils.errorMessage(exception))
            }
        }
    }

    fun <T> onError(response: Response<T>) {
        val baseModel: LibBaseModel = try {
            // For status 200 or 201, the body's toString is parsed as JSON; any other status
            // parses the raw error body instead, and in both cases code is overwritten with the
            // HTTP status.
            if (response.code() == 200 || response.code() == 201) {
                Gson().fromJson(
                    response.body().toString(),
                    LibBaseModel::class.java
                ).apply {
                    code = response.code()
                }
            } else {
                Gson().fromJson(
                    response.errorBody()?.string(),
                    LibBaseModel::class.java
                ).apply {
                    code = response.code()
                    message = message
                }
            }
        } catch (e: Exception) {
            // Any parsing failure, such as a body that isn't valid JSON, still produces a model
            // carrying the HTTP status and a message derived from the exception.
            LibBaseModel(response.code(), NetworkUtils.errorMessage(e))
        }

        onError(baseModel.message)
    }

    // Read-only views of the live data above
    fun getApiError(): LiveData<String> {
        return apiError
    }

    fun getApiProgress(): LiveData<Boolean> {
        return apiProgress
    }

    fun getApiProgressMulti(): LiveData<Map<String, Boolean>> {
        return apiProgressMulti
    }

    fun getBaseApiResponse(): LiveData<LibBaseModel> {
        return baseApiResponse
    }

    fun onError(message: String) {
        // postValue allows this to be called from the IO threads that the handler and the API
        // calls run on.
        apiError.postValue(message)
    }
}
