/*
 * Declares the three views of the not-logged-in layout and the vm they use. A subclass supplies
 * the views and implements setVm.
 */
package app.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.mine.ui.index.MineVM;

public abstract class MineNoLoginBinding extends ViewDataBinding {

    /**
     * Set through setVm and read by the subclass when the login view is clicked; null until then.
     */
    public MineVM vm;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView hintText;

    public MineNoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
        , TextView titleText
        , TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    public abstract void setVm(MineVM vm);

}
