/*
 * Same stepwise drag replay as the activity version, but each event goes to a single view's
 * onTouchEvent, which skips the view's normal dispatchTouchEvent path and its touch listener.
 * Progress lives in the GestureBean's count, which is changed and reposted every period until it
 * reaches totalCount; then one UP at the end point is sent.
 */
package app.jump.resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velvoria.android.common.bean.GestureBean;

import java.lang.ref.WeakReference;

public class ViewTouchHandler extends Handler {
    public WeakReference<View> viewRef;

    public ViewTouchHandler(View view) {
        super(Looper.getMainLooper());
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        View view = this.viewRef.get();
        // A detached or collected view ends the chain without an UP event.
        if (view == null || !view.isAttachedToWindow()) return;

        long eventTime = SystemClock.uptimeMillis();
        GestureBean gesture = (GestureBean) msg.obj;

        if (gesture.count >= gesture.totalCount) {
            // 移动完毕了

            MotionEvent motionEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_UP, gesture.endX, gesture.endY, 0);
            view.onTouchEvent(motionEvent);
        } else {
            MotionEvent motionEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_MOVE, gesture.startX + gesture.ratioX * gesture.count, gesture.startY + gesture.ratioY * gesture.count, 0);
            view.onTouchEvent(motionEvent);

            // 继续发消息
            gesture.count++;
            Message message = new Message();
            message.obj = gesture;
            sendMessageDelayed(message, gesture.period);
        }
    }
}
