package app.base.mvvm;

import k.j.d_2;
import k.j.j.a.c_2;
import k.j.j.a.e_2;

/**
 * The single-result variant saves three locals instead of four.
 */
@e_2(c = "com.velvoria.android.ibase.mvvm.BaseModel", f = "BaseModel.kt", l = {109}, m = "execute")
public final class ExecuteSingleContinuation extends c_2 {

    public Object result;
    public int label;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public final BaseModel owner;

    public ExecuteSingleContinuation(BaseModel baseModel, d_2<? super ExecuteSingleContinuation> continuation) {
        super((d_2) continuation);
        this.owner = baseModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resume, so executeForResult continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeForResult(null, this);
    }
}
