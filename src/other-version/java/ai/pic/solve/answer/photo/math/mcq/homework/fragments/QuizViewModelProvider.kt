/*
 * Acts as a no-argument factory for a lazy delegate: each call returns an AnswerViewModel obtained
 * through i9_2 from the given component callbacks.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.fragments

import android.content.ComponentCallbacks
import com.google.android.gms.internal.measurement.i9_2
import viewmodel.AnswerViewModel

class QuizViewModelProvider(private val callbacks: ComponentCallbacks) : Function0<AnswerViewModel> {
    override fun invoke(): AnswerViewModel {
        return i9_2.f(callbacks).a(null, AnswerViewModel::class, null)
    }
}
