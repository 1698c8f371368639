/*
 * Binds one order list item: an OrderBean and an OrderListViewModel are written into 26 views
 * found by mapBindings, and three click listeners send goods, copy and expand taps back to
 * onItemClick. Setters and observed-field callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, derives the display values, adds
 * derived bits for the branches it picks, and writes only the view groups whose mask is hit. Two
 * ObservableFields, the bean's isExpand and the view model's hideAmount, are registered as local
 * fields 0 and 1, so flipping either reruns just the expand or masking work.
 */
package app.order.databinding2;

import androidx.core.os.BundleKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.order.click.ItemClickListener;
import app.order.databinding.ColorRes;
import app.order.databinding.DrawableRes;
import app.ui.util.ClipboardUtil;
import app.ui.util.Navigator;

import com.velvoria.android.order.bean.OrderBean;
import com.velvoria.android.order.bean.OrderExpandBean;
import com.velvoria.android.order.bean.UserInfo;
import com.velvoria.android.order.ui.manage.order.OrderListViewModel;
import com.velvoria.android.order.view.OrderExpandView;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements ItemClickCallback so the ItemClickListener instances built in the constructor can
 * hand taps back to this binding through onItemClick.
 */
public class OrderItemBindingImpl extends OrderItemBinding implements ItemClickListener.ItemClickCallback {
    // dirty bits: 0x1 orderBean.isExpand, 0x2 viewModel.hideAmount, 0x8 orderBean, 0x10 viewModel, 0x20 all
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout itemRoot;
    public final LinearLayout goodsLayout;
    public final TextView payAmountText;
    public final LinearLayout secondaryLayout;
    public final TextView orderNoText;
    public final TextView copyText;
    public final View spacerView;
    public final LinearLayout statusLayout;
    public final TextView statusTitleText;
    public final TextView statusValueText;
    public final LinearLayout invalidTimeLayout;
    public final TextView invalidTimeLabel;
    public final ImageView avatarImage;
    public final TextView invalidTimeText;
    public final TextView incomeText;
    public final View expandDivider;
    public final OrderExpandView expandView;
    public final LinearLayout expandButton;
    public final ImageView expandArrow;
    public final TextView nickNameText;
    public final ImageView buyStatusIcon;
    public final TextView statusNameText;
    public final LinearLayout goodsImageLayout;
    public final ImageView goodsImage;
    public final LinearLayout goodsInfoLayout;
    public final TextView titleText;
    /**
     * Each listener carries the id that onItemClick switches on: 1 for the goods block, 3 for the
     * expand button and 2 for the copy text. They are attached to their views in the full-rebind
     * block of executeBindings.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;

    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: slot 0 holds the bean's isExpand field and
        // slot 1 the view model's hideAmount, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Index 0 is the root layout and the other 25 slots are the child views cast below, so the
        // layout must yield views in exactly this index order and type or the casts throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, null, null);
        this.itemRoot = (LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.goodsLayout = (LinearLayout) bindings[1];
        this.goodsLayout.setTag(null);
        this.payAmountText = (TextView) bindings[10];
        this.payAmountText.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[11];
        this.secondaryLayout.setTag(null);
        this.orderNoText = (TextView) bindings[12];
        this.orderNoText.setTag(null);
        this.copyText = (TextView) bindings[13];
        this.copyText.setTag(null);
        this.spacerView = (View) bindings[14];
        this.spacerView.setTag(null);
        this.statusLayout = (LinearLayout) bindings[15];
        this.statusLayout.setTag(null);
        this.statusTitleText = (TextView) bindings[16];
        this.statusTitleText.setTag(null);
        this.statusValueText = (TextView) bindings[17];
        this.statusValueText.setTag(null);
        this.invalidTimeLayout = (LinearLayout) bindings[18];
        this.invalidTimeLayout.setTag(null);
        this.invalidTimeLabel = (TextView) bindings[19];
        this.invalidTimeLabel.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.invalidTimeText = (TextView) bindings[20];
        this.invalidTimeText.setTag(null);
        this.incomeText = (TextView) bindings[21];
        this.incomeText.setTag(null);
        this.expandDivider = (View) bindings[22];
        this.expandDivider.setTag(null);
        this.expandView = (OrderExpandView) bindings[23];
        this.expandView.setTag(null);
        this.expandButton = (LinearLayout) bindings[24];
        this.expandButton.setTag(null);
        this.expandArrow = (ImageView) bindings[25];
        this.expandArrow.setTag(null);
        this.nickNameText = (TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.buyStatusIcon = (ImageView) bindings[4];
        this.buyStatusIcon.setTag(null);
        this.statusNameText = (TextView) bindings[5];
        this.statusNameText.setTag(null);
        this.goodsImageLayout = (LinearLayout) bindings[6];
        this.goodsImageLayout.setTag(null);
        this.goodsImage = (ImageView) bindings[7];
        this.goodsImage.setTag(null);
        this.goodsInfoLayout = (LinearLayout) bindings[8];
        this.goodsInfoLayout.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 1);
        mCallback4 = new ItemClickListener(this, 3);
        mCallback3 = new ItemClickListener(this, 2);
        // Schedules the first pass, which is the one that attaches listeners and sets sizes and
        // shapes, because that work needs bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone matches every mask executeBindings
                // tests first (0x28, 0x29, 0x30, 0x38, 0x39, 0x3a), so every section runs.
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
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((OrderListViewModel) variable);
        }
        else if (2 == variableId) {
            setOrderBean((OrderBean) variable);
        }
        else if (13 == variableId) {
            Integer sortId = (Integer) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x10, so the next pass recomputes the memberMode visibilities, re-registers
     * hideAmount, rebuilds the expand list and re-evaluates the invalid-time row. The bean-only
     * text block (0x28) and the expand block (0x29) are skipped.
     */
    public void setViewModel(OrderListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Marks 0x8, which lies inside the text (0x28), expand (0x29), status (0x38) and hide (0x3a)
     * masks, so nearly every bean-derived value is recomputed. notifyPropertyChanged(2) uses the
     * same id that setVariable maps to the bean.
     */
    public void setOrderBean(OrderBean OrderBean) {
        this.mOrderBean = OrderBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ObservableField<?> orderBeanIsExpand = (ObservableField<?>) object;
                return onChangeOrderBeanIsExpand(fieldId);
            }
            case 1 : {
                ObservableField<?> viewModelHideAmount = (ObservableField<?>) object;
                return onChangeViewModelStatus(fieldId);
            }
        }
        return false;
    }
    // fieldId 0 is BR._all
    public final boolean onChangeOrderBeanIsExpand(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 for a hideAmount change. 0x2 lies only in the 0x3a mask, so the pass rereads
     * hideAmount and rewrites the income and nickname texts without touching the bean-driven
     * views.
     */
    public final boolean onChangeViewModelStatus(int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock the setters use. A change that arrives
        // while views are being written therefore sets fresh bits and triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so the whole pass works on one bean and one view
        // model even if a setter runs meanwhile.
        OrderBean orderBean = mOrderBean;
        OrderListViewModel viewModel = mViewModel;
        int colorE6E6E6;
        int colorFFFFFF;
        int colorF4F4F4;
        // The colors are needed only by the shape calls in the full-rebind block, so they are read
        // only when 0x20 is set and stay 0 otherwise.
        if ((dirtyFlags & 0x20L) != 0L) {
            colorE6E6E6 = ColorRes.color_E6E6E6;
            colorFFFFFF = ColorRes.color_FFFFFF;
            colorF4F4F4 = ColorRes.color_F4F4F4;
        } else {
            colorE6E6E6 = 0;
            colorFFFFFF = 0;
            colorF4F4F4 = 0;
        }
        boolean isInvalidOrder;
        String statusValue;
        String title;
        String statusName;
        String avatar;
        String payAmountLabel;
        int statusTextColor;
        int expandVisibility;
        Drawable arrowDrawable;
        UserInfo userInfo;
        String invalidTime;
        String image;
        String statusTitle;
        String orderNoLabel;
        Drawable buyStatusDrawable;
        // 0x39 covers full rebind, a view model change, a bean change and an isExpand change.
        // Outside it, every bean-derived local defaults to null, 0 or false.
        if ((dirtyFlags & 0x39L) != 0L) {
            long orderBeanFlags = dirtyFlags & 0x28L;
            if (orderBeanFlags != 0L) {
                int buyStatus;
                String orderNo;
                String payAmount;
                // A null bean yields null strings and zero numbers instead of throwing.
                if (orderBean != null) {
                    statusTextColor = orderBean.getStatusTextColor();
                    userInfo = orderBean.getUserInfo();
                    buyStatus = orderBean.getBuyStatus();
                    orderNo = orderBean.getOrderNo();
                    statusTitle = orderBean.getStatusTitle();
                    image = orderBean.getImage();
                    invalidTime = orderBean.getInvalidTime();
                    statusValue = orderBean.getStatusValue();
                    title = orderBean.getTitle();
                    statusName = orderBean.getStatusName();
                    payAmount = orderBean.getPayAmount();
                } else {
                    orderNo = null;
                    buyStatus = 0;
                    statusTextColor = 0;
                    userInfo = null;
                    payAmount = null;
                    statusTitle = null;
                    image = null;
                    invalidTime = null;
                    statusValue = null;
                    title = null;
                    statusName = null;
                }
                avatar = userInfo != null ? userInfo.getAvatar() : null;
                // A buyStatus of exactly 1 selects one icon resource. Any other value, including
                // the 0 from a null bean, selects the other.
                boolean isBuy = buyStatus == 1;
                // Java string concatenation turns a null order number or pay amount into the text
                // null after the fixed prefix.
                orderNoLabel = "\u8ba2\u5355\u7f16\u53f7:" + orderNo;
                payAmountLabel = "\u5b9e\u4ed8 " + payAmount;
                if (orderBeanFlags != 0L) {
                    dirtyFlags |= isBuy ? 128L : 64L;
                }
                buyStatusDrawable = getDrawableFromResource(buyStatusIcon, isBuy ? DrawableRes.ic_order_tui : DrawableRes.text_order_mai);
            } else {
                orderNoLabel = null;
                buyStatusDrawable = null;
                statusTextColor = 0;
                userInfo = null;
                payAmountLabel = null;
                avatar = null;
                statusTitle = null;
                image = null;
                invalidTime = null;
                statusValue = null;
                title = null;
                statusName = null;
            }
            // updateRegistration points slot 0 at the current bean's field, replacing any field
            // observed for an earlier bean, and a null field stops observation. safeUnbox reads a
            // null value as false, so the item then counts as collapsed.
            long expandFlags = dirtyFlags & 0x29L;
            if (expandFlags != 0L) {
                ObservableField<Boolean> expand;
                if (orderBean != null) {
                    expand = orderBean.isExpand();
                } else {
                    expand = null;
                }
                updateRegistration(0, expand);
                boolean isExpanded = safeUnbox(expand != null ? expand.get() : null);
                if (expandFlags != 0L) {
                    if (isExpanded) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x100000L;
                    }
                }
                // Expanded shows the expand view and collapsed hides it.
                expandVisibility = isExpanded ? View.VISIBLE : View.GONE;
                arrowDrawable = getDrawableFromResource(expandArrow, isExpanded ? DrawableRes.ic_arrow_order_up : DrawableRes.ic_arrow_order);
            } else {
                arrowDrawable = null;
                expandVisibility = 0;
            }
            // isInvalidOrder is true only for orderStatus 4, and a null bean gives 0 and therefore
            // false. The true case adds 0x200, which triggers the memberMode reread further down.
            long statusFlags = dirtyFlags & 0x38L;
            if (statusFlags != 0L) {
                isInvalidOrder = (orderBean != null ? orderBean.getOrderStatus() : 0) == 4;
                if (statusFlags != 0L) {
                    dirtyFlags |= isInvalidOrder ? 512L : 256L;
                }
            } else {
                isInvalidOrder = false;
            }
        } else {
            isInvalidOrder = false;
            arrowDrawable = null;
            statusTitle = null;
            invalidTime = null;
            statusValue = null;
            title = null;
            statusName = null;
            avatar = null;
            expandVisibility = 0;
            orderNoLabel = null;
            image = null;
            buyStatusDrawable = null;
            payAmountLabel = null;
            userInfo = null;
            statusTextColor = 0;
        }
        long modeFlag = 262144L;
        boolean hideAmount;
        int secondaryVisibility;
        boolean memberMode;
        int primaryVisibility;
        ArrayList<OrderExpandBean> expandBeans;
        // 0x3a adds the hideAmount bit to the 0x38 set. A hideAmount change alone enters here but
        // leaves expandBeans null and memberMode false, since those parts need 0x38 or 0x30.
        if ((dirtyFlags & 0x3aL) != 0L) {
            // The list is built only when orderBean is set. A bean with a
            // status not listed here leaves the list empty.
            if ((dirtyFlags & 0x38L) != 0L && orderBean != null) {
                expandBeans = new ArrayList<>();
                int orderStatus = orderBean.getOrderStatus();
                OrderExpandBean bean;
                // Example: status 1 gives two rows (income, order number) and status 2 or 3 gives
                // three (income, create time, order number). Status 4 gives four, with its income
                // and invalid-time rows built inline with copying switched off. Status 5 gives
                // only the order number row.
                if (orderStatus == 1) {
                    bean = BindingAdapters.incomeItem(orderBean.getIncomeInfo());
                    expandBeans.add(bean);
                    expandBeans.add(BindingAdapters.orderNoItem(orderBean.getOrderNo()));
                } else if (orderStatus == 2 || orderStatus == 3) {
                    expandBeans.add(BindingAdapters.incomeItem(orderBean.getIncomeInfo()));
                    bean = BindingAdapters.createTimeItem(orderBean.getCreateTime());
                    expandBeans.add(bean);
                    expandBeans.add(BindingAdapters.orderNoItem(orderBean.getOrderNo()));
                } else if (orderStatus == 4) {
                    String incomeInfo = orderBean.getIncomeInfo();
                    OrderExpandBean incomeBean = new OrderExpandBean();
                    incomeBean.setName("\u9884\u4f30\u4f63\u91d1");
                    incomeBean.setContent(incomeInfo);
                    incomeBean.setShowCopy(false);
                    expandBeans.add(incomeBean);
                    expandBeans.add(BindingAdapters.createTimeItem(orderBean.getCreateTime()));
                    String beanInvalidTime = orderBean.getInvalidTime();
                    bean = new OrderExpandBean();
                    bean.setName("\u5931\u6548\u65f6\u95f4");
                    bean.setContent(beanInvalidTime);
                    bean.setShowCopy(false);
                    expandBeans.add(bean);
                    expandBeans.add(BindingAdapters.orderNoItem(orderBean.getOrderNo()));
                } else if (orderStatus == 5) {
                    expandBeans.add(BindingAdapters.orderNoItem(orderBean.getOrderNo()));
                }
            } else {
                expandBeans = null;
            }
            long viewModelFlags = dirtyFlags & 0x30L;
            // With memberMode on, the primary views (pay amount, divider, expand button) become
            // GONE and the secondary layout VISIBLE; off reverses this. A null view model counts
            // as off.
            if (viewModelFlags != 0L) {
                if (viewModel != null) {
                    memberMode = viewModel.memberMode;
                } else {
                    memberMode = false;
                }
                if (viewModelFlags != 0L) {
                    if (memberMode) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                    }
                }
                primaryVisibility = memberMode ? View.GONE : View.VISIBLE;
                secondaryVisibility = !memberMode ? View.GONE : View.VISIBLE;
            } else {
                memberMode = false;
                primaryVisibility = 0;
                secondaryVisibility = 0;
            }
            ObservableField<Boolean> hideAmountField;
            if (viewModel != null) {
                hideAmountField = viewModel.hideAmount;
            } else {
                hideAmountField = null;
            }
            // hideAmount is re-registered as slot 1 each time this branch runs, so swapping the
            // view model moves observation to the new field. A null field reads as false.
            updateRegistration(1, hideAmountField);
            hideAmount = safeUnbox(hideAmountField != null ? hideAmountField.get() : null);
            // Not hidden adds 0x400 and 0x1000, which unlock the real income and nickname below.
            // Hidden adds 0x800 and 0x2000, which leaves both null until they are masked.
            if ((dirtyFlags & 0x3aL) != 0L) {
                if (hideAmount) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                }
            }
        } else {
            memberMode = false;
            primaryVisibility = 0;
            hideAmount = false;
            expandBeans = null;
            secondaryVisibility = 0;
        }
        // Entered only for a status-4 order (bit 0x200). memberMode is reread from the view model
        // here because, when only the bean changed, the 0x30 branch above did not run and
        // memberMode is still false.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                memberMode = viewModel.memberMode;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                long flags;
                if (memberMode) {
                    flags = dirtyFlags | 0x8000L;
                    modeFlag = 524288L;
                } else {
                    flags = dirtyFlags | 0x4000L;
                }
                dirtyFlags = flags | modeFlag;
            }
        }
        String nickName;
        String incomeLabel;
        // Example: after hideAmount turns false (bit 0x2 only), userInfo is null because the 0x39
        // block was skipped, so it is fetched again from the bean before the nickname is read.
        if ((dirtyFlags & 0x1400L) != 0L) {
            if ((dirtyFlags & 0x1000L) != 0L) {
                if (orderBean != null) {
                    userInfo = orderBean.getUserInfo();
                }
                if (userInfo != null) {
                    nickName = userInfo.getNickName();
                } else {
                    nickName = null;
                }
            } else {
                nickName = null;
            }
            // With a null bean the income text becomes the fixed prefix followed by null.
            incomeLabel = (dirtyFlags & 0x400L) != 0L
                    ? "\u9884\u4f30\u6536\u5165 " + (orderBean != null ? orderBean.getUserTotalFee() : null)
                    : null;
        } else {
            incomeLabel = null;
            nickName = null;
        }
        long invalidTimeFlags = dirtyFlags & 0x38L;
        int invalidTimeVisibility;
        // memberMode is overwritten here and then reused as the visibility switch, so nothing
        // after this point may rely on it still holding the view model's value.
        if (invalidTimeFlags != 0L) {
            // The invalid-time row is shown only when the order has status 4 and memberMode is on;
            // in every other case it is GONE.
            if (!isInvalidOrder) {
                memberMode = false;
            }
            if (invalidTimeFlags != 0L) {
                dirtyFlags |= memberMode ? 8388608L : 4194304L;
            }
            invalidTimeVisibility = !memberMode ? View.GONE : View.VISIBLE;
        } else {
            invalidTimeVisibility = 0;
        }
        long hideFlags = dirtyFlags & 0x3aL;
        // When hideAmount is true, both texts are replaced by masked values whatever was computed
        // above; when false, they keep the real income and nickname. Outside this mask both are
        // null, but nothing is written, since the setText calls below test the same mask.
        if (hideFlags != 0L) {
            if (hideAmount) {
                incomeLabel = "\u9884\u4f30\u6536\u5165 ***";
            }
            if (hideAmount) {
                nickName = "***";
            }
        } else {
            incomeLabel = null;
            nickName = null;
        }
        // Runs only on a full rebind (0x20), so these listeners, sizes and rounded backgrounds are
        // applied once and not repeated on later data changes. The two background shapes use the
        // colors read at the top of the pass.
        if ((dirtyFlags & 0x20L) != 0L) {
            ScreenAdapter.setScaledMarginTop(this.itemRoot, 16);
            BindingAdapters.setOnClick(this.goodsLayout, this.mCallback2);
            ScreenAdapter.setScaledMarginBottom(this.goodsLayout, 14);
            ScreenAdapter.setScaledPaddingLeft(this.goodsLayout, 24);
            ScreenAdapter.setScaledPaddingRight(this.goodsLayout, 24);
            ScreenAdapter.setScaledPaddingTop(this.goodsLayout, 24);
            BindingAdapters.setShape(this.goodsLayout, 8, 0, 0, 0, 0, 0, colorFFFFFF, 0, colorE6E6E6, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledTextSize(this.payAmountText, 24);
            ScreenAdapter.setScaledTextSize(this.orderNoText, 24);
            BindingAdapters.setOnClick(this.copyText, this.mCallback3);
            ScreenAdapter.setScaledTextSize(this.copyText, 24);
            ScreenAdapter.setScaledMarginTop(this.spacerView, 16);
            ScreenAdapter.setScaledMarginTop(this.statusLayout, 18);
            ScreenAdapter.setScaledTextSize(this.statusTitleText, 24);
            ScreenAdapter.setScaledMarginLeft(this.statusValueText, 8);
            ScreenAdapter.setScaledTextSize(this.statusValueText, 24);
            ScreenAdapter.setScaledMarginTop(this.invalidTimeLayout, 8);
            ScreenAdapter.setScaledTextSize(this.invalidTimeLabel, 24);
            ScreenAdapter.setScaledSize(this.avatarImage, 40, 40);
            ScreenAdapter.setScaledMarginLeft(this.invalidTimeText, 8);
            ScreenAdapter.setScaledTextSize(this.invalidTimeText, 24);
            ScreenAdapter.setScaledTextSize(this.incomeText, 24);
            ScreenAdapter.setScaledMarginTop(this.expandDivider, 16);
            BindingAdapters.setOnClick(this.expandButton, this.mCallback4);
            ScreenAdapter.setScaledHeight(this.expandButton, 40);
            ScreenAdapter.setScaledMarginTop(this.expandButton, 16);
            BindingAdapters.setShape(this.expandButton, 4, 0, 0, 0, 0, 0, colorFFFFFF, 0, colorF4F4F4, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledMarginLeft(this.nickNameText, 8);
            ScreenAdapter.setScaledTextSize(this.nickNameText, 24);
            ScreenAdapter.setScaledMarginLeft(this.buyStatusIcon, 8);
            ScreenAdapter.setScaledSize(this.buyStatusIcon, 30, 30);
            ScreenAdapter.setScaledTextSize(this.statusNameText, 24);
            ScreenAdapter.setScaledHeight(this.goodsImageLayout, 160);
            ScreenAdapter.setScaledMarginTop(this.goodsImageLayout, 24);
            ScreenAdapter.setScaledSize(this.goodsImage, 160, 160);
            BindingAdapters.setShape(this.goodsImage, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, 0, 0.0F);
            ScreenAdapter.setScaledMarginLeft(this.goodsInfoLayout, 16);
            BindingAdapters.setBold(this.titleText, Boolean.valueOf(true));
            ScreenAdapter.setScaledTextSize(this.titleText, 28);
        }
        // Bean texts, icons and images are written only on a bean change or a full rebind. An
        // isExpand or hideAmount change alone leaves them as they are.
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.payAmountText, payAmountLabel);
            TextViewBindingAdapter.setText(this.orderNoText, orderNoLabel);
            TextViewBindingAdapter.setText(this.statusTitleText, statusTitle);
            TextViewBindingAdapter.setText(this.statusValueText, statusValue);
            BindingAdapters.loadImage(this.avatarImage, avatar, 1);
            TextViewBindingAdapter.setText(this.invalidTimeText, invalidTime);
            BindingAdapters.setDrawable(this.buyStatusIcon, buyStatusDrawable);
            TextViewBindingAdapter.setText(this.statusNameText, statusName);
            // setTextColor takes a color value, not a resource id, so statusTextColor is applied
            // as is. A null bean gives 0, which is a fully transparent color.
            this.statusNameText.setTextColor(statusTextColor);
            BindingAdapters.loadRoundImage(this.goodsImage, image, 4, 5);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The memberMode visibilities are applied only on a view model change or a full rebind.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.payAmountText.setVisibility(primaryVisibility);
            this.secondaryLayout.setVisibility(secondaryVisibility);
            this.expandDivider.setVisibility(primaryVisibility);
            this.expandButton.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.invalidTimeLayout.setVisibility(invalidTimeVisibility);
            OrderExpandView view = this.expandView;
            view.orderExpands.clear();
            // The expand list is rebuilt in place. A null expandBeans here, which happens with no
            // orderBean, leaves the list empty.
            if (expandBeans != null) {
                view.orderExpands.addAll(expandBeans);
            }
        }
        if (hideFlags != 0L) {
            TextViewBindingAdapter.setText(this.incomeText, incomeLabel);
            TextViewBindingAdapter.setText(this.nickNameText, nickName);
        }
        // An isExpand toggle reaches only this block, which updates the expand view's visibility
        // and the arrow icon.
        if ((dirtyFlags & 0x29L) != 0L) {
            this.expandView.setVisibility(expandVisibility);
            BindingAdapters.setDrawable(this.expandArrow, arrowDrawable);
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // orderBean
                OrderBean orderBean = mOrderBean;
                // viewModel
                OrderListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // orderBean != null
                boolean orderBeanJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // orderBean != null
                orderBeanJavaLangObjectNull = (orderBean) != (null);
                // orderBean != null && viewModel != null
                boolean orderBeanJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // orderBean != null && viewModel != null
                orderBeanJavaLangObjectNullViewModelJavaLangObjectNull = (orderBeanJavaLangObjectNull) && (viewModelJavaLangObjectNull);



                // Goes to the goods detail route only when both a bean and a view model are bound,
                // passing the bean's goodsSign under the goodsSign key.
                if (orderBeanJavaLangObjectNullViewModelJavaLangObjectNull) {


                    java.lang.String goodsSign = orderBean.getGoodsSign();

                    Navigator.navigate("/goods/goodsDetail", BundleKt.bundleOf(new Pair[]{new Pair("goodsSign", goodsSign)}));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // orderBean
                OrderBean orderBean = mOrderBean;
                // viewModel
                OrderListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                // Runs when a view model is bound. A null isExpand value compares unequal to TRUE,
                // so the first tap sets it to true. Setting the field notifies slot 0, which sets
                // 0x1 and redraws the expand view and arrow on the next pass.
                if (viewModelJavaLangObjectNull) {


                    // toggles the expanded state of the order
                    Intrinsics.areEqual(orderBean.isExpand().get(), Boolean.TRUE);
                    orderBean.isExpand().set(Boolean.valueOf(!Intrinsics.areEqual(orderBean.isExpand().get(), Boolean.TRUE)));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // orderBean
                OrderBean orderBean = mOrderBean;
                // viewModel
                OrderListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // orderBean != null
                boolean orderBeanJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // orderBean != null
                orderBeanJavaLangObjectNull = (orderBean) != (null);
                // orderBean != null && viewModel != null
                boolean orderBeanJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // orderBean != null && viewModel != null
                orderBeanJavaLangObjectNullViewModelJavaLangObjectNull = (orderBeanJavaLangObjectNull) && (viewModelJavaLangObjectNull);



                // Copies the order number only when both are bound and the number is non-empty.
                // The second argument is a fixed message string passed to ClipboardUtil.
                if (orderBeanJavaLangObjectNullViewModelJavaLangObjectNull) {


                    java.lang.String orderInfo = orderBean.getOrderNo();

                    if (orderInfo.length() > 0) {
                        ClipboardUtil.INSTANCE.copyText(orderInfo, "\u590d\u5236\u6210\u529f");
                    }
                }
                break;
            }
        }
    }

}
