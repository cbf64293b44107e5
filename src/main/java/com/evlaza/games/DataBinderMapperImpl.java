/*
 * Connects each layout of this module to its generated binding class for the data binding library.
 * Two lookups work in opposite directions: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a
 * local number 1–22 that picks a switch case, and InnerLayoutIdLookup turns a root-view tag string
 * back into an R.layout id. getDataBinder first checks that the layout belongs here, then checks
 * that the root view's tag matches that layout, and only then builds the binding.
 * collectDependencies points the library at the mappers of two other modules, and BrIdMap turns
 * bindable property ids back into their names.
 */
package com.evlaza.games;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ball.sort.puzzle2021.R;
import com.evlaza.games.databinding.ActivitySplashBindingImpl;
import com.evlaza.games.databinding.ActivityUnityMatchGameBindingImpl;
import com.evlaza.games.databinding.ActivityUpgradeBindingImpl;
import com.evlaza.games.databinding.ContentViewBindingImpl;
import com.evlaza.games.databinding.DialogLoginBindingImpl;
import com.evlaza.games.databinding.DialogLuckyBagBindingImpl;
import com.evlaza.games.databinding.DialogLuckyBagRuleBindingImpl;
import com.evlaza.games.databinding.DialogRateUsBindingImpl;
import com.evlaza.games.databinding.DialogReceiveRewardBindingImpl;
import com.evlaza.games.databinding.DialogRewardBindingImpl;
import com.evlaza.games.databinding.DialogSlotRewardBindingImpl;
import com.evlaza.games.databinding.DialogSortRewardBindingImpl;
import com.evlaza.games.databinding.DialogSpecialRewardBindingImpl;
import com.evlaza.games.databinding.FragmentGodViewBindingImpl;
import com.evlaza.games.databinding.FragmentLoginBindingImpl;
import com.evlaza.games.databinding.FragmentSlotBindingImpl;
import com.evlaza.games.databinding.FragmentWebViewBindingImpl;
import com.evlaza.games.databinding.UiOrganicProbabilityDescBindingImpl;
import com.evlaza.games.databinding.UiRewardCollectBindingImpl;
import com.evlaza.games.databinding.UiSlotItemBindingImpl;
import com.evlaza.games.databinding.UiUnityRewardProgressBindingImpl;
import com.evlaza.games.databinding.UiWebViewLoadErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run from 1 to 22 with no gaps. Zero is never used because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "this layout is not in this module".
   * A new layout needs a new unused number here, plus a put below, a switch case and an sKeys
   * entry.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_ACTIVITYUNITYMATCHGAME = 2;

  private static final int LAYOUT_ACTIVITYUPGRADE = 3;

  private static final int LAYOUT_CONTENTVIEW = 4;

  private static final int LAYOUT_DIALOGLOGIN = 5;

  private static final int LAYOUT_DIALOGLUCKYBAG = 6;

  private static final int LAYOUT_DIALOGLUCKYBAGRULE = 7;

  private static final int LAYOUT_DIALOGRATEUS = 8;

  private static final int LAYOUT_DIALOGRECEIVEREWARD = 9;

  private static final int LAYOUT_DIALOGREWARD = 10;

  private static final int LAYOUT_DIALOGSLOTREWARD = 11;

  private static final int LAYOUT_DIALOGSORTREWARD = 12;

  private static final int LAYOUT_DIALOGSPECIALREWARD = 13;

  private static final int LAYOUT_FRAGMENTGODVIEW = 14;

  private static final int LAYOUT_FRAGMENTLOGIN = 15;

  private static final int LAYOUT_FRAGMENTSLOT = 16;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 17;

  private static final int LAYOUT_UIORGANICPROBABILITYDESC = 18;

  private static final int LAYOUT_UIREWARDCOLLECT = 19;

  private static final int LAYOUT_UISLOTITEM = 20;

  private static final int LAYOUT_UIUNITYREWARDPROGRESS = 21;

  private static final int LAYOUT_UIWEBVIEWLOADERROR = 22;

  /**
   * The initial capacity of 22 equals the number of puts in the static block, so filling it does
   * not make it grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs a real resource id with its local constant. The two sides must stay in step
    // with the switch cases in getDataBinder, or a layout will get the wrong binding or none at
    // all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unity_match_game, LAYOUT_ACTIVITYUNITYMATCHGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view, LAYOUT_CONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_bag, LAYOUT_DIALOGLUCKYBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_bag_rule, LAYOUT_DIALOGLUCKYBAGRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_reward, LAYOUT_DIALOGRECEIVEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_slot_reward, LAYOUT_DIALOGSLOTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_reward, LAYOUT_DIALOGSORTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_special_reward, LAYOUT_DIALOGSPECIALREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_god_view, LAYOUT_FRAGMENTGODVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slot, LAYOUT_FRAGMENTSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_organic_probability_desc, LAYOUT_UIORGANICPROBABILITYDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_reward_collect, LAYOUT_UIREWARDCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_slot_item, LAYOUT_UISLOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_unity_reward_progress, LAYOUT_UIUNITYREWARDPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_web_view_load_error, LAYOUT_UIWEBVIEWLOADERROR);
  }

  /**
   * Lists the other mappers the data binding library should also consult, for layouts this class
   * does not know. Each call builds two new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlaza.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Uses SparseArray.get, so any id outside 0–10 gives null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdMap.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Here is how a lookup goes. R.layout.dialog_reward maps to 10 and selects the
    // LAYOUT_DIALOGREWARD case. A layout id from another module is not a key, so the result is 0,
    // the if is skipped, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views of layouts that this mapper owns are required to have a tag. For an unknown
      // layout the tag is never read.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The tag must equal "layout/<name>_0" exactly. If a view tagged "layout/dialog_login_0"
        // is passed with layoutId activity_splash, this throws an IllegalArgumentException that
        // includes the received tag, and no binding is built. Every case below follows the same
        // match-or-throw pattern.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITYMATCHGAME: {
          if ("layout/activity_unity_match_game_0".equals(tag)) {
            return new ActivityUnityMatchGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unity_match_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEW: {
          if ("layout/content_view_0".equals(tag)) {
            return new ContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLUCKYBAG: {
          if ("layout/dialog_lucky_bag_0".equals(tag)) {
            return new DialogLuckyBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lucky_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLUCKYBAGRULE: {
          if ("layout/dialog_lucky_bag_rule_0".equals(tag)) {
            return new DialogLuckyBagRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lucky_bag_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
          if ("layout/dialog_rate_us_0".equals(tag)) {
            return new DialogRateUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIVEREWARD: {
          if ("layout/dialog_receive_reward_0".equals(tag)) {
            return new DialogReceiveRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARD: {
          if ("layout/dialog_reward_0".equals(tag)) {
            return new DialogRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSLOTREWARD: {
          if ("layout/dialog_slot_reward_0".equals(tag)) {
            return new DialogSlotRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_slot_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTREWARD: {
          if ("layout/dialog_sort_reward_0".equals(tag)) {
            return new DialogSortRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPECIALREWARD: {
          if ("layout/dialog_special_reward_0".equals(tag)) {
            return new DialogSpecialRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_special_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGODVIEW: {
          if ("layout/fragment_god_view_0".equals(tag)) {
            return new FragmentGodViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_god_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLOT: {
          if ("layout/fragment_slot_0".equals(tag)) {
            return new FragmentSlotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UIORGANICPROBABILITYDESC: {
          if ("layout/ui_organic_probability_desc_0".equals(tag)) {
            return new UiOrganicProbabilityDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_organic_probability_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_UIREWARDCOLLECT: {
          if ("layout/ui_reward_collect_0".equals(tag)) {
            return new UiRewardCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_reward_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_UISLOTITEM: {
          if ("layout/ui_slot_item_0".equals(tag)) {
            return new UiSlotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_slot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIUNITYREWARDPROGRESS: {
          if ("layout/ui_unity_reward_progress_0".equals(tag)) {
            return new UiUnityRewardProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_unity_reward_progress is invalid. Received: " + tag);
        }
        // This is the last of the 22 cases. Once the lookup has returned a value above 0, one of
        // these cases always either returns a binding or throws, so the return null below is only
        // reached for unknown layouts.
        case  LAYOUT_UIWEBVIEWLOADERROR: {
          if ("layout/ui_web_view_load_error_0".equals(tag)) {
            return new UiWebViewLoadErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_web_view_load_error is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper does not handle the layout, which leaves it to the
    // dependency mappers from collectDependencies.
    return null;
  }

  /**
   * Reverse of the binding lookup. It gives the R.layout id for a root-view tag, or 0 when the tag
   * is null or unknown. For example, "layout/ui_slot_item_0" gives R.layout.ui_slot_item, while
   * "layout/ui_slot_item_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here is also the first use of InnerLayoutIdLookup, so the JVM fills sKeys at
    // that point.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This is the overload for layouts whose root expands to several sibling views. A null or empty
   * array returns null before any lookup, so views[0] below is always present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout this overload always returns null after the tag
      // check. A null tag still throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The nested holder class keeps sKeys out of DataBinderMapperImpl's own static setup. Java
   * initializes it only the first time getLayoutId reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is the same literal tag that the matching getDataBinder case compares against, and
     * each value is that layout's R.layout id. Its 22 entries mirror INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_unity_match_game_0", R.layout.activity_unity_match_game);
      sKeys.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
      sKeys.put("layout/content_view_0", R.layout.content_view);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_lucky_bag_0", R.layout.dialog_lucky_bag);
      sKeys.put("layout/dialog_lucky_bag_rule_0", R.layout.dialog_lucky_bag_rule);
      sKeys.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
      sKeys.put("layout/dialog_receive_reward_0", R.layout.dialog_receive_reward);
      sKeys.put("layout/dialog_reward_0", R.layout.dialog_reward);
      sKeys.put("layout/dialog_slot_reward_0", R.layout.dialog_slot_reward);
      sKeys.put("layout/dialog_sort_reward_0", R.layout.dialog_sort_reward);
      sKeys.put("layout/dialog_special_reward_0", R.layout.dialog_special_reward);
      sKeys.put("layout/fragment_god_view_0", R.layout.fragment_god_view);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_slot_0", R.layout.fragment_slot);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/ui_organic_probability_desc_0", R.layout.ui_organic_probability_desc);
      sKeys.put("layout/ui_reward_collect_0", R.layout.ui_reward_collect);
      sKeys.put("layout/ui_slot_item_0", R.layout.ui_slot_item);
      sKeys.put("layout/ui_unity_reward_progress_0", R.layout.ui_unity_reward_progress);
      sKeys.put("layout/ui_web_view_load_error_0", R.layout.ui_web_view_load_error);
    }
  }

  /**
   * Maps the ids of bindable properties to their names. The library uses these names when it
   * reports a binding id as text.
   */
  private static class BrIdMap {
    /**
     * The capacity of 11 matches the ids 0 through 10 put below.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(11);

    static {
      // Id 0 is the catch-all entry that stands for every property at once, rather than one named
      // field.
      brNames.put(0, "_all");
      brNames.put(1, "avatar_url");
      brNames.put(2, "birthday");
      brNames.put(3, "city");
      brNames.put(4, "country");
      brNames.put(5, "gender");
      brNames.put(6, "id");
      brNames.put(7, "province");
      brNames.put(8, "uid");
      brNames.put(9, "username");
      brNames.put(10, "viewmodel");
    }
  }
}
