package app.base.mvvm;

import k.j.d_2;
import k.j.j.a.c_2;
import k.j.j.a.e_2;

/**
 * The continuation for executeList keeps its result and the saved locals across suspensions.
 */
@e_2(c = "com.velvoria.android.ibase.mvvm.BaseModel", f = "BaseModel.kt", l = {143}, m = "executeList")
public final class ExecuteListContinuation<T> extends c_2 {

    public Object result;
    public int label;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public final BaseModel owner;

    public ExecuteListContinuation(BaseModel baseModel, d_2<? super ExecuteListContinuation> continuation) {
        super((d_2) continuation);
        this.owner = baseModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells executeListWithCallback to reuse this continuation on resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeListWithCallback(null, null, this);
    }
}
