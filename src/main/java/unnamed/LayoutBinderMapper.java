/*
 * Builds data-binding objects for 44 layouts. getDataBinder turns a layout resource id into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag equals the expected
 * "layout/<name>_0" string, and then constructs the binding class paired with that case.
 * getLayoutId goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString maps variable ids to names through InnerBrLookup. The three tables are
 * filled in static initializers and only read afterwards by the code here, so the local ids, the
 * switch cases and both tag sets must agree entry by entry.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrira.apps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every instance shares the static tables below and holds no state of its own, so any number of
 * instances behave the same way.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local ids run from 1 to 44 without gaps. None may be 0, because SparseIntArray.get returns 0
   * for an absent key and getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYADDRESSPICKER = 1;

  private static final int LAYOUT_ACTIVITYBROWSER = 2;

  private static final int LAYOUT_ACTIVITYCATEGORIES = 3;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 4;

  private static final int LAYOUT_ACTIVITYCHECKOUTNEO = 5;

  private static final int LAYOUT_ACTIVITYCONFIG = 6;

  private static final int LAYOUT_ACTIVITYCREATEADDRESS = 7;

  private static final int LAYOUT_ACTIVITYLOCATIONPICKER = 8;

  private static final int LAYOUT_ACTIVITYPAYMENT = 9;

  private static final int LAYOUT_ACTIVITYPONTALOGIN = 10;

  private static final int LAYOUT_ACTIVITYSIMPLEPICKER = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYSTATICLOADER = 13;

  private static final int LAYOUT_ACTIVITYSTOREPICKER = 14;

  private static final int LAYOUT_FRAGMENTADDRESSBOOK = 15;

  private static final int LAYOUT_LAYOUTCOINFOBOX = 16;

  private static final int LAYOUT_LAYOUTCOJADWALBOX = 17;

  private static final int LAYOUT_LAYOUTLOADINGSIMPLE = 18;

  private static final int LAYOUT_SUBADDRESSPICKERITEM = 19;

  private static final int LAYOUT_SUBCHECKOUTADDRESS = 20;

  private static final int LAYOUT_SUBCHECKOUTPONTASECTION = 21;

  private static final int LAYOUT_SUBCHECKOUTPRODUCTGROUP = 22;

  private static final int LAYOUT_SUBCHECKOUTPRODUCTITEM = 23;

  private static final int LAYOUT_SUBCHECKOUTSELLERITEM = 24;

  private static final int LAYOUT_SUBCHECKOUTSTEP = 25;

  private static final int LAYOUT_SUBCHECKOUTSUMMARY = 26;

  private static final int LAYOUT_SUBCHECKOUTSUMMARYITEM = 27;

  private static final int LAYOUT_SUBCKPONTA = 28;

  private static final int LAYOUT_SUBCKSPACE = 29;

  private static final int LAYOUT_SUBCKSUBMIT = 30;

  private static final int LAYOUT_SUBCKSUMMARY = 31;

  private static final int LAYOUT_SUBCOURIERSITEM = 32;

  private static final int LAYOUT_SUBCREATEADDRESSITEMCHECKBOX = 33;

  private static final int LAYOUT_SUBCREATEADDRESSITEMDIVIDER = 34;

  private static final int LAYOUT_SUBCREATEADDRESSITEMINPUT = 35;

  private static final int LAYOUT_SUBCREATEADDRESSITEMLOCATION = 36;

  private static final int LAYOUT_SUBCREATEADDRESSITEMSELECT = 37;

  private static final int LAYOUT_SUBCREATEADDRESSITEMSPACE = 38;

  private static final int LAYOUT_SUBITEMTEXT = 39;

  private static final int LAYOUT_SUBPONTALOGINSHEET = 40;

  private static final int LAYOUT_SUBSIMPLEPICKERITEM = 41;

  private static final int LAYOUT_SUBSIMPLEPICKERSHEET = 42;

  private static final int LAYOUT_SUBSINGLEPICKER = 43;

  /**
   * This is the largest local id and equals the entry count, which is also the initial capacity
   * given to the lookup tables. Adding a layout needs a new constant, a put in each static table
   * and a case in the single-view getDataBinder.
   */
  private static final int LAYOUT_SUBSTOREPICKERITEM = 44;

  // Maps layout resource ids to the local ids used by the switch in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each layout resource id is put only once. A second put with the same key would overwrite the
    // first and leave one local id unreachable from the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_picker, LAYOUT_ACTIVITYADDRESSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_categories, LAYOUT_ACTIVITYCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout_neo, LAYOUT_ACTIVITYCHECKOUTNEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config, LAYOUT_ACTIVITYCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_address, LAYOUT_ACTIVITYCREATEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_picker, LAYOUT_ACTIVITYLOCATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ponta_login, LAYOUT_ACTIVITYPONTALOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_picker, LAYOUT_ACTIVITYSIMPLEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_static_loader, LAYOUT_ACTIVITYSTATICLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_picker, LAYOUT_ACTIVITYSTOREPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_book, LAYOUT_FRAGMENTADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_co_info_box, LAYOUT_LAYOUTCOINFOBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_co_jadwal_box, LAYOUT_LAYOUTCOJADWALBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_simple, LAYOUT_LAYOUTLOADINGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_address_picker_item, LAYOUT_SUBADDRESSPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_checkout_address, LAYOUT_SUBCHECKOUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_checkout_ponta_section, LAYOUT_SUBCHECKOUTPONTASECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_checkout_product_group, LAYOUT_SUBCHECKOUTPRODUCTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_checkout_product_item, LAYOUT_SUBCHECKOUTPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_checkout_seller_item, LAYOUT_SUBCHECKOUTSELLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_checkout_step, LAYOUT_SUBCHECKOUTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_checkout_summary, LAYOUT_SUBCHECKOUTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_checkout_summary_item, LAYOUT_SUBCHECKOUTSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_ck_ponta, LAYOUT_SUBCKPONTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_ck_space, LAYOUT_SUBCKSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_ck_submit, LAYOUT_SUBCKSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_ck_summary, LAYOUT_SUBCKSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_couriers_item, LAYOUT_SUBCOURIERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_create_address_item_checkbox, LAYOUT_SUBCREATEADDRESSITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_create_address_item_divider, LAYOUT_SUBCREATEADDRESSITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_create_address_item_input, LAYOUT_SUBCREATEADDRESSITEMINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_create_address_item_location, LAYOUT_SUBCREATEADDRESSITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_create_address_item_select, LAYOUT_SUBCREATEADDRESSITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_create_address_item_space, LAYOUT_SUBCREATEADDRESSITEMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_item_text, LAYOUT_SUBITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_ponta_login_sheet, LAYOUT_SUBPONTALOGINSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_simple_picker_item, LAYOUT_SUBSIMPLEPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_simple_picker_sheet, LAYOUT_SUBSIMPLEPICKERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_single_picker, LAYOUT_SUBSINGLEPICKER);
    // After this last entry the table holds 44 keys, one for each of the 44 cases in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_store_picker_item, LAYOUT_SUBSTOREPICKERITEM);
  }

  /**
   * Lists DataBinderMapperImpl as the only dependency of this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency. A new list and a new DataBinderMapperImpl are built
    // on every call, so callers never share an instance through this method.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    mappers.add(new DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Single-root lookup: one table read, one tag check and one switch branch. The view must carry
   * the exact tag string its case expects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id comes back as 0 rather than throwing. For example, an id missing from
    // the table yields 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts in the table are checked further. For any other id the view is never inspected,
    // so its tag may be null without error.
    if(localizedLayoutId > 0) {
      // The tag is read once and used by both the null check and the case's string comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails before the switch with a RuntimeException. A tag that is present but
        // wrong gets an IllegalArgumentException instead.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with its layout's "layout/<name>_0" literal. For example,
      // R.layout.activity_browser maps to 2, so case LAYOUT_ACTIVITYBROWSER runs. A view tagged
      // "layout/activity_browser_0" then yields a new BrowserBinding, and any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESSPICKER: {
          // equals is called on the literal, so a tag of any type is compared without a cast. A
          // tag that is not a String never matches and leads to the throw below.
          if("layout/activity_address_picker_0".equals(tag)) {
            return new AddressPickerBinding(bindingComponent, view);
          }
          // The message includes the received tag, so a view with a mismatched tag can be traced
          // from the exception.
          throw new IllegalArgumentException("The tag for activity_address_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSER: {
          if("layout/activity_browser_0".equals(tag)) {
            return new BrowserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORIES: {
          if("layout/activity_categories_0".equals(tag)) {
            return new CategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKOUT: {
          if("layout/activity_checkout_0".equals(tag)) {
            return new CheckoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKOUTNEO: {
          if("layout/activity_checkout_neo_0".equals(tag)) {
            return new ActivityCheckoutNeoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout_neo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIG: {
          if("layout/activity_config_0".equals(tag)) {
            return new ActivityConfigBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEADDRESS: {
          if("layout/activity_create_address_0".equals(tag)) {
            return new CreateAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONPICKER: {
          if("layout/activity_location_picker_0".equals(tag)) {
            return new LocationPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if("layout/activity_payment_0".equals(tag)) {
            return new PaymentWebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPONTALOGIN: {
          if("layout/activity_ponta_login_0".equals(tag)) {
            return new ActivityPontaLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ponta_login is invalid. Received: " + tag);
        }
        // activity_simple_picker and sub_simple_picker_sheet are different layouts with different
        // tags. They build different classes, SimplePickerSheetBinding here and
        // SubSimplePickerSheetBinding further down.
        case  LAYOUT_ACTIVITYSIMPLEPICKER: {
          if("layout/activity_simple_picker_0".equals(tag)) {
            return new SimplePickerSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new LoadingScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATICLOADER: {
          if("layout/activity_static_loader_0".equals(tag)) {
            return new WebViewToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_static_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREPICKER: {
          if("layout/activity_store_picker_0".equals(tag)) {
            return new StorePickerFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_picker is invalid. Received: " + tag);
        }
        // Fragment and item layouts go through exactly the same check as activity layouts. Only
        // the tag literal and the class built differ.
        case  LAYOUT_FRAGMENTADDRESSBOOK: {
          if("layout/fragment_address_book_0".equals(tag)) {
            return new FragmentAddressBookBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINFOBOX: {
          if("layout/layout_co_info_box_0".equals(tag)) {
            return new LayoutCoInfoBoxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_co_info_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOJADWALBOX: {
          if("layout/layout_co_jadwal_box_0".equals(tag)) {
            return new LayoutCoJadwalBoxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_co_jadwal_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGSIMPLE: {
          if("layout/layout_loading_simple_0".equals(tag)) {
            return new LayoutLoadingSimpleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBADDRESSPICKERITEM: {
          if("layout/sub_address_picker_item_0".equals(tag)) {
            return new AddressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_address_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCHECKOUTADDRESS: {
          if("layout/sub_checkout_address_0".equals(tag)) {
            return new SubCheckoutAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_checkout_address is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCHECKOUTPONTASECTION: {
          if("layout/sub_checkout_ponta_section_0".equals(tag)) {
            // The binding class for each layout is fixed by its case and not derived from the
            // layout name, as this case and the one for sub_checkout_product_group show. Renaming
            // a binding class therefore means editing its case.
            return new CategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_checkout_ponta_section is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCHECKOUTPRODUCTGROUP: {
          if("layout/sub_checkout_product_group_0".equals(tag)) {
            return new ShippingInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_checkout_product_group is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCHECKOUTPRODUCTITEM: {
          if("layout/sub_checkout_product_item_0".equals(tag)) {
            return new ItemCheckoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_checkout_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCHECKOUTSELLERITEM: {
          if("layout/sub_checkout_seller_item_0".equals(tag)) {
            return new CheckoutSellerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_checkout_seller_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCHECKOUTSTEP: {
          if("layout/sub_checkout_step_0".equals(tag)) {
            return new ProgressStepsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_checkout_step is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCHECKOUTSUMMARY: {
          if("layout/sub_checkout_summary_0".equals(tag)) {
            return new OrderSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_checkout_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCHECKOUTSUMMARYITEM: {
          if("layout/sub_checkout_summary_item_0".equals(tag)) {
            return new SubCheckoutSummaryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_checkout_summary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCKPONTA: {
          if("layout/sub_ck_ponta_0".equals(tag)) {
            return new SubCkPontaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_ck_ponta is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCKSPACE: {
          if("layout/sub_ck_space_0".equals(tag)) {
            return new SubCkSpaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_ck_space is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCKSUBMIT: {
          if("layout/sub_ck_submit_0".equals(tag)) {
            return new SubCkSubmitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_ck_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCKSUMMARY: {
          if("layout/sub_ck_summary_0".equals(tag)) {
            return new SubCkSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_ck_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCOURIERSITEM: {
          if("layout/sub_couriers_item_0".equals(tag)) {
            return new CourierOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_couriers_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCREATEADDRESSITEMCHECKBOX: {
          if("layout/sub_create_address_item_checkbox_0".equals(tag)) {
            return new SubCreateAddressItemCheckboxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_create_address_item_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCREATEADDRESSITEMDIVIDER: {
          if("layout/sub_create_address_item_divider_0".equals(tag)) {
            return new SubCreateAddressItemDividerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_create_address_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCREATEADDRESSITEMINPUT: {
          if("layout/sub_create_address_item_input_0".equals(tag)) {
            return new InputFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_create_address_item_input is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCREATEADDRESSITEMLOCATION: {
          if("layout/sub_create_address_item_location_0".equals(tag)) {
            return new AddressMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_create_address_item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCREATEADDRESSITEMSELECT: {
          if("layout/sub_create_address_item_select_0".equals(tag)) {
            return new AddressFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_create_address_item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCREATEADDRESSITEMSPACE: {
          if("layout/sub_create_address_item_space_0".equals(tag)) {
            return new SubCreateAddressItemSpaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_create_address_item_space is invalid. Received: " + tag);
        }
        // Tags are compared in full, so "layout/sub_item_text_1" would not match this case and
        // would throw.
        case  LAYOUT_SUBITEMTEXT: {
          if("layout/sub_item_text_0".equals(tag)) {
            return new SubItemTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBPONTALOGINSHEET: {
          if("layout/sub_ponta_login_sheet_0".equals(tag)) {
            return new SubPontaLoginSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_ponta_login_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSIMPLEPICKERITEM: {
          if("layout/sub_simple_picker_item_0".equals(tag)) {
            return new SubSimplePickerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_simple_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSIMPLEPICKERSHEET: {
          if("layout/sub_simple_picker_sheet_0".equals(tag)) {
            return new SubSimplePickerSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_simple_picker_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSINGLEPICKER: {
          if("layout/sub_single_picker_0".equals(tag)) {
            return new SubSinglePickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_single_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSTOREPICKERITEM: {
          if("layout/sub_store_picker_item_0".equals(tag)) {
            return new SubStorePickerItemBinding(bindingComponent, view);
          }
          // This is the last case. Every local id from 1 to 44 has a case that either returns a
          // binding or throws.
          throw new IllegalArgumentException("The tag for sub_store_picker_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every mapped id
    // leaves inside the switch.
    return null;
  }

  /**
   * Multi-root variant: no binding is built here from several root views for any of the mapped
   * layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read, which also keeps views[0] below
    // from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and later elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a mapped layout whose first view has no tag this throws. When a tag is present the
        // block ends without building anything.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. This overload therefore returns null for all
    // inputs, including mapped layouts with valid tags.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, which would otherwise be initialized and
    // searched for nothing.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here triggers its class initialization on the first call, so
    // sKeys is filled before get runs. The map is never built if getLayoutId is never called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 doubles as the not-found result. For example, "layout/sub_item_text_0" gives
    // R.layout.sub_item_text, while "layout/sub_item_text_1" gives 0. The ternary unboxes only a
    // non-null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }
  /**
   * Maps a variable id to its name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, so only 0, 1 and 6 produce names,
    // and 2 through 5 return null. InnerBrLookup is initialized on the first call, just as
    // InnerLayoutIdLookup is.
    return InnerBrLookup.sKeys.get(localId);
  }
  /** Tag of each layout's root ("layout/<name>_0") to its layout id. */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag literals that getDataBinder compares against, and values are the same
     * layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses. A tag found here therefore maps to a layout
     * id whose switch case accepts that same tag.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(44);

    static {
      // Each tag ends in _0 and appears only once, so no put replaces an earlier one and the map
      // ends with 44 entries.
      sKeys.put("layout/activity_address_picker_0", R.layout.activity_address_picker);
      sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
      sKeys.put("layout/activity_categories_0", R.layout.activity_categories);
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_checkout_neo_0", R.layout.activity_checkout_neo);
      sKeys.put("layout/activity_config_0", R.layout.activity_config);
      sKeys.put("layout/activity_create_address_0", R.layout.activity_create_address);
      sKeys.put("layout/activity_location_picker_0", R.layout.activity_location_picker);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_ponta_login_0", R.layout.activity_ponta_login);
      sKeys.put("layout/activity_simple_picker_0", R.layout.activity_simple_picker);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_static_loader_0", R.layout.activity_static_loader);
      sKeys.put("layout/activity_store_picker_0", R.layout.activity_store_picker);
      sKeys.put("layout/fragment_address_book_0", R.layout.fragment_address_book);
      sKeys.put("layout/layout_co_info_box_0", R.layout.layout_co_info_box);
      sKeys.put("layout/layout_co_jadwal_box_0", R.layout.layout_co_jadwal_box);
      sKeys.put("layout/layout_loading_simple_0", R.layout.layout_loading_simple);
      sKeys.put("layout/sub_address_picker_item_0", R.layout.sub_address_picker_item);
      sKeys.put("layout/sub_checkout_address_0", R.layout.sub_checkout_address);
      sKeys.put("layout/sub_checkout_ponta_section_0", R.layout.sub_checkout_ponta_section);
      sKeys.put("layout/sub_checkout_product_group_0", R.layout.sub_checkout_product_group);
      sKeys.put("layout/sub_checkout_product_item_0", R.layout.sub_checkout_product_item);
      sKeys.put("layout/sub_checkout_seller_item_0", R.layout.sub_checkout_seller_item);
      sKeys.put("layout/sub_checkout_step_0", R.layout.sub_checkout_step);
      sKeys.put("layout/sub_checkout_summary_0", R.layout.sub_checkout_summary);
      sKeys.put("layout/sub_checkout_summary_item_0", R.layout.sub_checkout_summary_item);
      sKeys.put("layout/sub_ck_ponta_0", R.layout.sub_ck_ponta);
      sKeys.put("layout/sub_ck_space_0", R.layout.sub_ck_space);
      sKeys.put("layout/sub_ck_submit_0", R.layout.sub_ck_submit);
      sKeys.put("layout/sub_ck_summary_0", R.layout.sub_ck_summary);
      sKeys.put("layout/sub_couriers_item_0", R.layout.sub_couriers_item);
      sKeys.put("layout/sub_create_address_item_checkbox_0", R.layout.sub_create_address_item_checkbox);
      sKeys.put("layout/sub_create_address_item_divider_0", R.layout.sub_create_address_item_divider);
      sKeys.put("layout/sub_create_address_item_input_0", R.layout.sub_create_address_item_input);
      sKeys.put("layout/sub_create_address_item_location_0", R.layout.sub_create_address_item_location);
      sKeys.put("layout/sub_create_address_item_select_0", R.layout.sub_create_address_item_select);
      sKeys.put("layout/sub_create_address_item_space_0", R.layout.sub_create_address_item_space);
      sKeys.put("layout/sub_item_text_0", R.layout.sub_item_text);
      sKeys.put("layout/sub_ponta_login_sheet_0", R.layout.sub_ponta_login_sheet);
      sKeys.put("layout/sub_simple_picker_item_0", R.layout.sub_simple_picker_item);
      sKeys.put("layout/sub_simple_picker_sheet_0", R.layout.sub_simple_picker_sheet);
      sKeys.put("layout/sub_single_picker_0", R.layout.sub_single_picker);
      sKeys.put("layout/sub_store_picker_item_0", R.layout.sub_store_picker_item);
    }
  }

  /**
   * Variable ids the bindings pass to setVariable and notifyPropertyChanged: 1 is the checkout
   * screen's viewModel, 6 the view model of the other screens.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three entries. The keys are not contiguous, which SparseArray handles
     * without reserving slots for 2 to 5.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

    static {
      // Id 0 has a real entry here, unlike the layout tables, where 0 means absent.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(6, "vm");
    }
  }
}
