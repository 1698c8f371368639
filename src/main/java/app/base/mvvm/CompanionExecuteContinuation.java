/*
 * Continuation for the companion's suspending execute. It keeps the resume result, a label and
 * four saved slots, and on resume it calls BaseModel.Companion.executeWithCallback again with null
 * in place of its two other arguments, passing itself.
 */
package app.base.mvvm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvoria.android.ibase.mvvm.BaseModel$Companion", f = "BaseModel.kt", l = {33}, m = "execute")
public final class CompanionExecuteContinuation<T> extends ContinuationImpl {

    public Object result;
    public int label;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public final BaseModel.Companion owner;

    public CompanionExecuteContinuation(BaseModel.Companion companion, Continuation<? super CompanionExecuteContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit: a label of 1 becomes 0x80000001, and
        // its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeWithCallback(null, null, this);
    }
}
