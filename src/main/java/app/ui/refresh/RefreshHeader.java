/*
 * Pull-to-refresh header that inflates its own layout and drives its status text and progress view
 * from state changes. Two states hide the progress and set a prompt, a third shows it and starts
 * the shared rotation, and any other state leaves the views as they were. onFinish hides and stops
 * the progress and writes a text chosen by whether the refresh succeeded.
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

public class RefreshHeader extends com.scwang.smart.refresh.layout.simple.SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshHeader {
    public View progressBar;
    public Animation rotateAnimation;
    public TextView statusText;

    public RefreshHeader(Context context) {
        super(context, null, 0);
        View inflate = LayoutInflater.from(context).inflate(LayoutResources.my_refresh_head, this);
        this.statusText = (TextView) inflate.findViewById(ViewIds.txt);
        this.progressBar = inflate.findViewById(ViewIds.progressbar);

        this.rotateAnimation = AnimationUtils.loadAnimation(getContext(), AnimResources.anim_refresh_dialog);
        // The same linear spin setup as the footer, so both turn at a constant rate.
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public int onFinish(RefreshLayout onRefreshListener, boolean success) {
        // Hiding and clearing here covers the case where the finish arrives while the loading
        // branch is still spinning.
        this.progressBar.setVisibility(View.GONE);
        this.progressBar.clearAnimation();
        this.statusText.setText(success ? "更新完成" : "刷新失败");
        super.onFinish(onRefreshListener, success);
        // Returned as the finish duration in milliseconds, so the finished text is held for 1 ms.
        return 1;
    }

    @Override
    public void onStateChanged(RefreshLayout onRefreshListener, com.scwang.smart.refresh.layout.constant.RefreshState oldState, com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        // Branches on the ordinal of the new refresh state
        int ordinal = newState.ordinal();
        // Ordinals follow RefreshState's declaration order, so a reordered enum would send states
        // to different branches.
        if (ordinal == 1) {
            this.progressBar.setVisibility(View.GONE);
            this.statusText.setText("下拉");
        } else if (ordinal == 5) {
            this.progressBar.setVisibility(View.GONE);
            this.statusText.setText("释放刷新");
        } else if (ordinal == 11) {
            // Made visible before starting, so the rotation runs on a shown view.
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.startAnimation(this.rotateAnimation);
            this.statusText.setText("加载中...");
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }

    /**
     * Takes a color resource id, not a color value, as in the footer.
     */
    public void setTextColor(int colorResId) {
        this.statusText.setTextColor(getResources().getColor(colorResId));
    }
}
