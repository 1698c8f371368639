/*
 * Binds a loading dialog layout whose only visible behaviour is an animated icon. invalidateAll
 * marks a rebind as pending. executeBindings takes and clears the dirty flags under the instance
 * lock and, when bit 4 is set, starts the dialog animation on the icon with a linear interpolator.
 * Bound variables are accepted but do not change the view.
 */
package app.databinding2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.velvoria.android.common.mvvm.CommonListViewModel;
import com.velvoria.android.ibase.bean.Loading;

public class LoadingDialogBinding extends BaseLoadingDialogBinding {

    /**
     * Starts with all bits set; invalidateAll replaces it with 4, and executeBindings resets it to
     * 0.
     */
    public long dirtyFlags = -1;

    public LoadingDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views from root: index 0 is the RelativeLayout root and index 1
        // is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LoadingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ImageView) objects[1], (RelativeLayout) objects[0]);
        this.icon.setTag(null);
        this.root.setTag(null);
        // Tags the root view with this binding so the binding can be retrieved from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 4L) != 0L) {
            ImageView icon = this.icon;
            if (icon != null) {
                Animation animation = AnimationUtils.loadAnimation(icon.getContext(), com.app.android.base.R.anim.anim_sqb_dialog);
                animation.setInterpolator(new LinearInterpolator());
                icon.startAnimation(animation);
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 9 and 14 are accepted by casting the value to Loading or CommonListViewModel, which
        // throws on a mismatched type; any other id returns false.
        if (9 == variableId) {
            Loading loading = (Loading) variable;
        } else {
            if (14 != variableId) {
                return false;
            }

            CommonListViewModel viewModel = (CommonListViewModel) variable;
        }

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }
}
