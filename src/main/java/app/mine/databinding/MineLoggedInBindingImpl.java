/*
 * Binds the logged-in part of the mine screen to a MineVM. Name and avatar come from the
 * observable vm.mineInfo, the balance text from the observable vm.mineShouYi, and four click
 * targets call back into the vm. Each change sets a bit in mDirtyFlags, and executeBindings takes
 * and clears those bits, redoing only the work they cover. Fixed sizes, margins, backgrounds and
 * click listeners are applied only on a full invalidation, while observable changes touch just
 * their own views. Clicks arrive through PositionClickListener, which passes a numeric id back to
 * onItemClick.
 */
package app.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.binding.ColorRes;
import app.mine.click.PositionClickListener;

import com.velvoria.android.ibase.bean.UserInfo;
import com.velvoria.android.mine.entity.MineInfoBean;
import com.velvoria.android.mine.entity.MineShouYi;
import com.velvoria.android.mine.ui.index.MineVM;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MineLoggedInBindingImpl extends MineLoggedInBinding implements PositionClickListener.OnItemClickListener {

    public final ConstraintLayout mboundView0;
    public final TextView settingLabel;
    public final TextView withdrawText;
    /**
     * Each listener carries the id that onItemClick switches on: 1 is the setting button, 2 the
     * withdraw text, 3 the withdraw arrow and 4 the setting row (see the setClick calls in
     * executeBindings).
     */
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback8;

    public MineLoggedInBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 13 views, indices 0 to 12, from the layout, with no includes and no
        // extra ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private MineLoggedInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables are registered as local fields: 0 for balance and 1 for user info. The
        // array indices here decide which view each base-class field receives.
        super(bindingComponent, root, 2
            , (View) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            );
        // Every bound view, including the three kept only in this subclass, has its tag reset to
        // null after being collected.
        this.settingRow.setTag(null);
        this.settingIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingLabel = (TextView) bindings[12];
        this.settingLabel.setTag(null);
        this.withdrawText = (TextView) bindings[6];
        this.withdrawText.setTag(null);
        this.balanceCard.setTag(null);
        this.nameText.setTag(null);
        this.settingButton.setTag(null);
        this.balanceLabel.setTag(null);
        this.balanceText.setTag(null);
        this.statisticsText.setTag(null);
        this.withdrawArrow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 1);
        mCallback7 = new PositionClickListener(this, 2);
        mCallback9 = new PositionClickListener(this, 3);
        mCallback8 = new PositionClickListener(this, 4);
        // Runs after the listeners are created, because the full pass it requests attaches them
        // with setClick.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Ids 1 and 4 open the setting route, and ids 2 and 3 open withdraw. The vm is read at
        // click time, so a click before setVm, or after the vm is set to null, does nothing;
        // unknown ids are ignored.
        switch(sourceId) {
            case 1: {
                MineVM vm = this.vm;
                if (vm != null) {
                    vm.navigate("/mine/setting");
                }
                break;
            }
            case 2: {
                MineVM vm = this.vm;
                if (vm != null) {
                    vm.openWithDraw();
                }
                break;
            }
            case 3: {
                MineVM vm = this.vm;
                if (vm != null) {
                    vm.openWithDraw();
                }
                break;
            }
            case 4: {
                MineVM vm = this.vm;
                if (vm != null) {
                    vm.navigate("/mine/setting");
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by callbacks during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mineBalanceMineInfoBalance = null;
        int colorFFFFFF = 0;
        int color40444E = 0;
        int color1E2429 = 0;
        java.lang.Object mineUserInfoReturnAvatarMineUserInfoUserInfo = null;
        MineShouYi mineBalance = null;
        MineInfoBean mineUserInfo = null;
        java.lang.String mineUserInfoReturnName = null;
        UserInfo mineUserInfoUserInfo = null;
        MineVM vm = this.vm;
        ObservableField<MineShouYi> mineBalance1 = null;
        ObservableField<MineInfoBean> mineUserInfo1 = null;

        // Bit 0x8 is set only by invalidateAll, so these colours are read only on a full pass, and
        // the same mask guards their only use below.
        if ((dirtyFlags & 0x8L) != 0) {
            colorFFFFFF = ColorRes.color_FFFFFF;
            color40444E = ColorRes.color_40444E;
            color1E2429 = ColorRes.color_1E2429;
        }
        // Mask 0xf covers all four bits, and the inner masks split the work: 0xd is balance, vm or
        // full; 0xe is user info, vm or full.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.balance
                    mineBalance1 = vm.mineShouYi;
                }
                // Registers the vm's balance observable as local field 0, so its changes come back
                // through onChangeVmBalance.
                updateRegistration(0, mineBalance1);

                if (mineBalance1 != null) {
                    // read vm.balance.get()
                    mineBalance = mineBalance1.get();
                }

                // Any null link in vm, observable or value leaves the balance string null, and
                // that null is still passed to setText below.
                if (mineBalance != null) {
                    // read vm.balance.get().balance
                    mineBalanceMineInfoBalance = mineBalance.getBalance();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.userInfo
                    mineUserInfo1 = vm.mineInfo;
                }
                // Registers the user info observable as local field 1, which onChangeVmUserInfo
                // handles.
                updateRegistration(1, mineUserInfo1);

                if (mineUserInfo1 != null) {
                    // read vm.userInfo.get()
                    mineUserInfo = mineUserInfo1.get();
                }

                if (mineUserInfo != null) {
                    // read vm.userInfo.get().userInfo
                    mineUserInfoUserInfo = mineUserInfo.getUserInfo();
                }

                // Avatar and name both stay null unless the whole chain vm.mineInfo, get() and
                // getUserInfo() is non-null.
                if (mineUserInfoUserInfo != null) {
                    // read vm.userInfo.get().userInfo.returnAvatar
                    mineUserInfoReturnAvatarMineUserInfoUserInfo = mineUserInfoUserInfo.returnAvatar();
                    // read vm.userInfo.get().userInfo.returnName
                    mineUserInfoReturnName = mineUserInfoUserInfo.returnName();
                }
            }
        }
        // Fixed layout: scaled sizes, margins, text sizes, backgrounds and click listeners,
        // applied once per full invalidation rather than on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setClick(this.settingRow, this.mCallback8);
            ScreenAdapter.setScaledHeight(this.settingRow, 112);
            ScreenAdapter.setScaledMarginTop(this.settingRow, 26);
            BindingAdapters.setBackground(this.settingRow, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, colorFFFFFF, 0, false, 0, 0.0F);
            ScreenAdapter.setScaledMarginLeft(this.settingIcon, 16);
            ScreenAdapter.setScaledSize(this.settingIcon, 48, 48);
            ScreenAdapter.setScaledMarginLeft(this.avatarImage, 24);
            ScreenAdapter.setScaledMarginTop(this.avatarImage, 16);
            ScreenAdapter.setScaledSize(this.avatarImage, 112, 112);
            ScreenAdapter.setScaledMarginLeft(this.settingLabel, 16);
            ScreenAdapter.setScaledTextSize(this.settingLabel, 32);
            BindingAdapters.setClick(this.withdrawText, this.mCallback7);
            ScreenAdapter.setScaledMarginRight(this.withdrawText, 8);
            ScreenAdapter.setScaledTextSize(this.withdrawText, 24);
            ScreenAdapter.setScaledHeight(this.balanceCard, 224);
            ScreenAdapter.setScaledMarginHorizontal(this.balanceCard, 24);
            ScreenAdapter.setScaledMarginTop(this.balanceCard, 40);
            BindingAdapters.setBackground(this.balanceCard, 8, 0, 0, 0, 0, 2, 0, 0, 0, 0, color40444E, color1E2429, false, 0, 0.0F);
            ScreenAdapter.setScaledMarginLeft(this.nameText, 24);
            ScreenAdapter.setScaledTextSize(this.nameText, 36);
            BindingAdapters.setClick(this.settingButton, this.mCallback10);
            ScreenAdapter.setScaledMarginTop(this.balanceLabel, 36);
            ScreenAdapter.setScaledTextSize(this.balanceLabel, 24);
            ScreenAdapter.setScaledMarginTop(this.balanceText, 8);
            ScreenAdapter.setScaledTextSize(this.balanceText, 40);
            ScreenAdapter.setScaledMarginLeft(this.statisticsText, 32);
            ScreenAdapter.setScaledMarginTop(this.statisticsText, 24);
            ScreenAdapter.setScaledTextSize(this.statisticsText, 28);
            BindingAdapters.setClick(this.withdrawArrow, this.mCallback9);
            ScreenAdapter.setScaledMarginRight(this.withdrawArrow, 36);
            ScreenAdapter.setScaledSize(this.withdrawArrow, 12, 20);
        }
        // Example: when only the user info observable changes, dirtyFlags is 0x2. Then 0x2 & 0xe
        // is non-zero, so avatar and name are refreshed, while 0x2 & 0xd is 0, so the balance text
        // is left alone.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setMineInfoImage(this.avatarImage, mineUserInfoReturnAvatarMineUserInfoUserInfo, 1);
            TextViewBindingAdapter.setText(this.nameText, mineUserInfoReturnName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, mineBalanceMineInfoBalance);
        }
    }

    /**
     * Bit 0x4 lies in both the 0xd and 0xe masks, so a new vm re-reads and re-registers both
     * observables. It is not in 0x8, so the static layout is not reapplied.
     */
    @Override
    public void setVm(MineVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 14 is accepted; other ids return false without touching state.
            if (14 == variableId) {
                setVm((MineVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls: 0 is the balance observable and 1
        // the user info observable.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBalance(fieldId);
            case 1 :
                return onChangeVmUserInfo(fieldId);
        }
        return false;
    }
    public final boolean onChangeVmUserInfo(int fieldId) {
        // Only field id 0 marks the user info bit; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeVmBalance(int fieldId) {
        // Same rule as above, for the balance bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding has no included bindings, so its own flags alone decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which lies in every mask used by executeBindings, so the next
                // pass redoes all of it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.balance
        flag 1 (0x2L): vm.userInfo
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
