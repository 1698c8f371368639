/*
 * Abstract base binding that holds url, times and viewModel as public mutable fields, which
 * UrlEditBinding's setters write and its executeBindings reads.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvoria.android.ibase.viewmodel.DialogChangeUrlVM;

public abstract class UrlFieldsBinding extends ViewDataBinding {

    public String url;
    public Integer times;
    public DialogChangeUrlVM viewModel;

    public UrlFieldsBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
