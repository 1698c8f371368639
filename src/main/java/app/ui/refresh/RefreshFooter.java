/*
 * Load-more footer for the SmartRefreshLayout library that inflates its own layout into itself and
 * reuses one rotation animation on its progress view. The constructor must finish before any
 * callback, since it sets every view and animation field. onStateChanged starts the spin only on
 * entering PullUpToLoad, and onFinish stops it; the status text is never changed here.
 */
package app.ui.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.databinding.AnimResources;
import app.databinding.LayoutResources;
import app.databinding.ViewIds;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Load-more footer that spins a progress view while loading; its setNoMoreData(boolean) override always
 * returns true.
 */
public class RefreshFooter extends com.scwang.smart.refresh.layout.simple.SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshFooter {
    public View progressBar;
    public Animation rotateAnimation;
    public TextView statusText;

    @Override
    public boolean setNoMoreData(boolean refreshLayout) {
        return true;
    }

    public RefreshFooter(Context context) {
        super(context, null, 0);
        View inflate = LayoutInflater.from(context).inflate(LayoutResources.my_refresh_footer, this);
        this.statusText = (TextView) inflate.findViewById(ViewIds.txt);
        this.progressBar = inflate.findViewById(ViewIds.progressbar);

        // A linear interpolator keeps the repeated spin at a constant rate.
        this.rotateAnimation = AnimationUtils.loadAnimation(getContext(), AnimResources.anim_refresh_dialog);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.rotateAnimation.setInterpolator(linearInterpolator);
    }

    @Override
    public int onFinish(RefreshLayout onRefreshListener, boolean success) {
        // Clearing first stops the spin before the library runs its own finish handling.
        this.progressBar.clearAnimation();
        super.onFinish(onRefreshListener, success);
        // SmartRefreshLayout reads this value as the finish animation duration in milliseconds, so
        // 0 ends with no delay; the header returns 1.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout onRefreshListener, com.scwang.smart.refresh.layout.constant.RefreshState oldState, com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        if (newState == com.scwang.smart.refresh.layout.constant.RefreshState.PullUpToLoad) {
            this.progressBar.startAnimation(this.rotateAnimation);
        }
    }

    /**
     * colorResId must be a color resource id, resolved through getResources().getColor; passing a
     * raw ARGB value fails the lookup.
     */
    public void setTextColor(int colorResId) {
        this.statusText.setTextColor(getResources().getColor(colorResId));
    }
}
