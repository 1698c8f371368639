package com.velvoria.android.common.view.web;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.databinding.LayoutResources;
import app.databinding2.DsWebPageBinding;
import app.databinding2.WebPageBinding;

/**
 * What the web pages need of the running test host: the web page bindings of the "common"
 * module's mapper (app.databinding.AppDataBinderMapper, left out until the other areas' bindings it
 * names compile), added to DataBindingUtil's mapper; and ARouter pointed at this test's
 * Application (ARouter starts only once in the process, with the first test's).
 */
public final class WebPages {

    private WebPages() {
    }

    public static void install() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        ((MergedDataBinderMapper) mapper.get(null)).addMapper(new Bindings());
    }

    static final class Bindings extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            if (layoutId == LayoutResources.system_webview_activity_layout) {
                return new WebPageBinding(component, view);
            }
            if (layoutId == LayoutResources.webview_activity_layout) {
                return new DsWebPageBinding(component, view);
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            if ("layout/system_webview_activity_layout_0".equals(tag)) {
                return LayoutResources.system_webview_activity_layout;
            }
            return "layout/webview_activity_layout_0".equals(tag) ? LayoutResources.webview_activity_layout : 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
