/*
 * Settings screen registered with ARouter under "/mine/setting", so it can be opened by that path.
 * It inflates the settings layout, has SettingViewModel created for it, and sets its title during
 * view setup.
 */
package com.velvoria.android.mine.ui.setting;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.binding.MineLayouts;

@Route(
    path = "/mine/setting"
)
public final class SettingActivity extends BaseLoginMvvmActivity<ViewDataBinding, SettingViewModel> {
    @Override
    public void initViews() {
        // Base view setup runs first, and the title is applied after it.
        super.initViews();
        this.setTitleText("设置");
    }

    @Override
    public int getLayoutId() {
        return MineLayouts.activity_setting;
    }

    @Override
    public Class<SettingViewModel> getViewModelClass() {
        return SettingViewModel.class;
    }
}
