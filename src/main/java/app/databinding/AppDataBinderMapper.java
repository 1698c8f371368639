/*
 * Turns an inflated layout's root view into its generated data-binding object. A layout resource
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 24. A
 * switch on that code then checks that the root view's tag names the same layout, and only then is
 * the matching binding class constructed. getLayoutId runs the other way, from tag string back to
 * resource id via InnerLayoutIdLookup, while convertBrIdToString maps binding-variable ids to
 * names via InnerBrLookup; layouts and ids not known here yield null or 0, and collectDependencies
 * supplies further mappers.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding2.BottomShareCardBinding;
import app.databinding2.BottomShareCardItemBinding;
import app.databinding2.BottomShareCardWithLocalBinding;
import app.databinding2.BottomShareCardWithLocalItemBinding;
import app.databinding2.BottomShareDialogBinding;
import app.databinding2.ChannelDateTabBindingImpl;
import app.databinding2.DateTabItemBindingImpl;
import app.databinding2.DsWebPageBinding;
import app.databinding2.EmptyStateBinding;
import app.databinding2.FooterBinding;
import app.databinding2.GalleryBindingImpl;
import app.databinding2.GoodsResolveBinding;
import app.databinding2.IconDetailBindingImpl;
import app.databinding2.ImageTextItemBinding;
import app.databinding2.LoadingDialogBinding;
import app.databinding2.LoadingIndicatorBinding;
import app.databinding2.ShareItemBinding3;
import app.databinding2.SearchDialogBinding;
import app.databinding2.ShapeTextBindingImpl;
import app.databinding2.ShareDialogBindingImpl;
import app.databinding2.ShareItemBindingImpl;
import app.databinding2.TypeListBindingImpl;
import app.databinding2.VideoPlayerBindingImpl;
import app.databinding2.WebPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout codes, numbered 1 to 24 with no gaps or repeats. Zero is left unused because
   * SparseIntArray.get returns 0 for a missing key, so a code of 0 means the layout is not handled
   * here. A new layout needs a fresh positive code, an entry in the lookup below, a switch case in
   * getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYGALLERY = 1;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 2;

  private static final int LAYOUT_DIALOGBOTTOMSHARE = 3;

  private static final int LAYOUT_DIALOGBOTTOMSHARECARD = 4;

  private static final int LAYOUT_DIALOGBOTTOMSHARECARDWITHLOCAL = 5;

  private static final int LAYOUT_DIALOGFREEFOODTISHI = 6;

  private static final int LAYOUT_DIALOGNEWSHARE = 7;

  private static final int LAYOUT_DIALOGSEARCHCOMMMON = 8;

  private static final int LAYOUT_DIALOGSEARCHCOMMMONNOAUTH = 9;

  private static final int LAYOUT_GFCOMMONEMPTY = 10;

  private static final int LAYOUT_GFCOMMONERROR = 11;

  private static final int LAYOUT_GFCOMMONFOOTER = 12;

  private static final int LAYOUT_GFCOMMONLOADING = 13;

  private static final int LAYOUT_GOODSDETAILTITLETAG = 14;

  private static final int LAYOUT_IMAGETITLEVIEW = 15;

  private static final int LAYOUT_ITEMBOTTOMSHARE = 16;

  private static final int LAYOUT_ITEMBOTTOMSHARECARD = 17;

  private static final int LAYOUT_ITEMBOTTOMSHARECARDWITHLOCAL = 18;

  private static final int LAYOUT_ITEMCHANNELTAB = 19;

  private static final int LAYOUT_ITEMDATATAB = 20;

  private static final int LAYOUT_ITEMDIALOGNEWSHARE = 21;

  private static final int LAYOUT_SYSTEMWEBVIEWACTIVITYLAYOUT = 22;

  private static final int LAYOUT_VIEWPAGERINDICATOR = 23;

  private static final int LAYOUT_WEBVIEWACTIVITYLAYOUT = 24;

  /**
   * Keyed by layout resource id with a local code as value, and sized for the 24 entries the
   * static block adds. Being static, it is shared by every instance of the mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Filled once at class initialization, before any getDataBinder call can read it. Resource ids
    // must be distinct, since a repeated key would silently replace the earlier entry's code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.dialog_bottom_share, LAYOUT_DIALOGBOTTOMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.dialog_bottom_share_card, LAYOUT_DIALOGBOTTOMSHARECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.dialog_bottom_share_card_with_local, LAYOUT_DIALOGBOTTOMSHARECARDWITHLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.dialog_free_food_tishi, LAYOUT_DIALOGFREEFOODTISHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.dialog_new_share, LAYOUT_DIALOGNEWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.dialog_search_commmon, LAYOUT_DIALOGSEARCHCOMMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.dialog_search_commmon_no_auth, LAYOUT_DIALOGSEARCHCOMMMONNOAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.gf_common_empty, LAYOUT_GFCOMMONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.gf_common_error, LAYOUT_GFCOMMONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.gf_common_footer, LAYOUT_GFCOMMONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.gf_common_loading, LAYOUT_GFCOMMONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.goods_detail_title_tag, LAYOUT_GOODSDETAILTITLETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.image_title_view, LAYOUT_IMAGETITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_bottom_share, LAYOUT_ITEMBOTTOMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_bottom_share_card, LAYOUT_ITEMBOTTOMSHARECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_bottom_share_card_with_local, LAYOUT_ITEMBOTTOMSHARECARDWITHLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_channel_tab, LAYOUT_ITEMCHANNELTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_data_tab, LAYOUT_ITEMDATATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_dialog_new_share, LAYOUT_ITEMDIALOGNEWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.system_webview_activity_layout, LAYOUT_SYSTEMWEBVIEWACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.viewpager_indicator, LAYOUT_VIEWPAGERINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.webview_activity_layout, LAYOUT_WEBVIEWACTIVITYLAYOUT);
  }

  /**
   * Returns five other mappers, newly constructed on every call, so that layouts and binding ids
   * this class does not recognise can be resolved by them. The list is created with room for
   * eight, and its order is the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velvoria.android.entity.DataBinderMapperImpl());
    result.add(new app.core.DataBinderMapper());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view: look up the local code, require a non-null tag, then compare the tag
   * with the expected string. Example: a layoutId equal to LayoutResources.gf_common_footer gives
   * code 12, the tag must equal "layout/gf_common_footer_0", and a FooterBinding is returned. With
   * any other tag, an IllegalArgumentException names the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0, so they skip the whole block and fall through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts not in the lookup are
      // never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case below follows the same pattern: an exact, case-sensitive equals on the tag
      // string, then either a new binding built from the component and view or an exception. The
      // constant string is the receiver of equals, so a tag that is not a String simply fails the
      // comparison instead of throwing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGALLERY: {
          if("layout/activity_gallery_0".equals(tag)) {
            return new GalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if("layout/activity_video_player_0".equals(tag)) {
            return new VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHARE: {
          if("layout/dialog_bottom_share_0".equals(tag)) {
            return new BottomShareDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHARECARD: {
          if("layout/dialog_bottom_share_card_0".equals(tag)) {
            return new BottomShareCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_share_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHARECARDWITHLOCAL: {
          if("layout/dialog_bottom_share_card_with_local_0".equals(tag)) {
            return new BottomShareCardWithLocalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_share_card_with_local is invalid. Received: " + tag);
        }
        // The binding class chosen here does not share the layout's name. The switch, not naming,
        // decides which class each layout gets, so renaming a binding class means editing its
        // case.
        case  LAYOUT_DIALOGFREEFOODTISHI: {
          if("layout/dialog_free_food_tishi_0".equals(tag)) {
            return new ShapeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_food_tishi is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWSHARE: {
          if("layout/dialog_new_share_0".equals(tag)) {
            return new ShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHCOMMMON: {
          if("layout/dialog_search_commmon_0".equals(tag)) {
            return new GoodsResolveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_commmon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHCOMMMONNOAUTH: {
          if("layout/dialog_search_commmon_no_auth_0".equals(tag)) {
            return new SearchDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_commmon_no_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_GFCOMMONEMPTY: {
          if("layout/gf_common_empty_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gf_common_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_GFCOMMONERROR: {
          if("layout/gf_common_error_0".equals(tag)) {
            return new ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gf_common_error is invalid. Received: " + tag);
        }
        case  LAYOUT_GFCOMMONFOOTER: {
          if("layout/gf_common_footer_0".equals(tag)) {
            return new FooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gf_common_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_GFCOMMONLOADING: {
          if("layout/gf_common_loading_0".equals(tag)) {
            return new LoadingDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gf_common_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILTITLETAG: {
          if("layout/goods_detail_title_tag_0".equals(tag)) {
            return new IconDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_title_tag is invalid. Received: " + tag);
        }
        // This layout's binding takes an array of root views, so the single view is wrapped in a
        // one-element array. The array overload below builds the same class from the array it
        // receives.
        case  LAYOUT_IMAGETITLEVIEW: {
          if("layout/image_title_view_0".equals(tag)) {
            return new TypeListBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for image_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHARE: {
          if("layout/item_bottom_share_0".equals(tag)) {
            return new ShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHARECARD: {
          if("layout/item_bottom_share_card_0".equals(tag)) {
            return new BottomShareCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_share_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHARECARDWITHLOCAL: {
          if("layout/item_bottom_share_card_with_local_0".equals(tag)) {
            return new BottomShareCardWithLocalItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_share_card_with_local is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELTAB: {
          if("layout/item_channel_tab_0".equals(tag)) {
            return new ChannelDateTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATATAB: {
          if("layout/item_data_tab_0".equals(tag)) {
            return new DateTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGNEWSHARE: {
          if("layout/item_dialog_new_share_0".equals(tag)) {
            return new ShareItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_new_share is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMWEBVIEWACTIVITYLAYOUT: {
          if("layout/system_webview_activity_layout_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for system_webview_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGERINDICATOR: {
          if("layout/viewpager_indicator_0".equals(tag)) {
            return new LoadingIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewpager_indicator is invalid. Received: " + tag);
        }
        // Last case of the switch. A code present in the lookup but lacking a case here would
        // leave the switch and also return null.
        case  LAYOUT_WEBVIEWACTIVITYLAYOUT: {
          if("layout/webview_activity_layout_0".equals(tag)) {
            return new DsWebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_activity_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather than
    // throwing lets a caller try another mapper, such as one from collectDependencies.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views, and only image_title_view is
   * supported; any other layout, mapped or not, returns null. A null or empty array returns null
   * before any lookup. Only the first view's tag is checked, so the remaining views need no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Indexing views[0] cannot go out of bounds here because the length check above rejected
      // empty arrays.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMAGETITLEVIEW: {
          if("layout/image_title_view_0".equals(tag)) {
            return new TypeListBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for image_title_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: maps a tag string such as "layout/item_data_tab_0"
   * to LayoutResources.item_data_tab. A null tag, or one not in the table, gives 0, the same value
   * that means not found in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before returning, since auto-unboxing a missing entry's null Integer
    // to int would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id; for example, 9 gives "viewModel". An id
   * not in InnerBrLookup yields null, which is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding-variable names indexed by id. Id 0 is "_all" and ids 1 to 9 hold the remaining names
   * in alphabetical order, so the table is dense from 0 to 9.
   */
  public static class InnerBrLookup {
    /**
     * Sized for its ten entries. SparseArray keeps its keys sorted, so each lookup is a binary
     * search.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "empty");
      sKeys.put(3, "error");
      sKeys.put(4, "footer");
      sKeys.put(5, "fragment");
      sKeys.put(6, "item");
      sKeys.put(7, "loading");
      sKeys.put(8, "pos");
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table read by getLayoutId. Its 24 keys are exactly the tag strings tested
   * in the switch of getDataBinder, so a layout added in one place must be added in the other, or
   * getLayoutId and getDataBinder will disagree. As a nested class it is initialized on first
   * access, so the map is built only when getLayoutId first touches it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0", matching the string
      // compared against the root view's tag.
      sKeys.put("layout/activity_gallery_0", LayoutResources.activity_gallery);
      sKeys.put("layout/activity_video_player_0", LayoutResources.activity_video_player);
      sKeys.put("layout/dialog_bottom_share_0", LayoutResources.dialog_bottom_share);
      sKeys.put("layout/dialog_bottom_share_card_0", LayoutResources.dialog_bottom_share_card);
      sKeys.put("layout/dialog_bottom_share_card_with_local_0", LayoutResources.dialog_bottom_share_card_with_local);
      sKeys.put("layout/dialog_free_food_tishi_0", LayoutResources.dialog_free_food_tishi);
      sKeys.put("layout/dialog_new_share_0", LayoutResources.dialog_new_share);
      sKeys.put("layout/dialog_search_commmon_0", LayoutResources.dialog_search_commmon);
      sKeys.put("layout/dialog_search_commmon_no_auth_0", LayoutResources.dialog_search_commmon_no_auth);
      sKeys.put("layout/gf_common_empty_0", LayoutResources.gf_common_empty);
      sKeys.put("layout/gf_common_error_0", LayoutResources.gf_common_error);
      sKeys.put("layout/gf_common_footer_0", LayoutResources.gf_common_footer);
      sKeys.put("layout/gf_common_loading_0", LayoutResources.gf_common_loading);
      sKeys.put("layout/goods_detail_title_tag_0", LayoutResources.goods_detail_title_tag);
      sKeys.put("layout/image_title_view_0", LayoutResources.image_title_view);
      sKeys.put("layout/item_bottom_share_0", LayoutResources.item_bottom_share);
      sKeys.put("layout/item_bottom_share_card_0", LayoutResources.item_bottom_share_card);
      sKeys.put("layout/item_bottom_share_card_with_local_0", LayoutResources.item_bottom_share_card_with_local);
      sKeys.put("layout/item_channel_tab_0", LayoutResources.item_channel_tab);
      sKeys.put("layout/item_data_tab_0", LayoutResources.item_data_tab);
      sKeys.put("layout/item_dialog_new_share_0", LayoutResources.item_dialog_new_share);
      sKeys.put("layout/system_webview_activity_layout_0", LayoutResources.system_webview_activity_layout);
      sKeys.put("layout/viewpager_indicator_0", LayoutResources.viewpager_indicator);
      sKeys.put("layout/webview_activity_layout_0", LayoutResources.webview_activity_layout);
    }
  }
}
