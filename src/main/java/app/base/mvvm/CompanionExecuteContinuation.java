package app.base.mvvm;

import k.j.d_2;
import k.j.j.a.c_2;
import k.j.j.a.e_2;

/**
 * The annotation ties this continuation to the Companion execute suspend point.
 */
@e_2(c = "com.velvoria.android.ibase.mvvm.BaseModel$Companion", f = "BaseModel.kt", l = {33}, m = "execute")
public final class CompanionExecuteContinuation<T> extends c_2 {

    public Object result;
    public int label;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public final BaseModel.Companion owner;

    public CompanionExecuteContinuation(BaseModel.Companion companion, d_2<? super CompanionExecuteContinuation> continuation) {
        super((d_2) continuation);
        this.owner = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resume, so executeWithCallback reuses this
        // frame and does not make a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeWithCallback(null, null, this);
    }
}
