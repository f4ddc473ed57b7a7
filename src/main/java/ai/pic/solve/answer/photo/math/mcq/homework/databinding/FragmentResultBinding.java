/*
 * Exposes the views of the fragment_result layout as final, typed fields and offers static
 * factories that inflate the layout or bind to an existing instance of it. The fields hold three
 * ConstraintLayout sections with their text and image views, plus a ProgressBar, a ScrollView,
 * another ConstraintLayout and a back text view. Factories resolve through
 * R.layout.fragment_result to the concrete subclass. That subclass's constructor passes the
 * looked-up views to this one in alphabetical order of field name.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView adtext;

  @NonNull
  public final ConstraintLayout constraintLayoutDetailAnswer;

  @NonNull
  public final ConstraintLayout constraintLayoutExactAnswer;

  @NonNull
  public final ConstraintLayout constraintLayoutQuestion;

  /**
   * Typed as TextView whatever the name says. The subclass casts slot 18 to TextView, so methods
   * only found on a subclass such as EditText need a further cast.
   */
  @NonNull
  public final TextView editTextDetailAnswer;

  /**
   * Also a TextView, taken from slot 12; the same casting note applies.
   */
  @NonNull
  public final TextView editTextExactAnswer;

  /**
   * Taken from slot 7 as a TextView.
   */
  @NonNull
  public final TextView editTextQuestion;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewDetailAnswer;

  @NonNull
  public final ImageView imageViewEditQuestion;

  @NonNull
  public final ImageView imageViewExactAnswer;

  @NonNull
  public final ImageView imageViewPremium;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final ImageView imageViewShareDetail;

  @NonNull
  public final ImageView imageViewUnLock;

  @NonNull
  public final ImageView imageViewUpgrade;

  /**
   * A ConstraintLayout container read from slot 22, next to the adtext view in slot 23.
   */
  @NonNull
  public final ConstraintLayout interstitialAdconstraint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewDetailAnswer;

  @NonNull
  public final TextView textViewExactAnswer;

  @NonNull
  public final TextView textViewQuestion;

  @NonNull
  public final TextView tvBack;

  /**
   * Twenty-three views arrive alphabetically by field name. Many share a type, so two swapped
   * arguments would still compile and simply point the fields at the wrong views.
   */
  protected FragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adtext, ConstraintLayout constraintLayoutDetailAnswer,
      ConstraintLayout constraintLayoutExactAnswer, ConstraintLayout constraintLayoutQuestion,
      TextView editTextDetailAnswer, TextView editTextExactAnswer, TextView editTextQuestion,
      ImageView imageView, ImageView imageViewDetailAnswer, ImageView imageViewEditQuestion,
      ImageView imageViewExactAnswer, ImageView imageViewPremium, ImageView imageViewShare,
      ImageView imageViewShareDetail, ImageView imageViewUnLock, ImageView imageViewUpgrade,
      ConstraintLayout interstitialAdconstraint, ProgressBar progressBar, ScrollView scrollView,
      TextView textViewDetailAnswer, TextView textViewExactAnswer, TextView textViewQuestion,
      TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adtext = adtext;
    this.constraintLayoutDetailAnswer = constraintLayoutDetailAnswer;
    this.constraintLayoutExactAnswer = constraintLayoutExactAnswer;
    this.constraintLayoutQuestion = constraintLayoutQuestion;
    this.editTextDetailAnswer = editTextDetailAnswer;
    this.editTextExactAnswer = editTextExactAnswer;
    this.editTextQuestion = editTextQuestion;
    this.imageView = imageView;
    this.imageViewDetailAnswer = imageViewDetailAnswer;
    this.imageViewEditQuestion = imageViewEditQuestion;
    this.imageViewExactAnswer = imageViewExactAnswer;
    this.imageViewPremium = imageViewPremium;
    this.imageViewShare = imageViewShare;
    this.imageViewShareDetail = imageViewShareDetail;
    this.imageViewUnLock = imageViewUnLock;
    this.imageViewUpgrade = imageViewUpgrade;
    this.interstitialAdconstraint = interstitialAdconstraint;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textViewDetailAnswer = textViewDetailAnswer;
    this.textViewExactAnswer = textViewExactAnswer;
    this.textViewQuestion = textViewQuestion;
    this.tvBack = tvBack;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the view is added to root;
    // with false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_result and returns the binding for the new root,
    // typed as this class.
    return ViewDataBinding.<FragmentResultBinding>inflateInternal(inflater, R.layout.fragment_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no container layout parameters and is not
    // attached; the caller adds getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResultBinding>inflateInternal(inflater, R.layout.fragment_result, null, false, component);
  }

  public static FragmentResultBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_result rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the layout-id lookup.
    return (FragmentResultBinding)bind(component, view, R.layout.fragment_result);
  }
}
