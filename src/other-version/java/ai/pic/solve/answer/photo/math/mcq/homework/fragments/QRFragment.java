/*
 * Shows the QR bitmap held by the AnswerViewModel and lets the user save or share it as a JPEG.
 * onAttach stores the context. onCreate puts the bitmap into the lazily inflated binding, or takes
 * the failure path with a toast when there is none, then wires the back, save and share buttons.
 * onCreateView returns the root already set up in onCreate. saveQrCode writes the bitmap either to
 * a public Pictures folder, reporting with a toast and a media scan, or to the app cache,
 * returning the file.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.fragments;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.i9_2;

import h.QrFragmentBinding;

import i.MediaScanListener;
import i.QrBackClickListener;
import i.SaveClickListener;
import i.ShareClickListener;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import l.AnswerViewModel;

import n.FragmentExtensions;

import zf.h_2;
import zf.k_2;
import zf.u_2;

public final class QRFragment extends Fragment {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Resolved at most once per fragment; this fragment is passed to the provider as its
    * ComponentCallbacks.
    */
   public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new QRFragmentDependencyProvider(this));
   public final Lazy binding$delegate;
   /**
    * Set in onAttach; onCreate's failure path and saveQrCode assert it is non-null and throw
    * NullPointerException otherwise.
    */
   public Context mContext;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The callback looks the activity up with requireActivity when it runs, so it throws if the
      // fragment is detached then.
      FragmentExtensions.setBackPressHandler(this, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            h_2.a_2.a(QRFragment.this.requireActivity(), null);
            return Unit.INSTANCE;
         }
      });
      // The root comes from the binding inflated in onCreate, so the image and buttons set there
      // belong to this view.
      ConstraintLayout root = this.getBinding().rootView;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   public final QrFragmentBinding getBinding() {
      return (QrFragmentBinding)this.binding$delegate.getValue();
   }

   /**
    * Returns the file only when isCache is true and the write succeeds. It returns null when the
    * view model has no bitmap, after a save to Pictures, and when any step throws.
    */
   public final File saveQrCode(boolean isCache) {
      Bitmap bitmapQr = ((AnswerViewModel)this.viewModel$delegate.getValue()).qrBitmap;
      if(bitmapQr != null) {
         // The public Pictures directory is the default target; isCache swaps it for the app cache
         // directory. Either way a "Camsolve" subfolder is created on demand.
         String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
         Intrinsics.checkNotNullExpressionValue(mPath, "getExternalStoragePublic\u2026              .toString()");
         if(isCache) {
            Context context = this.mContext;
            Intrinsics.checkNotNull(context);
            mPath = context.getCacheDir().toString();
            Intrinsics.checkNotNullExpressionValue(mPath, "mContext!!.cacheDir.toString()");
         }

         File directory = new File(mPath, "Camsolve");
         if(!directory.exists()) {
            directory.mkdirs();
         }

         try {
            // The millisecond clock gives the name; at 12345 ms the file is camsolve12345.jpg.
            File imageFile = new File(directory, "camsolve" + System.currentTimeMillis() + ".jpg");
            imageFile.createNewFile();
            FileOutputStream fout = new FileOutputStream(imageFile);
            // 100 is the highest JPEG quality setting.
            bitmapQr.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
            // A cache file goes back to the caller with no toast and no media scan.
            if(isCache) {
               return imageFile;
            }

            Context context = this.mContext;
            Intrinsics.checkNotNull(context);
            String message = this.getString(R.string.qr_saved_successfully);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.qr_saved_successfully)");
            FragmentExtensions.showToast(this, context, message);
            AppCompatActivity activity = (AppCompatActivity)this.requireActivity();
            // Only a successful save to Pictures reaches this logging and the k_2 helper call that
            // follows.
            jj.a_2.a("onHappyMoment: Activity=%s", activity.getClass().getSimpleName());
            k_2 helper = k_2.a_2.a();
            helper.l.h = true;
            i9_2.g(d8.b_2.n(activity), null, new u_2(500, helper, activity, -1, null, null), 3);
            Context scanContext = this.mContext;
            Intrinsics.checkNotNull(scanContext);
            // Registers the new file with the media store so gallery apps can list it;
            // MediaScanListener receives the completion callback.
            MediaScannerConnection.scanFile(scanContext, new String[]{imageFile.toString()}, null, new MediaScanListener());
         } catch (Exception exception) {
            exception.printStackTrace();
            // A failed cache write is only printed; the qr_not_saved toast appears only for a save
            // to Pictures.
            if(!isCache) {
               Context context = this.mContext;
               Intrinsics.checkNotNull(context);
               String message = this.getString(R.string.qr_not_saved);
               Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.qr_not_saved)");
               FragmentExtensions.showToast(this, context, message);
            }
         }
      }

      return null;
   }

   @Override
   public final void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Stored before super.onAttach, so it is set by the time onCreate runs.
      this.mContext = context;
      super.onAttach(context);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The view model's bitmap is read once here; a bitmap set later is not picked up by this
      // screen.
      Bitmap bitmapQr = ((AnswerViewModel)this.viewModel$delegate.getValue()).qrBitmap;
      if(bitmapQr != null) {
         this.getBinding().qrImage.setImageBitmap(bitmapQr);
      } else {
         // With no bitmap, this calls h_2.a_2.a with the activity, then j on ac.a_2.k(this), then
         // shows the unable_to_create_qr toast.
         h_2.a_2.a(this.requireActivity(), null);
         ac.a_2.k(this).j();
         Context context = this.mContext;
         Intrinsics.checkNotNull(context);
         String message = this.getString(R.string.unable_to_create_qr);
         Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.unable_to_create_qr)");
         FragmentExtensions.showToast(this, context, message);
      }

      // The buttons are wired whether or not a bitmap was found.
      this.getBinding().backArrow.setOnClickListener(new QrBackClickListener(1, this));
      this.getBinding().saveQR.setOnClickListener(new SaveClickListener(this, 2));
      this.getBinding().shareQR.setOnClickListener(new ShareClickListener(3, this));
   }

   public QRFragment() {
      // Records each view's id in missingId before its lookup, so a null result throws with that
      // view's resource name. For example, if backArrow is found but qrCode is not, the message
      // ends with the name of R.id.qrCode. qrCode, qrConstraint and successfullyText are only
      // checked for presence.
      this.binding$delegate = LazyKt.lazy(new Function0<QrFragmentBinding>() {
         @Override
         public QrFragmentBinding invoke() {
            View view = QRFragment.this.getLayoutInflater().inflate(R.layout.qr_fragment, null, false);
            int missingId = R.id.backArrow;
            ImageView backArrow = (ImageView)o_2.j(R.id.backArrow, view);
            if(backArrow != null) {
               missingId = R.id.qrCode;
               if((TextView)o_2.j(R.id.qrCode, view) != null) {
                  missingId = R.id.qrConstraint;
                  if((ConstraintLayout)o_2.j(R.id.qrConstraint, view) != null) {
                     missingId = R.id.qrImage;
                     ImageView qrImage = (ImageView)o_2.j(R.id.qrImage, view);
                     if(qrImage != null) {
                        missingId = R.id.saveQR;
                        ImageView saveQR = (ImageView)o_2.j(R.id.saveQR, view);
                        if(saveQR != null) {
                           missingId = R.id.shareQR;
                           ImageView shareQR = (ImageView)o_2.j(R.id.shareQR, view);
                           if(shareQR != null) {
                              missingId = R.id.successfullyText;
                              if((TextView)o_2.j(R.id.successfullyText, view) != null) {
                                 return new QrFragmentBinding((ConstraintLayout)view, backArrow, qrImage, saveQR, shareQR);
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
