/*
 * Maps layout resource ids to this module's two generated template bindings, and root-view tags
 * back to layout ids. getDataBinder first turns the resource id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building the binding.
 * getLayoutId does the reverse lookup through InnerLayoutIdLookup. InnerBrLookup turns binding
 * variable ids 0 to 36 into their names.
 */
package com.teldetro.ares.landing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.ares.landing.databinding.LandingTemplateErzurumBindingImpl;
import com.teldetro.ares.landing.databinding.LandingTemplateSakaryaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds the binding class of the two landing templates from the tag on their root view. Layouts
 * it does not know return null, so the mappers from collectDependencies can try them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, so the 0 that SparseIntArray.get gives for a missing key means the
   * layout is not one of these two.
   */
  private static final int LAYOUT_LANDINGTEMPLATEERZURUM = 1;

  private static final int LAYOUT_LANDINGTEMPLATESAKARYA = 2;

  /**
   * Keyed by R.layout id, with a capacity of 2 for the two entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.ares.landing.R.layout.landing_template_erzurum, LAYOUT_LANDINGTEMPLATEERZURUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.ares.landing.R.layout.landing_template_sakarya, LAYOUT_LANDINGTEMPLATESAKARYA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, e.g. another module's layout, reads as 0 and falls through to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The two templates are told apart only by their root tag, so a tagless root cannot be
      // matched and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LANDINGTEMPLATEERZURUM: {
          // The tag must equal the "_0" layout tag exactly; a different tag under this layout id
          // throws instead of returning null.
          if ("layout/landing_template_erzurum_0".equals(tag)) {
            return new LandingTemplateErzurumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_template_erzurum is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGTEMPLATESAKARYA: {
          if ("layout/landing_template_sakarya_0".equals(tag)) {
            return new LandingTemplateSakaryaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_template_sakarya is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null, so views[0] below is only read when it exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case here builds a binding from several roots, so a known layout id only gets its tag
    // checked and then gives null.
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
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // e.g. "layout/landing_template_sakarya_0" gives R.layout.landing_template_sakarya; any other
    // tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 36.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * 37 names for variable ids 0 to 36; id 0, "_all", is the data binding id that stands for
     * every variable at once.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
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

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag check in getDataBinder: the same two tags map to their layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/landing_template_erzurum_0", com.teldetro.ares.landing.R.layout.landing_template_erzurum);
      sKeys.put("layout/landing_template_sakarya_0", com.teldetro.ares.landing.R.layout.landing_template_sakarya);
    }
  }
}
