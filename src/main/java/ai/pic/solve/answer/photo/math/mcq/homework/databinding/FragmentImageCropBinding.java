/*
 * Gives typed access to the image crop screen: a CropImageView, a progress bar, and done and
 * retake texts. The inflate overloads create the tree from R.layout.fragment_image_crop through
 * the data binding library, and the bind overloads wrap a tree that already exists. The shorter
 * overloads supply DataBindingUtil's default component and call the deprecated ones. A subclass
 * passes the four located views to the protected constructor, which stores them in final fields.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Typed holder for the four views with ids in R.layout.fragment_image_crop.
 */
public abstract class FragmentImageCropBinding extends ViewDataBinding {
  /**
   * The crop view holds whatever image the caller loads into it; this binding only exposes the
   * reference.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewDone;

  @NonNull
  public final TextView textViewRetake;

  /**
   * Arguments follow alphabetical field order, so a subclass must pass its slots in that order,
   * not in layout order.
   */
  protected FragmentImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView, ProgressBar progressBar, TextView textViewDone,
      TextView textViewRetake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.progressBar = progressBar;
    this.textViewDone = textViewDone;
    this.textViewRetake = textViewRetake;
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to the inflater unchanged; false keeps the new root detached while
    // still using root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageCropBinding>inflateInternal(inflater, R.layout.fragment_image_crop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component so that callers without one can inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentImageCropBinding>inflateInternal(inflater, R.layout.fragment_image_crop, null, false, component);
  }

  public static FragmentImageCropBinding bind(@NonNull View view) {
    // Wraps views that are already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class, and the cast relies on the view
    // having come from fragment_image_crop.
    return (FragmentImageCropBinding)bind(component, view, R.layout.fragment_image_crop);
  }
}
