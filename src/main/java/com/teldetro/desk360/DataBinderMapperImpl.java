/*
 * Maps layout resource ids and root view tags to this module's generated binding classes. A layout
 * id is first turned into a small local constant through a static table. The root view's tag then
 * picks the concrete class, so a layout with both a default and a v21 variant gets the matching
 * implementation. getLayoutId does the reverse lookup, from a tag string to a layout id.
 * collectDependencies hands the framework the base-adapters mapper so that its bindings are
 * resolved alongside these.
 */
package com.teldetro.desk360;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.databinding.Desk360AddNewTicketLayoutBindingImpl;
import com.teldetro.desk360.databinding.Desk360AddNewTicketLayoutBindingV21Impl;
import com.teldetro.desk360.databinding.Desk360CustomSpinnerItemsBindingImpl;
import com.teldetro.desk360.databinding.Desk360FragmentMainBindingImpl;
import com.teldetro.desk360.databinding.Desk360FragmentTicketDetailBindingImpl;
import com.teldetro.desk360.databinding.Desk360FragmentTicketListBindingImpl;
import com.teldetro.desk360.databinding.Desk360LightThemeIncomingMessageItemBindingImpl;
import com.teldetro.desk360.databinding.Desk360LightThemeSendMessageItemBindingImpl;
import com.teldetro.desk360.databinding.Desk360TicketListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this mapper.
   */
  private static final int LAYOUT_DESK360ADDNEWTICKETLAYOUT = 1;

  private static final int LAYOUT_DESK360CUSTOMSPINNERITEMS = 2;

  private static final int LAYOUT_DESK360FRAGMENTMAIN = 3;

  private static final int LAYOUT_DESK360FRAGMENTTICKETDETAIL = 4;

  private static final int LAYOUT_DESK360FRAGMENTTICKETLIST = 5;

  private static final int LAYOUT_DESK360LIGHTTHEMEINCOMINGMESSAGEITEM = 6;

  private static final int LAYOUT_DESK360LIGHTTHEMESENDMESSAGEITEM = 7;

  private static final int LAYOUT_DESK360TICKETLISTITEM = 8;

  /**
   * The static block below fills this table once with the eight layouts that have bindings;
   * nothing writes to it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_add_new_ticket_layout, LAYOUT_DESK360ADDNEWTICKETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_custom_spinner_items, LAYOUT_DESK360CUSTOMSPINNERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_fragment_main, LAYOUT_DESK360FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_fragment_ticket_detail, LAYOUT_DESK360FRAGMENTTICKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_fragment_ticket_list, LAYOUT_DESK360FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_light_theme_incoming_message_item, LAYOUT_DESK360LIGHTTHEMEINCOMINGMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_light_theme_send_message_item, LAYOUT_DESK360LIGHTTHEMESENDMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk360_ticket_list_item, LAYOUT_DESK360TICKETLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.desk360_fragment_main yields 3, and the switch builds
    // Desk360FragmentMainBindingImpl. Any layout missing from the table yields 0, and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The concrete class is chosen by the tag on the inflated root, so a root without a tag
      // cannot be matched and fails here instead of returning null.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DESK360ADDNEWTICKETLAYOUT: {
          // This layout has a default variant and a layout-v21 variant with distinct tags, and
          // each tag gets its own implementation class.
          if("layout/desk360_add_new_ticket_layout_0".equals(tag)) {
            return new Desk360AddNewTicketLayoutBindingImpl(component, view);
          }
          if("layout-v21/desk360_add_new_ticket_layout_0".equals(tag)) {
            return new Desk360AddNewTicketLayoutBindingV21Impl(component, view);
          }
          // A known layout with an unexpected tag throws instead of quietly returning null.
          throw new IllegalArgumentException("The tag for desk360_add_new_ticket_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360CUSTOMSPINNERITEMS: {
          if("layout/desk360_custom_spinner_items_0".equals(tag)) {
            return new Desk360CustomSpinnerItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_custom_spinner_items is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360FRAGMENTMAIN: {
          if("layout/desk360_fragment_main_0".equals(tag)) {
            return new Desk360FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360FRAGMENTTICKETDETAIL: {
          if("layout/desk360_fragment_ticket_detail_0".equals(tag)) {
            return new Desk360FragmentTicketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_fragment_ticket_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360FRAGMENTTICKETLIST: {
          if("layout/desk360_fragment_ticket_list_0".equals(tag)) {
            return new Desk360FragmentTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_fragment_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360LIGHTTHEMEINCOMINGMESSAGEITEM: {
          if("layout/desk360_light_theme_incoming_message_item_0".equals(tag)) {
            return new Desk360LightThemeIncomingMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_light_theme_incoming_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360LIGHTTHEMESENDMESSAGEITEM: {
          if("layout/desk360_light_theme_send_message_item_0".equals(tag)) {
            return new Desk360LightThemeSendMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_light_theme_send_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DESK360TICKETLISTITEM: {
          if("layout/desk360_ticket_list_item_0".equals(tag)) {
            return new Desk360TicketListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk360_ticket_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout, so the framework can try the
    // dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload serves bindings that span several root views; a null or empty array yields
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case builds a binding here, so every path
      // that gets past the check returns null.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both yield 0.
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null test, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not stored in InnerBrLookup, so only those three ids
    // produce a name.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name pairs for convertBrIdToString and is initialised when the nested class is
   * first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "messageLengthData");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * There are nine tag keys for eight layouts because the add-new-ticket layout's default and
     * v21 tags map to the same layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/desk360_add_new_ticket_layout_0", com.teldetro.desk360.R.layout.desk360_add_new_ticket_layout);
      sKeys.put("layout-v21/desk360_add_new_ticket_layout_0", com.teldetro.desk360.R.layout.desk360_add_new_ticket_layout);
      sKeys.put("layout/desk360_custom_spinner_items_0", com.teldetro.desk360.R.layout.desk360_custom_spinner_items);
      sKeys.put("layout/desk360_fragment_main_0", com.teldetro.desk360.R.layout.desk360_fragment_main);
      sKeys.put("layout/desk360_fragment_ticket_detail_0", com.teldetro.desk360.R.layout.desk360_fragment_ticket_detail);
      sKeys.put("layout/desk360_fragment_ticket_list_0", com.teldetro.desk360.R.layout.desk360_fragment_ticket_list);
      sKeys.put("layout/desk360_light_theme_incoming_message_item_0", com.teldetro.desk360.R.layout.desk360_light_theme_incoming_message_item);
      sKeys.put("layout/desk360_light_theme_send_message_item_0", com.teldetro.desk360.R.layout.desk360_light_theme_send_message_item);
      sKeys.put("layout/desk360_ticket_list_item_0", com.teldetro.desk360.R.layout.desk360_ticket_list_item);
    }
  }
}
