/*
 * Wraps the delete dialog's view tree. inflate builds the tree from R.layout.delete_dialog_layout
 * and hands the root to bind, which finds the cancel button, the delete button and the sub text by
 * id. bind fails at once if any of them is absent, so a returned binding always has all three set.
 * The binding only holds references and never changes the views.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of R.layout.delete_dialog_layout.
 */
public final class DeleteDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCencel;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final TextView subTextDelete;

  private DeleteDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCencel,
      @NonNull Button buttonDelete, @NonNull TextView subTextDelete) {
    this.rootView = rootView;
    this.buttonCencel = buttonCencel;
    this.buttonDelete = buttonDelete;
    this.subTextDelete = subTextDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that has no parent, so no layout parameters from a parent are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so that it supplies layout parameters.
    View root = inflater.inflate(R.layout.delete_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // is missing, and the lookups stop at that point.
    missingId: {
      id = R.id.buttonCencel;
      Button buttonCencel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCencel == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.sub_text_delete;
      TextView subTextDelete = ViewBindings.findChildViewById(rootView, id);
      if (subTextDelete == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new DeleteDialogLayoutBinding((LinearLayout) rootView, buttonCencel, buttonDelete,
          subTextDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if buttonCencel is found but buttonDelete is not, id still holds
    // R.id.buttonDelete, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
