package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.bean.ShareItem;
import com.velvoria.android.common.share.ShareDialogViewModel;

/**
 * Base binding for a share item row.
 * Holds the {@link ShareItem}, the {@link ShareDialogViewModel} and a divider view.
 */
public abstract class ShareItemBinding2 extends ViewDataBinding {

    /**
     * The divider view comes from the inflated layout. The item and view model are filled in later
     * by the subclass.
     */
    public ShareItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    public final View divider;

    public ShareItem item;

    /**
     * The dialog view model shared by every row.
     */
    public ShareDialogViewModel viewModel;
}
