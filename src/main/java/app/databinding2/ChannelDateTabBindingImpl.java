/*
 * Binds one channel tab item: the tab's name, a text colour, bold state and background that follow
 * selection, a left margin that depends on position, and a divider hidden after the last item of
 * the view model's list. Setters and the two observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings() then reads and clears those bits and updates just the views
 * whose inputs changed. The tab's isSelect and the view model's list are re-registered in slots 0
 * and 1 on each pass, so they follow the current tab and view model. onItemClick hands the current
 * tab to the view model's onChannelTabClick when a view model is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.bean.ChannelTabBean;
import com.velvoria.android.common.viewmodel.dateTab.DateTabVm;

import app.databinding.ColorRes;
import h.j.a.e.click.PositionClickListener;
import app.core.BindingAdapters;
import app.layout.ScreenAdapter;

/**
 * Implementing the callback here lets onItemClick read mDateTabVm, mChannelTab and mPosition at
 * click time, not values captured when the listener was made.
 */
public class ChannelDateTabBindingImpl extends ChannelDateTabBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Dirty bits: 0x1 isSelect changed, 0x2 tab list changed, 0x4 channelTab, 0x8 position, 0x10
     * view model, 0x20 full rebind. The bits from 0x40 to 0x2000 only record branch choices inside
     * executeBindings().
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    /**
     * The tab's label. It receives the name, text colour, bold state, shape background and the
     * scaled margins and text size.
     */
    public final TextView mboundView1;
    /**
     * The divider. Its visibility follows whether this item is the last one in the view model's
     * list.
     */
    public final View mboundView2;
    /**
     * Created once with this binding as its callback and id 1, and attached to the root view only
     * on a full rebind (bit 0x20).
     */
    public final View.OnClickListener mCallback2;

    public ChannelDateTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the three layout views in order: 0 the root LinearLayout, 1 the
        // label, 2 the divider. The casts in the private constructor rely on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ChannelDateTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, 0 for isSelect and 1 for the tab list. It must
        // match the switch in onFieldChange(int, Object, int).
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // Schedules the first pass. Without it, no view would be filled until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 makes the next executeBindings() apply the one-time sizes and click
                // listener, as well as every value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit. The flags are read
            // under the same lock that executeBindings() uses to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than 8, 12 and 14 return false, meaning the variable is not part of this
        // layout. A value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setChannelTab((ChannelTabBean) variable);
        }
        else if (12 == variableId) {
            setPosition((Integer) variable);
        }
        else if (14 == variableId) {
            setDateTabVm((DateTabVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannelTab(ChannelTabBean ChannelTab) {
        this.mChannelTab = ChannelTab;
        synchronized(this) {
            // Only the bits for this variable are set. executeBindings() then recomputes just the text, colour
            // and background that depend on the tab.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration(): 0 for the tab's isSelect, 1 for
        // the view model's list. Returning true lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelTabIsSelect(fieldId);
            case 1 :
                return onChangeDateTabVmList(fieldId);
        }
        return false;
    }
    public final boolean onChangeChannelTabIsSelect(int fieldId) {
        // Only fieldId 0 sets the isSelect bit. Any other id is ignored and returns false, so it
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDateTabVmList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds only the divider block (mask 0x3a), because the list size
                    // decides whether this item is last.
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
            // The flags are read and cleared in a single locked step. Changes that arrive during
            // executeBindings() then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelTabBean channelTab = mChannelTab;
        Integer position = mPosition;
        DateTabVm dateTabVm = mDateTabVm;
        Boolean channelTabIsSelectGetJavaLangObjectNull;
        boolean channelTabIsSelectGet;
        int dataTabTextColor;
        String channelTabName;

        // Mask 0x25 covers a full rebind, a new channelTab or an isSelect change. Colour, bold
        // state and background are recomputed together.
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.ObservableField channelTabIsSelect = null;
            if (channelTab != null) {
                // read channelTab.isSelect
                channelTabIsSelect = channelTab.isSelect();
            }
            // Re-points slot 0 at the current tab's isSelect, so a replaced tab no longer reaches
            // onFieldChange. With no tab, null is registered and nothing is observed.
            updateRegistration(0, channelTabIsSelect);

            if (channelTabIsSelect != null) {
                channelTabIsSelectGetJavaLangObjectNull = (Boolean) channelTabIsSelect.get();
            } else {
                channelTabIsSelectGetJavaLangObjectNull = null;
            }

            // safeUnbox turns a null Boolean into false, so a missing tab or an unset isSelect
            // renders as unselected.
            channelTabIsSelectGet = ViewDataBinding.safeUnbox(channelTabIsSelectGetJavaLangObjectNull);
            if ((dirtyFlags & 0x25L) != 0) {
                // These bits exist only in the local copy and choose the background resource
                // further down. They never reach mDirtyFlags.
                if (channelTabIsSelectGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }

            dataTabTextColor = channelTabIsSelectGet ? ViewDataBinding.getColorFromResource(mboundView1, ColorRes.color_457AE6) : ViewDataBinding.getColorFromResource(mboundView1, ColorRes.color_646464);
            // read channelTab.name
            channelTabName = (dirtyFlags & 0x24L) != 0 && channelTab != null ? channelTab.getName() : null;
        } else {
            channelTabName = null;
            channelTabIsSelectGetJavaLangObjectNull = null;
            dataTabTextColor = 0;
            channelTabIsSelectGet = false;
        }

        int itemRadius;
        int dividerVisibility;
        if ((dirtyFlags & 0x3aL) != 0) {
            // safeUnbox maps a null position to 0, so an unset position is treated as the first
            // item.
            int positionInt = ViewDataBinding.safeUnbox(position);
            androidx.databinding.ObservableArrayList dateTabVmList = dateTabVm != null ? dateTabVm.getList() : null;
            boolean isLast = true;
            updateRegistration(1, dateTabVmList);

            // Only position or a full rebind (mask 0x28) recomputes the margin, so a list change
            // leaves it alone. Example: position 0 gives a left margin of 0, position 3 gives 44.
            if ((dirtyFlags & 0x28L) != 0) {
                boolean isFirst = positionInt == 0;
                dirtyFlags |= isFirst ? 0x800L : 0x400L;
                // the first tab gets no left margin
                itemRadius = isFirst ? 0 : 44;
            } else {
                itemRadius = 0;
            }

            // A null list counts as size 0. Example: with 5 items, position 4 matches 5 − 1 and
            // its divider turns INVISIBLE. With an empty list the target is −1, so no position is
            // last and the divider stays VISIBLE.
            if (positionInt != (dateTabVmList != null ? dateTabVmList.size() : 0) - 1) {
                isLast = false;
            }
            dirtyFlags |= isLast ? 0x200L : 0x100L;
            // the divider is hidden after the last tab
            dividerVisibility = isLast ? View.INVISIBLE : View.VISIBLE;
        } else {
            dividerVisibility = 0;
            itemRadius = 0;
        }

        int colorF4F4F4 = (dirtyFlags & 0x1000L) != 0 ? ColorRes.color_F4F4F4 : 0;
        int colorE4EDFF = (dirtyFlags & 0x2000L) != 0 ? ColorRes.color_E4EDFF : 0;
        // This is a colour resource id, not a resolved colour like the text colour. Outside mask
        // 0x25 it is 0, but it is then unused because setShapeStyle is not called.
        int itemBg = (dirtyFlags & 0x25L) != 0 ? (channelTabIsSelectGet ? colorE4EDFF : colorF4F4F4) : 0;

        // Runs only on a full rebind: the click listener and the fixed scaled sizes, which no
        // variable affects.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setOnClick(this.mboundView0, mCallback2);
            ScreenAdapter.setScaledHeight(this.mboundView0, 72);
            ScreenAdapter.setScaledMarginRight(this.mboundView1, 44);
            ScreenAdapter.setScaledTextSize(this.mboundView1, 28);
            ScreenAdapter.setScaledHeight(this.mboundView2, 28);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Guarded by 0x24, so an isSelect change on its own never writes the null name
            // computed for that case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, channelTabName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                this.mboundView1.setTextColor(dataTabTextColor);
                BindingAdapters.setTextBold(this.mboundView1, channelTabIsSelectGetJavaLangObjectNull);
                BindingAdapters.setShapeStyle(this.mboundView1, 22, 0, 0, 0, 0, 0, itemBg, 0, 0, 0, 0, 0, true,
                                    0, 0.0f);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ScreenAdapter.setScaledMarginLeft(this.mboundView1, itemRadius);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            this.mboundView2.setVisibility(dividerVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        DateTabVm dateTabVm = mDateTabVm;
        ChannelTabBean channelTab = mChannelTab;
        Integer position = mPosition;

        // Without a view model the click is ignored. The tab is passed as it stands at click time
        // and may be null.
        boolean dateTabVmJavaLangObjectNull = (dateTabVm) != (null);
        if (dateTabVmJavaLangObjectNull) {
            // position is unboxed, its value is not used
            position.intValue();
            dateTabVm.onChannelTabClick(channelTab);
        }
    }
}
