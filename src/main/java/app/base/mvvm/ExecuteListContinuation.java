/*
 * Continuation for BaseModel's suspending executeList. It stores the resume result, a label and
 * four saved slots, and on resume it calls executeListWithCallback again with two null arguments
 * and itself.
 */
package app.base.mvvm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvoria.android.ibase.mvvm.BaseModel", f = "BaseModel.kt", l = {143}, m = "executeList")
public final class ExecuteListContinuation<T> extends ContinuationImpl {

    public Object result;
    public int label;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public final BaseModel owner;

    public ExecuteListContinuation(BaseModel baseModel, Continuation<? super ExecuteListContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = baseModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added to label: 1 becomes 0x80000001, and the lower bits stay as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeListWithCallback(null, null, this);
    }
}
