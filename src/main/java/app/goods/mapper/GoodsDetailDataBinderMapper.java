/*
 * Maps data-binding layout ids to the binding classes for nine goods-detail layouts, and returns
 * the other mappers the framework should also consult. A layout id is first turned into a local
 * index from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's
 * tag against the expected "layout/<name>_0" string before it builds the binding. LayoutIdMap goes
 * the other way, from that tag string to the layout id, and BrIdMap turns binding variable ids
 * into names. All the tables are static and filled once in static initializers, so the ids and
 * strings must stay in step across them.
 */
package app.goods.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.binding.AuctionBannerBindingImpl;
import app.detail.binding.GoodsDetailBinding;
import app.detail.binding.GoodsDetailBinding2;
import app.detail.binding.GoodsDetailImagesBinding;
import app.detail.binding.GoodsItemBindingImpl;
import app.detail.binding.ItemDetailDetailBinding;
import app.detail.binding.ItemDetailMaterialBinding;
import app.detail.binding.ItemGoodsDetailChildViewBinding;
import app.detail.binding.UrlImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetailDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 1;

  private static final int LAYOUT_GOODSDETAIDETAIL = 2;

  private static final int LAYOUT_GOODSDETAIRECYCLEVIEWITEM = 3;

  private static final int LAYOUT_ITEMDETAILBANNER = 4;

  private static final int LAYOUT_ITEMDETAILCONTENT = 5;

  private static final int LAYOUT_ITEMDETAILDETAIL = 6;

  private static final int LAYOUT_ITEMDETAILMATERIAL = 7;

  private static final int LAYOUT_ITEMGOODSDETAILCHILDVIEW = 8;

  private static final int LAYOUT_ITEMGOODSDETAILGOODS = 9;

  /**
   * Keys are project layout resource ids and values are the local indices above; the capacity
   * matches the nine entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // For example, a layoutId equal to LayoutIds.activity_goods_detail maps to 1, which selects
    // the GoodsDetailBinding case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.goods_detai_detail, LAYOUT_GOODSDETAIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.goods_detai_recycleview_item, LAYOUT_GOODSDETAIRECYCLEVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_detail_banner, LAYOUT_ITEMDETAILBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_detail_content, LAYOUT_ITEMDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_detail_detail, LAYOUT_ITEMDETAILDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_detail_material, LAYOUT_ITEMDETAILMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_goods_detail_child_view, LAYOUT_ITEMGOODSDETAILCHILDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_goods_detail_goods, LAYOUT_ITEMGOODSDETAILGOODS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is only an initial size; six mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.databinding.AppDataBinderMapper());
    result.add(new com.velvoria.android.entity.DataBinderMapperImpl());
    result.add(new app.core.DataBinderMapper());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields 0 and falls straight through to the null return, which leaves the
    // layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag cannot match any expected name, so it gets its own message instead of the
      // per-layout one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          // The tag must equal this exact string, the same key LayoutIdMap uses; any other tag for
          // a known layout throws instead of returning null.
          if("layout/activity_goods_detail_0".equals(tag)) {
            return new GoodsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAIDETAIL: {
          if("layout/goods_detai_detail_0".equals(tag)) {
            return new GoodsDetailImagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detai_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAIRECYCLEVIEWITEM: {
          if("layout/goods_detai_recycleview_item_0".equals(tag)) {
            // The binding class does not follow the layout name here: goods_detai_recycleview_item
            // builds UrlImageBindingImpl.
            return new UrlImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detai_recycleview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILBANNER: {
          if("layout/item_detail_banner_0".equals(tag)) {
            return new AuctionBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILCONTENT: {
          if("layout/item_detail_content_0".equals(tag)) {
            return new GoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILDETAIL: {
          if("layout/item_detail_detail_0".equals(tag)) {
            return new ItemDetailDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILMATERIAL: {
          if("layout/item_detail_material_0".equals(tag)) {
            return new ItemDetailMaterialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAILCHILDVIEW: {
          if("layout/item_goods_detail_child_view_0".equals(tag)) {
            return new ItemGoodsDetailChildViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_child_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAILGOODS: {
          if("layout/item_goods_detail_goods_0".equals(tag)) {
            return new GoodsDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_goods is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup, because every known index returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant returns null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known id with a tag, no binding is built and
      // null is returned; only a missing tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutNames.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 12.
    String tmpVal = BrIdMap.brIds.get(localId);
    return tmpVal;
  }

  public static class BrIdMap {
    /**
     * Variable ids 0 to 12 map to their names, 13 entries in all.
     */
    public static final SparseArray<String> brIds = new SparseArray<>(13);

    static {
      brIds.put(0, "_all");
      brIds.put(1, "activity");
      brIds.put(2, "bean");
      brIds.put(3, "empty");
      brIds.put(4, "error");
      brIds.put(5, "footer");
      brIds.put(6, "fragment");
      brIds.put(7, "item");
      brIds.put(8, "loading");
      brIds.put(9, "pItem");
      brIds.put(10, "pos");
      brIds.put(11, "viewModel");
      brIds.put(12, "viewModelChild");
    }
  }

  public static class LayoutIdMap {
    /**
     * Reverse map from a root tag string to a layout id, keyed on the same strings getDataBinder
     * compares against.
     */
    public static final HashMap<String, Integer> layoutNames = new HashMap<String, Integer>(9);

    static {
      layoutNames.put("layout/activity_goods_detail_0", LayoutIds.activity_goods_detail);
      layoutNames.put("layout/goods_detai_detail_0", LayoutIds.goods_detai_detail);
      layoutNames.put("layout/goods_detai_recycleview_item_0", LayoutIds.goods_detai_recycleview_item);
      layoutNames.put("layout/item_detail_banner_0", LayoutIds.item_detail_banner);
      layoutNames.put("layout/item_detail_content_0", LayoutIds.item_detail_content);
      layoutNames.put("layout/item_detail_detail_0", LayoutIds.item_detail_detail);
      layoutNames.put("layout/item_detail_material_0", LayoutIds.item_detail_material);
      layoutNames.put("layout/item_goods_detail_child_view_0", LayoutIds.item_goods_detail_child_view);
      layoutNames.put("layout/item_goods_detail_goods_0", LayoutIds.item_goods_detail_goods);
    }
  }
}
