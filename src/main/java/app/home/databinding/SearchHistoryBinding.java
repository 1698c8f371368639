/*
 * Binds the search history header. A SearchFlowLayoutView supplies a history flag that shows or
 * hides the clear-history text. Tapping that text opens a confirmation dialog whose confirm button
 * calls clearHistory on the same view. setFlowLayoutView stores the view and marks it dirty, and
 * the flag is registered as observable slot 0. executeBindings applies visibility and, after
 * invalidateAll, scaled text sizes, margins and the click listener.
 */
package app.home.databinding;

import android.app.Activity;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvoria.android.home.ui.search.FlowLayout;
import com.velvoria.android.home.ui.search.SearchFlowLayoutView;

import app.core.BindingAdapters;
import app.dialog.CommonDialogFragment;
import app.layout.ScreenAdapter;
import app.databinding3.ViewIds;
import app.home.search.click.ItemClickListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

public class SearchHistoryBinding extends AbstractSearchHistoryBinding implements ItemClickListener.ItemClickCallback {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clearClickListener;

    // bit 0: clear flag, bit 1: flow layout view, bit 2: static values
    public long mDirtyFlags = -1L;

    static {
        // Gives the flow layout, found by view id, binding slot 3.
        viewIdMap.put(ViewIds.fl_layout, 3);
    }

    public SearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 hot title, 2 clear-history text, 3 flow layout; one observable
        // slot holds the history flag.
        super(bindingComponent, root, 1, (FlowLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.clearHistoryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotTitleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is passed here, but onItemClick does not branch on the id.
        this.clearClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    // Asks for confirmation before deleting the whole search history
    @Override
    public final void onItemClick(int viewId, View view) {
        // With no flow layout view set, the click does nothing.
        SearchFlowLayoutView flowView = this.flowLayoutView;
        if (flowView != null) {
            // The dialog needs an AppCompatActivity's fragment manager, taken from the activity
            // that BindingAdapters.getActivity finds for the flow layout view.
            Activity activity = BindingAdapters.getActivity(flowView);
            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.layoutType = 2;
            dialog.content = "\u786e\u8ba4\u5220\u9664\u5168\u90e8\u5386\u53f2\u8bb0\u5f55\uff1f";
            // Confirming runs clearHistory with the clicked button view; cancel has no listener.
            View.OnClickListener listener = clicked -> flowView.clearHistory(clicked);
            dialog.okText = "\u786e\u8ba4";
            dialog.okListener = listener;
            dialog.cancelText = "\u53d6\u6d88";
            dialog.cancelListener = null;
            String message;
            // An invalid activity, or one that is not an AppCompatActivity, ends in an error log
            // with its own message and no dialog.
            if (BindingAdapters.isActivityInvalid(activity)) {
                message = "activity\u4e3a\u7a7a";
            } else {
                Log.i("Builder", CommonDialogFragment.class.getSimpleName());
                if (activity instanceof AppCompatActivity) {
                    // Shown with the class's simple name as the fragment tag; returning here skips
                    // the error log below.
                    dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), CommonDialogFragment.class.getSimpleName());
                    return;
                }
                message = "activity\u683c\u5f0f\u4e0d\u6b63\u786e";
            }
            Log.e("CommonDialogFragment", message);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean showClear = null;
        SearchFlowLayoutView viewModel = this.flowLayoutView;
        int isHistoryRegister = 0;
        // 7 covers all three bits, so visibility is recomputed on a flag change (1), a new flow
        // layout view (2) or full invalidation (4).
        long clearFlags = dirtyFlags & 7;
        if (clearFlags != 0) {
            if (viewModel != null) {
                showClear = viewModel.history;
            }
            // Re-registering slot 0 follows the current view's flag and drops a replaced one; a
            // null flag unregisters the slot.
            updateRegistration(0, showClear);
            boolean booleanGetValue;
            if (showClear != null) {
                booleanGetValue = showClear.get();
            } else {
                booleanGetValue = false;
            }
            if (clearFlags != 0) {
                if (booleanGetValue) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (!booleanGetValue) {
                // 8 is View.GONE; otherwise 0, View.VISIBLE, stays. Example: history false or no
                // view gives GONE, and history true gives VISIBLE.
                isHistoryRegister = 8;
            }
        }
        // Only invalidateAll sets 4, so text sizes, margins and the click listener are applied
        // once per full invalidation.
        if ((dirtyFlags & 4) != 0) {
            ScreenAdapter.setScaledTextSize(this.clearHistoryText, 26);
            BindingAdapters.setOnClick(this.clearHistoryText, this.clearClickListener);
            ScreenAdapter.setScaledMarginLeft(this.rootLayout, 24);
            ScreenAdapter.setScaledMarginRight(this.rootLayout, 24);
            ScreenAdapter.setScaledTextSize(this.hotTitleText, 32);
        }
        if ((dirtyFlags & 7) != 0) {
            this.clearHistoryText.setVisibility(isHistoryRegister);
        }
    }

    /**
     * Bit 2 marks the new view; the next pass re-registers its history flag and refreshes
     * visibility.
     */
    public void setFlowLayoutView(SearchFlowLayoutView flowLayoutView) {
        this.flowLayoutView = flowLayoutView;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 14 is handled, the id setFlowLayoutView reports.
        if (14 != variableId) {
            return false;
        }
        setFlowLayoutView((SearchFlowLayoutView) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeFlag(fieldId);
    }

    public final boolean onChangeFlag(int fieldId) {
        // Field id 0 is what set() on the flag reports; returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the static bit alone; mask 7 in executeBindings still recomputes visibility
            // from it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
