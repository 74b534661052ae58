/*
 * Links this module's layout resources to their generated binding classes for the data-binding
 * runtime. getLayoutId turns a root view's tag string into a layout id through
 * InnerLayoutIdLookup. getDataBinder turns a layout id into a small code through layoutIdToCode,
 * checks the view's tag against the expected "layout/<name>_0" string, and builds the matching
 * BindingImpl. collectDependencies supplies two more mappers from libraries so their layouts can
 * be resolved as well. The two static tables cover the same 25 layouts; a layout left out of one
 * would either never be found from its tag or never get a binding.
 */
package com.fenvavik.yd252;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.Activity1BindingImpl;
import com.fenvavik.yd252.databinding.ActivityAboutMeBindingImpl;
import com.fenvavik.yd252.databinding.ActivityAddPoiBindingImpl;
import com.fenvavik.yd252.databinding.ActivityBaiduStreetviewBindingImpl;
import com.fenvavik.yd252.databinding.ActivityCTabBindingImpl;
import com.fenvavik.yd252.databinding.ActivityFeedBackBindingImpl;
import com.fenvavik.yd252.databinding.ActivityFradienterBindingImpl;
import com.fenvavik.yd252.databinding.ActivityGis252BindingImpl;
import com.fenvavik.yd252.databinding.ActivityHometownBindingImpl;
import com.fenvavik.yd252.databinding.ActivityLoginBindingImpl;
import com.fenvavik.yd252.databinding.ActivityMagneticBindingImpl;
import com.fenvavik.yd252.databinding.ActivityMjMeasureBindingImpl;
import com.fenvavik.yd252.databinding.ActivityPrivacyBindingImpl;
import com.fenvavik.yd252.databinding.ActivitySeaAddLkBindingImpl;
import com.fenvavik.yd252.databinding.ActivitySearchAllBindingImpl;
import com.fenvavik.yd252.databinding.ActivityShareAppBindingImpl;
import com.fenvavik.yd252.databinding.ActivitySouthgBindingImpl;
import com.fenvavik.yd252.databinding.ActivitySpeedBindingImpl;
import com.fenvavik.yd252.databinding.ActivitySplLaunchBindingImpl;
import com.fenvavik.yd252.databinding.ActivityToolListBindingImpl;
import com.fenvavik.yd252.databinding.ActivityWebBindingImpl;
import com.fenvavik.yd252.databinding.FragmentItemListTransBindingImpl;
import com.fenvavik.yd252.databinding.FragmentMainBindingImpl;
import com.fenvavik.yd252.databinding.FragmentMapBindingImpl;
import com.fenvavik.yd252.databinding.FragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the codes 1 to 25 that select a case in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module" and
   * no layout may be given code 0.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(25);
  static {
    // Codes run in order from 1 and each code has exactly one case below; adding a layout needs a
    // new code here, a new case in the switch and a new tag entry in InnerLayoutIdLookup.
    layoutIdToCode.put(R.layout.activity_1, 1);
    layoutIdToCode.put(R.layout.activity_about_me, 2);
    layoutIdToCode.put(R.layout.activity_add_poi, 3);
    layoutIdToCode.put(R.layout.activity_baidu_streetview, 4);
    layoutIdToCode.put(R.layout.activity_c_tab, 5);
    layoutIdToCode.put(R.layout.activity_feed_back, 6);
    layoutIdToCode.put(R.layout.activity_fradienter, 7);
    layoutIdToCode.put(R.layout.activity_gis_25_2, 8);
    layoutIdToCode.put(R.layout.activity_hometown, 9);
    layoutIdToCode.put(R.layout.activity_login, 10);
    layoutIdToCode.put(R.layout.activity_magnetic, 11);
    layoutIdToCode.put(R.layout.activity_mj_measure, 12);
    layoutIdToCode.put(R.layout.activity_privacy, 13);
    layoutIdToCode.put(R.layout.activity_sea_add_lk, 14);
    layoutIdToCode.put(R.layout.activity_search_all, 15);
    layoutIdToCode.put(R.layout.activity_share_app, 16);
    layoutIdToCode.put(R.layout.activity_southg, 17);
    layoutIdToCode.put(R.layout.activity_speed, 18);
    layoutIdToCode.put(R.layout.activity_spl_launch, 19);
    layoutIdToCode.put(R.layout.activity_tool_list, 20);
    layoutIdToCode.put(R.layout.activity_web, 21);
    layoutIdToCode.put(R.layout.fragment_item_list_trans, 22);
    layoutIdToCode.put(R.layout.fragment_main, 23);
    layoutIdToCode.put(R.layout.fragment_map, 24);
    layoutIdToCode.put(R.layout.fragment_mine, 25);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Covers the data-binding library's own base adapters, so layouts and ids defined there are
    // also resolved.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the mapper found in the com.chad.library package, so bindings for that library's
    // layouts are found through this mapper too.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present in InnerBrLookup, mapped to "_all"; SparseArray.get returns null for
    // any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.activity_login gives code 10 and builds ActivityLoginBindingImpl,
    // while an id from another module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views from
      // other layouts never reach the tag check.
      final Object tag = view.getTag();
      // A known layout whose view has no tag throws instead of returning null, so a view inflated
      // without its data-binding tag fails at once rather than being treated as unbound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the same string InnerLayoutIdLookup uses as its key.
      // Any other tag, including one that is not a String, throws IllegalArgumentException that
      // names the layout and the received tag.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal lets the tag be any Object without a cast; a non-String
          // tag simply does not match.
          if ("layout/activity_1_0".equals(tag)) {
            return new Activity1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_1 is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_add_poi_0".equals(tag)) {
            return new ActivityAddPoiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_poi is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_baidu_streetview_0".equals(tag)) {
            return new ActivityBaiduStreetviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_streetview is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_c_tab_0".equals(tag)) {
            return new ActivityCTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_c_tab is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_fradienter_0".equals(tag)) {
            return new ActivityFradienterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fradienter is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_gis_25_2_0".equals(tag)) {
            return new ActivityGis252BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gis_25_2 is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_hometown_0".equals(tag)) {
            return new ActivityHometownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hometown is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_magnetic_0".equals(tag)) {
            return new ActivityMagneticBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnetic is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_mj_measure_0".equals(tag)) {
            return new ActivityMjMeasureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mj_measure is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_sea_add_lk_0".equals(tag)) {
            return new ActivitySeaAddLkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sea_add_lk is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_search_all_0".equals(tag)) {
            return new ActivitySearchAllBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_all is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_southg_0".equals(tag)) {
            return new ActivitySouthgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_southg is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_speed_0".equals(tag)) {
            return new ActivitySpeedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_tool_list_0".equals(tag)) {
            return new ActivityToolListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_list is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_item_list_trans_0".equals(tag)) {
            return new FragmentItemListTransBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_list_trans is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIdToCode. Every known id either returns a
    // binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same "no layout" value returned for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_web_0" gives R.layout.activity_web. Any string not among the
    // 25 keys gives null, which is turned into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload receives several root views. A null or empty array returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, every layout id returns null from
      // this overload. None of the 25 layouts is built from an array of views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps each root-view tag string to its R.layout id, the reverse direction of the tag checks in
   * getDataBinder. It holds 25 entries, the same layouts as layoutIdToCode.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);
    static {
      sKeys.put("layout/activity_1_0", R.layout.activity_1);
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_add_poi_0", R.layout.activity_add_poi);
      sKeys.put("layout/activity_baidu_streetview_0", R.layout.activity_baidu_streetview);
      sKeys.put("layout/activity_c_tab_0", R.layout.activity_c_tab);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_fradienter_0", R.layout.activity_fradienter);
      sKeys.put("layout/activity_gis_25_2_0", R.layout.activity_gis_25_2);
      sKeys.put("layout/activity_hometown_0", R.layout.activity_hometown);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_magnetic_0", R.layout.activity_magnetic);
      sKeys.put("layout/activity_mj_measure_0", R.layout.activity_mj_measure);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_sea_add_lk_0", R.layout.activity_sea_add_lk);
      sKeys.put("layout/activity_search_all_0", R.layout.activity_search_all);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_southg_0", R.layout.activity_southg);
      sKeys.put("layout/activity_speed_0", R.layout.activity_speed);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_tool_list_0", R.layout.activity_tool_list);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_item_list_trans_0", R.layout.fragment_item_list_trans);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
    }
  }

  /**
   * Holds the binding variable names by id. Its only entry is id 0, named "_all", so
   * convertBrIdToString can resolve nothing else.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      sKeys.put(0, "_all");
    }
  }
}
