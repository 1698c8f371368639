/*
 * Binds one tab of an order-type strip: its label text, a divider hidden on the last tab, and one
 * colour with bold text or another colour with normal text, chosen by whether its position equals
 * the view model's currentTab. Position, order type and view model arrive through setters that set
 * dirty bits. executeBindings() registers currentTab and itemGroup in slots 0 and 1, so tab
 * switches and list-size changes restyle the tab. A tap goes to onItemClick(), which moves
 * currentTab to this tab, copies it into the event handler's pageIndex and posts an
 * "order_type_switch" event.
 */
package app.order.databinding2;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.client.android.order.R;
import app.order.click.ItemClickListener;
import h.j.a.l.k.order.list.OrderFragmentEventHandler;
import com.velvoria.android.order.ui.manage.child.OrderManageChildViewModl;

public class OrderManageChildBinding2 extends OrderBaseBinding implements ItemClickListener.ItemClickCallback {
    /**
     * Built once in the constructor with this binding as callback and id 1, then attached to the
     * whole tab layout on each full rebind.
     */
    public final  android.view.View.OnClickListener itemClickListener;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll() narrows it to the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout orderTypeLayout;
    public final android.widget.TextView orderTypeText;
    public final android.view.View orderTypeDivider;

    public OrderManageChildBinding2(final androidx.databinding.DataBindingComponent baseVHComponent,  View root) {
        this(baseVHComponent, root, ViewDataBinding.mapBindings(baseVHComponent, root, 3, null, null));
    }

    private OrderManageChildBinding2(final androidx.databinding.DataBindingComponent baseVHComponent, View root, final Object[] os) {
        // Two observable slots: 0 for currentTab, 1 for itemGroup.
        super(baseVHComponent, root, 2);
        this.orderTypeLayout = ((android.widget.LinearLayout) os[0]);
        this.orderTypeLayout.setTag(null);
        this.orderTypeText = ((android.widget.TextView) os[1]);
        this.orderTypeText.setTag(null);
        this.orderTypeDivider = ((android.view.View) os[2]);
        this.orderTypeDivider.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        itemClickListener = new ItemClickListener(this, 1);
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
            // 32 is 0x20, the full-rebind bit, so the next executeBindings() also runs the one-time sizing and
            // click setup.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock so a change arriving during executeBindings() marks a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields the setters write are read once here, so the whole pass works on one
        // snapshot.
        java.lang.Integer curPosition = mPosition;
        com.velvoria.android.order.ui.manage.child.OrderManageChildViewModl model = mViewModel;
        java.lang.String orderType = mOrderType;
        boolean selTabSwitch = false;
        int selCurPosition = 0;
        boolean isLastColor = false;
        int colorInt = 0;
        int isLastInt = 0;

        // Bits: 0x1 currentTab, 0x2 itemGroup, 0x4 position, 0x8 order type, 0x10 view model, 0x20
        // full rebind. Mask 55 covers every bit except 0x8, because the order type feeds only the
        // text, under mask 40 (0x8 and 0x20).
        if ((dirtyFlags & 55L) != 0) {
            // A null position unboxes to 0.
            selCurPosition = ViewDataBinding.safeUnbox(curPosition);

            // Mask 53 (0x1, 0x4, 0x10, 0x20) drives the selected look. Example: currentTab 2 and
            // position 2 give true, so the text gets color_D31F1F and bold; position 3 gets
            // color_969696 and normal.
            if ((dirtyFlags & 53L) != 0) {
                androidx.databinding.ObservableInt currentTab = model != null ? model.currentTab : null;
                updateRegistration(0, currentTab);
                // 当前位置是否为选中的标签
                selTabSwitch = (currentTab != null ? currentTab.get() : 0) == selCurPosition;

                if (selTabSwitch) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                }

                if (selTabSwitch) {
                    colorInt = ViewDataBinding.getColorFromResource(orderTypeText, R.color.color_D31F1F);
                } else {
                    colorInt = ViewDataBinding.getColorFromResource(orderTypeText, R.color.color_969696);
                }
            }

            // Mask 54 (0x2, 0x4, 0x10, 0x20) drives the divider. Example: an itemGroup of size 5
            // and position 4 give 4 == 5 - 1, so the divider is INVISIBLE. With no view model the
            // size counts as 0, so position 0 is not treated as last.
            if ((dirtyFlags & 54L) != 0) {
                me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> itemGroup = model != null ? model.itemGroup : null;
                updateRegistration(1, itemGroup);
                // 字段 curPosition==items.size()-1
                if (selCurPosition == ((itemGroup != null ? itemGroup.size() : 0) - 1)) {
                    isLastColor = true;
                } else {
                    isLastColor = false;
                }
                if (isLastColor) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }

                // 最后一项隐藏分隔线（INVISIBLE）
                isLastInt = isLastColor ? View.INVISIBLE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 53L) != 0) {

            this.orderTypeText.setTextColor(colorInt);
            orderTypeText.setTypeface(Typeface.SANS_SERIF, selTabSwitch ? Typeface.BOLD : Typeface.NORMAL);
        }

        if ((dirtyFlags & 54L) != 0) {
            this.orderTypeDivider.setVisibility(isLastInt);
        }


        // Sizes and the click listener are set only on a full rebind, since they depend on no
        // variable.
        if ((dirtyFlags & 32L) != 0) {
            BindingAdapters.setOnClick(this.orderTypeLayout, itemClickListener);
            ScreenAdapter.setScaledWidth(orderTypeText, 174);
            ScreenAdapter.setScaledTextSize(orderTypeText, 26);
            ScreenAdapter.setScaledSize(orderTypeDivider, 2, 25);

        }

        if ((dirtyFlags & 40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTypeText, orderType);
        }

    }


    @Override
    public final void onItemClick(int vId, View v) {
        // vId is not checked; the only listener this binding creates uses id 1.
        final Integer curPosition = mPosition;
        final com.velvoria.android.order.ui.manage.child.OrderManageChildViewModl viewModel = mViewModel;
        if (viewModel != null) {
            int position = curPosition;
            androidx.databinding.ObservableInt currentTab = viewModel.currentTab;
            // currentTab is read without a null check here, unlike in executeBindings().
            if (position != currentTab.get()) {
                // Each binding registered on this currentTab in slot 0 gets
                // onChangeViewModelCurrentTab(), sets 0x1 and restyles itself, so the previously
                // selected tab loses its selected look.
                currentTab.set(position);
            }
            // pageIndex is read from currentTab after the update above, so it matches the tapped
            // position.
            OrderFragmentEventHandler handler = (OrderFragmentEventHandler) viewModel.getEvent();
            if (handler != null) {
                handler.pageIndex = viewModel.currentTab.get();
            }
            // The event is posted even when the tapped tab was already selected.
            viewModel.postViewModelEvent("order_type_switch");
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
        // Ids 13, 10 and 14 go to setPosition(), setOrderType() and setViewModel(), which pass the
        // same ids to notifyPropertyChanged(); other ids return false.
        boolean variableSet = true;
        if (13 == variableId) {
            setPosition((Integer) variable);
        } else if (10 == variableId) {
            setOrderType((String) variable);
        } else if (14 == variableId) {
            setViewModel((OrderManageChildViewModl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.velvoria.android.order.ui.manage.child.OrderManageChildViewModl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Also re-reads currentTab and itemGroup in executeBindings(), since both come from the view model.
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setOrderType(@Nullable java.lang.String OrderType) {
        this.mOrderType = OrderType;
        synchronized (this) {
            // 0x8 is only in mask 40, so a new order type just resets the label text.
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // 0x4 is in masks 53 and 54, so a new position redoes both the selected look and the
            // last-item check.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(13);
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
        // Slot numbers match the updateRegistration(0, …) and updateRegistration(1, …) registrations in executeBindings().
        switch (variableId) {
            case 0: {
                androidx.databinding.ObservableInt currentTab = (androidx.databinding.ObservableInt) observable;
                return onChangeViewModelCurrentTab(index);
            }
            case 1: {
                me.tatarka.bindingcollectionadapter2.collections.MergeObservableList itemGroup = (me.tatarka.bindingcollectionadapter2.collections.MergeObservableList) observable;
                return onChangeViewModelItems(index);
            }
        }
        return false;
    }


    public final boolean onChangeViewModelItems(int fieldId) {
        // Only field id 0 sets 0x2 and asks for a pass; mask 54 then redoes the last-item check
        // against the new size.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCurrentTab(int fieldId) {
        // Field id 0 sets 0x1; mask 53 then compares this tab's position with the new currentTab
        // again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
