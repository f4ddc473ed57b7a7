/*
 * Binds the rate_us_dialog_layout tree, exposing as final fields a ConstraintLayout root holding
 * an image, a RatingBar, two TextViews and two AppCompatButtons. Either inflate overload ends in
 * bind. bind looks up all six children by ID and returns a fully populated instance, or throws
 * naming the first one absent.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RateUsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatButton yesBtn;

  /**
   * Private, so the only way to get an instance is bind, which supplies all six non-null views.
   */
  private RateUsDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatButton noBtn, @NonNull RatingBar ratingBar, @NonNull TextView subText,
      @NonNull TextView text, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.image = image;
    this.noBtn = noBtn;
    this.ratingBar = ratingBar;
    this.subText = subText;
    this.text = text;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.rate_us_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; inflate(inflater) avoids this branch by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when one returns null and breaks out, the code after
    // the block knows which ID failed; with only yesBtn missing, id is R.id.yesBtn.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.noBtn;
      AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found; a root of another type throws
      // ClassCastException here.
      return new RateUsDialogLayoutBinding((ConstraintLayout) rootView, image, noBtn, ratingBar,
          subText, text, yesBtn);
    }
    // Resolves id to its resource name, so the message names the missing view rather than an int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
