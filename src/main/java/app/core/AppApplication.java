package app.core;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

import app.client.android.wechat.WechatHolder;
import app.ui.util.ForegroundTracker;

/**
 * 应用入口，注册 Activity 生命周期回调
 */
public class AppApplication extends Application {

  /**
   * Set on each onCreate, after the callbacks are registered; it stays null until the first
   * onCreate runs.
   */
  public static AppApplication instance;

  @Override
  public void onCreate() {
    super.onCreate();
    // 生命周期回调只创建并注册一次
    if (ForegroundTracker.instance == null) {
      // The tracker is created and assigned within the same expression, so a second onCreate in
      // the same process sees it set and does not register it again.
      registerActivityLifecycleCallbacks(ForegroundTracker.instance = new ForegroundTracker());
    }
    ForegroundTracker tracker = ForegroundTracker.instance;
    instance = this;
    MMKV.initialize(this);
    registerRoutes();
    ARouter.init(this);
    // The WeChat open SDK handle that the WeChat login uses
    WechatHolder.register(this);
  }

  /**
   * The route classes that ARouter's start looks for by scanning the APK's dex files, or that its
   * build plugin registers: ARouter's own services and the app's route roots, interceptors and
   * providers. They are registered the way the plugin does it, before ARouter.init.
   */
  static final String[] ROUTE_CLASSES = {
      "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
      "ARouter$$Root$$app", "ARouter$$Root$$hs_common", "ARouter$$Root$$hs_home", "ARouter$$Root$$hs_login",
      "ARouter$$Root$$hs_detail", "ARouter$$Root$$hs_mine", "ARouter$$Root$$hs_order",
      "ARouter$$Providers$$hs_detail", "ARouter$$Providers$$hs_order", "ARouter$$Interceptors$$ibase",
  };

  static void registerRoutes() {
    try {
      Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
      register.setAccessible(true);
      for (String name : ROUTE_CLASSES) {
        register.invoke(null, "com.alibaba.android.arouter.routes." + name);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("ARouter has no route registration", e);
    }
  }
}
