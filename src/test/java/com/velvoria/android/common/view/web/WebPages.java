package com.velvoria.android.common.view.web;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import app.databinding.LayoutResources;
import app.databinding2.DsWebPageBinding;
import app.databinding2.WebPageBinding;

/**
 * What the web pages need of the "common" module until all of it compiles (the gallery, video and
 * share screens and bindings are another area's): its route group's web routes, as in
 * ARouter$$Group$$common, and its mapper's web page bindings, as in
 * app.databinding.AppDataBinderMapper. Both are added to the running ARouter and DataBindingUtil.
 */
public final class WebPages {

    private WebPages() {
    }

    public static void install() throws ReflectiveOperationException {
        // ARouter starts only once in the process, with the first test's Application.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        register.invoke(null, Root.class.getName());
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        ((MergedDataBinderMapper) mapper.get(null)).addMapper(new Bindings());
    }

    public static final class Root implements IRouteRoot {
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            routes.put("common", Group.class);
        }
    }

    public static final class Group implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/common/subsidies/index", RouteMeta.build(RouteType.ACTIVITY, PddSubsidyWebView.class, "/common/subsidies/index", "common", null, -1, -2147483648));
            atlas.put("/common/system/webview", RouteMeta.build(RouteType.ACTIVITY, SystemWebViewActivity.class, "/common/system/webview", "common", null, -1, -2147483648));
            atlas.put("/common/web/test", RouteMeta.build(RouteType.ACTIVITY, WebTestActivity.class, "/common/web/test", "common", null, -1, -2147483648));
            atlas.put("/common/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/common/webview", "common", null, -1, -2147483648));
        }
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
