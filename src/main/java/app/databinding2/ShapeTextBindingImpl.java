package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.view.shape.ShapeTextView;

import app.layout.ScreenAdapter;

/**
 * Binding for a lone {@code ShapeTextView}: scales its text size and its size.
 */
public class ShapeTextBindingImpl extends ShapeTextBinding  {

    /**
     * All bits start set, so the first pass is never skipped. invalidateAll() then narrows the flags to the
     * single full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ShapeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has exactly one view, which is handed to the base class as shapeText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ShapeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange(int, Object, int) always returns false.
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[0]
            );
        this.shapeText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This accepts every variable id as set even though none is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The only dirty bit is the initial full rebind. After the first pass, executeBindings() does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ScreenAdapter.setScaledTextSize(this.shapeText, 24);
            ScreenAdapter.setScaledSize(this.shapeText, 350, 80);
        }
    }
}
