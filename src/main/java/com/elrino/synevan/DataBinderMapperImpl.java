/*
 * Turns an inflated view into its data-binding object for eight layouts, and turns a binding tag
 * back into a layout resource ID. getDataBinder maps a layout ID through INTERNAL_LAYOUT_ID_LOOKUP
 * to a local number from 1 to 8, checks the root view's tag, and constructs the matching binding
 * class; getLayoutId reverses this through InnerLayoutIdLookup. Both static tables must list the
 * same eight layouts, with tags of the form "layout/<name>_0". collectDependencies hands over two
 * further mappers for layouts handled elsewhere.
 */
package com.elrino.synevan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityOutpaintGenerateBindingImpl;
import databinding.ActivitySaveSuccessOutpaintingBindingImpl;
import databinding.DialogPromptBindingImpl;
import databinding.FragmentResultPhotoOutpaintingBindingImpl;
import databinding.ItemRatioExpandBindingImpl;
import databinding.LayoutDialogGeneratingPhotoBindingImpl;
import databinding.LayoutDialogReminderResultPhotoBindingImpl;
import databinding.LayoutGenerateRatioBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYOUTPAINTGENERATE = 1;

  private static final int LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING = 2;

  private static final int LAYOUT_DIALOGPROMPT = 3;

  private static final int LAYOUT_FRAGMENTRESULTPHOTOOUTPAINTING = 4;

  private static final int LAYOUT_ITEMRATIOEXPAND = 5;

  private static final int LAYOUT_LAYOUTDIALOGGENERATINGPHOTO = 6;

  private static final int LAYOUT_LAYOUTDIALOGREMINDERRESULTPHOTO = 7;

  private static final int LAYOUT_LAYOUTGENERATERATIO = 8;

  /**
   * This is keyed by layout resource ID and valued by the local numbers above; the static block
   * fills it once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outpaint_generate, LAYOUT_ACTIVITYOUTPAINTGENERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_success_synevan, LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prompt, LAYOUT_DIALOGPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_photo_synevan, LAYOUT_FRAGMENTRESULTPHOTOOUTPAINTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ratio_expand, LAYOUT_ITEMRATIOEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_generating_photo, LAYOUT_LAYOUTDIALOGGENERATINGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_reminder_result_photo, LAYOUT_LAYOUTDIALOGREMINDERRESULTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_generate_ratio, LAYOUT_LAYOUTGENERATERATIO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; they are returned as further sources for
    // layouts this class does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ads.control.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID absent from the table yields 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every listed layout requires a tag on its root view; a missing one throws RuntimeException
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOUTPAINTGENERATE: {
          // Tags must match InnerLayoutIdLookup's keys exactly; a known layout with any other tag
          // throws IllegalArgumentException instead of falling through to null.
          if ("layout/activity_outpaint_generate_0".equals(tag)) {
            return new ActivityOutpaintGenerateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outpaint_generate is invalid. Received: " + tag);
        }
        // The case, not the tag text, picks the class: activity_save_success_synevan builds
        // ActivitySaveSuccessOutpaintingBindingImpl.
        case  LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING: {
          if ("layout/activity_save_success_synevan_0".equals(tag)) {
            return new ActivitySaveSuccessOutpaintingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_success_synevan is invalid. Received: " + tag);
        }
        // For example, R.layout.dialog_prompt looks up to 3, and the tag "layout/dialog_prompt_0"
        // builds a DialogPromptBindingImpl.
        case  LAYOUT_DIALOGPROMPT: {
          if ("layout/dialog_prompt_0".equals(tag)) {
            return new DialogPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTPHOTOOUTPAINTING: {
          if ("layout/fragment_result_photo_synevan_0".equals(tag)) {
            return new FragmentResultPhotoOutpaintingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_photo_synevan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATIOEXPAND: {
          if ("layout/item_ratio_expand_0".equals(tag)) {
            return new ItemRatioExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ratio_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGGENERATINGPHOTO: {
          if ("layout/layout_dialog_generating_photo_0".equals(tag)) {
            return new LayoutDialogGeneratingPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_generating_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGREMINDERRESULTPHOTO: {
          if ("layout/layout_dialog_reminder_result_photo_0".equals(tag)) {
            return new LayoutDialogReminderResultPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_reminder_result_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGENERATERATIO: {
          if ("layout/layout_generate_ratio_0".equals(tag)) {
            return new LayoutGenerateRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_generate_ratio is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for unlisted layout IDs, since each local number from 1 to 8 has a case
    // that returns or throws.
    return null;
  }

  /**
   * In this multi-view variant, for the eight layouts here it only checks that the first view has
   * a tag, and it returns null on every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag and an unknown tag both yield 0.
    if (tag == null) {
      return 0;
    }
    // Keys must equal the tags checked in getDataBinder. For example, "layout/dialog_prompt_0"
    // maps back to R.layout.dialog_prompt.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only BR id 0 is known, as "_all"; any other id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Because this is a nested class, its map is built on the first getLayoutId call rather than
   * when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 8 with the default 0.75 load factor holds six entries, so the seventh put grows the
     * table once to 16.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_outpaint_generate_0", R.layout.activity_outpaint_generate);
      sKeys.put("layout/activity_save_success_synevan_0", R.layout.activity_save_success_synevan);
      sKeys.put("layout/dialog_prompt_0", R.layout.dialog_prompt);
      sKeys.put("layout/fragment_result_photo_synevan_0", R.layout.fragment_result_photo_synevan);
      sKeys.put("layout/item_ratio_expand_0", R.layout.item_ratio_expand);
      sKeys.put("layout/layout_dialog_generating_photo_0", R.layout.layout_dialog_generating_photo);
      sKeys.put("layout/layout_dialog_reminder_result_photo_0", R.layout.layout_dialog_reminder_result_photo);
      sKeys.put("layout/layout_generate_ratio_0", R.layout.layout_generate_ratio);
    }
  }
}
