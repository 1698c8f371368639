/*
 * Abstract binding base holding the icon and label views passed in by a subclass constructor, plus
 * the jingang and topRecycleView variables for a subclass to bind. Beyond storing these it adds no
 * behavior.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.home.entity.Jingang;
import com.velvoria.android.home.ui.home.HomeTopRecycleView;

abstract public class JingangItemBaseBinding extends ViewDataBinding {

    // variables
    public Jingang jingang;

    // variables
    public HomeTopRecycleView topRecycleView;

    // UI fields
    public final ImageView icon;
    public final TextView labelView;


    public JingangItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = icon;
        this.labelView = labelView;
    }


}
