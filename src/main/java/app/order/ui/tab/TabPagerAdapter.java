/*
 * Supplies a pager with fragments and tab titles from two parallel lists, which it keeps by
 * reference, so later changes to the caller's lists are seen here. getCount() uses only the
 * fragment list, so the titles list must have at least as many entries. Each page's id comes from
 * its fragment's identity rather than its position.
 */
package app.order.ui.tab;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm,
                           ArrayList<Fragment> fragments,
                           ArrayList<String> titles) {
        super(fm);
        // The Kotlin null checks run after super(fm) and throw on a null argument before the
        // initial empty lists are replaced.
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        Intrinsics.checkNotNullParameter(titles, "titles");
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Object fragment = fragments.get(position);
        // Throws if the list holds null at this position; an out-of-range position has already
        // thrown in get().
        Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
        return (Fragment) fragment;
    }

    /** Each page's own id, so a new set of pages on the same fragment manager is not taken for the old one. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
