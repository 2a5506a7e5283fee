/*
 * Maps seven layout resources to their binding classes for the androidx data binding runtime.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a layout id into a small internal number. The switch in
 * getDataBinder uses that number to build the binding once the root tag matches "layout/<name>_0".
 * getLayoutId goes the reverse way from tag to layout id, and convertBrIdToString serves the
 * single "_all" id.
 */
package com.cyrilix.control;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.ActivityFeedbackBindingImpl;
import binding.DialogFeedbackRateBindingImpl;
import binding.DialogRateAppAnimeBindingImpl;
import binding.DialogRatingScriptBindingImpl;
import binding.ItemAddBindingImpl;
import binding.ItemImageBindingImpl;
import binding.ItemOptionsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get answers 0 for an unknown key, so 0 must
   * mean that the layout is not mapped here.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACKLAYOUT = 1;

  private static final int LAYOUT_DIALOGFEEDBACKRATELAYOUT = 2;

  private static final int LAYOUT_DIALOGRATEAPPANIMELAYOUT = 3;

  private static final int LAYOUT_DIALOGRATINGSCRIPTLAYOUT = 4;

  private static final int LAYOUT_ITEMADDLAYOUT = 5;

  private static final int LAYOUT_ITEMIMAGELAYOUT = 6;

  private static final int LAYOUT_ITEMOPTIONSLAYOUT = 7;

  /**
   * Sized for the seven layouts: each key is an R.layout id, and each value is one of the
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_rate, LAYOUT_DIALOGFEEDBACKRATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app_anime, LAYOUT_DIALOGRATEAPPANIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_script, LAYOUT_DIALOGRATINGSCRIPTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add, LAYOUT_ITEMADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_options, LAYOUT_ITEMOPTIONSLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here and falls through to the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so it fails here instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACKLAYOUT: {
          // Tags are compared as exact strings. A root tagged "layout/item_add_0" gets
          // ItemAddBindingImpl, and any other tag throws.
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACKRATELAYOUT: {
          if ("layout/dialog_feedback_rate_0".equals(tag)) {
            return new DialogFeedbackRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEAPPANIMELAYOUT: {
          if ("layout/dialog_rate_app_anime_0".equals(tag)) {
            return new DialogRateAppAnimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_app_anime is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATINGSCRIPTLAYOUT: {
          if ("layout/dialog_rating_script_0".equals(tag)) {
            return new DialogRatingScriptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating_script is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDLAYOUT: {
          if ("layout/item_add_0".equals(tag)) {
            return new ItemAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGELAYOUT: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONSLAYOUT: {
          if ("layout/item_options_0".equals(tag)) {
            return new ItemOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_options is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty views array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked for null, and no binding is built
    // for any layout, so the result is null unless this throws.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gets null from the map and so 0; the null check prevents an unboxing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because this is a nested holder class, Java builds its table on first access to sKeys rather
   * than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Its keys are the same tag strings that getDataBinder compares against, and its values are the
   * same layout ids that key INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/dialog_feedback_rate_0", R.layout.dialog_feedback_rate);
      sKeys.put("layout/dialog_rate_app_anime_0", R.layout.dialog_rate_app_anime);
      sKeys.put("layout/dialog_rating_script_0", R.layout.dialog_rating_script);
      sKeys.put("layout/item_add_0", R.layout.item_add);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_options_0", R.layout.item_options);
    }
  }
}
