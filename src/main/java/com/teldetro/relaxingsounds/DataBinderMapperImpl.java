/*
 * Maps this module's layout resources to their binding classes for androidx data binding. Three
 * static tables drive it. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local number from
 * 1 to 27 that picks a switch case in getDataBinder. InnerLayoutIdLookup turns a root-view tag
 * string back into an R.layout id for getLayoutId, and InnerBrLookup turns a numeric binding id
 * into its property name. getDataBinder constructs a binding only when the root view's tag equals
 * the expected "layout/<name>_0" string, so the tag strings in the switch and in
 * InnerLayoutIdLookup must stay in step.
 */
package com.teldetro.relaxingsounds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.databinding.ActivityIntroBindingImpl;
import com.teldetro.relaxingsounds.databinding.ActivityMainBindingImpl;
import com.teldetro.relaxingsounds.databinding.ActivitySplashBindingImpl;
import com.teldetro.relaxingsounds.databinding.AddNewSoundLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.CategoriesRowLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.CategoryDetailBaseAdLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.CategoryDetailLockLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.CategoryDetailSoundLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.ComingMessageLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.FragmentCategoriesBindingImpl;
import com.teldetro.relaxingsounds.databinding.FragmentCategoryDetailBindingImpl;
import com.teldetro.relaxingsounds.databinding.FragmentLanguageBindingImpl;
import com.teldetro.relaxingsounds.databinding.FragmentMixBindingImpl;
import com.teldetro.relaxingsounds.databinding.FragmentOfflineBindingImpl;
import com.teldetro.relaxingsounds.databinding.FragmentOthersBindingImpl;
import com.teldetro.relaxingsounds.databinding.FragmentPopularBindingImpl;
import com.teldetro.relaxingsounds.databinding.FragmentRateBindingImpl;
import com.teldetro.relaxingsounds.databinding.LanguageRowLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.MixLockLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.MixRowBindingImpl;
import com.teldetro.relaxingsounds.databinding.MoreCategoryLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.PagerLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.RateDialogLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.RateFeedbackDialogLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.SoundDetailRowLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.SoundLockLayoutBindingImpl;
import com.teldetro.relaxingsounds.databinding.SupportRowLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every lookup reads static tables that are filled once during class
 * initialization, so any instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 27 with no gaps and no zero. SparseIntArray.get returns 0
   * for an absent key, and getDataBinder treats 0 as "not one of these layouts". A new layout
   * needs a fresh positive number, a put into INTERNAL_LAYOUT_ID_LOOKUP and a matching switch
   * case.
   */
  private static final int LAYOUT_ACTIVITYINTRO = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ADDNEWSOUNDLAYOUT = 4;

  private static final int LAYOUT_CATEGORIESROWLAYOUT = 5;

  private static final int LAYOUT_CATEGORYDETAILBASEADLAYOUT = 6;

  private static final int LAYOUT_CATEGORYDETAILLOCKLAYOUT = 7;

  private static final int LAYOUT_CATEGORYDETAILSOUNDLAYOUT = 8;

  private static final int LAYOUT_COMINGMESSAGELAYOUT = 9;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 10;

  private static final int LAYOUT_FRAGMENTCATEGORYDETAIL = 11;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 12;

  private static final int LAYOUT_FRAGMENTMIX = 13;

  private static final int LAYOUT_FRAGMENTOFFLINE = 14;

  private static final int LAYOUT_FRAGMENTOTHERS = 15;

  private static final int LAYOUT_FRAGMENTPOPULAR = 16;

  private static final int LAYOUT_FRAGMENTRATE = 17;

  private static final int LAYOUT_LANGUAGEROWLAYOUT = 18;

  private static final int LAYOUT_MIXLOCKLAYOUT = 19;

  private static final int LAYOUT_MIXROW = 20;

  private static final int LAYOUT_MORECATEGORYLAYOUT = 21;

  private static final int LAYOUT_PAGERLAYOUT = 22;

  private static final int LAYOUT_RATEDIALOGLAYOUT = 23;

  private static final int LAYOUT_RATEFEEDBACKDIALOGLAYOUT = 24;

  private static final int LAYOUT_SOUNDDETAILROWLAYOUT = 25;

  private static final int LAYOUT_SOUNDLOCKLAYOUT = 26;

  private static final int LAYOUT_SUPPORTROWLAYOUT = 27;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. Its initial capacity of
   * 27 equals the number of put calls below, so filling it does not need to grow the backing
   * arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each R.layout id must appear only once. A second put with the same resource id would replace
    // the earlier local number and leave that layout's switch case never selected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_new_sound_layout, LAYOUT_ADDNEWSOUNDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_row_layout, LAYOUT_CATEGORIESROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_detail_base_ad_layout, LAYOUT_CATEGORYDETAILBASEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_detail_lock_layout, LAYOUT_CATEGORYDETAILLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_detail_sound_layout, LAYOUT_CATEGORYDETAILSOUNDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coming_message_layout, LAYOUT_COMINGMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_detail, LAYOUT_FRAGMENTCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mix, LAYOUT_FRAGMENTMIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline, LAYOUT_FRAGMENTOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_others, LAYOUT_FRAGMENTOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular, LAYOUT_FRAGMENTPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate, LAYOUT_FRAGMENTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_row_layout, LAYOUT_LANGUAGEROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mix_lock_layout, LAYOUT_MIXLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mix_row, LAYOUT_MIXROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_category_layout, LAYOUT_MORECATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_layout, LAYOUT_PAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_dialog_layout, LAYOUT_RATEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_feedback_dialog_layout, LAYOUT_RATEFEEDBACKDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sound_detail_row_layout, LAYOUT_SOUNDDETAILROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sound_lock_layout, LAYOUT_SOUNDLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_row_layout, LAYOUT_SUPPORTROWLAYOUT);
  }

  /**
   * Builds the binding for a single root view. The R.layout id is first turned into a local
   * number. For a known layout, the view's tag must then equal that layout's "layout/<name>_0"
   * string before the matching binding class is constructed with the given component and view.
   * Example: R.layout.fragment_mix gives 13, so case LAYOUT_FRAGMENTMIX runs. A tag of
   * "layout/fragment_mix_0" yields a FragmentMixBindingImpl, and any other tag throws
   * IllegalArgumentException naming fragment_mix and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table comes back as 0, the SparseIntArray.get default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids not in this table skip the tag check entirely and reach the final return null. An
    // untagged view therefore throws only for one of the 27 layouts listed here.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch so all cases share the null check. A null view
      // would make getTag throw NullPointerException here.
      final Object tag = view.getTag();
      // A known layout with a null tag is rejected with a plain RuntimeException before any case
      // runs, unlike the IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case handles exactly one layout and either returns a new binding or throws, so no
      // case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINTRO: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // simply fails the comparison and leads to the throw below. The tag must be this exact
          // String, including the _0 suffix.
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          // Reached when a tag is present but names another layout, for example
          // "layout/fragment_rate_0" arriving with R.layout.activity_intro.
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDNEWSOUNDLAYOUT: {
          if ("layout/add_new_sound_layout_0".equals(tag)) {
            return new AddNewSoundLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_new_sound_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESROWLAYOUT: {
          if ("layout/categories_row_layout_0".equals(tag)) {
            return new CategoriesRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for categories_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYDETAILBASEADLAYOUT: {
          if ("layout/category_detail_base_ad_layout_0".equals(tag)) {
            return new CategoryDetailBaseAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_detail_base_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYDETAILLOCKLAYOUT: {
          if ("layout/category_detail_lock_layout_0".equals(tag)) {
            return new CategoryDetailLockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_detail_lock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYDETAILSOUNDLAYOUT: {
          if ("layout/category_detail_sound_layout_0".equals(tag)) {
            return new CategoryDetailSoundLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_detail_sound_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMINGMESSAGELAYOUT: {
          if ("layout/coming_message_layout_0".equals(tag)) {
            return new ComingMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coming_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYDETAIL: {
          if ("layout/fragment_category_detail_0".equals(tag)) {
            return new FragmentCategoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIX: {
          if ("layout/fragment_mix_0".equals(tag)) {
            return new FragmentMixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mix is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFLINE: {
          if ("layout/fragment_offline_0".equals(tag)) {
            return new FragmentOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERS: {
          if ("layout/fragment_others_0".equals(tag)) {
            return new FragmentOthersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_others is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULAR: {
          if ("layout/fragment_popular_0".equals(tag)) {
            return new FragmentPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATE: {
          if ("layout/fragment_rate_0".equals(tag)) {
            return new FragmentRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEROWLAYOUT: {
          if ("layout/language_row_layout_0".equals(tag)) {
            return new LanguageRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MIXLOCKLAYOUT: {
          if ("layout/mix_lock_layout_0".equals(tag)) {
            return new MixLockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mix_lock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MIXROW: {
          if ("layout/mix_row_0".equals(tag)) {
            return new MixRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mix_row is invalid. Received: " + tag);
        }
        case  LAYOUT_MORECATEGORYLAYOUT: {
          if ("layout/more_category_layout_0".equals(tag)) {
            return new MoreCategoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_category_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERLAYOUT: {
          if ("layout/pager_layout_0".equals(tag)) {
            return new PagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEDIALOGLAYOUT: {
          if ("layout/rate_dialog_layout_0".equals(tag)) {
            return new RateDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEFEEDBACKDIALOGLAYOUT: {
          if ("layout/rate_feedback_dialog_layout_0".equals(tag)) {
            return new RateFeedbackDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_feedback_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SOUNDDETAILROWLAYOUT: {
          if ("layout/sound_detail_row_layout_0".equals(tag)) {
            return new SoundDetailRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sound_detail_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SOUNDLOCKLAYOUT: {
          if ("layout/sound_lock_layout_0".equals(tag)) {
            return new SoundLockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sound_lock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTROWLAYOUT: {
          if ("layout/support_row_layout_0".equals(tag)) {
            return new SupportRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_row_layout is invalid. Received: " + tag);
        }
      }
    }
    // Also the result when localizedLayoutId is 0: for an id this mapper does not list, callers
    // get null rather than an exception.
    return null;
  }

  /**
   * Variant for a binding built from several root views. It returns null for a null or empty
   * array. For a layout listed here it still requires views[0] to carry a tag, and because the
   * switch has no cases, a tagged view also ends at return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking here first keeps views[0] from throwing NullPointerException on a null array or
    // ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; views after index 0 are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. For example, "layout/mix_row_0"
   * gives R.layout.mix_row. A null tag, an unknown string or a name missing the _0 suffix gives 0.
   * A null tag is answered without touching the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for a missing key, and that null is turned into 0 instead of being
    // unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name with a single SparseArray lookup. Ids 0 through 36
   * are filled, so 13 gives "mixViewModel". An id of 37 or a negative id gives null, the
   * SparseArray default for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns eight mappers from other modules, created anew on every call. Capacity 9 leaves room
   * for one more add before the list grows past its initial size.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldetro.admanager.DataBinderMapperImpl());
    result.add(new com.teldetro.ares.DataBinderMapperImpl());
    result.add(new com.teldetro.ares.landing.DataBinderMapperImpl());
    result.add(new com.teldetro.ares.network.DataBinderMapperImpl());
    result.add(new com.teldetro.debug.DataBinderMapperImpl());
    result.add(new com.teldetro.framework.DataBinderMapperImpl());
    result.add(new com.teldetro.logger.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on first access to sKeys, not when DataBinderMapperImpl
   * itself loads. Its keys are the same tag strings getDataBinder compares against, so renaming a
   * tag means changing both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 27 up to 32 buckets. At the default load factor of 0.75, the
     * 25th put triggers one resize to 64 buckets.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each value is an R.layout id that is also a key in INTERNAL_LAYOUT_ID_LOOKUP. Tag to
      // R.layout id to local number is therefore a complete chain for all 27 layouts.
      sKeys.put("layout/activity_intro_0", com.teldetro.relaxingsounds.R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", com.teldetro.relaxingsounds.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.teldetro.relaxingsounds.R.layout.activity_splash);
      sKeys.put("layout/add_new_sound_layout_0", com.teldetro.relaxingsounds.R.layout.add_new_sound_layout);
      sKeys.put("layout/categories_row_layout_0", com.teldetro.relaxingsounds.R.layout.categories_row_layout);
      sKeys.put("layout/category_detail_base_ad_layout_0", com.teldetro.relaxingsounds.R.layout.category_detail_base_ad_layout);
      sKeys.put("layout/category_detail_lock_layout_0", com.teldetro.relaxingsounds.R.layout.category_detail_lock_layout);
      sKeys.put("layout/category_detail_sound_layout_0", com.teldetro.relaxingsounds.R.layout.category_detail_sound_layout);
      sKeys.put("layout/coming_message_layout_0", com.teldetro.relaxingsounds.R.layout.coming_message_layout);
      sKeys.put("layout/fragment_categories_0", com.teldetro.relaxingsounds.R.layout.fragment_categories);
      sKeys.put("layout/fragment_category_detail_0", com.teldetro.relaxingsounds.R.layout.fragment_category_detail);
      sKeys.put("layout/fragment_language_0", com.teldetro.relaxingsounds.R.layout.fragment_language);
      sKeys.put("layout/fragment_mix_0", com.teldetro.relaxingsounds.R.layout.fragment_mix);
      sKeys.put("layout/fragment_offline_0", com.teldetro.relaxingsounds.R.layout.fragment_offline);
      sKeys.put("layout/fragment_others_0", com.teldetro.relaxingsounds.R.layout.fragment_others);
      sKeys.put("layout/fragment_popular_0", com.teldetro.relaxingsounds.R.layout.fragment_popular);
      sKeys.put("layout/fragment_rate_0", com.teldetro.relaxingsounds.R.layout.fragment_rate);
      sKeys.put("layout/language_row_layout_0", com.teldetro.relaxingsounds.R.layout.language_row_layout);
      sKeys.put("layout/mix_lock_layout_0", com.teldetro.relaxingsounds.R.layout.mix_lock_layout);
      sKeys.put("layout/mix_row_0", com.teldetro.relaxingsounds.R.layout.mix_row);
      sKeys.put("layout/more_category_layout_0", com.teldetro.relaxingsounds.R.layout.more_category_layout);
      sKeys.put("layout/pager_layout_0", com.teldetro.relaxingsounds.R.layout.pager_layout);
      sKeys.put("layout/rate_dialog_layout_0", com.teldetro.relaxingsounds.R.layout.rate_dialog_layout);
      sKeys.put("layout/rate_feedback_dialog_layout_0", com.teldetro.relaxingsounds.R.layout.rate_feedback_dialog_layout);
      sKeys.put("layout/sound_detail_row_layout_0", com.teldetro.relaxingsounds.R.layout.sound_detail_row_layout);
      sKeys.put("layout/sound_lock_layout_0", com.teldetro.relaxingsounds.R.layout.sound_lock_layout);
      sKeys.put("layout/support_row_layout_0", com.teldetro.relaxingsounds.R.layout.support_row_layout);
    }
  }

  /**
   * Holder class for the id-to-name table read only by convertBrIdToString, built on first access
   * to sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 37 matches the ids 0 through 36 filled below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Id 0 holds "_all". The remaining names follow in alphabetical order with consecutive ids,
      // so a name's position in that order fixes its id.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutSubscriptionsText");
      sKeys.put(2, "appInfoLabel");
      sKeys.put(3, "appLanguageLabel");
      sKeys.put(4, "categoryViewModel");
      sKeys.put(5, "contactLabel");
      sKeys.put(6, "contactUsText");
      sKeys.put(7, "detailViewModel");
      sKeys.put(8, "goPremiumText");
      sKeys.put(9, "languageText");
      sKeys.put(10, "mainViewModel");
      sKeys.put(11, "manageSubscriptions");
      sKeys.put(12, "messageLengthData");
      sKeys.put(13, "mixViewModel");
      sKeys.put(14, "offlineModeText");
      sKeys.put(15, "othersViewModel");
      sKeys.put(16, "packageBought");
      sKeys.put(17, "playIntroText");
      sKeys.put(18, "premiumAccount");
      sKeys.put(19, "premiumAccountDesc");
      sKeys.put(20, "premiumAccountIndicator");
      sKeys.put(21, "premiumEndDate");
      sKeys.put(22, "privacyPolicyText");
      sKeys.put(23, "rateAppText");
      sKeys.put(24, "rateDesc");
      sKeys.put(25, "rateViewModel");
      sKeys.put(26, "relaxRemainingTime");
      sKeys.put(27, "relaxTimeText");
      sKeys.put(28, "splashViewModel");
      sKeys.put(29, "standartAccount");
      sKeys.put(30, "standartAccountDesc");
      sKeys.put(31, "staticKeys");
      sKeys.put(32, "timerOkButton");
      sKeys.put(33, "title");
      sKeys.put(34, "titleDesc");
      sKeys.put(35, "viewModel");
      sKeys.put(36, "vm");
    }
  }
}
