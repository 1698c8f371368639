/*
 * Binds a privacy-agreement dialog: a fixed message, a link line built from the service config
 * URLs, and a styled action view. viewModel() stores the view model, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2 for the one-time setup. executeBindings takes and
 * clears the flags under the lock. It rebuilds the link text when either bit is set, and applies
 * the fixed text and styling only on bit 0x2. The init info comes from SessionManager, or else
 * from a blocking read on the IO dispatcher.
 */
package app.main.binding;

import kotlinx.coroutines.BuildersKt;

import android.app.Application;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.Dispatchers;

import com.velvoria.android.R;
import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.ServiceConfig;
import com.velvoria.android.ui.splash.PrivacyAgreementDialogVM;

import app.core.AppApplication;
import app.core.BindingAdapters;
import app.session.SessionManager;
import app.ui.util.InitInfoFetcher;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.net.URLEncoder;
import java.util.Arrays;

import kotlin.jvm.internal.Ref;

public class PrivacyAgreementDialogBinding extends PrivacyDialogBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 4 (title) and 5 (cancel) are found by id; with slots 0 to 3 that makes the 6 that
        // mapBindings is asked for.
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.cancel, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView linkText;

    public PrivacyAgreementDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private PrivacyAgreementDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed as cancel, slot 3 as actionText and slot 4 as title; the base keeps
        // only actionText.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.linkText = (TextView) bindings[2];
        this.linkText.setTag(null);
        this.actionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but it lies inside mask 0x3, so a full invalidate also
                // rebuilds the link text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            viewModel((PrivacyAgreementDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model, even with null, sets bit 0x1 and notifies id 14. With null, the
     * next executeBindings clears the link text.
     */
    public void viewModel(@Nullable PrivacyAgreementDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a change made during this pass marks a
        // new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyAgreementDialogVM viewModel = mViewModel;
        Spanned linkHtml = null;
        // Mask 0x3 covers both a view-model change (0x1) and a full invalidate (0x2).
        long viewModelDirty = dirtyFlags & 0x3L;

        if (viewModelDirty != 0 && viewModel != null) {
            // Beyond the null check, the view model is not read; the link text depends only on the
            // init info.
            InitInfoBean initInfo = SessionManager.initInfo;
            // With no cached init info, a stored copy is read through a holder; ref.element may still be
            // null when no copy is stored.
            if (initInfo == null) {
                // falls back to the stored copy of the init info
                Ref.ObjectRef ref = new Ref.ObjectRef();
                try {
                    // runBlocking makes the calling thread wait until the IO read finishes; the
                    // fetcher writes its result into ref.
                    BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(ref, "init_info", InitInfoBean.class, null));
                } catch (InterruptedException e) {
                    // Restores the interrupt status, then carries on with whatever ref holds.
                    Thread.currentThread().interrupt();
                }
                initInfo = (InitInfoBean) ref.element;
            }
            ServiceConfig config;
            if (initInfo == null) {
                config = null;
            } else {
                config = initInfo.getServiceConfig();
            }
            // Both URLs must be non-empty; otherwise linkHtml stays null and the link text is
            // cleared below.
            if (config != null && !TextUtils.isEmpty(config.getUserAgreement())
                    && !TextUtils.isEmpty(config.getPrivacyPolicy())) {
                Application application = AppApplication.instance;
                String format = application.getString(R.string.permission_pricacy_dialog);
                // The format's two arguments are the encoded privacy URL first and the
                // user-agreement URL second. Each is URL-encoded so it survives as a query value;
                // for example "a b" becomes "a+b". The copyOf call keeps both elements unchanged.
                String text = String.format(format,
                        Arrays.copyOf(new Object[]{"sampleapp://common/system/webview?url="
                                + URLEncoder.encode(config.getPrivacyPolicy()),
                                "sampleapp://common/system/webview?url="
                                + URLEncoder.encode(config.getUserAgreement())}, 2));
                linkHtml = Html.fromHtml(text);
            }
        }
        // The fixed message, link clicking and background run only on a full invalidate, not when
        // only the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, Html.fromHtml(this.messageText.getResources().getString(R.string.permission_pricacy_text)));
            // LinkMovementMethod makes the links in the span clickable.
            this.linkText.setMovementMethod(LinkMovementMethod.getInstance());
            BindingAdapters.setBgDrawable(this.actionText, 8, 0, 0, 0, 0, 0, R.color.color_D31F1F, 0, R.color.color_D31F1F, 0, 0, 0, true, 0, 0.0F);
        }
        if (viewModelDirty != 0) {
            // Runs even when linkHtml is null, which clears any earlier link text.
            TextViewBindingAdapter.setText(this.linkText, linkHtml);
        }
    }
}
