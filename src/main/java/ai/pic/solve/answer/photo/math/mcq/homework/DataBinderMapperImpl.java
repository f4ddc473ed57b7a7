/*
 * Connects layout resource ids to the binding classes for ten layouts. Two tables hold the
 * mapping: INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local constant from 1 to 10, and
 * InnerLayoutIdLookup turns a view tag string back into a resource id. getDataBinder uses the
 * first table to choose a case, then checks the root view's tag before building the matching
 * binding, while getLayoutId uses the second. collectDependencies returns the data binding
 * base-adapters mapper so that lookups can also be tried there.
 */
package ai.pic.solve.answer.photo.math.mcq.homework;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 stands
   * for "no layout" in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTCAMERA = 2;

  private static final int LAYOUT_FRAGMENTHISTORY = 3;

  private static final int LAYOUT_FRAGMENTIMAGECROP = 4;

  private static final int LAYOUT_FRAGMENTONBOARDING = 5;

  private static final int LAYOUT_FRAGMENTPREMIUM = 6;

  private static final int LAYOUT_FRAGMENTRESTORE = 7;

  private static final int LAYOUT_FRAGMENTRESULT = 8;

  private static final int LAYOUT_FRAGMENTSPLASH = 9;

  private static final int LAYOUT_LAYOUTHISTORY = 10;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants; sized for the ten entries
   * put below, and filled once when the class loads.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(10);

  static {
    // One put per layout; adding a layout needs a new constant, a put here, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.pic.solve.answer.photo.math.mcq.homework.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_image_crop, LAYOUT_FRAGMENTIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_restore, LAYOUT_FRAGMENTRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.pic.solve.answer.photo.math.mcq.homework.R.layout.layout_history, LAYOUT_LAYOUTHISTORY);
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // Example: the fragment_result resource id maps to 8; an id not in the table yields 0, so the
    // if is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout requires a tag on the root view; a null tag throws before any case is
      // matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string ending in _0; for layout 8, a view tagged
      // "layout/fragment_result_0" gets a FragmentResultBindingImpl, while any other tag throws
      // IllegalArgumentException naming the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ai.pic.solve.answer.photo.math.mcq.homework.databinding.ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGECROP: {
          if ("layout/fragment_image_crop_0".equals(tag)) {
            return new ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentImageCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_on_boarding_0".equals(tag)) {
            return new ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUM: {
          if ("layout/fragment_premium_0".equals(tag)) {
            return new ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTORE: {
          if ("layout/fragment_restore_0".equals(tag)) {
            return new ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORY: {
          if ("layout/layout_history_0".equals(tag)) {
            return new ai.pic.solve.answer.photo.math.mcq.homework.databinding.LayoutHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not one of the ten in the table, because every case
    // above either returns or throws.
    return null;
  }

  /**
   * Multi-view variant: a null or empty array returns null, and for a known layout only the first
   * view's tag is checked for null; every path that does not throw returns null, since no case
   * here builds a binding.
   */
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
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
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Reverse of the table above: "layout/fragment_camera_0" yields R.layout.fragment_camera, and
    // an unknown string falls back to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving "_all" to match BR._all; SparseArray.get returns null for
    // any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    // One-element list holding the base-adapters mapper, so the data binding library can consult
    // it for layouts this class does not know.
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class that is initialised only on first access to sKeys, so only convertBrIdToString
   * causes this table to load.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId; its ten keys are the same strings
   * getDataBinder compares against, so the two tables must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_main_0", ai.pic.solve.answer.photo.math.mcq.homework.R.layout.activity_main);
      sKeys.put("layout/fragment_camera_0", ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_camera);
      sKeys.put("layout/fragment_history_0", ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_history);
      sKeys.put("layout/fragment_image_crop_0", ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_image_crop);
      sKeys.put("layout/fragment_on_boarding_0", ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_on_boarding);
      sKeys.put("layout/fragment_premium_0", ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_premium);
      sKeys.put("layout/fragment_restore_0", ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_restore);
      sKeys.put("layout/fragment_result_0", ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_result);
      sKeys.put("layout/fragment_splash_0", ai.pic.solve.answer.photo.math.mcq.homework.R.layout.fragment_splash);
      sKeys.put("layout/layout_history_0", ai.pic.solve.answer.photo.math.mcq.homework.R.layout.layout_history);
    }
  }
}
