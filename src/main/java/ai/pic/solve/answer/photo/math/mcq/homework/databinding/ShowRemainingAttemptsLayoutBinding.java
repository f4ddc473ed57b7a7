/*
 * Binds show_remaining_attempts_layout: a ConstraintLayout root with two ImageViews, bound as
 * buttonContinue and buttonPremium, and five TextViews, all exposed as final fields. Both inflate
 * overloads inflate the layout without attaching through the inflater and hand the root to bind.
 * bind looks up the seven children in a fixed order and returns an instance only when all are
 * present; otherwise it throws, naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowRemainingAttemptsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so only View and ImageView members are available on it; the same holds for
   * buttonPremium.
   */
  @NonNull
  public final ImageView buttonContinue;

  @NonNull
  public final ImageView buttonPremium;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewSubRemaining;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitleRemaining;

  /**
   * Called only by bind, with seven non-null children.
   */
  private ShowRemainingAttemptsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonContinue, @NonNull ImageView buttonPremium,
      @NonNull TextView subText, @NonNull TextView textView,
      @NonNull TextView textViewSubRemaining, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTitleRemaining) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonPremium = buttonPremium;
    this.subText = subText;
    this.textView = textView;
    this.textViewSubRemaining = textViewSubRemaining;
    this.textViewTitle = textViewTitle;
    this.textViewTitleRemaining = textViewTitleRemaining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowRemainingAttemptsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowRemainingAttemptsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, and parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.show_remaining_attempts_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowRemainingAttemptsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step saves the ID it is about to search for, and a null result breaks out with that ID
    // kept; with textViewTitle missing, five lookups pass first and the exception names
    // textViewTitle.
    missingId: {
      id = R.id.buttonContinue;
      ImageView buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonPremium;
      ImageView buttonPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremium == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewSubRemaining;
      TextView textViewSubRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubRemaining == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitleRemaining;
      TextView textViewTitleRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleRemaining == null) {
        break missingId;
      }

      // rootView itself is cast, not looked up; a root of another type throws ClassCastException
      // here.
      return new ShowRemainingAttemptsLayoutBinding((ConstraintLayout) rootView, buttonContinue,
          buttonPremium, subText, textView, textViewSubRemaining, textViewTitle,
          textViewTitleRemaining);
    }
    // Maps the failed int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
