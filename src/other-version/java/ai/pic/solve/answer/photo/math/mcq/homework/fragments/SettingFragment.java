/*
 * Builds the settings screen: a lazily created view binding supplies every row, and the lifecycle
 * overrides fill in state and handlers. The constructor sets up the binding. onAttach stores the
 * Context that z later uses to read the "CamSolvePref" preferences into the theme and notification
 * switches. z then attaches click handlers that send each row to the purchase flow, rate dialog,
 * sharing, support mail, policy URLs or the personalized-ads task. G hides premium-only rows for
 * premium users and shows the personalized-ads row only when PremiumManager offers that option.
 * onCreateView registers a back-press handler that shows an interstitial and returns the binding's
 * root.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ai.pic.solve.answer.photo.math.mcq.homework.R;

import com.google.android.gms.internal.measurement.i9_2;
import com.zipoapps.ads.PhShimmerBannerAdView;
import com.zipoapps.premiumhelper.util.k0_2;

import config.ConfigKeys;

import core.Lazies;
import core.LazyValue;
import core.UnitValue;

import databinding.SettingFragmentBinding;

import extensions.UiExtensions;

import functions.NoArgFunction;
import functions.SingleArgFunction;

import kotlinx.coroutines.o0_2;

import listeners.NotificationSwitchListener;
import listeners.ThemeSwitchListener;

import premium.PersonalizedAdsTask;
import premium.PremiumManager;
import premium.PremiumUtils;

import purchase.PurchaseScreen;

import runtime.AbstractLambda;

import utils.Extensions;

public final class SettingFragment extends Fragment {
    /**
     * Passed straight to setVisibility in G; 0 is the value of View.VISIBLE, so it shows the view.
     */
    public static final int ZERO = 0;

    /**
     * Stays null until onAttach runs; z dereferences it to open SharedPreferences, so z throws
     * NullPointerException if it runs before onAttach.
     */
    public Context context;
    /**
     * Holds the lazy wrapper built in the constructor around BindingInflater; every screen access
     * goes through getBinding.
     */
    public final LazyValue binding;

    /**
     * Casts whatever the lazy wrapper yields, so the value BindingInflater returns must be a
     * SettingFragmentBinding; the first call inflates the layout and can throw if a required view
     * is absent.
     */
    public final SettingFragmentBinding getBinding() {
        return (SettingFragmentBinding) binding.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Saved so that z can read SharedPreferences from the attached context.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Zero-argument callback for back presses; the 0 given to AbstractLambda matches invoke
        // taking no arguments, and it returns UnitValue.INSTANCE as its result.
        class SettingsDismissAction extends AbstractLambda implements NoArgFunction {
            @Override
            public Object invoke() {
                PremiumUtils.Ads.showInterstitial(SettingFragment.this.Q(), null);
                return UnitValue.INSTANCE;
            }
            SettingsDismissAction() { super(0); }
        }
        // Back presses on this fragment now run the interstitial call above instead of a plain
        // pop; the handler is registered again on every onCreateView.
        UiExtensions.handleBackPress(this, new SettingsDismissAction());

        // The container and inflater parameters are not used; the view returned is the binding's
        // root ConstraintLayout, inflated with a null parent.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void G() {
        F = true;
        // For premium users the "remove ads" row is removed from layout (GONE, not INVISIBLE) and
        // the contact row switches to the VIP support title.
        if (PremiumUtils.isPremium()) {
            ConstraintLayout premiumConstraint = getBinding().premiumConstraint;
            premiumConstraint.setVisibility(View.GONE);
            getBinding().contact.setText(R.string.contact_vip_support_title);
        }

        ConstraintLayout personalizedAds = getBinding().personalizedAds;
        // Recomputed on each call, so the row appears or disappears to match the current
        // hasPersonalizedAdsOption() answer.
        personalizedAds.setVisibility(PremiumManager.Holder.getInstance().hasPersonalizedAdsOption() ? ZERO : View.GONE);
    }

    @Override
    public final void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);
        // Back arrow
        class BackArrowClick extends AbstractLambda implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                Extensions.navController(SettingFragment.this).j();
                return UnitValue.INSTANCE;
            }
            BackArrowClick() { super(1); }
        }
        ImageView backArrow = getBinding().backArrow;
        // Each click lambda passes 1 to AbstractLambda because invoke takes one argument; that
        // argument is ignored.
        UiExtensions.setOnClick(backArrow, new BackArrowClick());

        // Dark theme switch
        SwitchCompat themeSwitch = getBinding().themeSwitch;
        // The theme and notification switches read the same "CamSolvePref" file, with
        // MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("CamSolvePref", Context.MODE_PRIVATE);
        // An absent "nighttheme" key means unchecked, so the dark theme starts off by default.
        themeSwitch.setChecked(sharedPreferences.getBoolean("nighttheme", false));

        // Notification switch
        SwitchCompat notificationSwitch = getBinding().notificationSwitchCompact;
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("CamSolvePref", Context.MODE_PRIVATE);
        // The key is read exactly as spelled, "allowNotifcation", and an absent key means
        // notifications start enabled; writers must use the same spelling.
        notificationSwitch.setChecked(sharedPreferences2.getBoolean("allowNotifcation", true));

        // Dark theme switch change listener
        SwitchCompat themeSwitch2 = getBinding().themeSwitch;
        // Listeners are attached only after both setChecked calls, so restoring the saved state
        // does not fire ThemeSwitchListener or NotificationSwitchListener.
        themeSwitch2.setOnCheckedChangeListener(new ThemeSwitchListener(this));

        // Remove Ads
        ConstraintLayout premiumConstraint = getBinding().premiumConstraint;
        class RemoveAdsClick extends AbstractLambda implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                FragmentActivity activity = SettingFragment.this.Q();
                PremiumManager.Holder.getInstance();
                // Opens the purchase flow from the hosting activity with the source tag
                // "settings_remove_ads" and -1 as the last argument.
                PurchaseScreen.Launcher.launch(activity, "settings_remove_ads", -1);
                return UnitValue.INSTANCE;
            }
            RemoveAdsClick() { super(1); }
        }
        UiExtensions.setOnClick(premiumConstraint, new RemoveAdsClick());

        // Notification Switch listener
        SwitchCompat notificationSwitch2 = getBinding().notificationSwitchCompact;
        notificationSwitch2.setOnCheckedChangeListener(new NotificationSwitchListener(this));

        // Rate us
        ConstraintLayout rateUs = getBinding().rateUs;
        class RateUsClick extends AbstractLambda implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                // The dialog is shown through the FragmentManager that m() returns, with -1 and
                // two nulls as the other arguments to showRateDialog.
                FragmentManager fragmentManager = SettingFragment.this.m();
                PremiumManager premiumHelper = PremiumManager.Holder.getInstance();
                premiumHelper.rateHelper.showRateDialog(fragmentManager, -1, null, null);
                return UnitValue.INSTANCE;
            }
            RateUsClick() { super(1); }
        }
        UiExtensions.setOnClick(rateUs, new RateUsClick());

        // Share app
        ConstraintLayout shareApp = getBinding().shareApp;
        class ShareAppClick extends AbstractLambda implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                // Sharing is started with the hosting activity from Q(); the clicked view is not
                // used.
                PremiumUtils.Sharing.shareApp(SettingFragment.this.Q());
                return UnitValue.INSTANCE;
            }
            ShareAppClick() { super(1); }
        }
        UiExtensions.setOnClick(shareApp, new ShareAppClick());

        // Contact support
        ConstraintLayout contactSupport = getBinding().contactSupport;
        class ContactSupportClick extends AbstractLambda implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                FragmentActivity activity = SettingFragment.this.Q();
                // Both the regular and the VIP support addresses come from string resources and
                // are both passed on to u_2.d with the activity.
                String string = activity.getString(R.string.ph_support_email);
                String string2 = activity.getString(R.string.ph_support_email_vip);
                com.zipoapps.premiumhelper.util.u_2.d(activity, string, string2);
                return UnitValue.INSTANCE;
            }
            ContactSupportClick() { super(1); }
        }
        UiExtensions.setOnClick(contactSupport, new ContactSupportClick());

        // Privacy policy
        ConstraintLayout privacyPolicy = getBinding().privacyPolicy;
        class PrivacyPolicyClick extends AbstractLambda implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                FragmentActivity activity = SettingFragment.this.Q();
                PremiumManager premiumHelper = PremiumManager.Holder.getInstance();
                // The privacy-policy URL is read from PremiumManager's configuration under
                // ConfigKeys.PRIVACY_POLICY_URL each time the row is clicked, then handed to
                // k0_2.o.
                String url = premiumHelper.configuration.get(ConfigKeys.PRIVACY_POLICY_URL);
                k0_2.o(activity, url);
                return UnitValue.INSTANCE;
            }
            PrivacyPolicyClick() { super(1); }
        }
        UiExtensions.setOnClick(privacyPolicy, new PrivacyPolicyClick());

        // Terms and Conditions
        ConstraintLayout termsAndConditions = getBinding().termsAndConditions;
        class TermsClick extends AbstractLambda implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                // This cast throws ClassCastException if the host activity is not an
                // AppCompatActivity; the terms URL is read from configuration under
                // ConfigKeys.TERMS_CONDITIONS_URL.
                AppCompatActivity activity = (AppCompatActivity) SettingFragment.this.Q();
                PremiumManager premiumHelper = PremiumManager.Holder.getInstance();
                String url = premiumHelper.configuration.get(ConfigKeys.TERMS_CONDITIONS_URL);
                k0_2.o(activity, url);
                return UnitValue.INSTANCE;
            }
            TermsClick() { super(1); }
        }
        UiExtensions.setOnClick(termsAndConditions, new TermsClick());

        // Personalized ads
        ConstraintLayout personalizedAds = getBinding().personalizedAds;
        class PersonalizedAdsClick extends AbstractLambda implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                // The same AppCompatActivity cast applies here; the task receives the
                // PremiumManager instance and this activity, with both remaining arguments null.
                AppCompatActivity activity = (AppCompatActivity) SettingFragment.this.Q();
                PremiumManager premiumHelper = PremiumManager.Holder.getInstance();
                kotlinx.coroutines.scheduling.c_2 dispatcher = o0_2.a;
                // Runs the personalized ads task on the main dispatcher scope
                i9_2.g(Extensions.createScope(kotlinx.coroutines.internal.l_2.a), null,
                        new PersonalizedAdsTask(premiumHelper, activity, null, null), 3);
                return UnitValue.INSTANCE;
            }
            PersonalizedAdsClick() { super(1); }
        }
        UiExtensions.setOnClick(personalizedAds, new PersonalizedAdsClick());
    }

    public SettingFragment() {
        // Inflates the layout and binds the required views on first access
        class BindingInflater extends AbstractLambda implements NoArgFunction {
            @Override
            public Object invoke() {
                // Inflated with a null parent and attachToRoot false, so no container layout
                // params are applied; the root is cast to ConstraintLayout at the end.
                View view = SettingFragment.this.getLayoutInflater().inflate(R.layout.setting_fragment, null, false);
                // missingId is set to each ID just before that ID is checked, so when a check
                // finds null the chain falls through with missingId naming the first failing view.
                int missingId = R.id.ads;
                // ads, banner_container, darkModeConstraint, notificationConstraint, premiumText,
                // privacy, rate, share and terms are only checked for non-null results from o_2.j;
                // they are not passed to the binding.
                if ((TextView) o_2.j(R.id.ads, view) != null) {
                    missingId = R.id.backArrow;
                    ImageView backArrow = (ImageView) o_2.j(R.id.backArrow, view);
                    if (backArrow != null) {
                        missingId = R.id.banner_container;
                        if ((PhShimmerBannerAdView) o_2.j(R.id.banner_container, view) != null) {
                            missingId = R.id.contact;
                            TextView contact = (TextView) o_2.j(R.id.contact, view);
                            if (contact != null) {
                                missingId = R.id.contact_support;
                                ConstraintLayout contactSupport = (ConstraintLayout) o_2.j(R.id.contact_support, view);
                                if (contactSupport != null) {
                                    missingId = R.id.darkModeConstraint;
                                    if ((ConstraintLayout) o_2.j(R.id.darkModeConstraint, view) != null) {
                                        missingId = R.id.notificationConstraint;
                                        if ((ConstraintLayout) o_2.j(R.id.notificationConstraint, view) != null) {
                                            missingId = R.id.notificationSwitchCompact;
                                            SwitchCompat notificationSwitch = (SwitchCompat) o_2.j(R.id.notificationSwitchCompact, view);
                                            if (notificationSwitch != null) {
                                                missingId = R.id.personalized_ads;
                                                ConstraintLayout personalizedAds = (ConstraintLayout) o_2.j(R.id.personalized_ads, view);
                                                if (personalizedAds != null) {
                                                    missingId = R.id.premiumConstraint;
                                                    ConstraintLayout premiumConstraint = (ConstraintLayout) o_2.j(R.id.premiumConstraint, view);
                                                    if (premiumConstraint != null) {
                                                        missingId = R.id.premiumText;
                                                        if ((TextView) o_2.j(R.id.premiumText, view) != null) {
                                                            missingId = R.id.privacy;
                                                            if ((TextView) o_2.j(R.id.privacy, view) != null) {
                                                                missingId = R.id.privacy_policy;
                                                                ConstraintLayout privacyPolicy = (ConstraintLayout) o_2.j(R.id.privacy_policy, view);
                                                                if (privacyPolicy != null) {
                                                                    missingId = R.id.rate;
                                                                    if ((TextView) o_2.j(R.id.rate, view) != null) {
                                                                        missingId = R.id.rate_us;
                                                                        ConstraintLayout rateUs = (ConstraintLayout) o_2.j(R.id.rate_us, view);
                                                                        if (rateUs != null) {
                                                                            missingId = R.id.share;
                                                                            if ((TextView) o_2.j(R.id.share, view) != null) {
                                                                                missingId = R.id.share_app;
                                                                                ConstraintLayout shareApp = (ConstraintLayout) o_2.j(R.id.share_app, view);
                                                                                if (shareApp != null) {
                                                                                    missingId = R.id.terms;
                                                                                    if ((TextView) o_2.j(R.id.terms, view) != null) {
                                                                                        missingId = R.id.terms_and_conditions;
                                                                                        ConstraintLayout termsAndConditions = (ConstraintLayout) o_2.j(R.id.terms_and_conditions, view);
                                                                                        if (termsAndConditions != null) {
                                                                                            missingId = R.id.theme_switch;
                                                                                            SwitchCompat themeSwitch = (SwitchCompat) o_2.j(R.id.theme_switch, view);
                                                                                            if (themeSwitch != null) {
                                                                                                // Argument order must match the
                                                                                                // SettingFragmentBinding constructor: root,
                                                                                                // backArrow, contact, contactSupport,
                                                                                                // notificationSwitch, personalizedAds,
                                                                                                // premiumConstraint, privacyPolicy, rateUs,
                                                                                                // shareApp, termsAndConditions, themeSwitch.
                                                                                                return new SettingFragmentBinding((ConstraintLayout) view, backArrow,
                                                                                                        contact, contactSupport, notificationSwitch, personalizedAds,
                                                                                                        premiumConstraint, privacyPolicy, rateUs, shareApp,
                                                                                                        termsAndConditions, themeSwitch);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a check fails. For example, if the rate_us check returns null,
                // missingId is still R.id.rate_us, and the message ends with its resource name in
                // the form "package:id/rate_us".
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            BindingInflater() { super(0); }
        }
        // The binding is prepared at construction but not inflated here; the layout is built only
        // when getBinding is first called.
        binding = Lazies.lazy(new BindingInflater());
    }
}
