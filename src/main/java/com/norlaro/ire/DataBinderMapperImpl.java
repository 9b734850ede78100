/*
 * Maps layout resource ids and view tags to the binding classes for the twenty-one data-bound
 * layouts in this package. A static block fills INTERNAL_LAYOUT_ID_LOOKUP from each R.layout id to
 * a local code from 1 to 21. getDataBinder switches on that code, checks the root view's tag
 * against the one string expected for that layout, and constructs the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, while convertBrIdToString turns BR ids into names through InnerBrLookup.
 * All three tables are filled once during class initialization and only read afterwards.
 */
package com.norlaro.ire;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.databinding.ActivityIrechangePasswordBindingImpl;
import com.norlaro.ire.databinding.ActivityIreloginBindingImpl;
import com.norlaro.ire.databinding.ActivityIrephotoCaptureBindingImpl;
import com.norlaro.ire.databinding.ActivityIreplanogramPreviewBindingImpl;
import com.norlaro.ire.databinding.ActivityIreplanogramsBindingImpl;
import com.norlaro.ire.databinding.ActivityIrerecoverPasswordBindingImpl;
import com.norlaro.ire.databinding.ActivityIreresultsBindingImpl;
import com.norlaro.ire.databinding.ActivityIresettingsBindingImpl;
import com.norlaro.ire.databinding.ActivityIresplashBindingImpl;
import com.norlaro.ire.databinding.ActivityIresyncBindingImpl;
import com.norlaro.ire.databinding.FragmentFacesBindingImpl;
import com.norlaro.ire.databinding.FragmentPresenceFreeBindingImpl;
import com.norlaro.ire.databinding.FragmentPresencePlanogramBindingImpl;
import com.norlaro.ire.databinding.FragmentUnavailableFacesBindingImpl;
import com.norlaro.ire.databinding.IrpDialogPlanogramComfirmBindingImpl;
import com.norlaro.ire.databinding.ItemFacesBindingImpl;
import com.norlaro.ire.databinding.ItemFacesExpandableGroupBindingImpl;
import com.norlaro.ire.databinding.ItemPresenceCategoryBindingImpl;
import com.norlaro.ire.databinding.ItemUnavailableFacesBindingImpl;
import com.norlaro.ire.databinding.PlanogramItemBindingImpl;
import com.norlaro.ire.databinding.ViewProductPickerRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of this mapper's layouts". Each code must stay unique and
   * have exactly one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYIRECHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYIRELOGIN = 2;

  private static final int LAYOUT_ACTIVITYIREPHOTOCAPTURE = 3;

  private static final int LAYOUT_ACTIVITYIREPLANOGRAMPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYIREPLANOGRAMS = 5;

  private static final int LAYOUT_ACTIVITYIRERECOVERPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYIRERESULTS = 7;

  private static final int LAYOUT_ACTIVITYIRESETTINGS = 8;

  private static final int LAYOUT_ACTIVITYIRESPLASH = 9;

  private static final int LAYOUT_ACTIVITYIRESYNC = 10;

  private static final int LAYOUT_FRAGMENTFACES = 11;

  private static final int LAYOUT_FRAGMENTPRESENCEFREE = 12;

  private static final int LAYOUT_FRAGMENTPRESENCEPLANOGRAM = 13;

  private static final int LAYOUT_FRAGMENTUNAVAILABLEFACES = 14;

  private static final int LAYOUT_IRPDIALOGPLANOGRAMCOMFIRM = 15;

  private static final int LAYOUT_ITEMFACES = 16;

  private static final int LAYOUT_ITEMFACESEXPANDABLEGROUP = 17;

  private static final int LAYOUT_ITEMPRESENCECATEGORY = 18;

  private static final int LAYOUT_ITEMUNAVAILABLEFACES = 19;

  private static final int LAYOUT_PLANOGRAMITEM = 20;

  /**
   * This is the highest code, 21, which equals the number of layouts, so the initial capacity of
   * 21 given to both layout tables holds every entry without growing.
   */
  private static final int LAYOUT_VIEWPRODUCTPICKERROW = 21;

  /**
   * Keys are R.layout ids and values are the local codes above; the 21 passed to the constructor
   * is only an initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each R.layout id must appear once; if two puts shared a key, the later value would replace
    // the earlier one, and the first layout would no longer reach its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.activity_irechange_password, LAYOUT_ACTIVITYIRECHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.activity_irelogin, LAYOUT_ACTIVITYIRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.activity_irephoto_capture, LAYOUT_ACTIVITYIREPHOTOCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.activity_ireplanogram_preview, LAYOUT_ACTIVITYIREPLANOGRAMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.activity_ireplanograms, LAYOUT_ACTIVITYIREPLANOGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.activity_irerecover_password, LAYOUT_ACTIVITYIRERECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.activity_ireresults, LAYOUT_ACTIVITYIRERESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.activity_iresettings, LAYOUT_ACTIVITYIRESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.activity_iresplash, LAYOUT_ACTIVITYIRESPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.activity_iresync, LAYOUT_ACTIVITYIRESYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.fragment_faces, LAYOUT_FRAGMENTFACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.fragment_presence_free, LAYOUT_FRAGMENTPRESENCEFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.fragment_presence_planogram, LAYOUT_FRAGMENTPRESENCEPLANOGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.fragment_unavailable_faces, LAYOUT_FRAGMENTUNAVAILABLEFACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.irp_dialog_planogram_comfirm, LAYOUT_IRPDIALOGPLANOGRAMCOMFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.item_faces, LAYOUT_ITEMFACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.item_faces_expandable_group, LAYOUT_ITEMFACESEXPANDABLEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.item_presence_category, LAYOUT_ITEMPRESENCECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.item_unavailable_faces, LAYOUT_ITEMUNAVAILABLEFACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.planogram_item, LAYOUT_PLANOGRAMITEM);
    // A layout added here also needs a code constant, a switch case and a tag entry in
    // InnerLayoutIdLookup, or lookups in one direction will not find it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlaro.ire.R.layout.view_product_picker_row, LAYOUT_VIEWPRODUCTPICKERROW);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.item_faces maps to code 16,
   * the tag must then be exactly "layout/item_faces_0", and an ItemFacesBindingImpl is returned.
   * Any other tag throws IllegalArgumentException naming the layout and the tag received. An id
   * that is absent from the table returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key reads as 0, so an unknown layoutId skips the whole block and falls to the
    // final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view must be non-null, since getTag is called on it directly; the tag is read once,
      // before the switch, and shared by every case.
      final Object tag = view.getTag();
      if(tag == null) {
        // This message does not name the layout; only the per-case exceptions below include the
        // layout name and the tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through to the next one, and no
      // stored code lacks a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIRECHANGEPASSWORD: {
          // equals is called on the string literal, so a tag of any other type, or a string for a
          // different layout, simply fails the match and reaches the throw.
          if ("layout/activity_irechange_password_0".equals(tag)) {
            return new ActivityIrechangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_irechange_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIRELOGIN: {
          if ("layout/activity_irelogin_0".equals(tag)) {
            return new ActivityIreloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_irelogin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIREPHOTOCAPTURE: {
          if ("layout/activity_irephoto_capture_0".equals(tag)) {
            return new ActivityIrephotoCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_irephoto_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIREPLANOGRAMPREVIEW: {
          if ("layout/activity_ireplanogram_preview_0".equals(tag)) {
            return new ActivityIreplanogramPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ireplanogram_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIREPLANOGRAMS: {
          if ("layout/activity_ireplanograms_0".equals(tag)) {
            return new ActivityIreplanogramsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ireplanograms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIRERECOVERPASSWORD: {
          if ("layout/activity_irerecover_password_0".equals(tag)) {
            return new ActivityIrerecoverPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_irerecover_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIRERESULTS: {
          if ("layout/activity_ireresults_0".equals(tag)) {
            return new ActivityIreresultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ireresults is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIRESETTINGS: {
          if ("layout/activity_iresettings_0".equals(tag)) {
            return new ActivityIresettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iresettings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIRESPLASH: {
          if ("layout/activity_iresplash_0".equals(tag)) {
            return new ActivityIresplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iresplash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIRESYNC: {
          if ("layout/activity_iresync_0".equals(tag)) {
            return new ActivityIresyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iresync is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACES: {
          if ("layout/fragment_faces_0".equals(tag)) {
            return new FragmentFacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faces is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESENCEFREE: {
          if ("layout/fragment_presence_free_0".equals(tag)) {
            return new FragmentPresenceFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_presence_free is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESENCEPLANOGRAM: {
          if ("layout/fragment_presence_planogram_0".equals(tag)) {
            return new FragmentPresencePlanogramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_presence_planogram is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNAVAILABLEFACES: {
          if ("layout/fragment_unavailable_faces_0".equals(tag)) {
            return new FragmentUnavailableFacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unavailable_faces is invalid. Received: " + tag);
        }
        // As in every other case, the literal and the exception text use the layout name as it
        // appears in R.layout, spelled the same way.
        case  LAYOUT_IRPDIALOGPLANOGRAMCOMFIRM: {
          if ("layout/irp_dialog_planogram_comfirm_0".equals(tag)) {
            return new IrpDialogPlanogramComfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for irp_dialog_planogram_comfirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACES: {
          if ("layout/item_faces_0".equals(tag)) {
            return new ItemFacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faces is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACESEXPANDABLEGROUP: {
          if ("layout/item_faces_expandable_group_0".equals(tag)) {
            return new ItemFacesExpandableGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faces_expandable_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRESENCECATEGORY: {
          if ("layout/item_presence_category_0".equals(tag)) {
            return new ItemPresenceCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_presence_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNAVAILABLEFACES: {
          if ("layout/item_unavailable_faces_0".equals(tag)) {
            return new ItemUnavailableFacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unavailable_faces is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANOGRAMITEM: {
          if ("layout/planogram_item_0".equals(tag)) {
            return new PlanogramItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for planogram_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTPICKERROW: {
          if ("layout/view_product_picker_row_0".equals(tag)) {
            // This is the last case; the switch needs no default because every value stored in
            // INTERNAL_LAYOUT_ID_LOOKUP lies between 1 and 21 and has its own case.
            return new ViewProductPickerRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_picker_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId had no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for several root views. A null or empty array returns null at once. For a known
   * layout, the first view's tag must be non-null, or a RuntimeException is thrown. After that
   * check the method returns null for every layout, because no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the other elements are never examined here, so they may be
      // anything.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a tag such as "layout/planogram_item_0" yields
   * R.layout.planogram_item, and a null or unrecognised tag yields 0. The null test returns before
   * InnerLayoutIdLookup is touched, so a null tag never triggers the build of that table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an absent key is turned into 0
    // before it is returned as an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For example, 1 gives "itemData" and 0 gives "_all"; an id not in InnerBrLookup gives null,
   * since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the baseAdapters
   * mapper that this mapper depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder's table is built on first access to sKeys rather than when DataBinderMapperImpl
   * loads, because a nested class is initialized separately, on its first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Each name must match its BR field exactly, and each BR id must be distinct, or a later put
      // would replace the earlier name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.itemData, "itemData");
    }
  }

  /**
   * Tag-to-layout table, the inverse of the tag literals checked in getDataBinder. It is built
   * lazily in the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key must match, character for character, the literal tested in the corresponding
      // switch case, or getLayoutId and getDataBinder would disagree about which tag belongs to a
      // layout.
      sKeys.put("layout/activity_irechange_password_0", com.norlaro.ire.R.layout.activity_irechange_password);
      sKeys.put("layout/activity_irelogin_0", com.norlaro.ire.R.layout.activity_irelogin);
      sKeys.put("layout/activity_irephoto_capture_0", com.norlaro.ire.R.layout.activity_irephoto_capture);
      sKeys.put("layout/activity_ireplanogram_preview_0", com.norlaro.ire.R.layout.activity_ireplanogram_preview);
      sKeys.put("layout/activity_ireplanograms_0", com.norlaro.ire.R.layout.activity_ireplanograms);
      sKeys.put("layout/activity_irerecover_password_0", com.norlaro.ire.R.layout.activity_irerecover_password);
      sKeys.put("layout/activity_ireresults_0", com.norlaro.ire.R.layout.activity_ireresults);
      sKeys.put("layout/activity_iresettings_0", com.norlaro.ire.R.layout.activity_iresettings);
      sKeys.put("layout/activity_iresplash_0", com.norlaro.ire.R.layout.activity_iresplash);
      sKeys.put("layout/activity_iresync_0", com.norlaro.ire.R.layout.activity_iresync);
      sKeys.put("layout/fragment_faces_0", com.norlaro.ire.R.layout.fragment_faces);
      sKeys.put("layout/fragment_presence_free_0", com.norlaro.ire.R.layout.fragment_presence_free);
      sKeys.put("layout/fragment_presence_planogram_0", com.norlaro.ire.R.layout.fragment_presence_planogram);
      sKeys.put("layout/fragment_unavailable_faces_0", com.norlaro.ire.R.layout.fragment_unavailable_faces);
      sKeys.put("layout/irp_dialog_planogram_comfirm_0", com.norlaro.ire.R.layout.irp_dialog_planogram_comfirm);
      sKeys.put("layout/item_faces_0", com.norlaro.ire.R.layout.item_faces);
      sKeys.put("layout/item_faces_expandable_group_0", com.norlaro.ire.R.layout.item_faces_expandable_group);
      sKeys.put("layout/item_presence_category_0", com.norlaro.ire.R.layout.item_presence_category);
      sKeys.put("layout/item_unavailable_faces_0", com.norlaro.ire.R.layout.item_unavailable_faces);
      sKeys.put("layout/planogram_item_0", com.norlaro.ire.R.layout.planogram_item);
      sKeys.put("layout/view_product_picker_row_0", com.norlaro.ire.R.layout.view_product_picker_row);
    }
  }
}
