/*
 * Shared click listener that hands each click to the splash activity's static handler.
 */
package h.j.a.main.splash;

import android.view.View;

import com.velvoria.android.ui.splash.SplashActivity;

public final class SplashViewClickListener implements View.OnClickListener {

    /**
     * Holds no state, so one instance serves all views; the private constructor keeps it the only
     * one.
     */
    public static final SplashViewClickListener INSTANCE = new SplashViewClickListener();


    private SplashViewClickListener() {

    }

    @Override
    public final void onClick(View view) {
        SplashActivity.onViewClicked(view);
        // not expected to be reached
        throw null;
    }
}
