/*
 * Binds the goods-detail screen to its view model: a list in a RecyclerView, a progress layout,
 * two bottom buttons with sub-texts, and a bottom text with an image. Observable sources are
 * registered in four slots, and their changes set bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which snapshots and clears those bits and recomputes only the groups whose bits
 * are set. Button text sizes and visibilities depend on whether the item has a coupon and whether
 * the user is certified. Both button clicks come back through onPositionClick, which either calls
 * the view model's share handler or navigates with a copy action.
 */
package app.detail.binding;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BindingAdapters;
import app.core.LayoutRes;
import app.databinding4.CardHeaderBinding;
import app.layout.ScreenAdapter;
import app.goods.mapper.ColorIds;
import app.detail.listener.PositionClickListener;
import app.detail.ui.action.ShareCopyActionA;
import app.detail.ui.action.ShareCopyActionB;
import app.detail.ui.action.ShareCopyActionC;
import app.detail.ui.action.ShareCopyActionD;
import app.jump.resource.NavigationRouter;

import com.velvoria.android.common.view.shape.ShapeTextView;
import com.velvoria.android.detail.bean.GoodsDetailBean;
import com.velvoria.android.detail.bean.Item;
import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;
import com.velvoria.android.ibase.view.ProgressFrameLayout;

/**
 * Implements the position callback so that both bottom buttons share one click handler, told apart
 * by position.
 */
public class GoodsDetailBinding extends GoodsDetailBaseBinding implements PositionClickListener.OnPositionClickCallback {
  /**
   * Describes 13 binding slots; slot 12 is filled from the header layout included under the root
   * view in slot 0.
   */
  public static final IncludedLayouts sIncludes;

  /**
   * Left null, so mapBindings receives no extra table of views found by id.
   */
  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public final ProgressFrameLayout progressLayout;

  public final RecyclerView recyclerView;

  public final LinearLayout topLayout;

  public final LinearLayout leftButtonLayout;

  public final TextView leftButtonText;

  public final TextView leftSubText;

  public final LinearLayout rightButtonLayout;

  public final TextView rightButtonText;

  public final TextView rightSubText;

  /**
   * Reports position 1 to onPositionClick; it is attached to the left button layout only during
   * the static bindings.
   */
  public final View.OnClickListener leftClickListener;

  /**
   * Reports position 2 to onPositionClick for the right button layout.
   */
  public final View.OnClickListener rightClickListener;

  /**
   * Pending-change bits, guarded by synchronized(this): 0x1 item adapter, 0x2 progress state, 0x4
   * header, 0x8 goods detail, 0x10 view model, 0x20 full invalidation. Higher bits exist only in
   * the local copy inside executeBindings.
   */
  public long mDirtyFlags;

  static {
    // The include entry at index 0 places the action-bar layout's binding into slot 12, which the
    // constructor casts to CardHeaderBinding.
    sIncludes = new IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"layout_action_bar"}, new int[] {12}, new int[] {LayoutRes.layout_action_bar});
    sViewsWithIds = null;
  }

  public GoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree and fills the 13-slot array whose entries the private
    // constructor casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private GoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves four observable slots, numbered 0 to 3, for the registrations that onFieldChange
    // dispatches on.
    super(bindingComponent, root, 4
        , (CardHeaderBinding) bindings[12]
        , (ShapeTextView) bindings[10]
        , (ImageView) bindings[11]
        );
    // invalidateAll overwrites this at the end of the constructor, leaving only the
    // full-invalidation bit set.
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    // Each setTag(null) clears the layout tag that mapBindings used to locate the view.
    this.rootLayout.setTag(null);
    this.progressLayout = (ProgressFrameLayout) bindings[1];
    this.progressLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    this.topLayout = (LinearLayout) bindings[3];
    this.topLayout.setTag(null);
    this.leftButtonLayout = (LinearLayout) bindings[4];
    this.leftButtonLayout.setTag(null);
    this.leftButtonText = (TextView) bindings[5];
    this.leftButtonText.setTag(null);
    this.leftSubText = (TextView) bindings[6];
    this.leftSubText.setTag(null);
    this.rightButtonLayout = (LinearLayout) bindings[7];
    this.rightButtonLayout.setTag(null);
    this.rightButtonText = (TextView) bindings[8];
    this.rightButtonText.setTag(null);
    this.rightSubText = (TextView) bindings[9];
    this.rightSubText.setTag(null);
    this.bottomText.setTag(null);
    this.bottomImage.setTag(null);
    // Tags the root with this binding so that the binding can be fetched from the view later.
    setRootTag(root);
    // listeners
    this.leftClickListener = new PositionClickListener(this, 1);
    this.rightClickListener = new PositionClickListener(this, 2);
    // Schedules the first full bind; every field above must already be assigned, because
    // executeBindings reads them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 alone runs every group in executeBindings, because each
        // group mask includes 0x20.
        mDirtyFlags = 32L;
    }
    // The header keeps its own flags, so it must be invalidated separately.
    actionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if either this binding or the included header has changes not yet
    // applied.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (actionBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 14, the view model, is accepted; any other id changes nothing and returns
    // false.
    if (14 == variableId) {
      setViewModel((GoodsDetailVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model, marks 0x10 so every model-dependent group reruns, announces property 14 and
   * schedules a rebind. A null model binds null lists, texts and registrations on the next pass.
   */
  public void setViewModel(GoodsDetailVM ViewModel) {
    this.mViewModel = ViewModel;
    // The lock matches the one in executeBindings, so the bit cannot be lost between its snapshot
    // and its reset.
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner to the header so that both bindings observe under the same lifecycle.
    actionBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 item adapter, 1 progress state, 2 header,
    // 3 goods detail. An unknown slot returns false, so the base class schedules no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeCouponList(fieldId);
      case 1 :
        return onChangeState(fieldId);
      case 2 :
        return onChangeActionBar(fieldId);
      case 3 :
        return onChangeDetail(fieldId);
    }
    return false;
  }
  /**
   * Like the three handlers below, sets its dirty bit only for field id 0 and returns true so that
   * a rebind follows; any other field id returns false.
   */
  public final boolean onChangeActionBar(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeDetail(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeCouponList(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, so a change arriving during this pass sets fresh
    // bits and triggers another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the model once into a local so the whole pass uses one model even if setViewModel runs
    // meanwhile.
    GoodsDetailVM viewModel = mViewModel;
    int colorD31F1F = 0;
    int colorFEEFEE = 0;
    int colorE6D8D7 = 0;
    int colorBA1B1B = 0;
    me.tatarka.bindingcollectionadapter2.collections.MergeObservableList viewModelItemAdapter = null;
    me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> viewModelItemBindings = null;
    View.OnClickListener viewModelClickListener = null;
    int viewModelTabStateValue = 0;
    boolean haveCoupon = false;
    boolean noCoupon = false;
    boolean itemBottomTextEmpty = false;
    String earnText = null;
    String bottomLeftBtnText = null;
    String bottomRightBtnText = null;
    String itemBottomText = null;
    String bottomText2 = null;
    int bottomImageVisibility = 0;
    boolean userCertified = false;
    boolean couponNotCertified = false;
    int leftSubTextVisibility = 0;
    int rightSubTextVisibility = 0;
    int leftButtonTextSize = 0;
    int bottomTextVisibility = 0;
    int rightButtonTextSize = 0;

    // Color ids are loaded only on full invalidation, which is also the only case in which the
    // static block below uses them.
    if ((dirtyFlags & 0x20L) != 0) {
        colorFEEFEE = ColorIds.color_FEEFEE;
        colorE6D8D7 = ColorIds.color_E6D8D7;
        colorBA1B1B = ColorIds.color_BA1B1B;
        colorD31F1F = ColorIds.color_D31F1F;
    }

    // 0x3b joins the full, model, detail, state and adapter bits; each nested mask adds 0x20 and
    // 0x10 to a single source bit.
    if ((dirtyFlags & 0x3bL) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemAdapter
                    viewModelItemAdapter = viewModel.itemAdapter;
                    // read viewModel.itemBindings
                    viewModelItemBindings = viewModel.itemBindings;
                }
            // Moves registration slot 0 to the current adapter list and drops the previous one;
            // with no model it registers null.
            updateRegistration(0, viewModelItemAdapter);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                ObservableInt viewModelState = null;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.debouncer;
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                }
            // Observing the state makes later changes to it set 0x2 through onChangeState.
            updateRegistration(1, viewModelState);

                // A missing state leaves the value at 0.
                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelTabStateValue = viewModelState.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<GoodsDetailBean> goodsDetail = null;
                if (viewModel != null) {
                    // read viewModel.goodsDetail
                    goodsDetail = viewModel.goodsDetail;
                }
            // Observing the field makes replacing its value set 0x8 through onChangeDetail.
            updateRegistration(3, goodsDetail);

                GoodsDetailBean goodsDetailValue = null;
                if (goodsDetail != null) {
                    // read viewModel.goodsDetail.get()
                    goodsDetailValue = goodsDetail.get();
                }
                Item goodsDetailItem = null;
                if (goodsDetailValue != null) {
                    // read viewModel.goodsDetail.get().item
                    goodsDetailItem = goodsDetailValue.getItem();
                }
                String earnAmount = null;
                // A null anywhere along model, field, bean or item leaves every text null and
                // haveCoupon false, which then counts as no coupon.
                if (goodsDetailItem != null) {
                    bottomRightBtnText = goodsDetailItem.getBottomRightBtnText();
                    bottomLeftBtnText = goodsDetailItem.getBottomLeftBtnText();
                    haveCoupon = goodsDetailItem.haveCoupon();
                    itemBottomText = goodsDetailItem.returnBottomText();
                    bottomText2 = goodsDetailItem.getBottomText2();
                    earnAmount = goodsDetailItem.getEarnAmount();
                }
                // Records the coupon branch in local bits: 0x200 with a coupon, 0x100 without; the
                // certification read below tests 0x200.
                if((dirtyFlags & 0x38L) != 0) {
                    if(haveCoupon) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                noCoupon = !haveCoupon;
                itemBottomTextEmpty = TextUtils.isEmpty(itemBottomText);
                // Concatenation with the empty string always yields a String object, even when the
                // amount is null.
                earnText = "" + earnAmount;

                if((dirtyFlags & 0x38L) != 0) {
                    if(noCoupon) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // 0x400 marks a non-empty bottom text and is one of the bits that trigger the
                // certification read below.
                if((dirtyFlags & 0x38L) != 0) {
                    if(itemBottomTextEmpty) {
                            dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }

                // The image hides only when the bottom text is empty, while the bottom text itself
                // also hides for certified users.
                bottomImageVisibility = itemBottomTextEmpty ? View.GONE : View.VISIBLE;
        }
    }
    // 0x20600 covers coupon (0x200), no coupon (0x20000) and non-empty text (0x400). A detail pass
    // always sets 0x200 or 0x20000, so userCertified is read on every such pass. It is a plain
    // field with no registration, so changing it alone schedules no rebind.
    if ((dirtyFlags & 0x20600L) != 0) {
            if (viewModel != null) {
                // read viewModel.isUserCertified
                userCertified = viewModel.isUserCertified;
            }
            // The negation is taken only in the coupon branch; otherwise the flag keeps its
            // default.
            if ((dirtyFlags & 0x200L) != 0) {
                couponNotCertified = !userCertified;
            }
    }
    if ((dirtyFlags & 0x38L) != 0) {
            // Forcing false without a coupon makes couponNotCertified equal haveCoupon &&
            // !userCertified; for example, a coupon with an uncertified user gives true.
            if (!haveCoupon) {
                couponNotCertified = false;
            }
            // read TextUtils.isEmpty(viewModel.goodsDetail.get().item.returnBottomText) || viewModel.isUserCertified
            boolean hideBottomText = itemBottomTextEmpty || userCertified;
            // read !viewModel.goodsDetail.get().item.haveCoupon && viewModel.isUserCertified
            boolean certifiedNoCoupon = noCoupon && userCertified;

            // The branch bits below are set only on the local copy and are discarded when the
            // method returns.
            if((dirtyFlags & 0x38L) != 0) {
                if(couponNotCertified) {
                        dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(hideBottomText) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(certifiedNoCoupon) {
                        dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }

            // Coupon with an uncertified user: left sub text visible at size 22, right sub text
            // visible, right size 22. No coupon with a certified user: left sub text gone, left
            // size 28, right sub text gone, right size 28.
            leftSubTextVisibility = couponNotCertified ? View.VISIBLE : View.GONE;
            rightSubTextVisibility = certifiedNoCoupon ? View.GONE : View.VISIBLE;
            leftButtonTextSize = couponNotCertified ? 22 : 28;
            bottomTextVisibility = hideBottomText ? View.GONE : View.VISIBLE;
            rightButtonTextSize = certifiedNoCoupon ? 28 : 22;
    }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes the state value and the model's click listener; all other arguments are
            // fixed.
            ProgressFrameLayout.setProgressState(this.progressLayout, viewModelTabStateValue, 0, 0, null, false, viewModelClickListener, null, null, null, 0, 0, 0, 0, null, false);
        }
        // static bindings, applied after invalidateAll
        if ((dirtyFlags & 0x20L) != 0) {
            // These sizes go to ScreenAdapter as plain numbers and are applied only on full
            // invalidation, so model or data changes never reapply them.
            ScreenAdapter.setDimensionBottom(this.recyclerView, 130);
            BindingAdapters.setNestedScroll(this.recyclerView, false);
            ScreenAdapter.setDimensionHeight(this.topLayout, 130);
            ScreenAdapter.setDimensionPaddingLeft(this.topLayout, 24);
            ScreenAdapter.setDimensionPaddingRight(this.topLayout, 24);
            // Listeners are attached once; they read mViewModel at click time, so swapping the
            // model needs no re-attach.
            BindingAdapters.setOnClick(this.leftButtonLayout, leftClickListener);
            ScreenAdapter.setDimensionHeight(this.leftButtonLayout, 88);
            ScreenAdapter.setDimensionTop(this.leftButtonLayout, 16);
            // The left and right backgrounds differ in their color arguments and in which argument
            // positions receive 8.
            BindingAdapters.setShapeBackground(this.leftButtonLayout, 0, 8, 0, 8, 0, 0, colorFEEFEE, 0, colorE6D8D7, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setDimensionTop(this.leftSubText, 2);
            ScreenAdapter.setTextSize(this.leftSubText, 28);
            BindingAdapters.setOnClick(this.rightButtonLayout, rightClickListener);
            ScreenAdapter.setDimensionHeight(this.rightButtonLayout, 88);
            ScreenAdapter.setDimensionTop(this.rightButtonLayout, 16);
            BindingAdapters.setShapeBackground(this.rightButtonLayout, 0, 0, 8, 0, 8, 0, colorD31F1F, 0, colorBA1B1B, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setDimensionTop(this.rightSubText, 2);
            ScreenAdapter.setTextSize(this.rightSubText, 28);
            ScreenAdapter.setDimensionHeight(this.bottomText, 48);
            ScreenAdapter.setDimensionBottom(this.bottomText, 138);
            ScreenAdapter.setDimensionEnd(this.bottomText, 24);
            ScreenAdapter.setDimensionPaddingHorizontal(this.bottomText, 24);
            ScreenAdapter.setTextSize(this.bottomText, 26);
            ScreenAdapter.setDimensionHeight(this.bottomImage, 8);
            ScreenAdapter.setDimensionBottom(this.bottomImage, 130);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Rebinds the list whenever the adapter list or the model changes; with no model, both
            // the item binding and the list are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBindings), viewModelItemAdapter, null, null, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Text, size and visibility are rewritten together from the values computed in the
            // detail pass, so they stay consistent.
            TextViewBindingAdapter.setText(this.leftButtonText, bottomLeftBtnText);
            ScreenAdapter.setTextSize(this.leftButtonText, leftButtonTextSize);
            TextViewBindingAdapter.setText(this.leftSubText, earnText);
            this.leftSubText.setVisibility(leftSubTextVisibility);
            TextViewBindingAdapter.setText(this.rightButtonText, bottomRightBtnText);
            ScreenAdapter.setTextSize(this.rightButtonText, rightButtonTextSize);
            TextViewBindingAdapter.setText(this.rightSubText, bottomText2);
            this.rightSubText.setVisibility(rightSubTextVisibility);
            TextViewBindingAdapter.setText(this.bottomText, itemBottomText);
            this.bottomText.setVisibility(bottomTextVisibility);
            this.bottomImage.setVisibility(bottomImageVisibility);
        }
        // Runs the header's own pending bindings after this binding's, on every pass.
        executeBindingsOn(actionBar);
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, View v) {
        // localize variables for thread safety
        // viewModel
        GoodsDetailVM viewModel = mViewModel;

        // Position 1 is the left button and 2 the right. They mirror each other on certification:
        // the left button shares through onShareClick for uncertified users, the right one for
        // certified users, and the other case navigates.
        switch(position) {
            case 1: {
                if (viewModel != null) {
                    GoodsDetailBean detail = viewModel.goodsDetail.get();
                    Item item = detail != null ? detail.getItem() : null;
                    // A missing bean or item counts as no coupon.
                    boolean haveCoupon = item != null && item.haveCoupon();
                    if (!viewModel.isUserCertified) {
                        viewModel.onShareClick(v);
                    } else {
                        String resourceKey = viewModel.goodsSign.get();
                        // A null goodsSign value becomes the empty string before it is passed to
                        // navigation.
                        String text = resourceKey != null ? resourceKey : "";
                        if (haveCoupon) {
                            // Navigates with the share text and a copy action tied to the model: A
                            // with a coupon, B without. The numeric arguments are the same in all
                            // four calls.
                            NavigationRouter.RouteNavigator.navigate(NavigationRouter.router, BindingAdapters.getActivity(v), 1, 1, 3, text, null, null, new ShareCopyActionA(viewModel), 96);
                        } else {
                            NavigationRouter.RouteNavigator.navigate(NavigationRouter.router, BindingAdapters.getActivity(v), 1, 1, 3, text, null, null, new ShareCopyActionB(viewModel), 96);
                        }
                    }
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    GoodsDetailBean detail = viewModel.goodsDetail.get();
                    Item item = detail != null ? detail.getItem() : null;
                    boolean haveCoupon = item != null && item.haveCoupon();
                    // The check is the reverse of position 1: certified users share directly here.
                    if (viewModel.isUserCertified) {
                        viewModel.onShareClick(v);
                    } else {
                        String resourceKey = viewModel.goodsSign.get();
                        String text = resourceKey != null ? resourceKey : "";
                        if (haveCoupon) {
                            // Uses copy action C with a coupon and D without.
                            NavigationRouter.RouteNavigator.navigate(NavigationRouter.router, BindingAdapters.getActivity(v), 1, 1, 3, text, null, null, new ShareCopyActionC(viewModel), 96);
                        } else {
                            NavigationRouter.RouteNavigator.navigate(NavigationRouter.router, BindingAdapters.getActivity(v), 1, 1, 3, text, null, null, new ShareCopyActionD(viewModel), 96);
                        }
                    }
                }
                break;
            }
        }
    }

}
