/*
 * Binds a fixed row made of a frame, an icon and a label. It has no variables and no observables,
 * so its only work is applying fixed scaled sizes, margins and a text size. The constructor maps
 * four tagged views and calls invalidateAll, whose bit 0x1 makes the next executeBindings apply
 * them. A bind with no bits set does nothing.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.ScreenAdapter;
import com.velvoria.android.common.view.shape.ShapeFrameLayout;

public class IconFrameBinding extends IconFrameBaseBinding {

    public final ConstraintLayout rootLayout;


    public final TextView labelView;


    /**
     * Only bit 0x1 is used, and only invalidateAll sets it.
     */
    public long dirtyFlags;


    public IconFrameBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }


    private IconFrameBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view, 0, (ImageView) objs[2], (ShapeFrameLayout) objs[1]);
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);
        this.labelView = (TextView) objs[3];
        this.labelView.setTag(null);
        this.icon.setTag(null);
        this.frame.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        // Runs only after invalidateAll, so the sizes are not reapplied on any other bind.
        if ((dirtyFlags & 0x1L) != 0) {
            ScreenAdapter.setScaledHeight(this.rootLayout, 72);
            ScreenAdapter.setScaledMarginLeft(this.labelView, 8);
            ScreenAdapter.setScaledTextSize(this.labelView, 28);

            ScreenAdapter.setScaledMarginLeft(this.icon, 20);
            ScreenAdapter.setScaledSize(this.icon, 24, 24);

            ScreenAdapter.setScaledHeight(this.frame, 64);
            ScreenAdapter.setScaledMarginLeft(this.frame, 24);
            ScreenAdapter.setScaledMarginRight(this.frame, 24);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
