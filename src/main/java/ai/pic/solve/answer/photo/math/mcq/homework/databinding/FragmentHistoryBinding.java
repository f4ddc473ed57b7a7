/*
 * Gives typed access to the history screen's layout. It holds a RecyclerView for entries, a
 * not-found text, a back text, and a banner area built from a ConstraintLayout, a FrameLayout and
 * a ShimmerFrameLayout. The inflate and bind overloads all end in the data binding library with
 * R.layout.fragment_history; those without a component argument supply DataBindingUtil's default
 * component. The subclass constructor passes the views in, and the fields never change after that.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Typed holder for the six views with ids in R.layout.fragment_history.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  /**
   * Three separate references are kept for the banner area (the outer container, the FrameLayout
   * and the shimmer layout), so each can be reached without a lookup.
   */
  @NonNull
  public final ConstraintLayout bannerAdContainer;

  @NonNull
  public final FrameLayout bannerFrameLAyout;

  /**
   * No adapter is set here, so items appear only once a user of the binding supplies one.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerBannerLayout;

  @NonNull
  public final TextView textViewNotFound;

  @NonNull
  public final TextView tvBack;

  /**
   * Views arrive in alphabetical order of field name, and the subclass must pass each slot in
   * exactly that order.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerAdContainer, FrameLayout bannerFrameLAyout, RecyclerView rvHistory,
      ShimmerFrameLayout shimmerBannerLayout, TextView textViewNotFound, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdContainer = bannerAdContainer;
    this.bannerFrameLAyout = bannerFrameLAyout;
    this.rvHistory = rvHistory;
    this.shimmerBannerLayout = shimmerBannerLayout;
    this.textViewNotFound = textViewNotFound;
    this.tvBack = tvBack;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the returned root gets root's layout parameters
    // but is not added to it.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller chooses where the root is placed.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    // Attaches to views that are already inflated, instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_history; the layout id is how the
    // library selects the binding class.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
