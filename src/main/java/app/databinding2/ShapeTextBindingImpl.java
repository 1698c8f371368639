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
     * All bits start set, so the first pass is never skipped. j() then narrows the flags to the
     * single full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ShapeTextBindingImpl(f.j.f_2 bindingComponent, View root) {
        // The layout has exactly one view, which is handed to the base class as shapeText.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, null, null));
    }
    private ShapeTextBindingImpl(f.j.f_2 bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why a(int, Object, int) always returns false.
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[0]
            );
        this.shapeText.setTag(null);
        root.setTag(f.j.t.a.dataBinding, this);
        j();
    }

    @Override
    public void j() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        k();
    }

    @Override
    public boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable)  {
        // This accepts every variable id as set even though none is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void f() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The only dirty bit is the initial full rebind. After the first pass, f() does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ScreenAdapter.setScaledTextSize(this.shapeText, 24);
            ScreenAdapter.setScaledSize(this.shapeText, 350, 80);
        }
    }
}
