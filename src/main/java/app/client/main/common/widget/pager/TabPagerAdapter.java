package app.client.main.common.widget.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager of tab fragments with optional titles; findFragment gives back the instance the pager
 * created for a page.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final FragmentManager fm;
    /**
     * The list is held, not copied, so the caller's list sets the count. After changing it,
     * notifyDataSetChanged must be called.
     */
    public final ArrayList<? extends Fragment> fragments;
    public final ArrayList<String> titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    // bits of mask mark the arguments that take their default value: 4 = titles (an empty list)
    public TabPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragments, ArrayList<String> titles, int mask) {
        this(fm, fragments, (mask & 4) != 0 ? new ArrayList<>() : titles);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles may be shorter than fragments; pages past its end have no title.
        return position < titles.size() ? titles.get(position) : null;
    }

    /**
     * The fragment shown at position in the pager whose view id is viewId, or null before the
     * pager has created it.
     */
    public Fragment findFragment(int position, String viewId) {
        // Matches the tag FragmentPagerAdapter gives each page. getItemId is the position here, so
        // viewId "7" at position 1 looks up "android:switcher:7:1".
        return fm.findFragmentByTag("android:switcher:" + viewId + ":" + getItemId(position));
    }
}
