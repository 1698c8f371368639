/*
 * Abstract base that adds a public viewModel field to ViewDataBinding; ChangeUrlRecyclerBinding
 * sets it in setViewModel and reads it during executeBindings.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvoria.android.ibase.viewmodel.DialogChangeUrlVM;

public abstract class DialogChangeUrlBinding extends ViewDataBinding {

    public DialogChangeUrlVM viewModel;

    public DialogChangeUrlBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
