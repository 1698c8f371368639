/*
 * Declares the view references of the logged-in layout and the vm they show. A subclass receives
 * the views from the layout's binding array and implements setVm to store the vm and schedule a
 * rebind.
 */
package app.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.mine.ui.index.MineVM;

public abstract class MineLoggedInBinding extends ViewDataBinding {

    /**
     * Not final: setVm replaces it, and the subclass's click handling and binding pass read it, so
     * it may be null until set.
     */
    public MineVM vm;
    public final View settingRow;
    public final ImageView settingIcon;
    public final ImageView avatarImage;
    public final View balanceCard;
    public final TextView nameText;
    public final ImageView settingButton;
    public final TextView balanceLabel;
    public final TextView balanceText;
    public final TextView statisticsText;
    public final ImageView withdrawArrow;

    /**
     * Only stores the given views. _localFieldCount tells the base class how many observables the
     * subclass will register.
     */
    public MineLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View settingRow
        , ImageView settingIcon
        , ImageView avatarImage
        , View balanceCard
        , TextView nameText
        , ImageView settingButton
        , TextView balanceLabel
        , TextView balanceText
        , TextView statisticsText
        , ImageView withdrawArrow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingRow = settingRow;
        this.settingIcon = settingIcon;
        this.avatarImage = avatarImage;
        this.balanceCard = balanceCard;
        this.nameText = nameText;
        this.settingButton = settingButton;
        this.balanceLabel = balanceLabel;
        this.balanceText = balanceText;
        this.statisticsText = statisticsText;
        this.withdrawArrow = withdrawArrow;
    }

    public abstract void setVm(MineVM vm);

}
