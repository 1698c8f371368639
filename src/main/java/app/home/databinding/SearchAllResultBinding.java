/*
 * Binds a screen with a refreshable result list. vm supplies an observable item list and an item
 * binding that feed the RecyclerView adapter, plus an observable tab state that picks highlight
 * colors for three tab texts, two icons and the empty text. setVm and two change callbacks set
 * dirty bits that executeBindings reads and clears under the lock, while bit 0x8 covers one-time
 * sizing and click wiring. Registrations in slots 0 and 1 make the base class call onFieldChange
 * when items or tab state change. Clicks on six views reach onItemClick and are forwarded to
 * vm.onTabClick with a number.
 */
package app.home.databinding;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.databinding3.ColorRes;
import app.home.search.click.ItemClickListener;

import com.velvoria.android.common.view.smartrefresh.MySmartRefreshLayout;
import com.velvoria.android.home.vm.SearchAllResultVM;

public class SearchAllResultBinding extends AbstractSearchAllResultBinding implements ItemClickListener.ItemClickCallback {

    // dirty bits: 0x1 vm items, 0x2 vm tab state, 0x4 vm, 0x8 initial layout
    public long mDirtyFlags = -1L;
    /**
     * Views not held by the base class: slot 0 is the root, and slots 4 to 6 are three texts whose
     * color follows the tab state.
     */
    public final ConstraintLayout mboundView0;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    /**
     * Six click handlers, each built with this binding and its own id from 1 to 6; onItemClick has
     * one case per id.
     */
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;

    public SearchAllResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 12 slots (0 to 11) for the index casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }

    private SearchAllResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observable slots for the items list (0) and the tab state (1), matching the
        // indices used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (View) bindings[1], (View) bindings[2],
                (View) bindings[3], (ImageView) bindings[8], (ImageView) bindings[9], (MySmartRefreshLayout) bindings[10],
                (RecyclerView) bindings[11], (TextView) bindings[7]);
        this.statusBarView.setTag(null);
        this.toolbarView.setTag(null);
        this.divider.setTag(null);
        this.backIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshLayout.setTag(null);
        this.resultList.setTag(null);
        this.emptyText.setTag(null);
        // Lets code that holds only the root view find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.mCallback6 = new ItemClickListener(this, 6);
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback5 = new ItemClickListener(this, 5);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback4 = new ItemClickListener(this, 4);
        this.mCallback3 = new ItemClickListener(this, 3);
        // Replaces the -1 initializer with 0x8. The first pass therefore runs the sizing block
        // and, because 0xd and 0xe include 0x8, also registers and binds items and tab state.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear the bits under the lock so that a change arriving during this pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchAllResultVM vm = mViewModel;
        // These defaults survive when vm is null or a block is skipped: null items and item
        // binding, tab 0, and colors 0.
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> vmItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList vmItems = null;
        int tabState = 0;
        boolean isTab6 = false;
        boolean isTab10 = false;
        boolean isTab1 = false;
        boolean isTab9 = false;
        int closeIconColor = 0;
        int backIconColor = 0;
        int mboundView4Color = 0;

        // 0xf covers every trigger bit; 0xd covers items, vm and initial; 0xe covers tab state, vm
        // and initial.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                if (vm != null) {
                    vmItems = vm.items;
                    vmItemBinding = vm.itemBinding;
                }
                // Registering null when vm is null releases the list watched in slot 0 before, so
                // a replaced vm stops driving this binding.
                updateRegistration(0, vmItems);
            }
            long tabStateDirtyFlags = dirtyFlags & 0xeL;
            if (tabStateDirtyFlags != 0L) {
                androidx.databinding.ObservableField vmTabState = null;
                if (vm != null) {
                    vmTabState = vm.tabState;
                }
                updateRegistration(1, vmTabState);
                // A null field or a null value unboxes to 0, so mboundView4 is highlighted by
                // default.
                tabState = ViewDataBinding.safeUnbox(vmTabState != null ? (Integer) vmTabState.get() : null);
                isTab6 = tabState == 6;
                isTab10 = tabState == 10;
                isTab1 = tabState == 1;
                isTab9 = tabState == 9;
                boolean isTab0 = tabState == 0;
                if (tabStateDirtyFlags != 0L) {
                    // The high bits set from here on record branch outcomes in the local copy;
                    // only 0x10 and 0x40 are read again, below.
                    dirtyFlags |= isTab6 ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= isTab10 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= isTab1 ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= isTab9 ? (0x20000L | 0x200000L) : (0x10000L | 0x100000L);
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= isTab0 ? 0x200L : 0x100L;
                }
                // Example: tab 10 tints the close icon with ColorRes.color_D31F1F and tab 9 tints
                // the back icon; otherwise both use ColorRes.color_BEBEBE. mboundView4 turns
                // ColorRes.color_D31F1F only at tab 0.
                closeIconColor = ViewDataBinding.getColorFromResource(this.closeIcon,
                        isTab10 ? ColorRes.color_D31F1F : ColorRes.color_BEBEBE);
                backIconColor = ViewDataBinding.getColorFromResource(this.backIcon,
                        isTab9 ? ColorRes.color_D31F1F : ColorRes.color_BEBEBE);
                mboundView4Color = ViewDataBinding.getColorFromResource(this.mboundView4,
                        isTab0 ? ColorRes.color_D31F1F : ColorRes.color_969696);
            }
        }
        // 0x10 is only set when the tab is not 1, 0x40 only when it is not 6
        boolean isTab2 = (dirtyFlags & 0x10L) != 0L && tabState == 2;
        // Example: tab 2 leaves isTab1 false, so 0x10 is set and isTab2 becomes true; tab 1 sets
        // 0x20 instead and relies on isTab1. Tab 5 works the same way through 0x40. When tab state
        // was not dirty, neither bit is set and both stay false.
        boolean isTab5 = (dirtyFlags & 0x40L) != 0L && tabState == 5;

        long emptyTextDirtyFlags = dirtyFlags & 0xeL;
        int emptyTextColor;
        if (emptyTextDirtyFlags != 0L) {
            // Example: tab 9 or 10 colors the empty text ColorRes.color_D31F1F; every other tab
            // gives ColorRes.color_969696.
            boolean isTab9Or10 = isTab10;
            if (isTab9) {
                isTab9Or10 = true;
            }
            if (emptyTextDirtyFlags != 0L) {
                dirtyFlags |= isTab9Or10 ? 0x2000L : 0x1000L;
            }
            emptyTextColor = ViewDataBinding.getColorFromResource(this.emptyText,
                    isTab9Or10 ? ColorRes.color_D31F1F : ColorRes.color_969696);
        } else {
            emptyTextColor = 0;
        }

        long tabTextDirtyFlags = dirtyFlags & 0xeL;
        int mboundView5Color;
        int mboundView6Color;
        if (tabTextDirtyFlags != 0L) {
            // mboundView5 is highlighted for tab 1 or 2 and mboundView6 for tab 5 or 6. For tab 0
            // both get ColorRes.color_969696 while mboundView4 is highlighted.
            boolean isTab1Or2 = isTab2;
            if (isTab1) {
                isTab1Or2 = true;
            }
            boolean isTab5Or6 = isTab5;
            if (isTab6) {
                isTab5Or6 = true;
            }
            if (tabTextDirtyFlags != 0L) {
                dirtyFlags |= isTab1Or2 ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= isTab5Or6 ? 0x80000L : 0x40000L;
            }
            mboundView5Color = ViewDataBinding.getColorFromResource(this.mboundView5,
                    isTab1Or2 ? ColorRes.color_D31F1F : ColorRes.color_969696);
            mboundView6Color = ViewDataBinding.getColorFromResource(this.mboundView6,
                    isTab5Or6 ? ColorRes.color_D31F1F : ColorRes.color_969696);
        } else {
            mboundView6Color = 0;
            mboundView5Color = 0;
        }

        // Scaled sizes, margins, text sizes and all six click listeners are applied only on passes
        // started by invalidateAll.
        if ((dirtyFlags & 0x8L) != 0L) {
            ScreenAdapter.setScaledMarginLeft(this.statusBarView, 178);
            ScreenAdapter.setScaledMarginTop(this.statusBarView, 32);
            ScreenAdapter.setScaledSize(this.statusBarView, 2, 16);
            ScreenAdapter.setScaledMarginLeft(this.toolbarView, 206);
            ScreenAdapter.setScaledSize(this.toolbarView, 2, 16);
            ScreenAdapter.setScaledMarginLeft(this.divider, 158);
            ScreenAdapter.setScaledSize(this.divider, 2, 16);
            // The back icon uses id 5 and the close icon uses id 6; the three texts use 1 to 3 and
            // the empty text uses 4.
            BindingAdapters.setOnClick(this.backIcon, this.mCallback5);
            ScreenAdapter.setScaledMarginLeft(this.backIcon, 6);
            ScreenAdapter.setScaledSize(this.backIcon, 12, 6);
            BindingAdapters.setOnClick(this.closeIcon, this.mCallback6);
            ScreenAdapter.setScaledMarginLeft(this.closeIcon, 6);
            ScreenAdapter.setScaledMarginTop(this.closeIcon, 2);
            ScreenAdapter.setScaledSize(this.closeIcon, 12, 6);
            BindingAdapters.setOnClick(this.mboundView4, this.mCallback1);
            ScreenAdapter.setScaledTextSize(this.mboundView4, 24);
            BindingAdapters.setOnClick(this.mboundView5, this.mCallback2);
            ScreenAdapter.setScaledTextSize(this.mboundView5, 24);
            BindingAdapters.setOnClick(this.mboundView6, this.mCallback3);
            ScreenAdapter.setScaledTextSize(this.mboundView6, 24);
            ScreenAdapter.setScaledMarginTop(this.refreshLayout, 80);
            BindingAdapters.setOnClick(this.emptyText, this.mCallback4);
            ScreenAdapter.setScaledMarginLeft(this.emptyText, 56);
            ScreenAdapter.setScaledTextSize(this.emptyText, 24);
        }
        // All six colors are written together whenever tab state, vm or the initial bit is dirty.
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingAdapters.setTintColor(this.backIcon, backIconColor);
            BindingAdapters.setTintColor(this.closeIcon, closeIconColor);
            this.mboundView4.setTextColor(mboundView4Color);
            this.mboundView5.setTextColor(mboundView5Color);
            this.mboundView6.setTextColor(mboundView6Color);
            this.emptyText.setTextColor(emptyTextColor);
        }
        // The adapter is rebound when items, vm or the initial bit is dirty. With vm null, both
        // the items and the item binding passed here are null.
        if ((dirtyFlags & 0xdL) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.resultList, BindingCollectionAdapters.toItemBinding(vmItemBinding), vmItems, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x8, which reaches every block because 0xd and 0xe both
        // include it.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVmItemsChanged(fieldId);
            case 1:
                return onVmTabStateChanged(fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View itemView) {
        switch (position) {
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                SearchAllResultVM vm = mViewModel;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onTabClick(itemView, 4);
                }

                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                SearchAllResultVM vm = mViewModel;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onTabClick(itemView, 2);
                }

                break;
            }
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                SearchAllResultVM vm = mViewModel;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onTabClick(itemView, 4);
                }

                break;
            }
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                SearchAllResultVM vm = mViewModel;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onTabClick(itemView, 1);
                }

                break;
            }
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                SearchAllResultVM vm = mViewModel;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onTabClick(itemView, 4);
                }

                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                SearchAllResultVM vm = mViewModel;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onTabClick(itemView, 3);
                }

                break;
            }
        }
    }

    public void setVm(SearchAllResultVM Vm) {
        // Marking 0x4 makes the next pass re-read items, item binding and tab state from the new
        // vm and move both registrations to it.
        this.mViewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setVm((SearchAllResultVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only field id 0 marks tab state dirty (0x2); other ids return false and cause no rebind.
     */
    public final boolean onVmTabStateChanged(int field) {
        switch (field) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only field id 0 marks the list dirty (0x1), which rebinds the adapter through the 0xd block;
     * other ids return false.
     */
    public final boolean onVmItemsChanged(int field) {
        switch (field) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
