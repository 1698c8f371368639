/*
 * Loads the image at a url into a single ImageView. setUrl, or setVariable with id 8, stores the
 * string, marks bit 0 and schedules a rebind. executeBindings then starts a Glide bitmap request
 * whose result goes to a ResizedBitmapTarget built from the view and the url.
 */
package app.detail.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.ui.action.ResizedBitmapTarget;

public class UrlImageBindingImpl extends UrlImageBinding {
    // bit 0: url, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public UrlImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has one bound view, taken from index 0 of mapBindings, and no observable
        // fields.
        super(bindingComponent, root, 0, ((ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]));
        this.imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = this.url;

        // A new request starts on every url change and on a full rebind, including the first pass
        // that the constructor schedules.
        if ((dirtyFlags & 0x3L) != 0) {
            if (imageView != null) {
                // The request uses the view's context, and asBitmap makes it deliver a Bitmap to
                // the target instead of a Drawable.
                com.bumptech.glide.Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(String.valueOf(imageUrl))
                        .into(new ResizedBitmapTarget(imageView, imageUrl));
            }
        }
    }

    public void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 8 is the url variable, the id setVariable dispatches on.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        return false;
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
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
