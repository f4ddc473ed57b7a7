/*
 * Wraps the shimmer_banner_layout root, a ConstraintLayout with no ID-bound children, so the
 * binding carries only getRoot. Both inflate overloads inflate the layout and pass the root to
 * bind.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ShimmerBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShimmerBannerLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBannerLayoutBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this check and the cast below are the only validation: a null
    // root throws NullPointerException, and a root that is not a ConstraintLayout throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerBannerLayoutBinding((ConstraintLayout) rootView);
  }
}
