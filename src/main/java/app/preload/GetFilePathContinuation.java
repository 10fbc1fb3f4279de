/*
 * Keeps the state of a suspended getFilePathDiskCache call on the disk cache helper. Resuming
 * stores the result and calls that method again with null for both leading arguments and this
 * object as the continuation. The public fields, including a coroutine mutex, are not written by
 * this class.
 */
package app.preload;

import android.content.Context;

import app.coroutines.Continuation;
import app.coroutines.jvm.ContinuationImpl;
import app.coroutines.jvm.DebugMetadata;
import kotlinx.coroutines.sync.MutexImpl;

@DebugMetadata(c = "com.draratix.android.sdk.preload.DiskLruCacheHelperImpl", f = "DiskLruCacheHelperImpl.kt", l = {287, 120}, m = "getFilePathDiskCache")
public final class GetFilePathContinuation extends ContinuationImpl {

    public final DiskLruCacheHelperImpl helper;

    public int label;

    public Object result;

    public String cache;

    public Object fileInputStream;

    public Context context;

    public MutexImpl mutexImpl;


    public GetFilePathContinuation(DiskLruCacheHelperImpl diskLruCacheHelper, Continuation<? super GetFilePathContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = diskLruCacheHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the lower bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.helper.getFilePathDiskCache(null, null, this);
    }
}
