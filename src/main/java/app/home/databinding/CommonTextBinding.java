/*
 * Binds a single styled text view with no variables and no observables. The constructor clears the
 * view's binding tag and calls invalidateAll, which sets the one dirty bit and schedules
 * executeBindings. That pass applies scaled horizontal padding and a shape background built from
 * two color resources. A pass with no bit set does nothing.
 */
package app.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.databinding3.ColorRes;
import androidx.databinding.DataBindingComponent;

public class CommonTextBinding extends AbstractLayoutBinding {

    public final TextView titleText;

    public long mDirtyFlags = -1L;

    public CommonTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with a count of 1 yields a one-slot array, so the tagged text view lands at
        // index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CommonTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is ever registered, so onFieldChange never marks
        // anything dirty.
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, so setting a variable never triggers a
        // rebind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int flagsColorRes;
        int bgColorRes;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
            // a fresh bit for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        int bgColorRes2 = 0;
        if ((dirtyFlags & 1) != 0) {
            bgColorRes = ColorRes.color_E6E6E6;
            flagsColorRes = ColorRes.color_FFFFFF;
        } else {
            flagsColorRes = 0;
            bgColorRes = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            ScreenAdapter.setScaledPaddingHorizontal(this.titleText, 16);
            // bgColorRes2 is always 0 here. Only flagsColorRes and bgColorRes carry colors, and
            // both are nonzero only when the value-1 dirty bit is set, which this branch already
            // requires.
            BindingAdapters.setShapeBackground(this.titleText, 4, bgColorRes2, bgColorRes2, bgColorRes2, bgColorRes2, bgColorRes2, flagsColorRes, bgColorRes2, bgColorRes, bgColorRes2, bgColorRes2, bgColorRes2, true, bgColorRes2, 0.0f);
        }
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
