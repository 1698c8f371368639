/*
 * Binds the mine screen's root layout, which holds three included sub-layouts, to a MineVM and
 * shows only the one matching the integer in vm.mineStatus: 0 the not-logged-in layout, 1 cLayout,
 * 2 bLayout. Setting the vm marks a dirty bit and requests a rebind. executeBindings then
 * re-registers the status observable, hands the same vm to all three included bindings and toggles
 * their visibility. Dirty bits live in mDirtyFlags and are read and cleared under the object's
 * lock. Invalidation, pending checks and the lifecycle owner all cascade to the included bindings.
 */
package app.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core.BindingAdapters;
import app.binding.MineLayouts;

import com.velvoria.android.mine.ui.index.MineVM;

public class MineFragmentBinding2 extends MineIndexBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, contains the three includes, and their bindings land in slots 1, 2 and
        // 3 of the array built by mapBindings, so the array has 4 entries in all.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_mine_no_login", "fragment_mine_c", "fragment_mine_b"},
            new int[] {1, 2, 3},
            new int[] {MineLayouts.fragment_mine_no_login,
                MineLayouts.fragment_mine_c,
                MineLayouts.fragment_mine_b});
        sViewsWithIds = null;
    }
    public final MineNoLoginBinding mboundView01;
    public final ConstraintLayout mboundView0;
    public final MineLoggedInBinding cLayout;
    public final MineFragmentBinding bLayout;

    public MineFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 4-entry array using the include table, and
        // the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the status observable, registered as id 0 in
        // executeBindings.
        super(bindingComponent, root, 1);
        this.mboundView01 = (MineNoLoginBinding) bindings[1];
        // Each included binding is registered as contained, so it follows this binding's rebind
        // cycle.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cLayout = (MineLoggedInBinding) bindings[2];
        setContainedBinding(this.cLayout);
        this.bLayout = (MineFragmentBinding) bindings[3];
        setContainedBinding(this.bLayout);
        setRootTag(root);
        // Runs last, after all three included binding fields are assigned, because invalidateAll
        // calls into each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but it falls inside both the 0x7 and 0x6 masks in
                // executeBindings, so the next pass redoes every step.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        cLayout.invalidateAll();
        bLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty or if any included binding still has work.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (cLayout.hasPendingBindings()) {
            return true;
        }
        if (bLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 14 is the only variable accepted; any other id leaves state unchanged and returns
            // false.
            if (14 == variableId) {
                setVm((MineVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVm(MineVM Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass push the new vm to the included bindings and recompute
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so all three included bindings share this binding's lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        cLayout.setLifecycleOwner(lifecycleOwner);
        bLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the status observable registered in executeBindings.
                return onChangeVmFlag(fieldId);
        }
        return false;
    }
    public final boolean onChangeVmFlag(int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmFlagGet = null;
        boolean vmFlag0 = false;
        boolean vmFlag1 = false;
        boolean vmFlag2 = false;
        MineVM vm = mViewModel;
        ObservableField<java.lang.Integer> vmFlag = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmFlag = 0;

        // A status change (0x1), a new vm (0x2) or a full invalidation (0x4) recomputes the three
        // visibility booleans.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.flag
                    vmFlag = vm.mineStatus;
                }
                // Registers the observable held by the current vm as local field 0, so its changes
                // reach onFieldChange.
                updateRegistration(0, vmFlag);

                if (vmFlag != null) {
                    // read vm.flag.get()
                    vmFlagGet = vmFlag.get();
                }

                // read ViewDataBinding.safeUnbox(vm.flag.get())
                androidxDatabindingViewDataBindingSafeUnboxVmFlag = ViewDataBinding.safeUnbox(vmFlagGet);

                // read ViewDataBinding.safeUnbox(vm.flag.get()) == 0
                vmFlag0 = (androidxDatabindingViewDataBindingSafeUnboxVmFlag) == (0);
                // read ViewDataBinding.safeUnbox(vm.flag.get()) == 1
                vmFlag1 = (androidxDatabindingViewDataBindingSafeUnboxVmFlag) == (1);
                // read ViewDataBinding.safeUnbox(vm.flag.get()) == 2
                vmFlag2 = (androidxDatabindingViewDataBindingSafeUnboxVmFlag) == (2);
        }
        // Skipped when only the status bit 0x1 is set: the vm itself is unchanged, so the included
        // bindings keep the one they already have.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setVm(vm);
            this.cLayout.setVm(vm);
            this.bLayout.setViewModel(vm);
        }
        // Example: a null vm, a null observable or a null value unboxes to 0, which shows the
        // not-logged-in layout and hides the other two. A stored 2 shows only bLayout, and any
        // value other than 0, 1 or 2 hides all three.
        if ((dirtyFlags & 0x7L) != 0) {
            // only the included layout matching vm.flag is shown
            BindingAdapters.setVisible(this.mboundView01.getRoot(), vmFlag0);
            BindingAdapters.setVisible(this.cLayout.getRoot(), vmFlag1);
            BindingAdapters.setVisible(this.bLayout.getRoot(), vmFlag2);
        }
        // Flushes the included bindings after their vm and visibility are set, so their own
        // pending work runs within this pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(cLayout);
        executeBindingsOn(bLayout);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.flag
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
