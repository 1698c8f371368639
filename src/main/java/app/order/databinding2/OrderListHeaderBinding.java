/*
 * Binds the order-list header: a title row whose visibility follows the view model's headerHidden
 * field and whose text follows headerTitle. executeBindings() registers those two ObservableFields
 * in slots 0 and 1. A change to either comes back through onFieldChange() as a dirty bit, and only
 * the matching part is redrawn. A full rebind also sizes the row and text through ScreenAdapter
 * and applies the background shape.
 */
package app.order.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.client.android.order.R;
import com.velvoria.android.ibase.bean.Header;

public class OrderListHeaderBinding extends OrderListBaseBinding {
    /**
     * Bits: 0x1 headerHidden changed, 0x2 headerTitle changed, 0x8 view model set, 0x10 full
     * rebind.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.TextView titleText;

    public OrderListHeaderBinding(final androidx.databinding.DataBindingComponent baseVHComponent,  View root) {
        this(baseVHComponent, root, ViewDataBinding.mapBindings(baseVHComponent, root, 3, null, null));
    }

    private OrderListHeaderBinding(final androidx.databinding.DataBindingComponent baseVHComponent, View root, final Object[] os) {
        // Two observable slots, one for headerHidden and one for headerTitle.
        super(baseVHComponent, root, 2);
        this.headerLayout = ((android.widget.LinearLayout) os[0]);
        this.headerLayout.setTag(null);
        this.titleLayout = ((android.widget.LinearLayout) os[1]);
        this.titleLayout.setTag(null);
        this.titleText = ((android.widget.TextView) os[2]);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvoria.android.order.ui.manage.order.OrderListViewModel viewModel = this.viewModel;
        int titleLayoutVisibleInt = 0;
        int headerLayoutBgColorRes = 0;
        java.lang.String headerFieldVTitle = null;
        boolean tempHeaderFieldB = false;

        if ((dirtyFlags & 16L) != 0) {
            // 背景色的资源 id，由 setShape 解析
            headerLayoutBgColorRes = R.color.color_FFF6E8;
        }

        // Mask 27 is 0x1, 0x2, 0x8 and 0x10 together. The inner masks split it: 25 (0x1, 0x8,
        // 0x10) drives visibility and 26 (0x2, 0x8, 0x10) drives the title.
        if ((dirtyFlags & 27L) != 0) {


            if ((dirtyFlags & 25L) != 0) {
                // With no view model, null is registered, which drops any listener on the previous
                // view model's field. safeUnbox then turns the missing value into false.
                androidx.databinding.ObservableField headerHidden = viewModel != null ? viewModel.headerHidden : null;
                updateRegistration(0, headerHidden);
                tempHeaderFieldB = ViewDataBinding.safeUnbox(headerHidden != null ? (Boolean) headerHidden.get() : null);

                if (tempHeaderFieldB) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }

                // 字段 viewModel.headerHidden ? View.GONE : View.VISIBLE
                if (tempHeaderFieldB) {
                    // Only the hidden case needs an assignment, because titleLayoutVisibleInt
                    // starts at 0, which is View.VISIBLE. Example: headerHidden false or null
                    // leaves 0, so the row shows.
                    titleLayoutVisibleInt = View.GONE;
                }
            }
            if ((dirtyFlags & 26L) != 0) {
                // Example: when only headerTitle changes, the pass runs with 0x2. 0x2 & 26
                // re-reads and sets the title, while 0x2 & 25 is 0, so visibility is left alone.
                androidx.databinding.ObservableField headerTitle = viewModel != null ? viewModel.headerTitle : null;
                updateRegistration(1, headerTitle);
                if (headerTitle != null) {
                    headerFieldVTitle = (String) headerTitle.get();
                }
            }
        }

        if ((dirtyFlags & 25L) != 0) {
            this.titleLayout.setVisibility(titleLayoutVisibleInt);
        }
        // Fixed sizes and the shape are applied only on a full rebind, since none of them depend
        // on a variable.
        if ((dirtyFlags & 16L) != 0) {
            ScreenAdapter.setScaledHeight(titleLayout, 64);
            BindingAdapters.setShape(titleLayout, 4, 0, 0, 0, 0, 0, headerLayoutBgColorRes, 0, headerLayoutBgColorRes, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledMarginLeft(titleText, 24);
            ScreenAdapter.setScaledMarginRight(titleText, 24);
            ScreenAdapter.setScaledTextSize(titleText, 28);
        }
        if ((dirtyFlags & 26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerFieldVTitle);
        }
    }


    /**
     * 指定此绑定对象中的变量。
     *
     * @param variableId 要设置的变量。
     * @param variable   要设置为变量值的变量。
     * @return 接受了该变量时为 true；没有与 {@code variableId} 对应的变量时为 false。
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8 and 14 return true and any other id returns false; 14 matches the id
        // setViewModel() passes to notifyPropertyChanged().
        boolean variableSet = true;
        if (8 == variableId) {
            Header header = (Header) variable;
        } else if (14 == variableId) {
            setViewModel((com.velvoria.android.order.ui.manage.order.OrderListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.velvoria.android.order.ui.manage.order.OrderListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in all three masks, so a new view model re-registers both fields and
            // refreshes both visibility and title.
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * 当此绑定中的某个被观察数据更改时调用。
     *
     * @param variableId 更改的本地字段序号。
     * @param observable 发生更改的可观察对象。
     * @param index      更改的属性。
     * @return 需要刷新此绑定时为 true。
     */
    @Override
    public boolean onFieldChange(int variableId, Object observable, int index) {
        // Slot numbers follow the updateRegistration() calls: 0 for headerHidden, 1 for
        // headerTitle.
        switch (variableId) {
            case 0: {
                androidx.databinding.ObservableField headerField = (androidx.databinding.ObservableField) observable;
                return onChangeHeaderField(index);
            }
            case 1: {
                androidx.databinding.ObservableField titleField = (androidx.databinding.ObservableField) observable;
                return onChangeTitleField(index);
            }
        }
        return false;
    }


    public final boolean onChangeHeaderField(int fieldId) {
        // Only field id 0 sets 0x1 and asks for a pass; visibility is then recomputed under mask
        // 25.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleField(int fieldId) {
        // The same rule applies for the title slot: field id 0 sets 0x2, which only mask 26 of the
        // inner masks uses.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
