/*
 * Concrete binding for fragment_result. Its static table assigns each of 23 view ids a slot,
 * mapBindings fills an array from the view tree, and the constructor casts each slot and passes it
 * to the base class. No variables or observable fields are bound, so rebinding only sets and
 * clears mDirtyFlags: invalidateAll sets it and schedules a pass, and executeBindings clears it.
 * Each method that reads or writes the flag does so while holding the instance lock.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.databinding;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentResultBindingImpl extends FragmentResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is held for the root view, so the ids take slots 1 to 23. Each slot must be
        // unique, or two fields would receive the same view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.constraintLayoutQuestion, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.imageViewEditQuestion, 5);
        sViewsWithIds.put(R.id.textViewQuestion, 6);
        sViewsWithIds.put(R.id.editTextQuestion, 7);
        sViewsWithIds.put(R.id.constraintLayoutExactAnswer, 8);
        sViewsWithIds.put(R.id.imageViewExactAnswer, 9);
        sViewsWithIds.put(R.id.imageViewShare, 10);
        sViewsWithIds.put(R.id.textViewExactAnswer, 11);
        sViewsWithIds.put(R.id.editTextExactAnswer, 12);
        sViewsWithIds.put(R.id.constraintLayoutDetailAnswer, 13);
        sViewsWithIds.put(R.id.imageViewDetailAnswer, 14);
        sViewsWithIds.put(R.id.imageViewPremium, 15);
        sViewsWithIds.put(R.id.imageViewShareDetail, 16);
        sViewsWithIds.put(R.id.textViewDetailAnswer, 17);
        sViewsWithIds.put(R.id.editTextDetailAnswer, 18);
        sViewsWithIds.put(R.id.imageViewUnLock, 19);
        sViewsWithIds.put(R.id.imageViewUpgrade, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
        sViewsWithIds.put(R.id.interstitialAdconstraint, 22);
        sViewsWithIds.put(R.id.adtext, 23);
    }
    /**
     * The root ConstraintLayout from slot 0; the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length: the root plus the 23 ids in sViewsWithIds. sIncludes is null, so
        // there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical order, not slot order. For
        // example, adtext was put at slot 23, so bindings[23] comes first, and tvBack at slot 1 is
        // passed last. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root, so it can
        // later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first binding pass; see invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single bit this class uses; any
                // nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports success for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is nothing that could mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is touched, because there are no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
