/*
 * Turns layout ids and view tags into generated binding objects for six layouts in this module.
 * getDataBinder first maps a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from
 * 1 to 6. It then checks that the root view's tag is exactly the expected "layout/<name>_0" string
 * before it builds the binding paired with that case. getLayoutId goes the other way, from tag
 * string to layout id, and convertBrIdToString names binding variable ids. collectDependencies
 * lists the mappers of other modules, which the data-binding library consults alongside this one.
 */
package app.client.android.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mine.databinding.DividerRowBinding;
import app.mine.databinding.MineFragmentBinding2;
import app.mine.databinding.MineIndexBindingImpl;
import app.mine.databinding.MineLoggedInBindingImpl;
import app.mine.databinding.MineNoLoginBindingImpl;
import app.mine.databinding.SettingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is kept to
     * mean "not a layout of this module".
     */
    final static int LAYOUT_ACTIVITY_SETTING = 1;

    final static int LAYOUT_DIALOG_ZHU_XIAO = 2;

    final static int LAYOUT_FRAGMENT_MINE = 3;

    final static int LAYOUT_FRAGMENT_MINEB = 4;

    final static int LAYOUT_FRAGMENT_MINEC = 5;

    final static int LAYOUT_FRAGMENT_MINENOLOGIN = 6;

    /**
     * Holds one entry per layout, so its capacity of 6 matches the six puts below.
     */
    public final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(MineLayouts.activity_setting, LAYOUT_ACTIVITY_SETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(MineLayouts.dialog_zhu_xiao, LAYOUT_DIALOG_ZHU_XIAO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(MineLayouts.fragment_mine, LAYOUT_FRAGMENT_MINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(MineLayouts.fragment_mine_b, LAYOUT_FRAGMENT_MINEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(MineLayouts.fragment_mine_c, LAYOUT_FRAGMENT_MINEC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(MineLayouts.fragment_mine_no_login, LAYOUT_FRAGMENT_MINENOLOGIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module is absent here and reads as 0, so the check below fails
        // and the method returns null rather than throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every known layout must carry a tag. A null tag throws here, before any case is
            // tried.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITY_SETTING: {
                    // The tag must match exactly. Any other tag for a known layout throws
                    // IllegalArgumentException naming the tag it received, and a match builds the
                    // class given in that branch.
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_ZHU_XIAO: {
                    if ("layout/dialog_zhu_xiao_0".equals(tag)) {
                        return new DividerRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_zhu_xiao is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_MINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new MineFragmentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_MINEB: {
                    if ("layout/fragment_mine_b_0".equals(tag)) {
                        return new MineIndexBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine_b is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_MINEC: {
                    if ("layout/fragment_mine_c_0".equals(tag)) {
                        return new MineLoggedInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine_c is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_MINENOLOGIN: {
                    if ("layout/fragment_mine_no_login_0".equals(tag)) {
                        return new MineNoLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine_no_login is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives null, which is mapped to 0 so the unboxing cannot fail.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0–9. For example, 9 gives "viewModel".
        String tmpVal = BindingIdLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The order of the list is the order in which the dependent mappers are returned.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velvoria.android.entity.DataBinderMapperImpl());
        result.add(new app.core.DataBinderMapper());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Its keys are the same tag strings that getDataBinder checks, so getLayoutId and
     * getDataBinder stay consistent only if both are edited together.
     */
    public static class InnerLayoutIdLookup {
        public final static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/activity_setting_0", MineLayouts.activity_setting);
            sKeys.put("layout/dialog_zhu_xiao_0", MineLayouts.dialog_zhu_xiao);
            sKeys.put("layout/fragment_mine_0", MineLayouts.fragment_mine);
            sKeys.put("layout/fragment_mine_b_0", MineLayouts.fragment_mine_b);
            sKeys.put("layout/fragment_mine_c_0", MineLayouts.fragment_mine_c);
            sKeys.put("layout/fragment_mine_no_login_0", MineLayouts.fragment_mine_no_login);
        }
    }

    public static class BindingIdLookup {
        public final static SparseArray<String> sKeys = new SparseArray<String>(10);

        static {
            // append with ascending keys 0 to 9 keeps the SparseArray sorted without a search on
            // each insert.
            sKeys.append(0, "_all");
            sKeys.append(1, "activity");
            sKeys.append(2, "empty");
            sKeys.append(3, "error");
            sKeys.append(4, "footer");
            sKeys.append(5, "fragment");
            sKeys.append(6, "item");
            sKeys.append(7, "loading");
            sKeys.append(8, "pos");
            sKeys.append(9, "viewModel");
        }
    }

}
