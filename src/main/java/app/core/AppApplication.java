package app.core;

import android.app.Application;

import app.main.android.core.util.ActivityLifecycleTracker;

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
    if (ActivityLifecycleTracker.instance == null) {
      // The tracker is created and assigned within the same expression, so a second onCreate in
      // the same process sees it set and does not register it again.
      registerActivityLifecycleCallbacks(ActivityLifecycleTracker.instance = new ActivityLifecycleTracker());
    }
    ActivityLifecycleTracker tracker = ActivityLifecycleTracker.instance;
    instance = this;
  }
}
