/*
 * Supplies the lazy initializer for QRFragment's view model. invoke passes the stored fragment to
 * i9_2.f and asks the result for an instance of the AnswerViewModel class, with null for both
 * other arguments.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.fragments;

import android.content.ComponentCallbacks;

import com.google.android.gms.internal.measurement.i9_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import l.AnswerViewModel;

// Resolves the AnswerViewModel from the dependency container on first use.
public final class QRFragmentDependencyProvider extends Lambda<Object> implements Function0<Object> {
   /**
    * Kept so the lookup happens inside invoke and not at construction.
    */
   public final ComponentCallbacks componentCallbacks;

   public QRFragmentDependencyProvider(ComponentCallbacks componentCallbacks) {
      super(0);
      this.componentCallbacks = componentCallbacks;
   }

   @Override
   public final Object invoke() {
      return i9_2.f(this.componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(AnswerViewModel.class), null);
   }
}
