/*
 * Abstract base binding that exposes the root ConstraintLayout; StatusBarBinding passes it in
 * together with two other mapped views.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and field count to ViewDataBinding and keeps rootLayout as a
     * public field.
     */
    public RootLayoutBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, View content,
                                View statusBar, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public final ConstraintLayout rootLayout;
}
