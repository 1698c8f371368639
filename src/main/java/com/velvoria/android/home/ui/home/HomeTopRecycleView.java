/*
 * Custom LinearLayout that inflates a data-bound layout, passes itself into that binding and adds
 * the binding's root as its child. tabList holds the Jingang items. tabBinding tells the
 * collection adapter to inflate each item with item_home_top_recycle_view, bind the item as
 * variable 8 and add this view as an extra under 14. Both fields are set before setVariable and
 * executePendingBindings, so any expression reading them through this view sees them already set.
 */
package com.velvoria.android.home.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.home.entity.Jingang;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import app.databinding3.LayoutResources;

import app.home.databinding.HomeTopBaseBinding;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class HomeTopRecycleView extends LinearLayout {
    public ObservableArrayList<Jingang> tabList;
    public OnItemBind<Jingang> tabBinding;
    public HomeTopBaseBinding mBind;

    public final ObservableArrayList<Jingang> getTabList() {
        return this.tabList;
    }

    public final void setTabList(ObservableArrayList<Jingang> tabList) {
        this.tabList = tabList;
    }

    public final OnItemBind<Jingang> getTabBinding() {
        return this.tabBinding;
    }

    public final void setTabBinding(OnItemBind<Jingang> tabBinding) {
        this.tabBinding = tabBinding;
    }

    public final HomeTopBaseBinding getMBind() {
        return this.mBind;
    }

    public final void setMBind(HomeTopBaseBinding mBind) {
        this.mBind = mBind;
    }

    public HomeTopRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        {
            this.tabList = new ObservableArrayList<>();
            // The lambda captures this, so every item binding gets the same outer view as its
            // extra.
            this.tabBinding = (itemBinding, position, item) -> bindTabItem(this, itemBinding, position, item);

            this.mBind = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    LayoutResources.home_top_recycle_view_xml,
                    this,
                    false
            );
            HomeTopBaseBinding binding = this.mBind;
            if (binding != null) {
                // 14 is the value BR.viewModel holds in the entity BR class; the variable passed
                // here is this view, not a view model.
                binding.setVariable(14, this);
            }
            // 更新viewBinding被挂载的引用的view
            ViewDataBinding viewBinding = this.mBind;
            if (viewBinding != null) {
                viewBinding.executePendingBindings();
            }
            // 将最外层的view注册到该tabView
            ViewDataBinding rootBinding = this.mBind;
            // The binding is inflated with attachToRoot false, so its root has no parent yet and
            // can be added here without an exception.
            this.addView(rootBinding == null ? null : rootBinding.getRoot());
        }
    }

    //设置滚动栏的列表
    public static final void bindTabItem(HomeTopRecycleView view, ItemBinding itemBinding, int position, Jingang item) {
        // The library hands the same ItemBinding to this callback for each position, so clearing
        // extras first keeps extras set for one item out of the next.
        itemBinding.clearExtras();
        int layoutId = LayoutResources.item_home_top_recycle_view;
        itemBinding.variableId(8);
        // Every position gets the same layout, variable id and extra; position and item are not
        // read.
        itemBinding.layoutRes(layoutId);
        itemBinding.bindExtra(14, view);
    }

    public HomeTopRecycleView(Context context) {
        this(context, null);
    }

    public HomeTopRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
