/*
 * Binds one name/content row that has an optional copy text. setBean() and setExpandView() store a
 * variable, set a dirty bit and ask for a rebind. executeBindings() then copies the bean's name
 * and content into the two texts and shows or hides the copy text from showCopy. On a full rebind
 * it also applies scaled sizes and the click listener. A tap on the copy text reaches
 * onItemClick(), which puts the bean's content on the clipboard when both variables are set and
 * the content is not empty.
 */
package app.order.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.ui.util.ClipboardUtil;
import app.order.click.ItemClickListener;
import com.velvoria.android.order.bean.OrderExpandBean;

public class OrderExpandDetailBinding extends OrderExpandBaseBinding implements ItemClickListener.ItemClickCallback {
    public final android.view.View.OnClickListener copyClickListener;
    /**
     * Bits: 0x1 bean set, 0x2 expand view set, 0x4 full rebind; -1 keeps hasPendingBindings() true
     * until the constructor runs invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout nameLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView contentText;
    public final android.widget.TextView copyText;

    public OrderExpandDetailBinding(final androidx.databinding.DataBindingComponent baseVHComponent, final View root) {
        this(baseVHComponent, root, ViewDataBinding.mapBindings(baseVHComponent, root, 5, null, null));
    }

    private OrderExpandDetailBinding(final androidx.databinding.DataBindingComponent baseVHComponent, final View root, final Object[] os) {
        // Zero observable slots: the bean is read once per pass and never observed, so edits
        // inside it show only after setBean() or invalidateAll().
        super(baseVHComponent, root, 0);
        this.nameLayout = ((android.widget.LinearLayout) os[0]);
        this.nameLayout.setTag(null);
        this.contentLayout = ((android.widget.LinearLayout) os[1]);
        this.contentLayout.setTag(null);
        this.nameText = ((android.widget.TextView) os[2]);
        this.nameText.setTag(null);
        this.contentText = ((android.widget.TextView) os[3]);
        this.contentText.setTag(null);
        this.copyText = ((android.widget.TextView) os[4]);
        this.copyText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener must exist before the first executeBindings(), because the full-rebind pass
        // attaches it to the copy text.
        copyClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but both the 5 and 4 masks contain it, so one pass refreshes the
            // texts and applies the one-time sizing.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderExpandBean expandBean = this.expandBean;
        int copyTextVisibleInt = 0;
        java.lang.String expandBeanContent = null;
        java.lang.String expandBeanName = null;
        java.lang.Boolean expandBeanShowCopy = false;

        // Mask 5 is bean (0x1) or full rebind (0x4). Example: setBean() alone leaves 0x1, so 0x1 &
        // 5 re-reads the bean while 0x1 & 4 is 0 and the sizing block is skipped. setExpandView()
        // alone (0x2) changes nothing on screen.
        if ((dirtyFlags & 5L) != 0) {


            // With a null bean both texts are set to null and showCopy stays false, so the copy
            // text is hidden.
            if (expandBean != null) {
                // 字段 expandBean.content
                expandBeanContent = expandBean.getContent();
                // 字段 expandBean.showCopy
                expandBeanShowCopy = expandBean.isShowCopy();
                // 字段 expandBean.name
                expandBeanName = expandBean.getName();
            }


            if ((dirtyFlags & 5L) != 0) {
                if (expandBeanShowCopy) {
                    // 字段 expandBean.showCopy ? View.VISIBLE : View.GONE
                    dirtyFlags |= 0x10L;
                } else {
                    // 字段 expandBean.showCopy ? View.VISIBLE : View.GONE
                    dirtyFlags |= 0x8L;
                }
            }

            if (expandBeanShowCopy) {
                // 字段 expandBean.showCopy ? View.VISIBLE : View.GONE
                copyTextVisibleInt = View.VISIBLE;
            } else {
                // 字段 expandBean.showCopy ? View.VISIBLE : View.GONE
                copyTextVisibleInt = View.GONE;
            }
        }

        if ((dirtyFlags & 5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, expandBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, expandBeanName);
            this.copyText.setVisibility(copyTextVisibleInt);
        }
        // Runs only on a full rebind, because none of these values depend on a variable.
        if ((dirtyFlags & 4L) != 0) {
            ScreenAdapter.setScaledMarginTop(contentLayout, 12);
            ScreenAdapter.setScaledWidth(nameText, 156);
            ScreenAdapter.setScaledTextSize(nameText, 24);
            ScreenAdapter.setScaledTextSize(contentText, 24);
            BindingAdapters.setOnClick(this.copyText, copyClickListener);
            ScreenAdapter.setScaledTextSize(copyText, 24);


        }

    }


    @Override
    public final void onItemClick(int vId, View v) {
        // vId is not checked, since the only listener this binding creates uses id 1. Both
        // variables are read into locals once, so every check in the click uses the same objects.
        final OrderExpandBean expandBean = this.expandBean;
        final com.velvoria.android.order.view.OrderExpandView expandView = this.expandView;
        final String expandViewContent;
        // Nothing is copied unless an expand view is set, even though only the bean's content is
        // used.
        if (expandView != null) {
            if (expandBean != null) {
                expandViewContent = expandBean.getContent();
                // 内容为空时不复制
                if (expandViewContent.length() > 0) {
                    ClipboardUtil.INSTANCE.copyText(expandViewContent, "\u590d\u5236\u6210\u529f");
                }
            }
        }
    }


    /**
     * 指定此绑定对象中的变量。
     *
     * @param variableId 要设置的变量。
     * @param variable   要设置为变量值的变量。
     * @return 设置了变量时为 true；没有与 {@code variableId} 对应的变量时为 false。
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 14 are the ids the setters pass to notifyPropertyChanged(). Any other id
        // returns false, so the caller knows it was not accepted.
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((OrderExpandBean) variable);
        } else if (14 == variableId) {
            setExpandView((com.velvoria.android.order.view.OrderExpandView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExpandView(@Nullable com.velvoria.android.order.view.OrderExpandView ExpandView) {
        this.expandView = ExpandView;
        synchronized (this) {
            // 0x2 is in no mask of executeBindings(), so this setter by itself leaves the views as
            // they are. The view is used only by onItemClick().
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setBean(@Nullable OrderExpandBean Bean) {
        this.expandBean = Bean;
        synchronized (this) {
            // 0x1 falls in mask 5, so the next pass re-reads name, content and showCopy.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * 当此绑定中的某个被观察数据更改时调用。
     *
     * @param variableId 更改的本地字段序号。
     * @param observable 发生更改的可观察对象。
     * @param index      更改的属性。
     * @return 需要刷新此绑定时为 true。
     */
    @Override
    public boolean onFieldChange(int variableId, Object observable, int index) {
        // Always false: this binding registers no observables, so there is no field change to
        // report.
        return false;
    }


}
