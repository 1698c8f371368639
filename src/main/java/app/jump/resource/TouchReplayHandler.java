/*
 * Replays a straight-line drag on an activity, one step per main-thread message. Each message
 * carries a GestureBean. The handler dispatches a MOVE at the current step, advances count and
 * reposts the same bean after period milliseconds; once count reaches totalCount it sends a single
 * UP at the end point.
 */
package app.jump.resource;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import com.velvoria.android.common.bean.GestureBean;

import java.lang.ref.WeakReference;

public class TouchReplayHandler extends Handler {
    /**
     * Held weakly so pending messages do not keep a closed activity alive; once the activity is
     * gone or finishing, the chain stops.
     */
    public WeakReference<Activity> activityRef;

    public TouchReplayHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = this.activityRef.get();
        if (activity == null || activity.isFinishing()) return;

        long eventTime = SystemClock.uptimeMillis();
        GestureBean gesture = (GestureBean) msg.obj;

        // Logs at count 0, 10, 20 and so on.
        if (gesture.count % 10 == 0) {
            Log.i("GestureTouchUtils", "handleMessage: " + gesture.count);
        }

        if (gesture.count >= gesture.totalCount) {
            // 移动完毕了
            MotionEvent motionEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_UP, gesture.endX, gesture.endY, 0);
            activity.dispatchTouchEvent(motionEvent);
        } else {

            // Position grows linearly with count: startX 100, ratioX 5 and count 3 give x = 115.
            MotionEvent motionEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_MOVE, gesture.startX + gesture.ratioX * gesture.count, gesture.startY + gesture.ratioY * gesture.count, 0);
            activity.dispatchTouchEvent(motionEvent);

            // 继续发消息
            gesture.count++;
            Message message = new Message();
            message.obj = gesture;
            sendMessageDelayed(message, gesture.period);
        }
    }
}
