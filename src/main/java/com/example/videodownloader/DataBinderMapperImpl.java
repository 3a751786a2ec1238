/*
 * Resolves Android data binding objects for this app's layouts. A layout resource id is first
 * reduced to a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then
 * name the same layout before the matching binding class is built. getLayoutId runs the reverse
 * path, from tag string to resource id, and convertBrIdToString turns numeric binding variable ids
 * into names. Layouts this mapper does not know yield null or 0, and collectDependencies gives the
 * data binding library three further mappers to consult for those.
 */
package com.example.videodownloader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityMainBindingImpl;
import app.binding.BrowserBinding;
import app.binding.DrawerBindingImpl;
import app.binding.HomeBindingImpl;
import app.binding.FragmentHomeBindingImpl;
import app.binding.PlayerBindingImpl;
import app.binding.ProgressDownloadBindingImpl;
import app.binding.SettingsBindingImpl;
import app.binding.StartBindingImpl;
import app.binding.TabPagerBindingImpl;
import app.binding.TrendingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 so that 0, which SparseIntArray.get returns for a missing key, can mean
   * an unknown layout. Each code must stay unique and match exactly one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBROWSER = 1;

  private static final int LAYOUT_ACTIVITYBROWSERCONTENT = 2;

  private static final int LAYOUT_ACTIVITYDASHBORD = 3;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYERSCREEN = 4;

  private static final int LAYOUT_DRAWERLAYOUTDASHBOARDACTIVITY = 5;

  private static final int LAYOUT_FRAGMENTDOWNLOADFRAGMENTS = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTPROGRESS = 8;

  private static final int LAYOUT_FRAGMENTTRENDING = 9;

  private static final int LAYOUT_SCREENSETTINGS = 10;

  private static final int LAYOUT_WELCOMESCREEN = 11;

  /**
   * Filled once by the static block below with 11 layouts, and the initial capacity equals that
   * count. Adding a layout needs an entry here, a new local code, a switch case and a tag entry in
   * InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser_content, LAYOUT_ACTIVITYBROWSERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashbord, LAYOUT_ACTIVITYDASHBORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player_screen, LAYOUT_ACTIVITYVIDEOPLAYERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawerlayout_dashboard_activity, LAYOUT_DRAWERLAYOUTDASHBOARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_fragments, LAYOUT_FRAGMENTDOWNLOADFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trending, LAYOUT_FRAGMENTTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings, LAYOUT_SCREENSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_screen, LAYOUT_WELCOMESCREEN);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layout id missing from the table comes back as 0, which skips the whole block and ends in
    // the null return. For example, R.layout.fragment_home gives 7 and reaches the fragment_home
    // case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a missing tag fails for every known layout before
      // its own tag string is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROWSER: {
          // The expected tag has the form layout/<layout name>_0. Any other tag, including one for
          // a different layout, is rejected rather than bound with this class.
          if ("layout/activity_browser_0".equals(tag)) {
            return new BrowserBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSERCONTENT: {
          if ("layout/activity_browser_content_0".equals(tag)) {
            // The binding class chosen here does not follow the layout's name. The pairing written
            // in each case is the only record of which class serves which layout.
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_browser_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBORD: {
          if ("layout/activity_dashbord_0".equals(tag)) {
            return new HomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_dashbord is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYERSCREEN: {
          if ("layout/activity_video_player_screen_0".equals(tag)) {
            return new PlayerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_video_player_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERLAYOUTDASHBOARDACTIVITY: {
          if ("layout/drawerlayout_dashboard_activity_0".equals(tag)) {
            return new DrawerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for drawerlayout_dashboard_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADFRAGMENTS: {
          if ("layout/fragment_download_fragments_0".equals(tag)) {
            return new TabPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_download_fragments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESS: {
          if ("layout/fragment_progress_0".equals(tag)) {
            return new ProgressDownloadBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDING: {
          if ("layout/fragment_trending_0".equals(tag)) {
            return new TrendingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENSETTINGS: {
          if ("layout/screen_settings_0".equals(tag)) {
            return new SettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for screen_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMESCREEN: {
          if ("layout/welcome_screen_0".equals(tag)) {
            return new StartBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for welcome_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * For a layout with several root views, this returns null early for a null or empty array or an
   * unknown layout. It throws when the first view has no tag, and otherwise also returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/welcome_screen_0" gives
    // R.layout.welcome_screen, while "layout/welcome_screen_1" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 8, so an unknown id maps to null rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The mappers are listed in the order they are added, and the capacity matches their count of
    // three.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ads.control.DataBinderMapperImpl());
    result.add(new com.talroza.apero.languageopen.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Index 0 holds the "_all" entry, and ids 1 to 8 are the binding variable names, listed in
     * alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "browserViewModel");
      sKeys.put(2, "dashbordViewModel");
      sKeys.put(3, "downloadViewModel");
      sKeys.put(4, "mainActivityViewModel");
      sKeys.put(5, "mainViewModel");
      sKeys.put(6, "progressViewModel");
      sKeys.put(7, "settingViewModel");
      sKeys.put(8, "viewModel");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * These keys mirror INTERNAL_LAYOUT_ID_LOOKUP. Each tag string here must be the one
     * getDataBinder compares against for that layout; otherwise getLayoutId would find a view that
     * getDataBinder then rejects.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
      sKeys.put("layout/activity_browser_content_0", R.layout.activity_browser_content);
      sKeys.put("layout/activity_dashbord_0", R.layout.activity_dashbord);
      sKeys.put("layout/activity_video_player_screen_0", R.layout.activity_video_player_screen);
      sKeys.put("layout/drawerlayout_dashboard_activity_0", R.layout.drawerlayout_dashboard_activity);
      sKeys.put("layout/fragment_download_fragments_0", R.layout.fragment_download_fragments);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_progress_0", R.layout.fragment_progress);
      sKeys.put("layout/fragment_trending_0", R.layout.fragment_trending);
      sKeys.put("layout/screen_settings_0", R.layout.screen_settings);
      sKeys.put("layout/welcome_screen_0", R.layout.welcome_screen);
    }
  }
}
