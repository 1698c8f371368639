package app.home;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvoria.android.R;
import com.velvoria.android.ui.MainViewModel;

import app.AppTestSupport;
import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.home.sliding.HomeFragment;

/** What the home and search tests share. */
final class HomeScreens {

    private HomeScreens() {
    }

    /**
     * The main screen as it shows the Home tab: a logged-in-aware activity (BaseLoginMvvmActivity,
     * which the PDD routes need) whose tab pager holds the HomeFragment.
     */
    public static class Host extends BaseLoginMvvmActivity<ViewDataBinding, MainViewModel> {
        HomeFragment fragment;

        @Override
        public int getLayoutId() {
            return R.layout.activity_main;
        }

        @Override
        public Class<MainViewModel> getViewModelClass() {
            return MainViewModel.class;
        }

        @Override
        public void initViews() {
            super.initViews();
            ViewPager pager = findViewById(R.id.viewPager);
            // Behaviour 1 resumes only the current page, and with a count of 1 the pager holds
            // just the Home tab.
            pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
                @Override
                public Fragment getItem(int position) {
                    // The pager calls getItem only when it builds the page, so fragment is set
                    // once setup() has laid out the pager, and tests reach the Home tab through
                    // it.
                    fragment = new HomeFragment();
                    return fragment;
                }

                @Override
                public int getCount() {
                    return 1;
                }
            });
        }
    }

    /** The row at position of a list on screen, laid out. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView keeps view holders only for laid-out rows, so scroll first and wait until
        // the row is bound before reading it.
        list.scrollToPosition(position);
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
