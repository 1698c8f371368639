/*
 * Turns views into binding objects for the eleven layouts listed in sparseLayoutIds, and answers
 * the reverse lookups from tag strings to layout ids and from binding ids to variable names. A
 * layout resource id is first mapped through sparseLayoutIds to a local case number, and then the
 * view's tag string picks the binding class. The tags in InnerLayoutIdLookup and the case tags in
 * getDataBinder must be the same strings. Layouts missing from the table yield null or 0, and
 * collectDependencies supplies further mappers from other packages and libraries.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvoria.android.entity.DataBinderMapperImpl;

import app.databinding4.CardHeaderImplBinding;
import app.databinding4.ChangeUrlDialogBinding;
import app.databinding4.ChangeUrlRecyclerBinding;
import app.databinding4.ContentLayoutImplBinding;
import app.databinding4.FourTextLayoutBinding;
import app.databinding4.IconRowImplBinding;
import app.databinding4.ItemCardBinding;
import app.databinding4.StatusBarBinding;
import app.databinding4.ThreeTextLayoutBinding;
import app.databinding4.TwoTextLayoutBinding;
import app.databinding4.UrlEditBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder a 0 means the layout is not one of these.
   */
  private static final int LAYOUT_COMMONDIALOGFRAGMENT = 1;

  private static final int LAYOUT_COMMONDIALOGFRAGMENT1 = 2;

  private static final int LAYOUT_COMMONDIALOGFRAGMENT2 = 3;

  private static final int LAYOUT_COMMONDIALOGFRAGMENT3 = 4;

  private static final int LAYOUT_DIALOGCHANGEURL = 5;

  private static final int LAYOUT_DIALOGPDDAUTH = 6;

  private static final int LAYOUT_DIALOGPDDAUTHCALLBACK = 7;

  private static final int LAYOUT_ITEMDIALOGCHANGEURL = 8;

  private static final int LAYOUT_LAYOUTACTIONBAR = 9;

  private static final int LAYOUT_LAYOUTACTIONOPTIONTWOBAR = 10;

  private static final int LAYOUT_TEST = 11;

  /**
   * Maps a LayoutRes id to a case number below; for example, LayoutRes.test maps to LAYOUT_TEST,
   * which is 11. Adding a layout needs a constant, an entry here, a case in getDataBinder and a
   * tag entry in InnerLayoutIdLookup.
   */
  public static final SparseIntArray sparseLayoutIds = new SparseIntArray(11);
  static {
    sparseLayoutIds.put(LayoutRes.common_dialog_fragment, LAYOUT_COMMONDIALOGFRAGMENT);
    sparseLayoutIds.put(LayoutRes.common_dialog_fragment_1, LAYOUT_COMMONDIALOGFRAGMENT1);
    sparseLayoutIds.put(LayoutRes.common_dialog_fragment_2, LAYOUT_COMMONDIALOGFRAGMENT2);
    sparseLayoutIds.put(LayoutRes.common_dialog_fragment_3, LAYOUT_COMMONDIALOGFRAGMENT3);
    sparseLayoutIds.put(LayoutRes.dialog_change_url, LAYOUT_DIALOGCHANGEURL);
    sparseLayoutIds.put(LayoutRes.dialog_pdd_auth, LAYOUT_DIALOGPDDAUTH);
    sparseLayoutIds.put(LayoutRes.dialog_pdd_auth_callback, LAYOUT_DIALOGPDDAUTHCALLBACK);
    sparseLayoutIds.put(LayoutRes.item_dialog_change_url, LAYOUT_ITEMDIALOGCHANGEURL);
    sparseLayoutIds.put(LayoutRes.layout_action_bar, LAYOUT_LAYOUTACTIONBAR);
    sparseLayoutIds.put(LayoutRes.layout_action_option_two_bar, LAYOUT_LAYOUTACTIONOPTIONTWOBAR);
    sparseLayoutIds.put(LayoutRes.test, LAYOUT_TEST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId gives 0 here, which skips the whole block and reaches the null return.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag string names the layout variant. Without it no binding class can be chosen, so a
      // missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. For example, LayoutRes.dialog_change_url gives case 5,
      // and a view tagged "layout/dialog_change_url_0" returns a new ChangeUrlRecyclerBinding; any
      // other tag throws IllegalArgumentException, naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGFRAGMENT: {
          if ("layout/common_dialog_fragment_0".equals(tag)) {
            return new ChangeUrlDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGFRAGMENT1: {
          if ("layout/common_dialog_fragment_1_0".equals(tag)) {
            return new TwoTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_fragment_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGFRAGMENT2: {
          if ("layout/common_dialog_fragment_2_0".equals(tag)) {
            return new FourTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_fragment_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGFRAGMENT3: {
          if ("layout/common_dialog_fragment_3_0".equals(tag)) {
            return new ThreeTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_fragment_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEURL: {
          if ("layout/dialog_change_url_0".equals(tag)) {
            return new ChangeUrlRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_url is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPDDAUTH: {
          if ("layout/dialog_pdd_auth_0".equals(tag)) {
            return new ItemCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pdd_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPDDAUTHCALLBACK: {
          if ("layout/dialog_pdd_auth_callback_0".equals(tag)) {
            return new ContentLayoutImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pdd_auth_callback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGCHANGEURL: {
          if ("layout/item_dialog_change_url_0".equals(tag)) {
            return new UrlEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_change_url is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONBAR: {
          if ("layout/layout_action_bar_0".equals(tag)) {
            return new CardHeaderImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONOPTIONTWOBAR: {
          if ("layout/layout_action_option_two_bar_0".equals(tag)) {
            return new IconRowImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_option_two_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TEST: {
          if ("layout/test_0".equals(tag)) {
            return new StatusBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from sparseLayoutIds, because every case either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns here, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws. Every
    // path then returns null, so this multi-view path produces no binding for any layout.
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
    // Reverses the tag check in getDataBinder: "layout/test_0" gives LayoutRes.test, while a null
    // or unrecognized tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 give names from InnerBrLookup; for example, 4 gives "pos". SparseArray.get
    // returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Adds four mappers, in this order: the library's base adapters mapper, the imported
    // DataBinderMapperImpl, and then the two binding collection adapter mappers.
    ArrayList<androidx.databinding.DataBinderMapper> result = new  ArrayList<androidx.databinding.DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names indexed by numeric id and read by convertBrIdToString; index 0 holds
   * "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
      sKeys.put(3, "item");
      sKeys.put(4, "pos");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Maps a tag string to a layout resource id and is read by getLayoutId. Its keys must match the
   * tags tested in getDataBinder so that both lookup directions agree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/common_dialog_fragment_0", LayoutRes.common_dialog_fragment);
      sKeys.put("layout/common_dialog_fragment_1_0", LayoutRes.common_dialog_fragment_1);
      sKeys.put("layout/common_dialog_fragment_2_0", LayoutRes.common_dialog_fragment_2);
      sKeys.put("layout/common_dialog_fragment_3_0", LayoutRes.common_dialog_fragment_3);
      sKeys.put("layout/dialog_change_url_0", LayoutRes.dialog_change_url);
      sKeys.put("layout/dialog_pdd_auth_0", LayoutRes.dialog_pdd_auth);
      sKeys.put("layout/dialog_pdd_auth_callback_0", LayoutRes.dialog_pdd_auth_callback);
      sKeys.put("layout/item_dialog_change_url_0", LayoutRes.item_dialog_change_url);
      sKeys.put("layout/layout_action_bar_0", LayoutRes.layout_action_bar);
      sKeys.put("layout/layout_action_option_two_bar_0", LayoutRes.layout_action_option_two_bar);
      sKeys.put("layout/test_0", LayoutRes.test);
    }
  }
}
