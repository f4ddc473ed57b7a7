/*
 * Gives typed access to the camera screen's layout: capture, flash and help images, four text
 * entries, and a PreviewView. The inflate overloads build the tree from R.layout.fragment_camera
 * through the data binding library, and bind attaches to a tree that already exists. The shorter
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones. Fields
 * are set once, in the protected constructor, which a subclass calls after locating each view.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the eight views with ids in R.layout.fragment_camera.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraCaptureButton;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvKeyboard;

  @NonNull
  public final TextView tvPremium;

  /**
   * A CameraX PreviewView shows frames only after a Preview use case is given its surface
   * provider, and this class never does that.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so a subclass has to
   * map each of its own slots to the right parameter.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraCaptureButton, ImageView flashIcon, ImageView ivHelp, TextView tvGallery,
      TextView tvHistory, TextView tvKeyboard, TextView tvPremium, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCaptureButton = cameraCaptureButton;
    this.flashIcon = flashIcon;
    this.ivHelp = ivHelp;
    this.tvGallery = tvGallery;
    this.tvHistory = tvHistory;
    this.tvKeyboard = tvKeyboard;
    this.tvPremium = tvPremium;
    this.viewFinder = viewFinder;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot reach LayoutInflater unchanged; with attachToRoot false, root only
    // lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  public static FragmentCameraBinding bind(@NonNull View view) {
    // Uses the default component, the same value the inflate overloads pass, so bound and inflated
    // bindings are set up alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class, and the cast assumes the view was
    // inflated from fragment_camera.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
