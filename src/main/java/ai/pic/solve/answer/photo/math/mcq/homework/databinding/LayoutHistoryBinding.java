/*
 * Binds the layout_history layout. Six final fields hold its views: a ConstraintLayout, four
 * TextViews and an ImageView. Static factories either inflate the layout or attach to a view
 * already inflated from it. All of them end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_history, which return a concrete subclass. That
 * subclass supplies the views to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutExactAnswer;

  /**
   * Typed as TextView, so behaviour specific to an edit field needs a cast by the caller.
   */
  @NonNull
  public final TextView editTextExactAnswer;

  @NonNull
  public final TextView editTextQuestion;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final TextView textViewExactAnswer;

  @NonNull
  public final TextView textViewQuestion;

  /**
   * Parameters follow alphabetical order of field name. The four TextViews share a type, so an
   * argument swap would compile and silently bind the wrong text views.
   */
  protected LayoutHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutExactAnswer, TextView editTextExactAnswer,
      TextView editTextQuestion, ImageView imageViewDelete, TextView textViewExactAnswer,
      TextView textViewQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutExactAnswer = constraintLayoutExactAnswer;
    this.editTextExactAnswer = editTextExactAnswer;
    this.editTextQuestion = editTextQuestion;
    this.imageViewDelete = imageViewDelete;
    this.textViewExactAnswer = textViewExactAnswer;
    this.textViewQuestion = textViewQuestion;
  }

  @NonNull
  public static LayoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false and a non-null root, the view takes
    // layout parameters from root without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves R.layout.layout_history to this binding type.
    return ViewDataBinding.<LayoutHistoryBinding>inflateInternal(inflater, R.layout.layout_history, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHistoryBinding>inflateInternal(inflater, R.layout.layout_history, null, false, component);
  }

  public static LayoutHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_history, which avoids inflating it a second time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the layout-id lookup.
    return (LayoutHistoryBinding)bind(component, view, R.layout.layout_history);
  }
}
