/*
 * Binds the mine screen's views to a MineVM. It reads income strings, a hide flag and user info
 * from the view model's observable fields, lays out and styles the views once, and routes clicks
 * back to the view model. Setters and field-change callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then clears those bits under the lock and refreshes only the views whose
 * inputs are flagged. Each click listener carries a position id that onItemClick switches on;
 * several ids look up a URL in the session's init info, reading the stored copy with a blocking
 * call when none is cached.
 */
package app.mine.databinding;

import kotlinx.coroutines.BuildersKt;

import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.Dispatchers;

import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.ServiceConfig;
import com.velvoria.android.ibase.bean.UserInfo;
import com.velvoria.android.mine.entity.MineInfoBean;
import com.velvoria.android.mine.entity.MineShouYi;
import com.velvoria.android.mine.ui.index.MineVM;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.session.SessionManager;
import app.ui.util.InitInfoFetcher;
import app.binding.ColorRes;
import app.mine.click.PositionClickListener;

import kotlin.jvm.internal.Ref;

/**
 * Implements the item click interface so that one onItemClick method serves all ten listeners,
 * told apart by the position id each carries.
 */
public class MineIndexBindingImpl extends MineFragmentBinding
    implements PositionClickListener.OnItemClickListener {

  /**
   * Pending-change bits, read and cleared by executeBindings. It starts at -1 (every bit set)
   * until the constructor's invalidateAll replaces it with 0x10. Every read and write happens
   * inside synchronized(this).
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  public final TextView withdrawButton;
  public final View dividerTop;
  public final View dividerBottom;
  public final TextView noticeText;
  public final View dividerNotice;
  public final TextView fansText;
  public final ImageView fansIcon;
  public final View dividerFans;
  public final ImageView roleLevelIcon;
  public final TextView inviteText;
  public final ImageView inviteIcon;
  public final TextView helpText;
  public final ImageView helpIcon;
  /**
   * Ten PositionClickListeners are created once in the constructor. executeBindings attaches them
   * to their views only on a full invalidation.
   */
  public final View.OnClickListener copyCodeClickListener;
  public final View.OnClickListener inviteClickListener;
  public final View.OnClickListener settingClickListener;
  public final View.OnClickListener fansClickListener;
  public final View.OnClickListener withdrawNoticeClickListener;
  public final View.OnClickListener withdrawArrowClickListener;
  public final View.OnClickListener withdrawClickListener;
  public final View.OnClickListener helpClickListener;
  public final View.OnClickListener settingItemClickListener;
  public final View.OnClickListener copyButtonClickListener;

  /**
   * Maps the 45 tagged views of the inflated layout into an array whose indices the private
   * constructor reads.
   */
  public MineIndexBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, null));
  }

  private MineIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Hands the superclass 31 views picked by index from the mapped array. It also passes a local
    // field count of 3, matching the three observable slots (0 to 2) that executeBindings
    // registers.
    super(bindingComponent, root, 3
        , (TextView) bindings[6]
        , (TextView) bindings[22]
        , (TextView) bindings[26]
        , (TextView) bindings[29]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[21]
        , (TextView) bindings[25]
        , (TextView) bindings[28]
        , (View) bindings[31]
        , (View) bindings[32]
        , (View) bindings[37]
        , (View) bindings[42]
        , (ImageView) bindings[34]
        , (ImageView) bindings[39]
        , (ImageView) bindings[43]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (View) bindings[17]
        , (View) bindings[8]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (View) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[18]
        , (TextView) bindings[9]
        , (View) bindings[19]
        , (View) bindings[23]
        , (View) bindings[27]
        , (ImageView) bindings[11]);
    // The layout's binding tags are only needed by mapBindings to locate views, so each view's tag
    // is reset to null once it has been found.
    this.copyButton.setTag(null);
    this.todayEstimateText.setTag(null);
    this.monthEstimateText.setTag(null);
    this.totalAccountText.setTag(null);
    this.todayAccountText.setTag(null);
    this.todayAccountLabel.setTag(null);
    this.todayEstimateLabel.setTag(null);
    this.monthEstimateLabel.setTag(null);
    this.totalAccountLabel.setTag(null);
    this.menuBackground.setTag(null);
    this.fansItem.setTag(null);
    this.inviteItem.setTag(null);
    this.settingItem.setTag(null);
    this.fansItemIcon.setTag(null);
    this.inviteItemIcon.setTag(null);
    this.settingItemIcon.setTag(null);
    this.avatarImage.setTag(null);
    this.codeText.setTag(null);
    // Views the superclass does not take are cast from the same array and kept here; bindings[0]
    // is the root ConstraintLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.withdrawButton = (TextView) bindings[10];
    this.withdrawButton.setTag(null);
    this.dividerTop = (View) bindings[20];
    this.dividerTop.setTag(null);
    this.dividerBottom = (View) bindings[24];
    this.dividerBottom.setTag(null);
    this.noticeText = (TextView) bindings[30];
    this.noticeText.setTag(null);
    this.dividerNotice = (View) bindings[33];
    this.dividerNotice.setTag(null);
    this.fansText = (TextView) bindings[35];
    this.fansText.setTag(null);
    this.fansIcon = (ImageView) bindings[36];
    this.fansIcon.setTag(null);
    this.dividerFans = (View) bindings[38];
    this.dividerFans.setTag(null);
    this.roleLevelIcon = (ImageView) bindings[4];
    this.roleLevelIcon.setTag(null);
    this.inviteText = (TextView) bindings[40];
    this.inviteText.setTag(null);
    this.inviteIcon = (ImageView) bindings[41];
    this.inviteIcon.setTag(null);
    this.helpText = (TextView) bindings[44];
    this.helpText.setTag(null);
    this.helpIcon = (ImageView) bindings[7];
    this.helpIcon.setTag(null);
    this.incomeCardBackground.setTag(null);
    this.balanceCardBackground.setTag(null);
    this.nameText.setTag(null);
    this.settingButton.setTag(null);
    this.estimateDivider.setTag(null);
    this.balanceLabel.setTag(null);
    this.balanceText.setTag(null);
    this.estimateTitleText.setTag(null);
    this.accountTitleText.setTag(null);
    this.todayCell.setTag(null);
    this.monthCell.setTag(null);
    this.totalCell.setTag(null);
    this.withdrawArrow.setTag(null);
    // Stores this binding on the root view under the data binding library's id, so the binding can
    // later be looked up from that view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Each listener reports its id to onItemClick: 1 settingButton, 2 codeText, 3 copyButton, 4
    // helpIcon, 5 withdrawButton, 6 withdrawArrow, 7 noticeText, 8 fansItem, 9 inviteItem, 10
    // settingItem, as wired by the setOnClick calls in executeBindings.
    this.copyCodeClickListener = new PositionClickListener(this, 2);
    this.inviteClickListener = new PositionClickListener(this, 9);
    this.settingClickListener = new PositionClickListener(this, 1);
    this.fansClickListener = new PositionClickListener(this, 8);
    this.withdrawNoticeClickListener = new PositionClickListener(this, 7);
    this.withdrawArrowClickListener = new PositionClickListener(this, 6);
    this.withdrawClickListener = new PositionClickListener(this, 5);
    this.helpClickListener = new PositionClickListener(this, 4);
    this.settingItemClickListener = new PositionClickListener(this, 10);
    this.copyButtonClickListener = new PositionClickListener(this, 3);
    // Marks everything dirty, so the first executeBindings applies the fixed layout and reads
    // every view model field.
    invalidateAll();
  }

  /**
   * Sets only bit 0x10, yet this reruns every section, because each data mask (0x19, 0x1a, 0x1c)
   * includes 0x10. Because it assigns rather than ORs, bits that were already pending are
   * replaced, which loses nothing since every section runs anyway.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

  /**
   * Returns true while any bit is set, that is, after a setter or field change and before
   * executeBindings takes and clears the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Variable id 14 is the view model. Any other id is ignored and reported back as false, meaning
   * this layout has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (14 == variableId) {
      setViewModel((MineVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x8 marks the view model itself as replaced. Every data mask includes 0x8, so a new view
   * model makes executeBindings re-read all three observable fields and move the registrations
   * onto them. The field is assigned outside the lock, and the rebind is requested after listeners
   * are told that property 14 changed.
   */
  @Override
  public void setViewModel(MineVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  /**
   * Called when a registered observable changes. localFieldId is the slot passed to
   * updateRegistration in executeBindings: 0 for income, 1 for the hide flag, 2 for info.
   * Returning true means a dirty bit was set and a rebind should follow; any other slot returns
   * false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShouYi(fieldId);
      case 1 :
        return onChangeViewModelHideFlag(fieldId);
      case 2 :
        return onChangeViewModelInfo(fieldId);
    }
    return false;
  }
  /**
   * Field ids other than 0 are ignored. An ObservableField reports 0 when its value is set, so a
   * set on isInRv raises bit 0x2, which only the 0x1a section reads.
   */
  public final boolean onChangeViewModelHideFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern for mineInfo: fieldId 0 raises bit 0x4, which only the 0x1c section tests.
   */
  public final boolean onChangeViewModelInfo(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern for mineShouYi: fieldId 0 raises bit 0x1, which only the 0x19 section tests.
   */
  public final boolean onChangeViewModelShouYi(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Applies all pending changes in one pass over a snapshot of the flags. The bits mean: 0x1
   * income changed, 0x2 hide flag changed, 0x4 info changed, 0x8 view model replaced, 0x10 full
   * invalidation. For example, after only mineShouYi.set() the flags are 0x1; that matches 0x19
   * alone, so only the six income texts are rewritten and the fixed styling is skipped.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means a change arriving during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
    MineVM viewModel = this.mViewModel;
    // Unless a section below overwrites them, these defaults are what the views receive: null
    // strings and image sources, and false for the visibility flags.
    int color1E2429 = 0;
    int color40444E = 0;
    int colorFFFFFF = 0;
    String viewModelShouYiTotalAccount = null;
    String viewModelShouYiMonthEstimate = null;
    String viewModelShouYiBalance = null;
    String viewModelShouYiNotice = null;
    String viewModelShouYiTodayEstimate = null;
    String viewModelShouYiTodayAccount = null;
    boolean viewModelHideFlagGetInvert = false;
    boolean viewModelInfoUserInfoIsShowCode = false;
    boolean viewModelInfoUserInfoIsShowFenSi = false;
    Object viewModelInfoUserInfoReturnAvatar = null;
    String viewModelInfoUserInfoReturnName = null;
    String viewModelInfoUserInfoRoleLevelImg = null;
    String viewModelInfoUserInfoReturnCode = null;

    // The colors are only used by the fixed styling block, which also runs only under 0x10, so
    // they are never applied while still 0.
    if ((dirtyFlags & 0x10L) != 0) {
      color1E2429 = ColorRes.color_1E2429;
      color40444E = ColorRes.color_40444E;
      colorFFFFFF = ColorRes.color_FFFFFF;
    }

    // Skips every view model read when none of the five bits is set.
    if ((dirtyFlags & 0x1fL) != 0) {
      // Income section: 0x19 means income changed, view model replaced, or full invalidation.
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableField<MineShouYi> viewModelShouYi = null;
        if (viewModel != null) {
          viewModelShouYi = viewModel.mineShouYi;
        }
        // Re-registers slot 0 on the current field, so its later changes reach onFieldChange; when
        // there is no view model, null is passed.
        updateRegistration(0, viewModelShouYi);
        MineShouYi viewModelShouYiGet = null;
        if (viewModelShouYi != null) {
          viewModelShouYiGet = viewModelShouYi.get();
        }
        // If the field holds null, all six income strings stay null and the matching texts are
        // cleared further down.
        if (viewModelShouYiGet != null) {
          viewModelShouYiMonthEstimate = viewModelShouYiGet.getMonthEstimate();
          viewModelShouYiBalance = viewModelShouYiGet.getBalance();
          viewModelShouYiNotice = viewModelShouYiGet.getNotice();
          viewModelShouYiTodayEstimate = viewModelShouYiGet.getTodayEstimate();
          viewModelShouYiTodayAccount = viewModelShouYiGet.getTodayAccount();
          viewModelShouYiTotalAccount = viewModelShouYiGet.getTotalAccount();
        }
      }

      // Hide-flag section: 0x1a means flag changed, view model replaced, or full invalidation.
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableField<Boolean> viewModelHideFlag = null;
        if (viewModel != null) {
          viewModelHideFlag = viewModel.isInRv;
        }
        // Slot 1 follows isInRv, so a later set on it comes back as localFieldId 1.
        updateRegistration(1, viewModelHideFlag);
        Boolean viewModelHideFlagGet = null;
        if (viewModelHideFlag != null) {
          viewModelHideFlagGet = viewModelHideFlag.get();
        }
        // safeUnbox turns a null Boolean into false. A missing view model, field or value
        // therefore counts as not hidden: the inverted value becomes true and the invite row and
        // role icon are shown.
        boolean safeUnboxViewModelHideFlagGet = ViewDataBinding.safeUnbox(viewModelHideFlagGet);
        if ((dirtyFlags & 0x1aL) != 0) {
          if (safeUnboxViewModelHideFlagGet) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
        viewModelHideFlagGetInvert = !safeUnboxViewModelHideFlagGet;
      }

      // Info section: 0x1c means info changed, view model replaced, or full invalidation.
      if ((dirtyFlags & 0x1cL) != 0) {
        ObservableField<MineInfoBean> viewModelInfo = null;
        if (viewModel != null) {
          viewModelInfo = viewModel.mineInfo;
        }
        // Slot 2 follows mineInfo. The user info is reached through two links that may be null; a
        // null at either leaves the code and fans views hidden, the name and code texts null, and
        // no avatar or role image source.
        updateRegistration(2, viewModelInfo);
        MineInfoBean viewModelInfoGet = null;
        if (viewModelInfo != null) {
          viewModelInfoGet = viewModelInfo.get();
        }
        UserInfo viewModelInfoUserInfo = null;
        if (viewModelInfoGet != null) {
          viewModelInfoUserInfo = viewModelInfoGet.getUserInfo();
        }
        if (viewModelInfoUserInfo != null) {
          viewModelInfoUserInfoRoleLevelImg = viewModelInfoUserInfo.getRoleLevelImg();
          viewModelInfoUserInfoReturnCode = viewModelInfoUserInfo.returnCode();
          viewModelInfoUserInfoIsShowCode = viewModelInfoUserInfo.isShowCode();
          viewModelInfoUserInfoIsShowFenSi = viewModelInfoUserInfo.isShowFenSi();
          viewModelInfoUserInfoReturnName = viewModelInfoUserInfo.returnName();
          viewModelInfoUserInfoReturnAvatar = viewModelInfoUserInfo.returnAvatar();
        }
      }
    }
    // Fixed sizes, margins, backgrounds and click listeners depend on no view model data. They are
    // applied only on a full invalidation, so setting a new view model does not redo them.
    if ((dirtyFlags & 0x10L) != 0) {
      BindingAdapters.setOnClick(this.copyButton, this.copyButtonClickListener);
      ScreenAdapter.setTextSize(this.copyButton, 24);
      ScreenAdapter.setMarginTop(this.todayEstimateText, 20);
      ScreenAdapter.setTextSize(this.todayEstimateText, 32);
      ScreenAdapter.setMarginTop(this.monthEstimateText, 20);
      ScreenAdapter.setTextSize(this.monthEstimateText, 32);
      ScreenAdapter.setMarginTop(this.totalAccountText, 20);
      ScreenAdapter.setTextSize(this.totalAccountText, 32);
      ScreenAdapter.setMarginTop(this.todayAccountText, 8);
      ScreenAdapter.setTextSize(this.todayAccountText, 40);
      ScreenAdapter.setMarginTop(this.todayAccountLabel, 36);
      ScreenAdapter.setTextSize(this.todayAccountLabel, 24);
      ScreenAdapter.setTextSize(this.todayEstimateLabel, 22);
      ScreenAdapter.setTextSize(this.monthEstimateLabel, 22);
      ScreenAdapter.setTextSize(this.totalAccountLabel, 22);
      ScreenAdapter.setMarginHorizontal(this.menuBackground, 24);
      ScreenAdapter.setMarginTop(this.menuBackground, 16);
      BindingAdapters.setShapeBackground(this.menuBackground, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, colorFFFFFF, 0, false, 0, 0.0F);
      BindingAdapters.setOnClick(this.fansItem, this.fansClickListener);
      ScreenAdapter.setHeight(this.fansItem, 112);
      BindingAdapters.setOnClick(this.inviteItem, this.inviteClickListener);
      ScreenAdapter.setHeight(this.inviteItem, 112);
      BindingAdapters.setOnClick(this.settingItem, this.settingItemClickListener);
      ScreenAdapter.setHeight(this.settingItem, 112);
      ScreenAdapter.setMarginStart(this.fansItemIcon, 16);
      ScreenAdapter.setSize(this.fansItemIcon, 48, 48);
      ScreenAdapter.setMarginStart(this.inviteItemIcon, 16);
      ScreenAdapter.setSize(this.inviteItemIcon, 48, 48);
      ScreenAdapter.setMarginStart(this.settingItemIcon, 16);
      ScreenAdapter.setSize(this.settingItemIcon, 48, 48);
      ScreenAdapter.setMarginStart(this.avatarImage, 24);
      ScreenAdapter.setMarginTop(this.avatarImage, 16);
      ScreenAdapter.setSize(this.avatarImage, 112, 112);
      BindingAdapters.setOnClick(this.codeText, this.copyCodeClickListener);
      ScreenAdapter.setMarginTop(this.codeText, 12);
      ScreenAdapter.setTextSize(this.codeText, 24);
      BindingAdapters.setOnClick(this.withdrawButton, this.withdrawClickListener);
      ScreenAdapter.setMarginEnd(this.withdrawButton, 8);
      ScreenAdapter.setTextSize(this.withdrawButton, 24);
      ScreenAdapter.setSize(this.dividerTop, 1, 80);
      ScreenAdapter.setSize(this.dividerBottom, 1, 80);
      BindingAdapters.setOnClick(this.noticeText, this.withdrawNoticeClickListener);
      ScreenAdapter.setHeight(this.noticeText, 8);
      ScreenAdapter.setMarginTop(this.noticeText, 8);
      ScreenAdapter.setTextSize(this.noticeText, 22);
      ScreenAdapter.setHeight(this.dividerNotice, 1);
      ScreenAdapter.setMarginEnd(this.dividerNotice, 20);
      ScreenAdapter.setMarginStart(this.fansText, 16);
      ScreenAdapter.setTextSize(this.fansText, 32);
      ScreenAdapter.setHeight(this.dividerFans, 1);
      ScreenAdapter.setMarginEnd(this.dividerFans, 20);
      ScreenAdapter.setHeight(this.roleLevelIcon, 32);
      ScreenAdapter.setMarginStart(this.roleLevelIcon, 8);
      ScreenAdapter.setMarginStart(this.inviteText, 16);
      ScreenAdapter.setTextSize(this.inviteText, 32);
      ScreenAdapter.setMarginStart(this.helpText, 16);
      ScreenAdapter.setTextSize(this.helpText, 32);
      BindingAdapters.setOnClick(this.helpIcon, this.helpClickListener);
      ScreenAdapter.setSize(this.helpIcon, 188, 52);
      ScreenAdapter.setHeight(this.incomeCardBackground, 280);
      ScreenAdapter.setMarginHorizontal(this.incomeCardBackground, 24);
      ScreenAdapter.setMarginTop(this.incomeCardBackground, 16);
      BindingAdapters.setShapeBackground(this.incomeCardBackground, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, colorFFFFFF, 0, false, 0, 0.0F);
      ScreenAdapter.setHeight(this.balanceCardBackground, 224);
      ScreenAdapter.setMarginHorizontal(this.balanceCardBackground, 24);
      ScreenAdapter.setMarginTop(this.balanceCardBackground, 40);
      BindingAdapters.setShapeBackground(this.balanceCardBackground, 8, 0, 0, 0, 0, 2, 0, 0, 0, 0, color40444E, color1E2429, false, 0, 0.0F);
      ScreenAdapter.setMarginStart(this.nameText, 24);
      ScreenAdapter.setTextSize(this.nameText, 36);
      BindingAdapters.setOnClick(this.settingButton, this.settingClickListener);
      ScreenAdapter.setSize(this.estimateDivider, 1, 80);
      ScreenAdapter.setMarginTop(this.balanceLabel, 36);
      ScreenAdapter.setTextSize(this.balanceLabel, 24);
      ScreenAdapter.setMarginTop(this.balanceText, 8);
      ScreenAdapter.setTextSize(this.balanceText, 40);
      ScreenAdapter.setMarginStart(this.estimateTitleText, 32);
      ScreenAdapter.setMarginTop(this.estimateTitleText, 24);
      ScreenAdapter.setTextSize(this.estimateTitleText, 28);
      ScreenAdapter.setMarginStart(this.accountTitleText, 32);
      ScreenAdapter.setMarginTop(this.accountTitleText, 24);
      ScreenAdapter.setTextSize(this.accountTitleText, 28);
      ScreenAdapter.setMarginTop(this.todayCell, 16);
      ScreenAdapter.setTextSize(this.todayCell, 22);
      ScreenAdapter.setSize(this.todayCell, 234, 136);
      ScreenAdapter.setMarginTop(this.monthCell, 16);
      ScreenAdapter.setTextSize(this.monthCell, 22);
      ScreenAdapter.setSize(this.monthCell, 234, 136);
      ScreenAdapter.setMarginTop(this.totalCell, 16);
      ScreenAdapter.setTextSize(this.totalCell, 22);
      ScreenAdapter.setSize(this.totalCell, 234, 136);
      BindingAdapters.setOnClick(this.withdrawArrow, this.withdrawArrowClickListener);
      ScreenAdapter.setMarginEnd(this.withdrawArrow, 36);
      ScreenAdapter.setSize(this.withdrawArrow, 12, 20);
    }
    // copyButton and codeText share isShowCode. fansItem, fansItemIcon, fansText, fansIcon and
    // dividerNotice share isShowFenSi, so each group hides and shows together.
    if ((dirtyFlags & 0x1cL) != 0) {
      BindingAdapters.setVisible(this.copyButton, viewModelInfoUserInfoIsShowCode);
      BindingAdapters.setVisible(this.fansItem, viewModelInfoUserInfoIsShowFenSi);
      BindingAdapters.setVisible(this.fansItemIcon, viewModelInfoUserInfoIsShowFenSi);
      BindingAdapters.loadImage(this.avatarImage, viewModelInfoUserInfoReturnAvatar, 1);
      TextViewBindingAdapter.setText(this.codeText, viewModelInfoUserInfoReturnCode);
      BindingAdapters.setVisible(this.codeText, viewModelInfoUserInfoIsShowCode);
      BindingAdapters.setVisible(this.dividerNotice, viewModelInfoUserInfoIsShowFenSi);
      BindingAdapters.setVisible(this.fansText, viewModelInfoUserInfoIsShowFenSi);
      BindingAdapters.setVisible(this.fansIcon, viewModelInfoUserInfoIsShowFenSi);
      BindingAdapters.loadImageUrl(this.roleLevelIcon, viewModelInfoUserInfoRoleLevelImg);
      TextViewBindingAdapter.setText(this.nameText, viewModelInfoUserInfoReturnName);
    }
    // Runs when income changes, the view model is replaced, or on full invalidation; null strings
    // clear the texts.
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.todayEstimateText, viewModelShouYiTodayEstimate);
      TextViewBindingAdapter.setText(this.monthEstimateText, viewModelShouYiMonthEstimate);
      TextViewBindingAdapter.setText(this.totalAccountText, viewModelShouYiTotalAccount);
      TextViewBindingAdapter.setText(this.todayAccountText, viewModelShouYiTodayAccount);
      TextViewBindingAdapter.setText(this.noticeText, viewModelShouYiNotice);
      TextViewBindingAdapter.setText(this.balanceText, viewModelShouYiBalance);
    }
    // All six views follow the inverted flag: isInRv true hides them, while false or null shows
    // them.
    if ((dirtyFlags & 0x1aL) != 0) {
      BindingAdapters.setVisible(this.inviteItem, viewModelHideFlagGetInvert);
      BindingAdapters.setVisible(this.inviteItemIcon, viewModelHideFlagGetInvert);
      BindingAdapters.setVisible(this.dividerFans, viewModelHideFlagGetInvert);
      BindingAdapters.setVisible(this.roleLevelIcon, viewModelHideFlagGetInvert);
      BindingAdapters.setVisible(this.inviteText, viewModelHideFlagGetInvert);
      BindingAdapters.setVisible(this.inviteIcon, viewModelHideFlagGetInvert);
    }
  }
  /**
   * Passes the ref, the key "init_info" and InitInfoBean.class to an InitInfoFetcher and runs it
   * on the IO dispatcher through runBlocking. The calling thread, here the click handler's,
   * therefore waits until the fetcher completes. Whatever the fetcher leaves in
   * initInfoRef.element is what the caller reads.
   */
  private static void fetchStoredInitInfo(Ref.ObjectRef<Parcelable> initInfoRef) {
    try {
      BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(initInfoRef, "init_info", InitInfoBean.class, null));
    } catch (InterruptedException e) {
      // Restores the interrupt status so code further up can still see it. The caller then reads
      // whatever the ref holds, possibly nothing, in which case it falls back to an empty URL.
      Thread.currentThread().interrupt();
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int positionId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    MineVM viewModel = this.mViewModel;

    // positionId is the id each PositionClickListener was built with in the constructor. Ids
    // outside 1 to 10 match no case and do nothing, and a null view model turns every case into a
    // no-op.
    switch(positionId) {
      // Settings button; id 10, the settings row, goes to the same path.
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.navigate("/mine/setting");
        }
        break;
      }
      // Tapping the code text (2) or the copy button (3) both copy, passing the view that was
      // tapped.
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {
          viewModel.copyCode(callbackArg_0);
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull2) {
          viewModel.copyCode(callbackArg_0);
        }
        break;
      }
      // Help icon: the URL comes from the service config's help entry, preferring the init info
      // cached in SessionManager.
      case 4: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull3) {
          // Stays empty when the init info, its service config or the help value is null, and
          // navigate is still called with it.
          String helpUrl = "";
          InitInfoBean initInfo = SessionManager.initInfo;
          // no cached init info: read the stored one
          if (initInfo == null) {
            // This read blocks the click on the current thread until fetchStoredInitInfo returns.
            Ref.ObjectRef<Parcelable> initInfoRef = new Ref.ObjectRef<>();
            fetchStoredInitInfo(initInfoRef);
            initInfo = (InitInfoBean) initInfoRef.element;
          }
          if (initInfo != null) {
            ServiceConfig serviceConfig = initInfo.getServiceConfig();
            if (serviceConfig != null) {
              String help = serviceConfig.getHelp();
              if (help != null) {
                helpUrl = help;
              }
            }
          }
          viewModel.navigate(helpUrl);
        }
        break;
      }
      // Withdraw button (5) and withdraw arrow (6) both open the withdraw flow directly, with no
      // URL lookup.
      case 5: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull4) {
          viewModel.openWithDraw();
        }
        break;
      }
      case 6: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull5) {
          viewModel.openWithDraw();
        }
        break;
      }
      // Notice text: same lookup as the help case, but reading the withdraw notice URL; it falls
      // back to an empty string the same way.
      case 7: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull6 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull6) {
          String withDrawNoticeUrl = "";
          InitInfoBean initInfo = SessionManager.initInfo;
          // no cached init info: read the stored one
          if (initInfo == null) {
            Ref.ObjectRef<Parcelable> initInfoRef = new Ref.ObjectRef<>();
            fetchStoredInitInfo(initInfoRef);
            initInfo = (InitInfoBean) initInfoRef.element;
          }
          if (initInfo != null) {
            ServiceConfig serviceConfig = initInfo.getServiceConfig();
            if (serviceConfig != null) {
              String noticeUrl = serviceConfig.getWithDrawNoticeUrl();
              if (noticeUrl != null) {
                withDrawNoticeUrl = noticeUrl;
              }
            }
          }
          viewModel.navigate(withDrawNoticeUrl);
        }
        break;
      }
      // Fans row: same lookup pattern, using the fans entry of the service config.
      case 8: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull7 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull7) {
          String fansUrl = "";
          InitInfoBean initInfo = SessionManager.initInfo;
          // no cached init info: read the stored one
          if (initInfo == null) {
            Ref.ObjectRef<Parcelable> initInfoRef = new Ref.ObjectRef<>();
            fetchStoredInitInfo(initInfoRef);
            initInfo = (InitInfoBean) initInfoRef.element;
          }
          if (initInfo != null) {
            ServiceConfig serviceConfig = initInfo.getServiceConfig();
            if (serviceConfig != null) {
              String fans = serviceConfig.getFans();
              if (fans != null) {
                fansUrl = fans;
              }
            }
          }
          viewModel.navigate(fansUrl);
        }
        break;
      }
      // Invite row: same lookup pattern, using the invite entry; this row is hidden while isInRv
      // is true.
      case 9: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull8 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull8) {
          String inviteUrl = "";
          InitInfoBean initInfo = SessionManager.initInfo;
          // no cached init info: read the stored one
          if (initInfo == null) {
            Ref.ObjectRef<Parcelable> initInfoRef = new Ref.ObjectRef<>();
            fetchStoredInitInfo(initInfoRef);
            initInfo = (InitInfoBean) initInfoRef.element;
          }
          if (initInfo != null) {
            ServiceConfig serviceConfig = initInfo.getServiceConfig();
            if (serviceConfig != null) {
              String invite = serviceConfig.getInvite();
              if (invite != null) {
                inviteUrl = invite;
              }
            }
          }
          viewModel.navigate(inviteUrl);
        }
        break;
      }
      // Settings row: same navigation as the settings button in case 1.
      case 10: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull9 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull9) {
          viewModel.navigate("/mine/setting");
        }
        break;
      }
    }
  }
}
