/*
 * Opens a resource's share link from the activity that hosts a given view.
 */
package h.j.a.e.share;

import android.app.Activity;
import android.view.View;

import app.core.BindingAdapters;
import app.ui.util.Navigator;

import com.velvoria.android.common.bean.ResourceTransBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareHandler extends Lambda implements Function1 {
    public final View view;

    public ShareHandler(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object bean) {
        this.invoke((ResourceTransBean)bean);
        return Unit.INSTANCE;
    }

    public final void invoke(ResourceTransBean bean) {
        Navigator.NavigatorCompanion navigator = Navigator.navigator;
        // The activity comes from BindingAdapters.getActivity on the view captured at
        // construction.
        Activity activity = BindingAdapters.getActivity(this.view);
        String appUrl = ((bean != null ? bean.getShareInfo() : null) != null ? bean.getShareInfo().getAppUrl() : null);
        // A missing appUrl becomes an empty string, while url is passed as is and may be null, for
        // example when bean or its share info is null.
        if (appUrl == null) {
            appUrl = "";
        }

        String url = ((bean != null ? bean.getShareInfo() : null) != null ? bean.getShareInfo().getUrl() : null);
        navigator.handleUrl(activity, appUrl, url);
    }
}
