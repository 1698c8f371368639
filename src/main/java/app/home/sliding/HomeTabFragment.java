/*
 * One tab page of the home pager: a load-more list with a floating go-to-top button. initStatusBar
 * attaches the scroll listener that decides the button's visibility. It also wires the button's
 * click to post on the homeGoToTop bus channel, which HomeFragment turns into scrolling every tab
 * to the top. The home fragment calls refresh on login changes, and so does the state handler's
 * refreshTabItem event.
 */
package app.home.sliding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.mvvm.coroutines.BaseLoadMoreMvvmFragment;
import app.databinding3.LayoutResources;
import app.home.databinding.AbstractHomeBotTabBinding;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvoria.android.home.vm.HomeBotTabFragmentVM;

public final class HomeTabFragment extends BaseLoadMoreMvvmFragment<AbstractHomeBotTabBinding, HomeBotTabFragmentVM> {
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        AbstractHomeBotTabBinding binding = (AbstractHomeBotTabBinding) this.binding;
        // Both hookups are skipped when the binding or its views are absent, so the button then
        // stays unwired.
        RecyclerView recyclerView = binding == null ? null : binding.listView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new GoTopScrollListener(this));
        }
        AbstractHomeBotTabBinding binding2 = (AbstractHomeBotTabBinding) this.binding;
        ImageView imageView = binding2 != null ? binding2.emptyIcon : null;
        if (imageView != null) {
            imageView.setOnClickListener(HomeTabFragment::onGoTopClick);
        }
    }

    /**
     * Posts 1 on the channel, but the home fragment's handler does not read the value.
     */
    public static final void onGoTopClick(View view) {
        LiveEventBus.get("homeGoToTop", Integer.TYPE).post(1);
    }

    /**
     * Only resets the tab view model's key, and does nothing when that view model does not exist
     * yet.
     */
    public final void refresh() {
        HomeBotTabFragmentVM homeBotTabFragmentVM = (HomeBotTabFragmentVM) this.viewModel;
        if (homeBotTabFragmentVM != null) {
            homeBotTabFragmentVM.resetKey();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.fragment_home_bot_tab;
    }

    @Override
    public Class<HomeBotTabFragmentVM> getViewModelClass() {
        return HomeBotTabFragmentVM.class;
    }

    @Override
    public boolean isUseParentLife() {
        return false;
    }
}
