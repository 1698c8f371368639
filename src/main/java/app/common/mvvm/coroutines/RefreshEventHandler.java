/*
 * Extends BaseListPage's event dispatch with two refresh events: finishRefresh ends the refresh
 * animation and autoRefresh starts one after a delay. Each dispatcher first lets the parent handle
 * the event. It then acts only when the target is a BaseRefreshMvvmActivity or a
 * BaseRefreshMvvmFragment; other screens get only the parent's handling.
 */
package app.common.mvvm.coroutines;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.mvvm.BaseMvvmActivity;
import app.base.mvvm.BaseMvvmFragment;

import kotlin.jvm.internal.Intrinsics;

public class RefreshEventHandler extends BaseListPage {

    /**
     * Passed to finishRefresh; the base refresh screens ignore it.
     */
    public boolean refreshSuccess;

    /**
     * Delay in milliseconds for autoRefresh; with the default, an autoRefresh event calls
     * autoRefresh(400) on the layout.
     */
    public int autoRefreshDelay = 400;

    @Override
    public void dispatchActivityEvent(BaseMvvmActivity<?, ?> activity, String event) {
        BaseRefreshMvvmActivity baseActivity = null;
        Intrinsics.checkNotNullParameter(activity, "commonMvvmActivity");
        Intrinsics.checkNotNullParameter(event, "type");
        super.dispatchActivityEvent(activity, event);
        // Any other event string matches neither branch, so only the parent handles it.
        if (event == "finishRefresh") {
            if(activity instanceof BaseRefreshMvvmActivity){
                baseActivity= (BaseRefreshMvvmActivity) activity;
            }
                if(baseActivity!=null) {
                    baseActivity.finishRefresh(refreshSuccess);
                }
        } else if (Intrinsics.areEqual(event, "autoRefresh")) {
            int delayMills = autoRefreshDelay;
            if(activity instanceof BaseRefreshMvvmActivity){
                baseActivity= (BaseRefreshMvvmActivity) activity;
            }
            if(baseActivity!=null) {
                baseActivity.autoRefresh(delayMills);
            }
        }
    }

    @Override
    public void dispatchFragmentEvent(BaseMvvmFragment<?, ?> fragment, String event) {
        BaseRefreshMvvmFragment refreshFragment = null;
        Intrinsics.checkNotNullParameter(fragment, "commonMvvmFragment");
        Intrinsics.checkNotNullParameter(event, "type");
        super.dispatchFragmentEvent(fragment, event);
        if (event == "finishRefresh") {
            if(fragment instanceof BaseRefreshMvvmFragment){
                refreshFragment= (BaseRefreshMvvmFragment) fragment;
            }
            if(refreshFragment!=null) {
                refreshFragment.finishRefresh(refreshSuccess);
            }
        } else if (Intrinsics.areEqual(event, "autoRefresh")) {
            int delayMills = autoRefreshDelay;
            if(fragment instanceof BaseRefreshMvvmFragment){
                refreshFragment= (BaseRefreshMvvmFragment) fragment;
            }
            if(refreshFragment!=null) {
                // Unlike the activity path, this uses the fragment's layout field directly, so a
                // null layout has to be checked here.
                SmartRefreshLayout refreshLayout = refreshFragment.refreshLayout;
                if(refreshLayout!=null) {
                    refreshLayout.autoRefresh(delayMills);
                }
            }
        }
    }
}
