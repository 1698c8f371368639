/*
 * Binds one TextView to a url string and attaches a click listener built from
 * EnvSwitchClickListener, with this binding as its handler. setUrl, setCount and setViewModel are
 * reached directly or through setVariable with ids 8, 12 and 14. Each stores its value in
 * UrlFieldsBinding, sets one dirty bit, notifies the matching property id and requests a rebind.
 * executeBindings applies the listener, height and background on a full invalidation (0x8), and
 * sets the text when the url bit or the full bit is set.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.core.BindingAdapters;
import app.core.ResourceColors;
import app.debug.urlswitch.EnvSwitchClickListener;
import app.layout.ScreenAdapter;
import com.velvoria.android.ibase.viewmodel.DialogChangeUrlVM;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UrlEditBinding extends UrlFieldsBinding implements EnvSwitchClickListener.ClickHandler {

    @NonNull
    public final TextView urlTextView;
    @Nullable
    public final View.OnClickListener clickListener;

    // Bits: 0x1 url, 0x2 count, 0x4 viewModel, 0x8 full rebind
    public long dirtyFlags = -1L;

    public UrlEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private UrlEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered; slot 0 holds the url
        // TextView.
        super(bindingComponent, root, 0);
        this.urlTextView = (TextView) bindings[0];
        this.urlTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new EnvSwitchClickListener(this, 1);
        invalidateAll();
    }

    public void setViewModel(@Nullable DialogChangeUrlVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setUrl(@Nullable String url) {
        this.url = url;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setCount(@Nullable Integer times) {
        this.times = times;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        switch (localFieldId) {
            case 8: {
                setUrl((String) variable);
                return true;
            }
            case 12: {
                setCount((Integer) variable);
                return true;
            }
            case 14: {
                setViewModel((DialogChangeUrlVM) variable);
                return true;
            }
            default: {
                // Returns false for ids this binding does not use.
                return false;
            }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // url is read once, so the text set below matches the value present when the flags were
        // taken.
        String url = this.url;

        int colorFFFFFF = 0;
        int colorE6E6E6 = 0;
        if ((dirtyFlags & 0x8L) != 0) {
            colorE6E6E6 = ResourceColors.color_E6E6E6;
            colorFFFFFF = ResourceColors.color_FFFFFF;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setClickListener(this.urlTextView, this.clickListener);
            ScreenAdapter.setScaledHeight(this.urlTextView, 88);
            BindingAdapters.setBackgroundStyle(this.urlTextView, 0, 0, 0, 0, 0, 0, colorFFFFFF, 0, colorE6E6E6, 0, 0, 0, true, 0, 0.0F);
        }
        // 0x9 covers setUrl (0x1) and a full invalidation (0x8). For example, after setUrl alone
        // the flags are 0x1, so only the text is updated and the listener and styling are left as
        // they were.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.urlTextView, url);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
