/*
 * Keeps four text view references for row layouts that share them; DividerRowBinding passes its
 * views here and styles them. Construction only forwards the field count to ViewDataBinding and
 * stores the views in order.
 */
package app.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowsBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView versionText;
    public final TextView hintText;
    public final TextView valueText;

    public TextRowsBinding(Object component, View root, int localFieldCount,
                           TextView nameText, TextView versionText, TextView hintText, TextView valueText) {
        super(component, root, localFieldCount);
        this.nameText = nameText;
        this.versionText = versionText;
        this.hintText = hintText;
        this.valueText = valueText;
    }
}
