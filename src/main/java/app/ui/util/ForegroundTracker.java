/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks and tells
 * registered listeners about each switch. A resume marks the app foreground at once and cancels
 * any pending background check. A pause schedules a check three seconds later that marks it
 * background only if no activity has resumed meanwhile, so moving from one activity to another
 * fires no background and foreground pair. It also keeps a stack of live activities.
 */
package app.ui.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 来追踪APP是否在前台
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = ForegroundTracker.class.getName();

    public static ForegroundTracker instance;

    public boolean inForeground = false, paused = true;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the tracker, which
     * needs one; the delayed checks run on that thread.
     */
    public Handler handler = new Handler();
    public Runnable delayedTask;
    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is iterating.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Activities are pushed on creation and removed when paused while finishing or when destroyed.
     */
    public Stack<Activity> activities = new Stack<>();


    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {


        paused = false;
        // onForeground fires only on a background-to-foreground change, not on every resume.
        boolean wasBackground = !inForeground;
        inForeground = true;
        if (delayedTask != null)
            handler.removeCallbacks(delayedTask);

        // on resume
        if (wasBackground) {
            for (ForegroundListener listener : listeners) {
                // A throwing listener is ignored so the listeners after it are still notified.
                try {
                    listener.onForeground();
                } catch (Exception exc) {
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A finishing activity leaves the stack already at pause; the later remove in
        // onActivityDestroyed then finds nothing and changes nothing.
        if (activity.isFinishing()) {
            activities.remove(activity);
        }
        paused = true;
        if (delayedTask != null)
            handler.removeCallbacks(delayedTask);

        handler.postDelayed(delayedTask = new Runnable() {
            @Override
            public void run() {
                // Both flags are checked again because a resume within the delay sets paused to
                // false, and then nothing fires.
                if (inForeground && paused) {
                    inForeground = false;
                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onBackground();
                        } catch (Exception exc) {
                        }
                    }
                }
            }
        }, 3000);
    }


    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
