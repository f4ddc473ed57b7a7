/*
 * Binds show_ocr_response_dialog_layout and exposes its views as final fields: a ConstraintLayout
 * root holding a nested ConstraintLayout for text fields, an EditText, a question TextView and a
 * Button. Callers inflate through either inflate overload or pass an existing tree to bind. Both
 * paths end in bind, which verifies all four children and throws on the first one absent.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowOcrResponseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGetAnswer;

  /**
   * Looked up by ID in bind rather than taken from the root cast, so it is set separately from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutTextFields;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textViewQuestion;

  private ShowOcrResponseDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGetAnswer, @NonNull ConstraintLayout constraintLayoutTextFields,
      @NonNull EditText editText, @NonNull TextView textViewQuestion) {
    this.rootView = rootView;
    this.buttonGetAnswer = buttonGetAnswer;
    this.constraintLayoutTextFields = constraintLayoutTextFields;
    this.editText = editText;
    this.textViewQuestion = textViewQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowOcrResponseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowOcrResponseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachToRoot false keeps the returned View as the layout
    // root.
    View root = inflater.inflate(R.layout.show_ocr_response_dialog_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowOcrResponseDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks to the throw with id still holding
    // that ID; if buttonGetAnswer and constraintLayoutTextFields are found but editText is not, id
    // is R.id.editText.
    missingId: {
      id = R.id.buttonGetAnswer;
      Button buttonGetAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetAnswer == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTextFields;
      ConstraintLayout constraintLayoutTextFields = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTextFields == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textViewQuestion;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      return new ShowOcrResponseDialogLayoutBinding((ConstraintLayout) rootView, buttonGetAnswer,
          constraintLayoutTextFields, editText, textViewQuestion);
    }
    // The message reads "Missing required view with ID: " followed by the package:type/entry name
    // of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
