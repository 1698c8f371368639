package app.base.mvvm;

import k.j.d_2;
import k.j.j.a.c_2;
import k.j.j.a.e_2;

/**
 * The continuation for BaseModel.execute stores the resume result and the saved locals between
 * suspensions.
 */
@e_2(c = "com.velvoria.android.ibase.mvvm.BaseModel", f = "BaseModel.kt", l = {73}, m = "execute")
public final class ExecuteContinuation<T> extends c_2 {

    public Object result;
    public int label;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public final BaseModel owner;

    public ExecuteContinuation(BaseModel baseModel, d_2<? super ExecuteContinuation> continuation) {
        super((d_2) continuation);
        this.owner = baseModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells executeWithCallback that it is resuming with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeWithCallback(null, null, this);
    }
}
