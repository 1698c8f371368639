/*
 * Captures one navigateByType call as a no-argument function so it can run later. The constructor
 * stores the activity, type, goods sign, resource id, jump URL and callback, and invoke forwards
 * them unchanged to the shared router. NavigationRouter.navigate builds one for asynchronous jumps
 * and passes it to PddAuthStatusCheck.
 */
package app.jump.resource;

import android.app.Activity;

import com.velvoria.android.common.bean.ResourceTransBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;

    public final Function1<ResourceTransBean, Unit> callback;

    public final String goodsSign;

    public final String jumpUrl;

    public final String resourceId;

    public final int type;

    public NavigateAction(Activity activity, int type, String goodsSign, String resourceId, String jumpUrl, Function1<? super ResourceTransBean, Unit> callback) {
        super(0);
        this.activity = activity;
        this.type = type;
        this.goodsSign = goodsSign;
        this.resourceId = resourceId;
        this.jumpUrl = jumpUrl;
        this.callback = (Function1)callback;
    }

    @Override
    public Unit invoke() {
        NavigationRouter.router.navigateByType(this.activity, this.type, this.goodsSign, this.resourceId, this.jumpUrl, this.callback);
        return Unit.INSTANCE;
    }
}
