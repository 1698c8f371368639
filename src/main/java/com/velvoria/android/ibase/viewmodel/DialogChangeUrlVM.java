/*
 * Fills a list with four fixed labels and binds each row to the same item layout, passing this
 * view model and the row's position into the row as binding extras, so a row can call back into
 * the view model with its index.
 */
package com.velvoria.android.ibase.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;

import app.core.LayoutRes;
import app.base.mvvm.BaseModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class DialogChangeUrlVM extends IBaseDialogViewModel<BaseModel> {

    public ObservableArrayList<String> urlOptions = new ObservableArrayList<>();
    /**
     * Each row gets the same layout plus the view model and its own position; clearExtras runs
     * first so a reused ItemBinding keeps no extras from an earlier row.
     */
    public OnItemBind<String> itemBinding = new OnItemBind<String>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, String item) {
            // 8, 14 and 12 are generated data binding variable ids
            itemBinding
                    .clearExtras()
                    .set(8, LayoutRes.item_dialog_change_url)
                    .bindExtra(14, DialogChangeUrlVM.this)
                    .bindExtra(12, position);
        }
    };

    @Override
    public void initModel() {
        super.initModel();
        // Order matters: row positions 0 to 3 handed to the layout map to these labels in this
        // order.
        urlOptions.add("测试");
        urlOptions.add("xman");
        urlOptions.add("线上环境");
        urlOptions.add("输入h5地址");
    }

    @Override
    public BaseModel createModel() {
        return new BaseModel();
    }
}
