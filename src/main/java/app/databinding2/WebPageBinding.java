/*
 * Binds a web page layout in which a LinearLayout root includes the action bar layout and holds a
 * web view found by id. The web view goes to ShareWebBinding, while this class keeps the included
 * action bar binding and the root. The action bar is linked as a contained binding, and
 * invalidation, pending checks, the lifecycle owner and binding passes are all forwarded to it.
 * With no observable slots, this class's own pass does nothing beyond running the action bar's
 * pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core.LayoutRes;
import app.databinding.ViewIds;
import app.databinding4.CardHeaderBinding;
import com.velvoria.android.common.view.web.WebViewViewModel;

public class WebPageBinding extends ShareWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Root slot 0 includes layout_action_bar into slot 1; the size 3 covers the root, the
        // include and the web view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_action_bar"},
                new int[]{1},
                new int[]{LayoutRes.layout_action_bar});
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.web_view, 2);
    }

    public final CardHeaderBinding layoutActionBar;
    @NonNull
    public final LinearLayout webContainer;

    public WebPageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private WebPageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // localFieldCount 0 matches the empty switch in onFieldChange; slot 2 is the web view.
        super(component, root, 0, (WebView) bindings[2]);
        this.layoutActionBar = (CardHeaderBinding) bindings[1];
        // Linked before invalidateAll, so the included binding rebinds through this one.
        setContainedBinding(this.layoutActionBar);
        this.webContainer = (LinearLayout) bindings[0];
        this.webContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; the included binding is invalidated along with it.
            mDirtyFlags = 0x2L;
        }
        this.layoutActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the action bar counts as pending here too.
        if (this.layoutActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable id 14 is vm; it is accepted but not bound by this layout
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            WebViewViewModel vm = (WebViewViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        this.layoutActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Clearing the flags ends this binding's pending state; the included binding's pending
        // work then runs.
        executeBindingsOn(layoutActionBar);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
