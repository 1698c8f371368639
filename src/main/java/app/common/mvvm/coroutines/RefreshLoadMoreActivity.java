/*
 * Sets up a list activity that loads more but does not refresh. The refresh layout is looked up by
 * id in the binding root, pull-to-refresh is disabled, and a pull-up calls the view model's
 * onReload. finishLoadMore and finishRefresh set the load-more state from a success flag, and
 * finishRefresh also ends the running load-more gesture.
 */
package app.common.mvvm.coroutines;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.android.common.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.velvoria.android.common.mvvm.CommonListViewModel;
import com.velvoria.android.ibase.bean.Footer;

import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public abstract class RefreshLoadMoreActivity<BINDING extends ViewDataBinding, VIEWMODEL extends CommonListViewModel<?, ?>>
        extends BaseLoginMvvmActivity<BINDING, VIEWMODEL> {

    /**
     * Public and assigned in initViews; it is null before then or when no layout is found.
     */
    public SmartRefreshLayout refreshLayout;

    @Override
    public void initViews() {
        super.initViews();

        BINDING binding = this.getBinding();
        View root = binding != null ? binding.getRoot() : null;
        // A missing binding, root or view leaves the field null and falls back to
        // createRefreshLayout, which returns null here; every later step checks for null.
        this.refreshLayout = root != null ? (SmartRefreshLayout) root.findViewById(R.id.mySmartRefreshLayout) : null;
        if (this.refreshLayout == null) {
            this.refreshLayout = this.createRefreshLayout();
        }

        // Any Throwable raised during layout setup is logged and swallowed, so initViews still
        // returns normally.
        try {
            if (this.refreshLayout != null) {
                this.refreshLayout.setEnableLoadMore(true);
            }

            if (this.refreshLayout != null) {
                // Disables refresh (field mEnableRefresh) directly.
                this.refreshLayout.setEnableRefresh(false);
            }

            if (this.refreshLayout != null) {
                this.refreshLayout.setOnLoadMoreListener(it -> onLoadMore(this, it));
            }

        } catch (Throwable e) {
            Log.d("BaseLoadMoreMvvmActivit", "mRefreshLayout is null");
        }
    }

    public final SmartRefreshLayout createRefreshLayout() {
        return null;
    }



    /**
     * Does not end the gesture itself; finishRefresh does that first. success is unboxed when the
     * layout exists, so it must then be non-null; false disables load-more and marks no more data.
     */
    public final void finishLoadMore(Boolean success) {
        SmartRefreshLayout layout = this.refreshLayout;
        if (layout != null) {
            layout.setEnableLoadMore(success.booleanValue());
        }

        if (Intrinsics.areEqual(success, (Object)false)) {
            layout = this.refreshLayout;
            if (layout != null) {
                layout.finishLoadMoreWithNoMoreData();
            }
        } else {
            layout = this.refreshLayout;
            if (layout != null) {
                layout.setNoMoreData(false);
            }
        }

    }

    /**
     * Ends the load-more gesture, then applies the success flag through finishLoadMore.
     */
    public final void finishRefresh(Boolean success) {
        SmartRefreshLayout layout = this.refreshLayout;
        if (layout != null) {
            layout.finishLoadMore();
        }

        this.finishLoadMore(success);
    }

    public static final void onLoadMore(RefreshLoadMoreActivity this$0, RefreshLayout it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CommonListViewModel model = (CommonListViewModel)this$0.getViewModel();
        if (model != null) {
            model.onReload();
        }

    }

    public RefreshLoadMoreActivity() {
        OnItemBindClass<Object> itemBinding = new OnItemBindClass<>();
        // 5 is the footer binding variable id
        itemBinding.map(Footer.class, 5, R.layout.gf_common_footer);
    }
}
