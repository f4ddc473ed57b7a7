/*
 * Holds the three views of the fragment_restore layout, one TextView and two ImageViews, in final
 * fields. It supplies factories that inflate that layout or bind to an existing view of it. All
 * paths end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_restore. Because this class is abstract, what they return is a concrete
 * subclass, which fills these fields through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRestoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewRestore;

  /**
   * Parameters are in alphabetical order of field name. Passing the two ImageViews the other way
   * round would still compile but would swap imageView3 and imageViewClose.
   */
  protected FragmentRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, ImageView imageViewClose, TextView textViewRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.imageViewClose = imageViewClose;
    this.textViewRestore = textViewRestore;
  }

  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so callers choose only the parent and whether to attach, with
    // LayoutInflater's usual attach rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves R.layout.fragment_restore to this binding type.
    return ViewDataBinding.<FragmentRestoreBinding>inflateInternal(inflater, R.layout.fragment_restore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no container layout parameters and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestoreBinding>inflateInternal(inflater, R.layout.fragment_restore, null, false, component);
  }

  public static FragmentRestoreBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_restore instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding found through the layout id.
    return (FragmentRestoreBinding)bind(component, view, R.layout.fragment_restore);
  }
}
