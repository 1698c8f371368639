/*
 * Binds a RecyclerView to the expand view's observable list of OrderExpandBean items, using the
 * item binding the view provides. setExpandView() marks the binding dirty. executeBindings() reads
 * both values, registers the list in observable slot 0 and hands both to the collection adapter,
 * so later list changes come back through onFieldChange() and start another pass. Nested scrolling
 * is turned off only on a full rebind.
 */
package app.order.databinding2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import com.velvoria.android.order.bean.OrderExpandBean;

public class OrderExpandListBinding extends OrderExpandListBaseBinding {
    /**
     * Bits: 0x1 list changed, 0x2 expand view set, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView expandList;

    public OrderExpandListBinding(final androidx.databinding.DataBindingComponent baseVHComponent, final View root) {
        this(baseVHComponent, root, ViewDataBinding.mapBindings(baseVHComponent, root, 2, null, null));
    }

    private OrderExpandListBinding(final androidx.databinding.DataBindingComponent baseVHComponent, final View root, final Object[] os) {
        // One observable slot, used by updateRegistration(0, …) for the list.
        super(baseVHComponent, root, 1);
        this.rootLayout = ((android.widget.LinearLayout) os[0]);
        this.rootLayout.setTag(null);
        this.expandList = ((androidx.recyclerview.widget.RecyclerView) os[1]);
        this.expandList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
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
            this.mDirtyFlags = 0x4L;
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
        com.velvoria.android.order.view.OrderExpandView expandView = this.expandView;
        java.lang.Boolean falseValue = false;
        me.tatarka.bindingcollectionadapter2.OnItemBind<OrderExpandBean> itemBinding = null;
        androidx.databinding.ObservableArrayList orderExpandsValues = null;

        // Mask 7 covers all three bits, so any change re-reads both values. With no expand view
        // both stay null.
        if ((dirtyFlags & 7L) != 0) {


            if (expandView != null) {
                // 字段 expandView.itemExpandBinding
                itemBinding = expandView.getItemExpandBinding();
                // 字段 expandView.orderExpands
                orderExpandsValues = expandView.getOrderExpands();
            }
            // Called even with null: registering null in slot 0 removes the listener from the
            // previous list, so that list no longer starts passes.
            updateRegistration(0, orderExpandsValues);


        }

        if ((dirtyFlags & 4L) != 0) {
            // falseValue is the constant false, so it only needs setting on a full rebind (0x4).
            BindingAdapters.setNestedScrollEnabled(expandList, falseValue);
        }
        if ((dirtyFlags & 7L) != 0) {
            // Example: when the list reports field id 0, onChangeExpandField() sets 0x1; 0x1 & 7
            // is non-zero, so the next pass hands the adapter the list and item binding again.
            BindingRecyclerViewAdapters.setAdapter(expandList, BindingCollectionAdapters.toItemBinding(itemBinding), orderExpandsValues, null, null, null, null);
        }
    }


    /**
     * 指定此绑定对象中的变量。
     *
     * @param variableId 要设置的变量。
     * @param variable   要设置为变量值的变量。
     * @return 设置了变量时为 true；没有与 {@code variableId} 对应的变量时为 false。
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 14 is accepted; it matches the id setExpandView() passes to
        // notifyPropertyChanged().
        boolean variableSet = true;
        if (14 == variableId) {
            setExpandView((com.velvoria.android.order.view.OrderExpandView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExpandView(@Nullable com.velvoria.android.order.view.OrderExpandView ExpandView) {
        this.expandView = ExpandView;
        synchronized (this) {
            // 0x2 lies in mask 7 but not in mask 4, so the list and item binding are re-read
            // without repeating the nested-scroll setting.
            mDirtyFlags |= 0x2;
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
        switch (variableId) {
            case 0: {
                androidx.databinding.ObservableArrayList expandField = (androidx.databinding.ObservableArrayList) observable;
                return onChangeExpandField(index);
            }
        }
        return false;
    }


    public final boolean onChangeExpandField(int fieldId) {
        // Only field id 0 sets 0x1 and returns true, which lets the framework schedule a pass;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
