/*
 * Maps this module's data-binding layouts to their generated binding classes. A static table turns
 * each layout resource id into a local number from 1 to 11. getDataBinder switches on that number,
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId does the reverse lookup from tag to resource id. Ids missing from the table
 * give null or 0. collectDependencies names three more mappers from other libraries that the data
 * binding framework also consults, and the multi-view overload only checks tags and never builds a
 * binding.
 */
package com.main.coreai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.AiItemMoreStyleResultBindingImpl;
import databinding.DialogBottomRemoveAdsBindingImpl;
import binding.DialogFeedbackRateBindingImpl;
import databinding.DialogFeedbackRateCompleteBindingImpl;
import databinding.DialogLoadingBindingImpl;
import databinding.DialogRateEmojiBindingImpl;
import databinding.ItemFolderBindingImpl;
import databinding.ItemPhotoCameraBindingImpl;
import databinding.ItemRatioBindingImpl;
import databinding.ItemStyleBindingImpl;
import databinding.LayoutLoadingNativeLarge2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * SparseIntArray.get returns 0 for a missing key, so the local numbers start at 1 and 0 means
    * this mapper does not handle the layout.
    */
   private static final SparseIntArray layoutIdMap = new SparseIntArray(11);

   static {
      layoutIdMap.put(R.layout.ai_item_more_style_result, 1);
      layoutIdMap.put(R.layout.dialog_bottom_remove_ads, 2);
      layoutIdMap.put(R.layout.dialog_feedback_rate, 3);
      layoutIdMap.put(R.layout.dialog_feedback_rate_complete, 4);
      layoutIdMap.put(R.layout.dialog_loading, 5);
      layoutIdMap.put(R.layout.dialog_rate_emoji, 6);
      layoutIdMap.put(R.layout.item_folder, 7);
      layoutIdMap.put(R.layout.item_photo_camera, 8);
      layoutIdMap.put(R.layout.item_ratio, 9);
      layoutIdMap.put(R.layout.item_style, 10);
      layoutIdMap.put(R.layout.layout_loading_native_large_2, 11);
   }

    @Override
   public List<DataBinderMapper> collectDependencies() {
      // New mapper instances are built on each call; the capacity of 3 matches the three entries
      // added.
      ArrayList<DataBinderMapper> result = new ArrayList<>(3);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.ads.control.DataBinderMapperImpl());
      result.add(new com.cyrilix.control.DataBinderMapperImpl());
      return result;
   }

    @Override
   public String convertBrIdToString(int localId) {
      // Only id 0 is present, mapping to "_all"; any other id returns null from the SparseArray.
      return BrKeys.brKeys.get(localId);
   }

    @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // Example: R.layout.item_ratio gives 9, so the tag must equal "layout/item_ratio_0" and an
      // ItemRatioBindingImpl is returned. An id this table lacks gives 0, and the method returns
      // null.
      int localizedLayoutId = layoutIdMap.get(layoutId);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         // The tag checks below need a tag, so an untagged root fails here with its own message
         // instead of a tag mismatch.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            switch (localizedLayoutId) {
               case 1:
                  // Only the exact "_0" tag is accepted; any other tag on a view for this layout
                  // throws instead of being bound.
                  if ("layout/ai_item_more_style_result_0".equals(tag)) {
                     return new AiItemMoreStyleResultBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for ai_item_more_style_result is invalid. Received: " + tag);
               case 2:
                  if ("layout/dialog_bottom_remove_ads_0".equals(tag)) {
                     return new DialogBottomRemoveAdsBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_bottom_remove_ads is invalid. Received: " + tag);
               case 3:
                  if ("layout/dialog_feedback_rate_0".equals(tag)) {
                     return new DialogFeedbackRateBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_feedback_rate is invalid. Received: " + tag);
               case 4:
                  if ("layout/dialog_feedback_rate_complete_0".equals(tag)) {
                     return new DialogFeedbackRateCompleteBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_feedback_rate_complete is invalid. Received: " + tag);
               case 5:
                  if ("layout/dialog_loading_0".equals(tag)) {
                     return new DialogLoadingBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
               case 6:
                  if ("layout/dialog_rate_emoji_0".equals(tag)) {
                     return new DialogRateEmojiBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_rate_emoji is invalid. Received: " + tag);
               case 7:
                  if ("layout/item_folder_0".equals(tag)) {
                     return new ItemFolderBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
               case 8:
                  if ("layout/item_photo_camera_0".equals(tag)) {
                     return new ItemPhotoCameraBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_photo_camera is invalid. Received: " + tag);
               case 9:
                  if ("layout/item_ratio_0".equals(tag)) {
                     return new ItemRatioBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_ratio is invalid. Received: " + tag);
               case 10:
                  if ("layout/item_style_0".equals(tag)) {
                     return new ItemStyleBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_style is invalid. Received: " + tag);
               case 11:
                  if ("layout/layout_loading_native_large_2_0".equals(tag)) {
                     return new LayoutLoadingNativeLarge2BindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_loading_native_large_2 is invalid. Received: " + tag);
               // Not reached with the current table, whose values run from 1 to 11.
               default:
                  return null;
            }
         }
      } else {
         return null;
      }
   }

    @Override
   public int getLayoutId(String tag) {
      // A null tag returns 0, the same result as a tag that is not known.
      if (tag == null) {
         return 0;
      } else {
         // Example: "layout/dialog_loading_0" returns R.layout.dialog_loading; a tag missing from
         // LayoutIds gives 0.
         Integer tmpVal = LayoutIds.layoutIds.get(tag);
         return tmpVal != null ? tmpVal : 0;
      }
   }

    @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array returns null. Otherwise only the first view's tag is checked, and
      // only for layouts in this table.
      if (views != null && views.length != 0) {
         int localizedLayoutId = layoutIdMap.get(layoutId);
         // No layout here has a multi-view binding, so even a tagged first view gives null.
         if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   private static class BrKeys {
      /**
       * Capacity 1 fits the single "_all" entry, so convertBrIdToString knows only id 0.
       */
      static final SparseArray<String> brKeys = new SparseArray<>(1);

      static {
         brKeys.put(0, "_all");
      }
   }

   private static class LayoutIds {
      /**
       * Keys repeat the tag strings tested in getDataBinder, so a tag accepted there resolves here
       * to the same resource id.
       */
      static final HashMap<String, Integer> layoutIds = new HashMap<>(11);

      static {
         layoutIds.put("layout/ai_item_more_style_result_0", R.layout.ai_item_more_style_result);
         layoutIds.put("layout/dialog_bottom_remove_ads_0", R.layout.dialog_bottom_remove_ads);
         layoutIds.put("layout/dialog_feedback_rate_0", R.layout.dialog_feedback_rate);
         layoutIds.put("layout/dialog_feedback_rate_complete_0", R.layout.dialog_feedback_rate_complete);
         layoutIds.put("layout/dialog_loading_0", R.layout.dialog_loading);
         layoutIds.put("layout/dialog_rate_emoji_0", R.layout.dialog_rate_emoji);
         layoutIds.put("layout/item_folder_0", R.layout.item_folder);
         layoutIds.put("layout/item_photo_camera_0", R.layout.item_photo_camera);
         layoutIds.put("layout/item_ratio_0", R.layout.item_ratio);
         layoutIds.put("layout/item_style_0", R.layout.item_style);
         layoutIds.put("layout/layout_loading_native_large_2_0", R.layout.layout_loading_native_large_2);
      }
   }
}
