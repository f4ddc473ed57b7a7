/*
 * Shows the saved answers as a list, or an empty-state layout when there are none, and leads on to
 * the camera screen. onAttach stores the context. onCreate takes a one-time snapshot of the
 * answers from the lazily resolved AnswerViewModel, builds the adapter and wires the back and plus
 * buttons. onCreateView then shows the list or the empty layout from that same snapshot. The
 * binding is inflated on first use in onCreate, so onCreateView returns a root that is already set
 * up. onResume can call navigateToCamera, which asks the host MainActivity for camera permission
 * when needed.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.fragments;

import ai.pic.solve.answer.photo.math.mcq.homework.R;
import ai.pic.solve.answer.photo.math.mcq.homework.activities.MainActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.AnswersAdapter;

import com.zipoapps.ads.PhShimmerBannerAdView;

import g.Answer;

import h.MyAnswerFragmentBinding;

import i.AnswerItemListener;
import i.BackClickListener;
import i.PlusClickListener;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import l.AnswerViewModel;

import n.AdManager;
import n.CameraPermission;
import n.FragmentExtensions;

import t5.PermissionHelper;

import zf.h_2;

public final class MyAnswersFragment extends Fragment {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Resolved at most once per fragment, on the first getValue in onCreate; the provider receives
    * this fragment as its ComponentCallbacks.
    */
   public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MyAnswersFragmentDependencyProvider(this));
   public final Lazy binding$delegate;
   public AlertDialog dialog;
   /**
    * Set in onAttach and null before it; while it is null, onCreate skips building the adapter and
    * onResume skips the permission check.
    */
   public Context context;
   /**
    * Snapshot of the view model's answers taken in onCreate; later changes to the view model's
    * value are not observed here.
    */
   public List<Answer> answers;
   /**
    * Created in onCreate only when the snapshot is non-empty and a context was stored.
    */
   public AnswersAdapter adapterItem;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Reads the list settled in onCreate, which the framework runs before onCreateView, so this
      // is the list the adapter was built from.
      List<Answer> currentAnswers = this.answers;
      boolean isEmpty;
      if(currentAnswers != null && !currentAnswers.isEmpty()) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // 0 and 8 are View.VISIBLE and View.GONE. A non-empty list shows the RecyclerView and hides
      // the empty layout; a null or empty one does the reverse.
      if(!isEmpty) {
         this.getBinding().histroyRecyclerView.setVisibility(0);
         this.getBinding().emptyConstraint.setVisibility(8);
         this.getBinding().histroyRecyclerView.setLayoutManager(new LinearLayoutManager(1));
         this.getBinding().histroyRecyclerView.setAdapter(this.adapterItem);
      } else {
         this.getBinding().histroyRecyclerView.setVisibility(8);
         this.getBinding().emptyConstraint.setVisibility(0);
      }

      // The callback looks the activity up with requireActivity when it runs, so it throws if the
      // fragment is detached at that moment.
      FragmentExtensions.setBackPressHandler(this, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            h_2.a_2.a(MyAnswersFragment.this.requireActivity(), null);
            return Unit.INSTANCE;
         }
      });
      // The root comes from the binding inflated in onCreate, so the buttons wired there belong to
      // the view returned here.
      ConstraintLayout root = this.getBinding().rootView;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public final void onResume() {
      super.onResume();
      Context currentContext = this.context;
      // Runs only when a context is stored and PermissionHelper.isGranted reports true for it;
      // reset is called before navigating.
      if(currentContext != null && PermissionHelper.isGranted(currentContext)) {
         PermissionHelper.reset(currentContext);
         this.navigateToCamera();
      }

   }

   /**
    * Both paths end in the same step. With permission already held, it navigates at once;
    * otherwise it registers onResult, launches the request and navigates only on a true result.
    */
   public final void navigateToCamera() {
      // Requires the host to be MainActivity; any other activity makes this cast throw
      // ClassCastException.
      CameraPermission cameraPermission = ((MainActivity)this.requireActivity()).cameraPermission;
      // A null cameraPermission is reported as an uninitialized property, so this must not run
      // before MainActivity sets it.
      if(cameraPermission == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
         throw null;
      }

      if(cameraPermission.isGranted()) {
         h_2.a_2.a(this.requireActivity(), null);

         try {
            ac.a_2.k(this).h(R.id.myanswersFragment_to_cameraFragment, null);
         } catch (Exception ignored) {
            // Navigation failures are ignored.
         }
      } else {
         // onResult is assigned before launch so that the callback is in place when the result
         // arrives; a false result leaves the fragment where it is.
         cameraPermission.onResult = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isGranted) {
               if(isGranted) {
                  Fragment fragment = MyAnswersFragment.this;
                  h_2.a_2.a(fragment.requireActivity(), null);

                  try {
                     ac.a_2.k(fragment).h(R.id.myanswersFragment_to_cameraFragment, null);
                  } catch (Exception ignored) {
                     // Navigation failures are ignored.
                  }
               }
               return Unit.INSTANCE;
            }
         };
         cameraPermission.launcher.launch();
      }

   }

   /**
    * The first call inflates the layout through binding$delegate; later calls return the same
    * binding.
    */
   public final MyAnswerFragmentBinding getBinding() {
      return (MyAnswerFragmentBinding)this.binding$delegate.getValue();
   }

   /**
    * Does nothing once the fragment has no activity; errorView and response are forwarded to
    * AdManager.showAd.
    */
   public final void showAd(boolean errorView, Integer response, Bundle data) {
      FragmentActivity activity = this.getActivity();
      if(activity != null) {
         AdManager.showAd(activity, ac.a_2.k(this), errorView, response, null);
      }

   }

   @Override
   public final void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // onCreate, which the framework calls after onAttach, depends on this stored context to
      // build the adapter.
      this.context = context;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // getValue reads the current value once; a null or empty value means no adapter is made.
      List<Answer> loadedAnswers = ((AnswerViewModel)this.viewModel$delegate.getValue()).answers.getValue();
      this.answers = loadedAnswers;
      if(loadedAnswers != null && !loadedAnswers.isEmpty()) {
         List<Answer> currentAnswers = this.answers;
         // The snapshot is replaced by the result of yg.o_2.G on itself before it goes to the
         // adapter.
         this.answers = currentAnswers != null ? yg.o_2.G(currentAnswers) : null;
         Context currentContext = this.context;
         if(currentContext != null) {
            AnswersAdapter adapter = new AnswersAdapter(currentContext, new AnswerItemListener(this));
            this.adapterItem = adapter;
            List<Answer> items = this.answers;
            Intrinsics.checkNotNull(items);
            // The adapter's list is assigned directly, so notifyDataSetChanged is needed before
            // the RecyclerView shows it.
            adapter.answers = items;
            adapter.notifyDataSetChanged();
         }
      }

      // This is the first getBinding call, so the layout is inflated here, before onCreateView.
      this.getBinding().backArrow.setOnClickListener(new BackClickListener(1, this));
      this.getBinding().plus.setOnClickListener(new PlusClickListener(1, this));
   }

   public MyAnswersFragment() {
      // Records each view's id in missingId before looking the view up, so a null result leaves
      // the chain with missingId naming that view. For example, if backArrow and banner_container
      // are found but empty_constraint is not, the message ends with the resource name of
      // R.id.empty_constraint. banner_container, my_answer_icon, no_answer and title are only
      // checked for presence and are not kept.
      this.binding$delegate = LazyKt.lazy(new Function0<MyAnswerFragmentBinding>() {
         @Override
         public MyAnswerFragmentBinding invoke() {
            // Inflated with no parent and attachToRoot false, so the root is not attached until
            // onCreateView returns it.
            View view = MyAnswersFragment.this.getLayoutInflater().inflate(R.layout.my_anwer_fragment, null, false);
            int missingId = R.id.backArrow;
            ImageView backArrow = (ImageView)o_2.j(R.id.backArrow, view);
            if(backArrow != null) {
               missingId = R.id.banner_container;
               if((PhShimmerBannerAdView)o_2.j(R.id.banner_container, view) != null) {
                  missingId = R.id.empty_constraint;
                  ConstraintLayout emptyConstraint = (ConstraintLayout)o_2.j(R.id.empty_constraint, view);
                  if(emptyConstraint != null) {
                     missingId = R.id.histroyRecyclerView;
                     RecyclerView histroyRecyclerView = (RecyclerView)o_2.j(R.id.histroyRecyclerView, view);
                     if(histroyRecyclerView != null) {
                        missingId = R.id.my_answer_icon;
                        if((ImageView)o_2.j(R.id.my_answer_icon, view) != null) {
                           missingId = R.id.no_answer;
                           if((ImageView)o_2.j(R.id.no_answer, view) != null) {
                              missingId = R.id.plus;
                              ImageView plus = (ImageView)o_2.j(R.id.plus, view);
                              if(plus != null) {
                                 missingId = R.id.title;
                                 if((TextView)o_2.j(R.id.title, view) != null) {
                                    return new MyAnswerFragmentBinding((ConstraintLayout)view, backArrow, emptyConstraint, histroyRecyclerView, plus);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      });
   }
}
