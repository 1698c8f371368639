package app.home.sliding

import android.app.Activity
import android.os.Message
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.jump.resource.TouchReplayHandler
import app.jump.resource.ViewTouchHandler
import com.velvoria.android.common.bean.GestureBean

/**
 * 模拟滑动 Job
 *
 * 功能说明：
 *   1. 延迟 500ms
 *   2. 获取 ViewPager: 取得 viewPager 的屏幕坐标
 *   3. 计算触摸点位置：从 y + 50 滑动到 y + 60
 *   4. 根据 activity 的类型：调用不同的 TouchHandler
 *   5. 分发按下事件，再把手势交给 handler
 *
 * activity 按类型区分 Activity 或 View 两种情况
 */
suspend fun HomeFragment.simulateSliding() {
    // ------------------------------------------------------------
    // 第 1 步：延迟执行
    // ------------------------------------------------------------
    kotlinx.coroutines.delay(500)

    // ------------------------------------------------------------
    // 第 2 步：获取 ViewPager 位置信息
    // ------------------------------------------------------------
    // 获取 ViewPager 的屏幕坐标，用于计算触摸点；没有 ViewPager 时不做任何事
    val viewPager = binding?.viewPager ?: return
    // location[1] is the ViewPager's top edge on screen; the touch points below are offsets from
    // it.
    val location = HomeFragment.getLocationOnScreen(this, viewPager)

    // ------------------------------------------------------------
    // 第 3 步：获取当前 activity（按 Any 判断类型）
    // ------------------------------------------------------------
    val activity: Any? = activity

    // ------------------------------------------------------------
    // 第 4 步：根据类型处理
    // ------------------------------------------------------------

    // 模拟按下的 Y 坐标（location[1] + 50）
    val down = location[1] + 50f
    // 模拟抬起的 Y 坐标（location[1] + 60）
    val up = location[1] + 60f

    // 获取当前时间戳（毫秒）
    val uptimeMillis = SystemClock.uptimeMillis()

    // --------------------------------------------------------
    // activity 是 View 类型
    // --------------------------------------------------------
    if (activity is View) {
        // 创建针对 View 的触摸处理器
        val handler = ViewTouchHandler(activity)

        // ------------ 第 1 步：模拟 ACTION_DOWN 事件 ------------
        activity.onTouchEvent(
            MotionEvent.obtain(
                uptimeMillis,       // 按下时间
                uptimeMillis,       // 事件时间
                MotionEvent.ACTION_DOWN, // 触摸按下
                1.0f,               // X 坐标
                down,               // Y 坐标
                0                   // 元数据状态
            )
        )

        // ------------ 第 2 步：模拟触摸移动（滑动） ------------
        val bean = GestureBean(1f, down, 1f, up, 10L, 10)

        // 发送消息给 handler 处理
        Message.obtain(handler, 1, bean).sendToTarget()

    // --------------------------------------------------------
    // activity 是 Activity 类型
    // --------------------------------------------------------
    } else if (activity is Activity) {
        // 创建针对 Activity 的触摸处理器
        val handler = TouchReplayHandler(activity)

        // ------------ 第 1 步：模拟 ACTION_DOWN 事件 ------------
        activity.dispatchTouchEvent(
            MotionEvent.obtain(
                uptimeMillis,       // 按下时间
                uptimeMillis,       // 事件时间
                MotionEvent.ACTION_DOWN, // 触摸按下
                1.0f,               // X 坐标
                down,               // Y 坐标
                0                   // 元数据状态
            )
        )

        // ------------ 第 2 步：模拟触摸移动（滑动） ------------
        val bean = GestureBean(1f, down, 1f, up, 10L, 10)

        // 发送消息给 handler 处理
        Message.obtain(handler, 1, bean).sendToTarget()
    }
}
