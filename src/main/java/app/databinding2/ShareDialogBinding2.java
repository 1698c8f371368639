package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.share.ShareDialogViewModel;

/**
 * Base binding for the share dialog.
 * Holds the ViewModel that owns the share items shown in the {@link RecyclerView}.
 */
public abstract class ShareDialogBinding2 extends ViewDataBinding {

    /**
     * The views arrive already cast from the binding array. ShareDialogBindingImpl maps bindings
     * 2, 1 and 3 to image, text and list.
     */
    public ShareDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, TextView text, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
        this.list = list;
    }

    public final ImageView image;

    public final TextView text;

    public final RecyclerView list;

    /**
     * The source of itemBinder and shareItems for the list. While it is null, the list is bound
     * with null items.
     */
    public ShareDialogViewModel mViewModel;
}
