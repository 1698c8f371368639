/*
 * Continuation for BaseModel's suspending execute. It stores the resume result, a label and four
 * saved slots, and on resume it calls executeWithCallback again with two null arguments and
 * itself.
 */
package app.base.mvvm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvoria.android.ibase.mvvm.BaseModel", f = "BaseModel.kt", l = {73}, m = "execute")
public final class ExecuteContinuation<T> extends ContinuationImpl {

    public Object result;
    public int label;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public final BaseModel owner;

    public ExecuteContinuation(BaseModel baseModel, Continuation<? super ExecuteContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = baseModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is OR-ed into label and the lower bits are kept, so label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeWithCallback(null, null, this);
    }
}
