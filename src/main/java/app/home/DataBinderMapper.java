/*
 * Maps this module's fifteen data-binding layouts to their binding classes for the androidx data
 * binding runtime. A layout resource id is first turned into a private index from 1 to 15 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then getDataBinder checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding. LayoutIdLookup runs the other
 * way, from tag string to resource id, and BrIdLookup turns binding variable ids into their names.
 * collectDependencies supplies further mappers, and every table is static, filled once when the
 * class loads.
 */
package app.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.databinding.CommonTextBinding;
import app.home.databinding.FragmentHomeBinding;
import app.home.databinding.GoodsItemBinding;
import app.home.databinding.GoodsItemBinding2;
import app.home.databinding.HomeBotTabBinding;
import app.home.databinding.HomeBotTabGoodsBinding;
import app.home.databinding.HomeTabItemBinding;
import app.home.databinding.HomeTopRecycleBinding;
import app.home.databinding.IconFrameBinding;
import app.home.databinding.JingangItemBinding;
import app.home.databinding.SearchAllBinding;
import app.home.databinding.SearchAllResultBinding;
import app.home.databinding.SearchFlowBinding;
import app.home.databinding.SearchGoodsItemBinding;
import app.home.databinding.SearchHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The runtime reaches this class only through these overrides, by layout id, tag string or
 * variable id; nothing in the class writes its tables after their static blocks run.
 */
public class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Private indices used only by the switch in getDataBinder. They start at 1 because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout that
     * is not from this module.
     */
    private static final int LAYOUT_ACTIVITYSEARCHALL = 1;
    private static final int LAYOUT_FRAGMENTHOME = 2;
    private static final int LAYOUT_FRAGMENTHOMEBOTTAB = 3;
    private static final int LAYOUT_FRAGMENTSEARCHRESULT = 4;
    private static final int LAYOUT_HOMETABFRAGMENTITEMLAYOUTB = 5;
    private static final int LAYOUT_HOMETABFRAGMENTITEMLAYOUTC = 6;
    private static final int LAYOUT_HOMETABITEMLAYOUT = 7;
    private static final int LAYOUT_HOMETOPRECYCLEVIEWXML = 8;
    private static final int LAYOUT_HOMETOPSEARCH = 9;
    private static final int LAYOUT_ITEMHOMETOPRECYCLEVIEW = 10;
    private static final int LAYOUT_SEARCHFRAGMENTDEFAULT = 11;
    private static final int LAYOUT_SEARCHRESULTITEMLAYOUTB = 12;
    private static final int LAYOUT_SEARCHRESULTITEMLAYOUTC = 13;
    private static final int LAYOUT_SEARCHVIEWFLOWLAYOUT = 14;
    private static final int LAYOUT_SEARCHVIEWTAGITEM = 15;
    /**
     * Keys are layout resource ids from LayoutResources, values the private indices above; the
     * initial capacity of 15 equals the number of entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // A layout must appear in three places to work: this table, a case in getDataBinder, and a
        // tag entry in LayoutIdLookup. A layout left out of this table is treated as foreign, and
        // getDataBinder returns null for it even when its tag is correct.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_search_all, LAYOUT_ACTIVITYSEARCHALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_home_bot_tab, LAYOUT_FRAGMENTHOMEBOTTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.home_tab_fragment_item_layoutb, LAYOUT_HOMETABFRAGMENTITEMLAYOUTB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.home_tab_fragment_item_layoutc, LAYOUT_HOMETABFRAGMENTITEMLAYOUTC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.home_tab_item_layout, LAYOUT_HOMETABITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.home_top_recycle_view_xml, LAYOUT_HOMETOPRECYCLEVIEWXML);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.home_top_search, LAYOUT_HOMETOPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_home_top_recycle_view, LAYOUT_ITEMHOMETOPRECYCLEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.search_fragment_default, LAYOUT_SEARCHFRAGMENTDEFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.search_result_item_layoutb, LAYOUT_SEARCHRESULTITEMLAYOUTB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.search_result_item_layoutc, LAYOUT_SEARCHRESULTITEMLAYOUTC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.search_view_flow_layout, LAYOUT_SEARCHVIEWFLOWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.search_view_tag_item, LAYOUT_SEARCHVIEWTAGITEM);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The libraries' mappers and the core module's, asked in this order; the app's merged
        // mapper (androidx.databinding.DataBinderMapperImpl) adds the other modules' own.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(9);
        // The list's initial capacity of 9 only sizes the backing array; five mappers are added
        // here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velvoria.android.entity.DataBinderMapperImpl());
        result.add(new app.core.DataBinderMapper());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: the resource id of fragment_home yields index 2, the root tag must then equal
        // "layout/fragment_home_0", and a FragmentHomeBinding is built. An id not in the table
        // yields 0, which skips the whole block and returns null, meaning this mapper does not
        // handle that layout.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be this module's, so views from
            // other layouts never need a tag here.
            final Object tag = view.getTag();
            if(tag == null) {
                // For a known layout a missing tag is an error, not a null result, so a view
                // without the tag fails loudly instead of falling through.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, its layout name with the _0 suffix, and
            // builds that binding from the given component and view; any other tag throws
            // IllegalArgumentException carrying the tag it received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYSEARCHALL: {
                    if("layout/activity_search_all_0".equals(tag)) {
                        return new SearchAllBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_all is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMEBOTTAB: {
                    if("layout/fragment_home_bot_tab_0".equals(tag)) {
                        // Binding class names here do not follow the layout names:
                        // fragment_home_bot_tab builds HomeBotTabBinding, so look the class up in
                        // this switch rather than deriving it from the layout.
                        return new HomeBotTabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_bot_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHRESULT: {
                    if("layout/fragment_search_result_0".equals(tag)) {
                        return new SearchAllResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMETABFRAGMENTITEMLAYOUTB: {
                    if("layout/home_tab_fragment_item_layoutb_0".equals(tag)) {
                        // The two home tab item layouts bind to GoodsItemBinding and
                        // HomeBotTabGoodsBinding respectively, not to classes named after the
                        // layouts.
                        return new GoodsItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_tab_fragment_item_layoutb is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMETABFRAGMENTITEMLAYOUTC: {
                    if("layout/home_tab_fragment_item_layoutc_0".equals(tag)) {
                        return new HomeBotTabGoodsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_tab_fragment_item_layoutc is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMETABITEMLAYOUT: {
                    if("layout/home_tab_item_layout_0".equals(tag)) {
                        return new HomeTabItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_tab_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMETOPRECYCLEVIEWXML: {
                    if("layout/home_top_recycle_view_xml_0".equals(tag)) {
                        return new HomeTopRecycleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_top_recycle_view_xml is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMETOPSEARCH: {
                    if("layout/home_top_search_0".equals(tag)) {
                        // home_top_search builds IconFrameBinding and item_home_top_recycle_view
                        // below builds JingangItemBinding; renaming either layout or class means
                        // changing this switch to match.
                        return new IconFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_top_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMETOPRECYCLEVIEW: {
                    if("layout/item_home_top_recycle_view_0".equals(tag)) {
                        return new JingangItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_top_recycle_view is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHFRAGMENTDEFAULT: {
                    if("layout/search_fragment_default_0".equals(tag)) {
                        return new SearchFlowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_fragment_default is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHRESULTITEMLAYOUTB: {
                    if("layout/search_result_item_layoutb_0".equals(tag)) {
                        // The search result item layouts bind to GoodsItemBinding2 and
                        // SearchGoodsItemBinding; the search layouts above likewise map to
                        // SearchFlowBinding, SearchHistoryBinding and CommonTextBinding.
                        return new GoodsItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_result_item_layoutb is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHRESULTITEMLAYOUTC: {
                    if("layout/search_result_item_layoutc_0".equals(tag)) {
                        return new SearchGoodsItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_result_item_layoutc is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHVIEWFLOWLAYOUT: {
                    if("layout/search_view_flow_layout_0".equals(tag)) {
                        return new SearchHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_view_flow_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHVIEWTAGITEM: {
                    if("layout/search_view_tag_item_0".equals(tag)) {
                        return new CommonTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_view_tag_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids outside the table, since each of the fifteen known indices
        // either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup or tag check.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for a layout known to this module.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case here builds a binding from several root views, so even a known, tagged layout
        // ends with null from this method.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives the same 0 as an unknown tag, without touching the map.
        if (tag == null) {
            return 0;
        }
        // Tags are matched exactly, including the "layout/" prefix and "_0" suffix; an unknown tag
        // gives a null Integer, which the next line turns into 0 before unboxing.
        Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a key it lacks, so any id outside 0 to 10 yields null
        // rather than throwing.
        String tmpVal = BrIdLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Binding variable ids to their names; the eleven keys run from 0 to 10 with no gaps, matching
     * the initial capacity of 11.
     */
    public static class BrIdLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(11);

        static {
            // Id 0 is "_all", and the other ten names follow in alphabetical order from "activity"
            // at 1 to "viewModel" at 10.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "empty");
            sKeys.put(3, "error");
            sKeys.put(4, "footer");
            sKeys.put(5, "fragment");
            sKeys.put(6, "intervalTop");
            sKeys.put(7, "item");
            sKeys.put(8, "loading");
            sKeys.put(9, "pos");
            sKeys.put(10, "viewModel");
        }
    }

    /**
     * The reverse of the tag check in getDataBinder: maps each of the fifteen "layout/<name>_0"
     * tags to its layout resource id, the same ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            // Each key must equal, character for character, the tag string tested in
            // getDataBinder; a mismatch makes getLayoutId return 0 for a layout that getDataBinder
            // still accepts.
            sKeys.put("layout/activity_search_all_0", LayoutResources.activity_search_all);
            sKeys.put("layout/fragment_home_0", LayoutResources.fragment_home);
            sKeys.put("layout/fragment_home_bot_tab_0", LayoutResources.fragment_home_bot_tab);
            sKeys.put("layout/fragment_search_result_0", LayoutResources.fragment_search_result);
            sKeys.put("layout/home_tab_fragment_item_layoutb_0", LayoutResources.home_tab_fragment_item_layoutb);
            sKeys.put("layout/home_tab_fragment_item_layoutc_0", LayoutResources.home_tab_fragment_item_layoutc);
            sKeys.put("layout/home_tab_item_layout_0", LayoutResources.home_tab_item_layout);
            sKeys.put("layout/home_top_recycle_view_xml_0", LayoutResources.home_top_recycle_view_xml);
            sKeys.put("layout/home_top_search_0", LayoutResources.home_top_search);
            sKeys.put("layout/item_home_top_recycle_view_0", LayoutResources.item_home_top_recycle_view);
            sKeys.put("layout/search_fragment_default_0", LayoutResources.search_fragment_default);
            sKeys.put("layout/search_result_item_layoutb_0", LayoutResources.search_result_item_layoutb);
            sKeys.put("layout/search_result_item_layoutc_0", LayoutResources.search_result_item_layoutc);
            sKeys.put("layout/search_view_flow_layout_0", LayoutResources.search_view_flow_layout);
            sKeys.put("layout/search_view_tag_item_0", LayoutResources.search_view_tag_item);
        }
    }
}
