package app.order.ui.tab;

import androidx.fragment.app.Fragment;

import f.m.d.q;
import f.m.d.v;

import java.util.ArrayList;

import k.l.b.j_2;

/**
 * Supplies fragments and titles to a pager by position; both lists must be indexed alike, since
 * the count comes from fragments alone.
 */
public final class TabPagerAdapter extends v {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(q fm,
                           ArrayList<Fragment> fragments,
                           ArrayList<String> titles) {
        super(fm);
        // The constructor arguments are checked for null after the super call.
        j_2.c(fm, "fm");
        j_2.c(fragments, "fragments");
        j_2.c(titles, "titles");
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Object obj = fragments.get(position);
        j_2.b(obj, "fragments[position]");
        return (Fragment) obj;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if titles is shorter than fragments.
        return titles.get(position);
    }
}
