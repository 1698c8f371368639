/*
 * Binds one date tab item: the name in title, a text colour and bold state that follow selection,
 * an underline shown only under the selected tab, and a right margin that depends on the view
 * model's tagIsEmpty. Setters and the two observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings() then reads and clears the bits and updates only the views
 * whose inputs changed. The tab's isSelect and the view model's tagIsEmpty are re-registered in
 * slots 1 and 0 on each pass. onItemClick passes the current tab to the view model's
 * onDateTabClick.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.bean.DateTabBean;
import com.velvoria.android.common.viewmodel.dateTab.DateTabVm;

import app.databinding.ColorRes;
import h.j.a.e.click.PositionClickListener;
import app.core.BindingAdapters;
import app.layout.ScreenAdapter;

/**
 * Acting as its own callback lets onItemClick see the tab and view model current at click time.
 */
public class DateTabItemBindingImpl extends DateTabItemBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Dirty bits: 0x1 tagIsEmpty changed, 0x2 isSelect changed, 0x4 dateTab, 0x8 position, 0x10
     * view model, 0x20 full rebind. Higher bits record branch choices inside executeBindings().
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    /**
     * The underline under the title. Its size and bottom margin are set once, and its visibility
     * follows selection.
     */
    public final View mboundView2;
    /**
     * Created once and attached to the root view only on a full rebind.
     */
    public final View.OnClickListener mCallback1;

    public DateTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The three views come back in layout order: 0 the ConstraintLayout root, 1 the title
        // handed to the base constructor, 2 the underline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private DateTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for tagIsEmpty and 1 for isSelect, matching the switch in
        // onFieldChange. The slot order is the reverse of the dirty bits 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings(), so setting it alone makes
                // the next pass recompute every view.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than 8, 14 and 12 return false. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setDateTab((DateTabBean) variable);
        }
        else if (14 == variableId) {
            setDateTabVm((DateTabVm) variable);
        }
        else if (12 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDateTab(DateTabBean DateTab) {
        this.mDateTab = DateTab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setDateTabVm(DateTabVm DateTabVm) {
        this.mDateTabVm = DateTabVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position has no dirty-check of its own in executeBindings(). It is only read when the item is
            // clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDateTabVmTagIsEmpty(fieldId);
            case 1 :
                return onChangeDateTabIsSelect(fieldId);
        }
        return false;
    }
    public final boolean onChangeDateTabVmTagIsEmpty(int fieldId) {
        // Only fieldId 0 sets the bit. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDateTabIsSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateTabBean dateTab = mDateTab;
        DateTabVm dateTabVm = mDateTabVm;
        // Stays 0 when the 0x31 block is skipped, but the margin is then not applied either.
        int itemTextEwMarginRight = 0;
        Boolean dateTabIsSelectGetJavaLangObjectNull;
        int dataTabTextColor;
        int dividerLineVisible;
        String dateTabName;

        // Mask 0x26 covers a full rebind, a new dateTab or an isSelect change. The name, colour,
        // underline and bold state are recomputed together.
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.ObservableField dateTabIsSelect = null;
            if (dateTab != null) {
                // read dateTab.isSelect
                dateTabIsSelect = dateTab.isSelect();
            }
            // Slot 1 now follows the current tab's isSelect, so swapping the tab moves the
            // listener to the new one.
            updateRegistration(1, dateTabIsSelect);

            if (dateTabIsSelect != null) {
                dateTabIsSelectGetJavaLangObjectNull = (Boolean) dateTabIsSelect.get();
            } else {
                dateTabIsSelectGetJavaLangObjectNull = null;
            }

            // A null tab or null value unboxes to false, so the tab renders unselected and its
            // underline INVISIBLE.
            boolean dateTabIsSelectGet = ViewDataBinding.safeUnbox(dateTabIsSelectGetJavaLangObjectNull);
            if ((dirtyFlags & 0x26L) != 0) {
                // These branch bits go only into the local copy and are not read again in this
                // method.
                if (dateTabIsSelectGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

            dataTabTextColor = dateTabIsSelectGet ? ViewDataBinding.getColorFromResource(title, ColorRes.color_457AE6) : ViewDataBinding.getColorFromResource(title, ColorRes.color_141414);

            // the underline shows only under the selected tab
            dividerLineVisible = dateTabIsSelectGet ? View.VISIBLE : View.INVISIBLE;
            // read dateTab.name
            dateTabName = (dirtyFlags & 0x24L) != 0 && dateTab != null ? dateTab.getName() : null;
        } else {
            dateTabName = null;
            dataTabTextColor = 0;
            dividerLineVisible = 0;
            dateTabIsSelectGetJavaLangObjectNull = null;
        }

        // Mask 0x31 covers a full rebind, a new view model or a tagIsEmpty change. The margin
        // depends only on the view model.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.ObservableBoolean dateTabVmTagIsEmpty = null;
            if (dateTabVm != null) {
                // read dateTabVm.tagIsEmpty
                dateTabVmTagIsEmpty = dateTabVm.getTagIsEmpty();
            }
            // Slot 0 follows the current view model's tagIsEmpty. With no view model, null is
            // registered and nothing is observed.
            updateRegistration(0, dateTabVmTagIsEmpty);

            boolean dateTabVmTagIsEmptyGet = false;
            if (dateTabVmTagIsEmpty != null) {
                dateTabVmTagIsEmptyGet = dateTabVmTagIsEmpty.get();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (dateTabVmTagIsEmptyGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // Example: tagIsEmpty true gives a scaled right margin of 58. False, or no view model,
            // gives 32.
            itemTextEwMarginRight = dateTabVmTagIsEmptyGet ? 58 : 32;
        }

        // Fixed sizes and the click listener are applied only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setOnClick(this.mboundView0, mCallback1);
            ScreenAdapter.setScaledHeight(this.mboundView0, 88);
            ScreenAdapter.setScaledMarginBottom(this.mboundView2, 8);
            ScreenAdapter.setScaledSize(this.mboundView2, 48, 4);
            ScreenAdapter.setScaledTextSize(this.title, 28);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The margin goes on the root layout, not on the title.
            ScreenAdapter.setScaledMarginRight(this.mboundView0, itemTextEwMarginRight);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Underline, colour and bold state all come from the one selection value read in this
            // pass, so they cannot disagree.
            this.mboundView2.setVisibility(dividerLineVisible);
            this.title.setTextColor(dataTabTextColor);
                BindingAdapters.setTextBold(this.title, dateTabIsSelectGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Guarded by 0x24, so an isSelect change on its own never writes the null name left by
            // the earlier block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dateTabName);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        DateTabBean dateTab = mDateTab;
        Integer position = mPosition;
        DateTabVm dateTabVm = mDateTabVm;

        // Without a view model the click is ignored. The tab is passed as it stands at click time.
        boolean dateTabVmJavaLangObjectNull = (dateTabVm) != (null);
        if (dateTabVmJavaLangObjectNull) {
            // position is unboxed, its value is not used
            position.intValue();
            dateTabVm.onDateTabClick(dateTab);
        }
    }
}
