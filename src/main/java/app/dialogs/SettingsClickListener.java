/*
 * Runs one of the settings screen's actions, chosen by the action number. 0 offers a rating
 * prompt, 1 shares a store link, 2 sends feedback, 3 opens the privacy page, and any other value
 * starts the consent flow again. Cases 1 and up use getActivity and do nothing when the fragment
 * is detached; case 0 does not check this. The consent case builds a ConsentListener with action
 * 0, so that class's settings path handles whatever the form reports. The results arrive later,
 * through ConsentFlowTask and FormErrorCallback.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.AdLoaderHelper;
import app.ads.ConsentFlowTask;
import app.ads.ConsentHelper;
import app.ads.FormErrorCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import extensions.AppExtensions;

import kotlin.text.StringsKt;

import feedback.FeedbackHelper;

import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.SettingsFragment;
import com.google.android.gms.internal.measurement.k3_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * The settings screen every case acts on; it must be non-null, or each case throws at its
     * first check.
     */
    public final SettingsFragment fragment;
    /**
     * Chooses the case in onClick; 0 to 3 have their own case, and every other value takes the
     * consent branch.
     */
    public final int action;

    public SettingsClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int i = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                AppExtensions.logEvent(fragment, "rate_show", null);
                // The flag is read as an Object: null counts as false, and a non-null value is
                // unboxed as a Boolean, so a value of any other type would throw
                // ClassCastException.
                Object isUsing = new k3_2(5).j("is_using_rate_app_emoji");
                if ((isUsing != null) ? (boolean)isUsing : false) {
                    // True shows the prompt through AppExtensions.showRateApp; false shows a
                    // RateAppDialogFragment instead.
                    AppExtensions.showRateApp(fragment, null);
                } else {
                    RateAppDialogFragment rateAppDialogFragment = new RateAppDialogFragment();
                    // No callback runs when this dialog closes.
                    rateAppDialogFragment.setOnDismissCallback(null);
                    FragmentManager childFragmentManager = (FragmentManager)fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue((Object)childFragmentManager, "getChildFragmentManager(...)");
                    // Shown through the child fragment manager with no tag, so the dialog belongs
                    // to the settings fragment.
                    rateAppDialogFragment.show(childFragmentManager, (String)null);
                }
                return;
            }
            case 1: {
                int i2 = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                Context it = (Context)fragment.getActivity();
                if (it != null) {
                    String string = fragment.getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
                    try {
                        String packageName = it.getPackageName();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, string);
                        intent.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent(
                                "\n               I would like invite you to download this app\n\nhttps://play.google.com/store/apps/details?id=" + packageName + "\n               "));
                        // Any failure in building or launching the chooser is swallowed without a
                        // log.
                        it.startActivity(Intent.createChooser(intent, "Choose one"));
                    } catch (Exception ignored) { }
                }
                return;
            }
            case 2: {
                int i3 = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // The app name is passed along with the activity; what is sent is left to
                    // FeedbackHelper.
                    FeedbackHelper.sendFeedback(activity, fragment.getString(R.string.app_name));
                }
                return;
            }
            case 3: {
                int i4 = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                Context it2 = (Context)fragment.getActivity();
                if (it2 != null) {
                    try {
                        // With no app to open the page, startActivity throws; the trace is printed
                        // and the click has no effect.
                        it2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.php")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                int i5 = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                FragmentActivity fragmentActivity = fragment.getActivity();
                if (fragmentActivity != null) {
                    // Action 0 routes every consent outcome to ConsentListener's settings branch,
                    // which reopens the form on failure or refusal.
                    ConsentListener consentListener = new ConsentListener(fragment, fragmentActivity, 0);
                    // The helper is created with this activity on first use and reused by every
                    // later click.
                    if (AdLoaderHelper.instance == null) {
                        AdLoaderHelper.instance = new AdLoaderHelper(fragmentActivity);
                    }
                    AdLoaderHelper instance = AdLoaderHelper.instance;
                    Intrinsics.checkNotNull((Object)instance);
                    ConsentHelper consentHelper = (ConsentHelper) instance.consentHelper.getValue();
                    // getClass only dereferences consentHelper, so a null helper throws here
                    // before the flow starts.
                    consentHelper.getClass();

                    // The error flag is handed to both ConsentFlowTask and FormErrorCallback, so
                    // both see one shared value; the success flag goes only to the task.
                    AtomicBoolean isConsentSuccessCalled = new AtomicBoolean(true);
                    AtomicBoolean isConsentErrorCalled = new AtomicBoolean(true);
                    // Read before the update request, so the task receives the consent state as it
                    // stood at this click.
                    boolean consentGiven = ConsentHelper.hasRequiredConsent(fragmentActivity);
                    ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(fragmentActivity);
                    Intrinsics.checkNotNullExpressionValue((Object)consentInfo, "getConsentInformation(...)");
                    // Also read before the update, so it comes from the consent information
                    // already stored on the device.
                    boolean isPrivacyOptionsRequired = consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
                    // The request has no debug settings and the under-age flag off.
                    ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
                    ConsentFlowTask consentFlowTask = new ConsentFlowTask(isPrivacyOptionsRequired, consentHelper, fragmentActivity, consentListener, isConsentErrorCalled, isConsentSuccessCalled, consentGiven);
                    // Update failures go to this callback, which gets the same listener and error
                    // flag as the task.
                    FormErrorCallback callback = new FormErrorCallback(isConsentErrorCalled, consentListener, 1);
                    // The results arrive later, not during this click.
                    consentInfo.requestConsentInfoUpdate(fragmentActivity, requestParameters, consentFlowTask, callback);
                }
                return;
            }
        }
    }
}
