/*
 * Backs a dialog that shows a resolved goods result passed in the dialog arguments, and routes the
 * user onward when they tap for details. initModel must run first to copy the ResolveBean from the
 * arguments into resolveData. onDetailClick then reads that bean through null checks, picks one of
 * four navigation targets and dismisses the dialog, while finish only dismisses it. The dialog is
 * reached through the base view model's weak reference, so neither method touches it once it has
 * been collected.
 */
package com.velvoria.android.common.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;

import com.velvoria.android.common.bean.PddOptimization;
import com.velvoria.android.common.bean.PddSubsidyPre;
import com.velvoria.android.common.bean.ResolveBean;
import com.velvoria.android.common.bean.ResolveItemBean;
import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;

import app.core.BindingAdapters;
import app.base.mvvm.BaseModel;
import app.ui.util.Navigator;
import app.jump.resource.NavigationRouter;
import app.common.mvvm.coroutines.AppInitRepository;

import androidx.core.os.BundleKt;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CommonSearchDialogVM extends IBaseDialogViewModel {


    /**
     * Null until initModel runs, and stays null when there are no arguments or no resolve_bean
     * entry; every read in onDetailClick tolerates that.
     */
    public ObservableField<ResolveBean> resolveData = new ObservableField<>();

    @Override
    public void initModel() {
        super.initModel();
        Bundle arguments = this.arguments;
        resolveData.set(arguments == null ? null : (ResolveBean) arguments.getParcelable("resolve_bean"));
    }

    @Override
    public BaseModel createModel() {
        return new AppInitRepository();
    }

    /**
     * Checks flags in a fixed priority: PDD optimization status, then PDD subsidy pre status, then
     * needPddAuth equal to 1, and otherwise opens goods detail. A null bean, item or flag counts
     * as unset, because areEqual(null, true) is false. For example, with optimization status null
     * and subsidy status true, the second branch runs. The dialog is dismissed after whichever
     * branch runs.
     */
    public final void onDetailClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ResolveBean resolveData1 = resolveData.get();
        boolean isPddOptimization = false;
        ResolveItemBean item = resolveData1 == null ? null : resolveData1.getItem();
        if (item != null) {
            PddOptimization pddOptimization = item.getPddOptimization();
            Boolean pddOptimizationStatus = pddOptimization == null ? null : pddOptimization.getPddOptimizationStatus();
            isPddOptimization = Intrinsics.areEqual(pddOptimizationStatus, true);
        }
        if (isPddOptimization) {
            ResolveBean bean = resolveData.get();
            ResolveItemBean beanItem;
            String goodsSign;
            // A missing bean, item or goodsSign falls back to an empty string, so the router
            // always receives a non-null sign.
            if (bean == null || (beanItem = bean.getItem()) == null || (goodsSign = beanItem.getGoodsSign()) == null) {
                goodsSign = "";
            }
            NavigationRouter.RouteNavigator.navigate(
                    NavigationRouter.router,
                    BindingAdapters.getActivity(view),
                    1,
                    1,
                    2,
                    goodsSign,
                    null,
                    null,
                    null,
                    224);
        } else {
            boolean pddSubsidyPreStatus = false;
            ResolveItemBean resolveBeanItem = resolveData.get() == null ? null : resolveData.get().getItem();
            if (resolveBeanItem != null) {
                PddSubsidyPre pddSubsidyPre = resolveBeanItem.getPddSubsidyPre();
                Boolean status = pddSubsidyPre == null ? null : pddSubsidyPre.getPddSubsidyPreStatus();
                pddSubsidyPreStatus = Intrinsics.areEqual(status, true);
            }
            if (pddSubsidyPreStatus) {
                ResolveBean bean = resolveData.get();
                ResolveItemBean beanItem;
                String goodsSign;
                if (bean == null || (beanItem = bean.getItem()) == null || (goodsSign = beanItem.getGoodsSign()) == null) {
                    goodsSign = "";
                }
                NavigationRouter.RouteNavigator.navigate(
                        NavigationRouter.router,
                        BindingAdapters.getActivity(view),
                        1,
                        1,
                        2, goodsSign,
                        null,
                        null,
                        null,
                        224);
            } else {
                boolean needAuthPddStatus = false;
                ResolveItemBean resolveBeanItem2 = resolveData.get() == null ? null : resolveData.get().getItem();
                if (resolveBeanItem2 != null) {
                    // Only the exact value 1 selects this branch; 0, any other number and null
                    // fall through to goods detail.
                    Integer needPddAuth = resolveBeanItem2.isNeedPddAuth();
                    needAuthPddStatus = Intrinsics.areEqual(needPddAuth, 1);
                }
                if (needAuthPddStatus) {
                    // This route passes no goods sign and hands ResourceTransHandler in as the
                    // callback.
                    NavigationRouter.RouteNavigator.navigate(
                            NavigationRouter.router,
                            BindingAdapters.getActivity(view),
                            1,
                            1,
                            0, null,
                            null,
                            null,
                            ResourceTransHandler.INSTANCE,
                            112);
                } else {
                    ResolveBean bean = resolveData.get();
                    // Unlike the router branches, goodsSign is not defaulted here, so the detail
                    // route can receive a null goodsSign.
                    String goodsSign = null;
                    if (bean != null) {
                        ResolveItemBean beanItem = bean.getItem();
                        if (beanItem != null) {
                            goodsSign = beanItem.getGoodsSign();
                        }
                    }
                    Navigator.navigate(
                            "/goods/goodsDetail",
                            BundleKt.bundleOf(
                                    new Pair[]{
                                            new Pair("goodsSign", goodsSign)
                                    }));
                }
            }
        }
        // Runs after navigation so the dialog closes in every branch; a cleared reference or a
        // missing dialog skips the dismiss silently.
        WeakReference<DialogFragment> dialogRef = this.dialogRef;
        if (dialogRef != null) {
            DialogFragment dialogFragment = dialogRef.get();
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        }
    }

    /**
     * Closes the popup ("我知道了").
     */
    public final void finish(View view) {
        WeakReference<DialogFragment> dialogRef = this.dialogRef;
        DialogFragment dialogFragment = dialogRef == null ? null : dialogRef.get();
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }
}
