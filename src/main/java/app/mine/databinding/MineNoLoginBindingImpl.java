/*
 * Binds the not-logged-in layout. A full invalidation applies fixed sizes, margins, text sizes, a
 * background and one click listener. A click on the login button starts a coroutine in the vm's
 * view model scope that runs loginClickContinuation with the vm. Nothing here observes vm data:
 * setVm only stores the vm and marks a bit the binding pass does not read, because the vm is
 * looked up at click time. Dirty bits are taken and cleared under the object's lock before each
 * pass.
 */
package app.mine.databinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.mine.ui.LoginClickContinuationKt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModelKt;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.binding.ColorRes;
import app.mine.click.PositionClickListener;

import com.velvoria.android.mine.ui.index.MineVM;

public class MineNoLoginBindingImpl extends MineNoLoginBinding implements PositionClickListener.OnItemClickListener {

    public final ConstraintLayout mboundView0;
    public final TextView loginButton;
    public final View.OnClickListener mCallback1;

    public MineNoLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects five views, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private MineNoLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.logoImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loginButton = (TextView) bindings[4];
        this.loginButton.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // callback 1
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // vm
        MineVM vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // A null vm, either before setVm or after it is set to null, makes the click do nothing.
        vmJavaLangObjectNull = (vm) != (null);
        // viewModelScope ties the coroutine's life to the vm, so it is cancelled when the vm is
        // cleared.
        if (vmJavaLangObjectNull) {
            // runs the click task as a coroutine in the view model's scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginClickContinuationKt.loginClickContinuation(vm, continuation));
        }
    }

    /**
     * Marks bit 0x1 and requests a rebind, but executeBindings acts only on 0x2, so that pass
     * changes no view.
     */
    @Override
    public void setVm(MineVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (14 == variableId) {
                setVm((MineVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorD31F1F = 0;

        // Bit 0x2 comes only from invalidateAll, so the colour and the static layout below are
        // applied on full passes only.
        if ((dirtyFlags & 0x2L) != 0) {
            colorD31F1F = ColorRes.color_D31F1F;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ScreenAdapter.setScaledMarginTop(this.logoImage, 288);
            ScreenAdapter.setScaledSize(this.logoImage, 128, 128);
            BindingAdapters.setClick(this.loginButton, this.mCallback1);
            ScreenAdapter.setScaledMarginTop(this.loginButton, 56);
            ScreenAdapter.setScaledTextSize(this.loginButton, 32);
            BindingAdapters.setBackground(this.loginButton, 8, 0, 0, 0, 0, 0, colorD31F1F, 0, colorD31F1F, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledSize(this.loginButton, 400, 88);
            ScreenAdapter.setScaledMarginTop(this.titleText, 40);
            ScreenAdapter.setScaledTextSize(this.titleText, 36);
            ScreenAdapter.setScaledMarginTop(this.hintText, 16);
            ScreenAdapter.setScaledTextSize(this.hintText, 28);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work even when only the vm bit is set, though that pass does nothing.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x2, so the next pass applies the fixed layout.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Replaced by 0x2 in the constructor through invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
