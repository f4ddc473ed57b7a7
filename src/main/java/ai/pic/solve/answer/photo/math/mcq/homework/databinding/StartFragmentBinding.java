/*
 * Binds start_fragment and exposes its views as final fields: a ConstraintLayout root holding a
 * continue Button, an ImageView, a CardView, a com.facebook.ads NativeAdLayout and a
 * ShimmerFrameLayout. The inflate overloads and bind form one path: inflate creates the tree, and
 * bind resolves the five children by ID in a fixed order. It then builds the instance, or throws
 * naming the first ID it could not find.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class StartFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ImageView imagePurchased;

  @NonNull
  public final CardView naticeAdContainter;

  /**
   * If the view found under this ID is of another type, the assignment in bind throws
   * ClassCastException; the same applies to shimerLayoutMain.
   */
  @NonNull
  public final NativeAdLayout nativeAdLayoutMain;

  @NonNull
  public final ShimmerFrameLayout shimerLayoutMain;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private StartFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue,
      @NonNull ImageView imagePurchased, @NonNull CardView naticeAdContainter,
      @NonNull NativeAdLayout nativeAdLayoutMain, @NonNull ShimmerFrameLayout shimerLayoutMain) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.imagePurchased = imagePurchased;
    this.naticeAdContainter = naticeAdContainter;
    this.nativeAdLayoutMain = nativeAdLayoutMain;
    this.shimerLayoutMain = shimerLayoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root itself; parent contributes only layout
    // params.
    View root = inflater.inflate(R.layout.start_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; inflate(inflater) passes null with false and skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If naticeAdContainter is absent, buttonContinue and imagePurchased have already been found,
    // the break leaves id as R.id.naticeAdContainter, and that name reaches the exception.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.imagePurchased;
      ImageView imagePurchased = ViewBindings.findChildViewById(rootView, id);
      if (imagePurchased == null) {
        break missingId;
      }

      id = R.id.naticeAdContainter;
      CardView naticeAdContainter = ViewBindings.findChildViewById(rootView, id);
      if (naticeAdContainter == null) {
        break missingId;
      }

      id = R.id.nativeAdLayoutMain;
      NativeAdLayout nativeAdLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayoutMain == null) {
        break missingId;
      }

      id = R.id.shimerLayoutMain;
      ShimmerFrameLayout shimerLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (shimerLayoutMain == null) {
        break missingId;
      }

      // The root is cast after all five lookups succeed, so a root that is not a ConstraintLayout
      // fails only at this point.
      return new StartFragmentBinding((ConstraintLayout) rootView, buttonContinue, imagePurchased,
          naticeAdContainter, nativeAdLayoutMain, shimerLayoutMain);
    }
    // getResourceName gives the package:type/entry form of id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
