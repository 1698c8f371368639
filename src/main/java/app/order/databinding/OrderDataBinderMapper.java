/*
 * Resolves order-module layouts to their generated data binding classes. getDataBinder maps a
 * layout resource id through LAYOUT_IDS to a local index from 1 to 11, checks that the view's tag
 * equals the expected "layout/<name>_0" string and builds the matching binding. getLayoutId maps a
 * tag back to its resource id through LayoutTagMap, and convertBrIdToString names binding variable
 * ids through BrIdLookup. collectDependencies supplies the mappers of the libraries these bindings
 * use. The two tables and the switch must list the same eleven layouts to stay consistent.
 */
package app.order.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvoria.android.entity.DataBinderMapperImpl;

import app.order.databinding2.EmptyStateBinding;
import app.order.databinding2.OrderExpandDetailBinding;
import app.order.databinding2.OrderExpandListBinding;
import app.order.databinding2.OrderItemBindingImpl;
import app.order.databinding2.OrderListBindingImpl;
import app.order.databinding2.OrderListHeaderBinding;
import app.order.databinding2.OrderManageBindingImpl;
import app.order.databinding2.OrderManageChildBinding2;
import app.order.databinding2.OrderManageChildBindingImpl;
import app.order.databinding2.OrderSearchBindingImpl;
import app.order.databinding2.OrderSearchDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDataBinderMapper extends DataBinderMapper {
    /**
     * Maps each layout resource id to a local index starting at 1, because SparseIntArray.get
     * returns 0 for absent keys and 0 must mean "not an order layout".
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(11);

    static {
        // These indices must match the case labels in getDataBinder. A layout added here without a
        // case would pass the > 0 check and fall through to null.
        LAYOUT_IDS.put(OrderLayouts.activity_order_search, 1);
        LAYOUT_IDS.put(OrderLayouts.dialog_order_search_type, 2);
        LAYOUT_IDS.put(OrderLayouts.fragment_order_list, 3);
        LAYOUT_IDS.put(OrderLayouts.fragment_order_manage, 4);
        LAYOUT_IDS.put(OrderLayouts.fragment_order_manage_child, 5);
        LAYOUT_IDS.put(OrderLayouts.item_order, 6);
        LAYOUT_IDS.put(OrderLayouts.item_order_child_tab, 7);
        LAYOUT_IDS.put(OrderLayouts.item_order_expand, 8);
        LAYOUT_IDS.put(OrderLayouts.item_order_head_tip, 9);
        LAYOUT_IDS.put(OrderLayouts.layout_order_empty, 10);
        LAYOUT_IDS.put(OrderLayouts.layout_order_expand, 11);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: OrderLayouts.item_order looks up to 6, so the view must carry the tag
        // "layout/item_order_0" and an OrderItemBindingImpl is returned. An id from another module
        // looks up to 0, and the method returns null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Only ids registered in LAYOUT_IDS get a positive index, so only they reach the tag
        // check.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A tagless view cannot be matched to its layout, so it is rejected with a
            // RuntimeException rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_order_search_0".equals(tag)) {
                        return new OrderSearchBindingImpl(component, view);
                    }
                    // A view whose tag differs from the one expected for this layout id throws, so
                    // a layout id is never bound to a view from another layout.
                    throw new IllegalArgumentException("The tag for activity_order_search is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/dialog_order_search_type_0".equals(tag)) {
                        return new OrderSearchDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_order_search_type is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_order_list_0".equals(tag)) {
                        return new OrderListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_order_manage_0".equals(tag)) {
                        return new OrderManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_manage is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_order_manage_child_0".equals(tag)) {
                        return new OrderManageChildBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_manage_child is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/item_order_0".equals(tag)) {
                        return new OrderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/item_order_child_tab_0".equals(tag)) {
                        return new OrderManageChildBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_child_tab is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/item_order_expand_0".equals(tag)) {
                        return new OrderExpandDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_expand is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/item_order_head_tip_0".equals(tag)) {
                        return new OrderListHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_head_tip is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/layout_order_empty_0".equals(tag)) {
                        return new EmptyStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_order_empty is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/layout_order_expand_0".equals(tag)) {
                        return new OrderExpandListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_order_expand is invalid. Received: " + tag);
                }
            }
        }
        // Null means this mapper does not handle the given layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no root view to read a tag from, so it yields null before any
        // lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        // For an order layout only the first view's tag is checked. No case builds a binding from
        // several views, so every path here returns null or throws.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is the not-found value for both a null tag and a tag missing from LayoutTagMap.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.LAYOUT_TAGS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 12.
        return BrIdLookup.BR_ID_NAMES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(9);
        // Returns a new list of four new mapper instances on each call: the androidx base
        // adapters, the imported entity DataBinderMapperImpl and the two bindingcollectionadapter2
        // mappers.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the names of binding variable ids 0 to 12, with 0 as "_all"; convertBrIdToString reads
     * from it.
     */
    public static class BrIdLookup {
        public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(13);

        static {
            BR_ID_NAMES.put(0, "_all");
            BR_ID_NAMES.put(1, "activity");
            BR_ID_NAMES.put(2, "bean");
            BR_ID_NAMES.put(3, "empty");
            BR_ID_NAMES.put(4, "error");
            BR_ID_NAMES.put(5, "footer");
            BR_ID_NAMES.put(6, "fragment");
            BR_ID_NAMES.put(7, "item");
            BR_ID_NAMES.put(8, "loading");
            BR_ID_NAMES.put(9, "name");
            BR_ID_NAMES.put(10, "pos");
            BR_ID_NAMES.put(11, "position");
            BR_ID_NAMES.put(12, "viewModel");
        }
    }

    /**
     * Inverse of the tag strings checked in getDataBinder, keyed by tag and valued by layout
     * resource id, so each key must equal the string in the matching case.
     */
    public static class LayoutTagMap {
        public static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(11);

        static {
            // Example: getLayoutId("layout/item_order_0") returns OrderLayouts.item_order, which
            // LAYOUT_IDS then maps to local index 6.
            LAYOUT_TAGS.put("layout/activity_order_search_0", OrderLayouts.activity_order_search);
            LAYOUT_TAGS.put("layout/dialog_order_search_type_0", OrderLayouts.dialog_order_search_type);
            LAYOUT_TAGS.put("layout/fragment_order_list_0", OrderLayouts.fragment_order_list);
            LAYOUT_TAGS.put("layout/fragment_order_manage_0", OrderLayouts.fragment_order_manage);
            LAYOUT_TAGS.put("layout/fragment_order_manage_child_0", OrderLayouts.fragment_order_manage_child);
            LAYOUT_TAGS.put("layout/item_order_0", OrderLayouts.item_order);
            LAYOUT_TAGS.put("layout/item_order_child_tab_0", OrderLayouts.item_order_child_tab);
            LAYOUT_TAGS.put("layout/item_order_expand_0", OrderLayouts.item_order_expand);
            LAYOUT_TAGS.put("layout/item_order_head_tip_0", OrderLayouts.item_order_head_tip);
            LAYOUT_TAGS.put("layout/layout_order_empty_0", OrderLayouts.layout_order_empty);
            LAYOUT_TAGS.put("layout/layout_order_expand_0", OrderLayouts.layout_order_expand);
        }
    }
}
