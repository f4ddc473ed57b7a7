/*
 * Holds direct, typed references to the views of the fragment_premium layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_premium, and both return a concrete subclass, since this class is abstract.
 * That subclass looks up the views and passes them into the protected constructor here, which
 * stores each one in a final field. A caller can then read these fields in place of looking views
 * up by id.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because view lookup and the rebinding cycle live in the subclass; this type fixes only
 * the set of fields and the factories.
 */
public abstract class FragmentPremiumBinding extends ViewDataBinding {
  /**
   * buttonContinue and the other fields are set once in the constructor. The subclass casts each
   * looked-up view to the field's declared type, so changing a widget's class in the layout
   * surfaces as a ClassCastException when the binding is built.
   */
  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ConstraintLayout constraintLayoutMonthly;

  @NonNull
  public final ConstraintLayout constraintLayoutYearly;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewCross;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewMonthly;

  @NonNull
  public final TextView textViewMonthlyPrice;

  @NonNull
  public final TextView textViewPrivatePolicy;

  @NonNull
  public final TextView textViewReadme;

  @NonNull
  public final TextView textViewRestore;

  @NonNull
  public final TextView textViewTermOfUse;

  @NonNull
  public final TextView textViewYearly;

  @NonNull
  public final TextView textViewYearlyPrice;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * come in alphabetical order of field name, not layout order, so a subclass must pass them in
   * exactly this order.
   */
  protected FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonContinue, ConstraintLayout constraintLayoutMonthly,
      ConstraintLayout constraintLayoutYearly, ImageView imageView2, ImageView imageViewCross,
      ScrollView scrollView, TextView textViewMonthly, TextView textViewMonthlyPrice,
      TextView textViewPrivatePolicy, TextView textViewReadme, TextView textViewRestore,
      TextView textViewTermOfUse, TextView textViewYearly, TextView textViewYearlyPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.constraintLayoutMonthly = constraintLayoutMonthly;
    this.constraintLayoutYearly = constraintLayoutYearly;
    this.imageView2 = imageView2;
    this.imageViewCross = imageViewCross;
    this.scrollView = scrollView;
    this.textViewMonthly = textViewMonthly;
    this.textViewMonthlyPrice = textViewMonthlyPrice;
    this.textViewPrivatePolicy = textViewPrivatePolicy;
    this.textViewReadme = textViewReadme;
    this.textViewRestore = textViewRestore;
    this.textViewTermOfUse = textViewTermOfUse;
    this.textViewYearly = textViewYearly;
    this.textViewYearlyPrice = textViewYearlyPrice;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers choose only the parent and whether
    // to attach. With attachToRoot true the new view is added to root; with false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_premium and returns the binding for the new root
    // view. The explicit type argument gives the result this class's type.
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no container layout parameters and is not
    // attached. The caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
  }

  public static FragmentPremiumBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_premium instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id; the cast narrows the ViewDataBinding it returns to
    // this type.
    return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
  }
}
