package app.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.mine.ui.index.MineVM;

/**
 * Base for the mine page binding; holds the mapped views and the view model, with the subclass
 * deciding how setViewModel rebinds.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView summaryText;
    public final TextView hintText;
    public final TextView tipText;
    public final TextView badgeText;
    public final TextView counterText;
    public final TextView footerText;
    public final View dividerA;
    public final View dividerB;
    public final View dividerC;
    public final View dividerD;
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final ImageView iconD;
    public final TextView labelE;
    public final View dividerE;
    public final View dividerF;
    public final TextView labelF;
    public final ImageView iconE;
    public final View dividerG;
    public final TextView labelG;
    public final TextView labelH;
    public final TextView labelI;
    public final TextView labelJ;
    public final View dividerH;
    public final View dividerI;
    public final View dividerJ;
    public final ImageView iconF;
    /**
     * Kept here so subclasses can read the current view model during rebind.
     */
    public MineVM mViewModel;

    /**
     * Views are assigned in the order the subclass maps them; a mismatch leaves fields pointing at
     * the wrong view.
     */
    public MineFragmentBinding(Object component, View root, int localFieldCount, TextView titleText,
                               TextView subtitleText, TextView valueText, TextView summaryText, TextView hintText, TextView tipText,
                               TextView badgeText, TextView counterText, TextView footerText, View dividerA, View dividerB, View dividerC, View dividerD,
                               ImageView iconA, ImageView iconB, ImageView iconC, ImageView iconD, TextView labelE, View dividerE, View dividerF,
                               TextView labelF, ImageView iconE, View dividerG, TextView labelG, TextView labelH, TextView labelI, TextView labelJ,
                               View dividerH, View dividerI, View dividerJ, ImageView iconF) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.summaryText = summaryText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.badgeText = badgeText;
        this.counterText = counterText;
        this.footerText = footerText;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.dividerD = dividerD;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.labelE = labelE;
        this.dividerE = dividerE;
        this.dividerF = dividerF;
        this.labelF = labelF;
        this.iconE = iconE;
        this.dividerG = dividerG;
        this.labelG = labelG;
        this.labelH = labelH;
        this.labelI = labelI;
        this.labelJ = labelJ;
        this.dividerH = dividerH;
        this.dividerI = dividerI;
        this.dividerJ = dividerJ;
        this.iconF = iconF;
    }

    public abstract void setViewModel(MineVM model);
}
