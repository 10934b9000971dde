// Held out of the build: the body of UMP's showPrivacyOptionsForm, written out inline in
// app/ads/ConsentFlowTask.java (it needs UMP's internal classes). The built class calls
// UserMessagingPlatform.showPrivacyOptionsForm instead.
package app.ads;

final class ConsentFlowTask {
    void showPrivacyOptionsForm() {
            k8.l_2 formManager = (k8.l_2) k8.d_2.a(activity).e.zzb();
            formManager.getClass();
            k8.y_2.a();
            u0_2 consentInformation = (u0_2) k8.d_2.a(activity).h.zzb();
            // With no consent information object, a k8.k_2 task built with the listener and 0 is
            // posted, and the form is never shown.
            if (consentInformation == null) {
                k8.y_2.a.post(new k8.k_2(consentResultListener, 0));
                return;
            }
            // When a cached value exists, the retry logic below is skipped and only the
            // requirement status is checked.
            boolean hasCachedValue = consentInformation.c.c.get() != null;
            u9.d_2 notRequired = u9.d_2.NOT_REQUIRED;
            if (!hasCachedValue) {
                u9.d_2 requirementStatus = consentInformation.a();
                // A status other than NOT_REQUIRED posts a task with 1 right away, before any
                // retry. Every path inside this branch then ends the call.
                if (requirementStatus != notRequired) {
                    k8.y_2.a.post(new k8.k_2(consentResultListener, 1));
                    boolean updateCalled;
                    synchronized (consentInformation.d) {
                        updateCalled = consentInformation.f;
                    }
                    // A retry is tried only when the update flag read above is set and no retry is
                    // in progress; otherwise control falls to the warning.
                    if (updateCalled) {
                        boolean retryInProgress;
                        synchronized (consentInformation.e) {
                            retryInProgress = consentInformation.g;
                        }
                        // The in-progress flag is set before the request is handed to the
                        // executor, so a call made while it stays set takes the logging path
                        // instead.
                        if (!retryInProgress) {
                            synchronized (consentInformation.e) {
                                consentInformation.g = true;
                            }
                            u9.e_2 requestParameters = consentInformation.h;
                            db.c_2 successHandler = new db.c_2(consentInformation, 20);
                            t2.f_2 failureHandler = new t2.f_2(consentInformation, 23);
                            k2.l_2 requestRunner = consentInformation.b;
                            ((Executor) requestRunner.e).execute(new u1_2(requestRunner, activity, requestParameters, successHandler, failureHandler));
                            return;
                        }
                    }
                    // Both flags are read again for the warning, so the log shows their values at
                    // logging time, which may differ from the values tested above.
                    boolean updateCalledNow;
                    synchronized (consentInformation.d) {
                        updateCalledNow = consentInformation.f;
                    }
                    boolean retryInProgressNow;
                    synchronized (consentInformation.e) {
                        retryInProgressNow = consentInformation.g;
                    }
                    Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalledNow + ", retryRequestIsInProgress=" + retryInProgressNow);
                    return;
                }
            }
            // Reached with a cached value, or without one when the status was NOT_REQUIRED;
            // NOT_REQUIRED posts a task with 2.
            if (consentInformation.a() == notRequired) {
                k8.y_2.a.post(new k8.k_2(consentResultListener, 2));
                return;
            }
            k8.j_2 form = (k8.j_2) formManager.d.get();
            // With no stored form, a task with 3 is posted. Otherwise the form is shown with the
            // listener, and a task built from the form manager is passed to execute.
            if (form == null) {
                k8.y_2.a.post(new k8.k_2(consentResultListener, 3));
            } else {
                form.a(activity, consentResultListener);
                formManager.b.execute(new androidx.activity.i_2(formManager, 21));
            }
    }
}
