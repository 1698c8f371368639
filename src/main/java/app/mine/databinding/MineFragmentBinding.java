/*
 * Holds typed references to the text views, icons, backgrounds, menu items and cells of one
 * screen, plus the view model bound to it. Being abstract, it does no view lookup or binding
 * itself. A concrete subclass finds the views, passes them to this constructor in its fixed
 * parameter order and implements setViewModel. Callers then reach individual views through the
 * public fields.
 */
package app.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.mine.ui.index.MineVM;

public abstract class MineFragmentBinding extends ViewDataBinding {
    /**
     * Every view field is final and fixed at construction; none is checked for null here.
     */
    public final TextView copyButton;
    public final TextView todayEstimateText;
    public final TextView monthEstimateText;
    public final TextView totalAccountText;
    public final TextView todayAccountText;
    public final TextView todayAccountLabel;
    public final TextView todayEstimateLabel;
    public final TextView monthEstimateLabel;
    public final TextView totalAccountLabel;
    public final View menuBackground;
    public final View fansItem;
    public final View inviteItem;
    public final View settingItem;
    public final ImageView fansItemIcon;
    public final ImageView inviteItemIcon;
    public final ImageView settingItemIcon;
    public final ImageView avatarImage;
    public final TextView codeText;
    public final View incomeCardBackground;
    public final View balanceCardBackground;
    public final TextView nameText;
    public final ImageView settingButton;
    public final View estimateDivider;
    public final TextView balanceLabel;
    public final TextView balanceText;
    public final TextView estimateTitleText;
    public final TextView accountTitleText;
    public final View todayCell;
    public final View monthCell;
    public final View totalCell;
    public final ImageView withdrawArrow;
    /**
     * Never assigned in this class, so it stays null until a subclass or caller sets it.
     */
    public MineVM mViewModel;

    /**
     * Each parameter maps one-to-one onto the field of the same name, so a subclass must pass
     * views in exactly this order. Swapping two views of the same type still compiles but binds
     * the wrong view.
     */
    public MineFragmentBinding(Object component, View root, int localFieldCount, TextView copyButton,
                               TextView todayEstimateText, TextView monthEstimateText, TextView totalAccountText, TextView todayAccountText, TextView todayAccountLabel,
                               TextView todayEstimateLabel, TextView monthEstimateLabel, TextView totalAccountLabel, View menuBackground, View fansItem, View inviteItem, View settingItem,
                               ImageView fansItemIcon, ImageView inviteItemIcon, ImageView settingItemIcon, ImageView avatarImage, TextView codeText, View incomeCardBackground, View balanceCardBackground,
                               TextView nameText, ImageView settingButton, View estimateDivider, TextView balanceLabel, TextView balanceText, TextView estimateTitleText, TextView accountTitleText,
                               View todayCell, View monthCell, View totalCell, ImageView withdrawArrow) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(component, root, localFieldCount);
        this.copyButton = copyButton;
        this.todayEstimateText = todayEstimateText;
        this.monthEstimateText = monthEstimateText;
        this.totalAccountText = totalAccountText;
        this.todayAccountText = todayAccountText;
        this.todayAccountLabel = todayAccountLabel;
        this.todayEstimateLabel = todayEstimateLabel;
        this.monthEstimateLabel = monthEstimateLabel;
        this.totalAccountLabel = totalAccountLabel;
        this.menuBackground = menuBackground;
        this.fansItem = fansItem;
        this.inviteItem = inviteItem;
        this.settingItem = settingItem;
        this.fansItemIcon = fansItemIcon;
        this.inviteItemIcon = inviteItemIcon;
        this.settingItemIcon = settingItemIcon;
        this.avatarImage = avatarImage;
        this.codeText = codeText;
        this.incomeCardBackground = incomeCardBackground;
        this.balanceCardBackground = balanceCardBackground;
        this.nameText = nameText;
        this.settingButton = settingButton;
        this.estimateDivider = estimateDivider;
        this.balanceLabel = balanceLabel;
        this.balanceText = balanceText;
        this.estimateTitleText = estimateTitleText;
        this.accountTitleText = accountTitleText;
        this.todayCell = todayCell;
        this.monthCell = monthCell;
        this.totalCell = totalCell;
        this.withdrawArrow = withdrawArrow;
    }

    /**
     * Each concrete binding decides how a new model is stored and when it triggers a rebind.
     */
    public abstract void setViewModel(MineVM model);
}
