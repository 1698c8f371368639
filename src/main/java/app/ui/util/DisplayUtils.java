/*
 * Converts dp to pixels and reports screen width and status bar height, reading display metrics
 * from an application context cached in a static field. getInstance or the constructor must run
 * before the instance methods or getStatusBarHeightFromContext, since those read that field.
 * getStatusBarHeight uses the application object from AppApplication instead. Both status bar
 * lookups return 0 when any step fails.
 */
package app.ui.util;

import android.app.Application;
import android.content.Context;

import app.core.AppApplication;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * 屏幕工具类
 */
public class DisplayUtils {
    /**
     * Static and replaced by every constructor call, so the last context passed wins even though
     * getInstance keeps its first instance.
     */
    public static Context appContext;
    public static DisplayUtils instance;

    public DisplayUtils(Context context) {
        appContext = context.getApplicationContext();
    }

    public static DisplayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DisplayUtils(context);
        }

        return instance;
    }

    /**
     * 获取屏幕的宽度px
     */
    public int getScreenWidth() {
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dpToPx(int dp) {
        float density = getDensity(appContext);
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object dimens = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(dimens).toString());
            Application application = AppApplication.instance;
            Objects.requireNonNull(application);
            statusBarHeight = application.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeightFromContext() {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object dimens = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(dimens).toString());
            statusBarHeight = appContext.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
