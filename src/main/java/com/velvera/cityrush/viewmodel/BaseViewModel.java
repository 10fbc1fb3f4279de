package com.velvera.cityrush.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velvera.cityrush.model.base.BaseModel;
import com.velvera.cityrush.network.client.ParserHelper;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import retrofit2.Response;

/**
 * Shared state of the view models: a single progress flag and error message, and per-request
 * progress and error maps keyed by endpoint name, posted whole. Requests run on the IO dispatcher;
 * the latest job of each endpoint is kept under its name, and those still running are cancelled
 * when the view model is cleared.
 */
public class BaseViewModel extends ViewModel {

    private final MutableLiveData<Boolean> apiProgress = new MutableLiveData<>();
    private final MutableLiveData<String> apiError = new MutableLiveData<>();
    private final MutableLiveData<HashMap<String, Boolean>> apiProgressMulti = new MutableLiveData<>();
    private final MutableLiveData<HashMap<String, String>> apiErrorMulti = new MutableLiveData<>();
    private final HashMap<String, Boolean> progressMap = new HashMap<>();
    private final HashMap<String, String> errorMap = new HashMap<>();
    private final MutableLiveData<BaseModel> baseApiResponse = new MutableLiveData<>();
    private final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    private final HashMap<String, Job> jobs = new HashMap<>();

    public MutableLiveData<Boolean> getApiProgress() {
        return apiProgress;
    }

    public MutableLiveData<String> getApiError() {
        return apiError;
    }

    public MutableLiveData<Boolean> getApiProgress2() {
        return apiProgress;
    }

    public MutableLiveData<String> getApiError2() {
        return apiError;
    }

    public MutableLiveData<HashMap<String, Boolean>> getApiProgressMulti() {
        return apiProgressMulti;
    }

    public MutableLiveData<HashMap<String, String>> getApiErrorMulti() {
        return apiErrorMulti;
    }

    public HashMap<String, Boolean> getProgressMap() {
        return progressMap;
    }

    public HashMap<String, String> getErrorMap() {
        return errorMap;
    }

    public MutableLiveData<BaseModel> getBaseApiResponse() {
        return baseApiResponse;
    }

    public CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    public void addNewJob(String code, Job job) {
        synchronized (jobs) {
            jobs.put(code, job);
        }
    }

    public void onError(String message) {
        apiError.postValue(message);
    }

    /**
     * Reads the message from the error body (or the body of a 200/201 reply) as a BaseModel.
     */
    public void onError(Response<?> response) {
        apiError.postValue(ParserHelper.INSTANCE.baseError(response).getMessage());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        synchronized (jobs) {
            for (Job job : jobs.values()) {
                job.cancel((CancellationException) null);
            }
            jobs.clear();
        }
    }
}
