/*
 * Continuation for BaseModel's single-argument execute, with three saved slots. On resume it
 * stores the result and calls executeForResult again with a null argument and itself.
 */
package app.base.mvvm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvoria.android.ibase.mvvm.BaseModel", f = "BaseModel.kt", l = {109}, m = "execute")
public final class ExecuteSingleContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public final BaseModel owner;

    public ExecuteSingleContinuation(BaseModel baseModel, Continuation<? super ExecuteSingleContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = baseModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower bits of label, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeForResult(null, this);
    }
}
