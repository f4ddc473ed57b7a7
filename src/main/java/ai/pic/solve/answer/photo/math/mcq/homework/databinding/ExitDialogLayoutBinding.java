/*
 * Wraps the exit dialog's view tree from R.layout.exit_dialog_layout. inflate creates the views
 * without attaching them to a parent, and bind resolves the no and yes buttons by id into final
 * fields. A missing button stops bind with a NullPointerException that names that view's resource
 * id, so a returned binding always has both buttons.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of R.layout.exit_dialog_layout.
 */
public final class ExitDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final AppCompatButton yesBtn;

  private ExitDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton noBtn,
      @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the same bind path runs
    // whether or not the root joins parent.
    View root = inflater.inflate(R.layout.exit_dialog_layout, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the first failed lookup jump straight to the error path with id
    // naming that view. noBtn is checked first, so if both buttons are missing the message names
    // noBtn.
    missingId: {
      id = R.id.noBtn;
      AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ExitDialogLayoutBinding((LinearLayout) rootView, noBtn, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
