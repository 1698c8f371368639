/*
 * Routes touch events on a main-screen tab to a static MainActivity handler, along with the tab,
 * its binding and the activity captured at construction.
 */
package h.j.a.main;

import android.view.MotionEvent;
import android.view.View;

import app.main.binding.MainTabBinding;

import com.velvoria.android.ui.MainActivity;

public final class MainActivityTouchListener implements View.OnTouchListener {

    private final MainTab tab;

    private final MainTabBinding helper;

    private final MainActivity activity;


    public MainActivityTouchListener(MainTab tab, MainTabBinding helper, MainActivity activity) {
        this.tab = tab;
        this.helper = helper;
        this.activity = activity;
    }


    /**
     * Returning true consumes every touch, so the view's own click and long-click handling never
     * sees these events.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        MainActivity.onTabTouch(tab,helper,activity,v,event);
        return true;
    }
}
