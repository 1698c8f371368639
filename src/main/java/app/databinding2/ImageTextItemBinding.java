/*
 * Binds a list item with a title, an image and two text views. Its only behavior is a click on the
 * title, which asks the view model to retry. A PositionClickListener created with this binding and
 * source id 1 is attached to the title on a full binding pass. onItemClick, the ItemClickCallback
 * this binding implements, reads the current view model at click time, so a view model set later
 * is still used.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import h.j.a.e.click.PositionClickListener;
import app.core.BindingAdapters;
import app.databinding.ViewIds;
import com.velvoria.android.common.mvvm.CommonListViewModel;

public class ImageTextItemBinding extends ListItemBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id; slot 0 is the root and slot 1 the title.
        sViewsWithIds.put(ViewIds.image_icon, 2);
        sViewsWithIds.put(ViewIds.text_content, 3);
        sViewsWithIds.put(ViewIds.text_content1, 4);
    }

    @Nullable
    public final View.OnClickListener clickListener;

    public ImageTextItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageTextItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable is registered.
        super(component, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // It is created before invalidateAll, so the first binding pass has a listener to attach;
        // 1 is the source id tied to it.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit and the only bit that executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    // variable id 14 is vm, 4 is error (accepted but not bound)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((CommonListViewModel) variable);
        } else if (4 == variableId) {
            com.velvoria.android.ibase.bean.Error error = (com.velvoria.android.ibase.bean.Error) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CommonListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 marks the view model, but executeBindings tests only 0x4, so a new view model
            // does not run the click binding again; clicks pick it up through the viewModel field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listener is attached only on a full invalidation, such as the one the
        // constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClick(this.title, clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        CommonListViewModel vm = viewModel;


        // A click before any view model is set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onRetry();
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
