// Held out of the build: UMP's requestConsentInfoUpdate body, written out inline in the
// consent case of app/dialogs/SettingsClickListener.java (it needs UMP's internal classes). The
// built class calls ConsentInformation.requestConsentInfoUpdate instead.
package app.dialogs;

final class SettingsClickListener {
    void requestConsentInfoUpdate() {
                    ConsentInfo consentInfo = (ConsentInfo)ConsentSdk.getInstance(fragmentActivity).consentInfoProvider.get();
                    Intrinsics.checkNotNullExpressionValue((Object)consentInfo, "getConsentInformation(...)");
                    // This status is read before the update is requested, so the flow task gets
                    // the value from before the update.
                    boolean isPrivacyOptionsRequired = consentInfo.getPrivacyOptionsStatus() == PrivacyOptionsStatus.REQUIRED;
                    ConsentRequestParams builder = new ConsentRequestParams();
                    builder.debugSettings = null;
                    builder.underAgeOfConsent = false;
                    // The request copies the builder, with no debug settings and the under-age
                    // flag off.
                    ConsentRequestParams requestParams = new ConsentRequestParams(builder);
                    ConsentFlowTask consentFlowTask = new ConsentFlowTask(isPrivacyOptionsRequired, consentHelper, fragmentActivity, it3, atomicBoolean2, startShowPrivacyForm, consentGiven);
                    FormErrorCallback callback = new FormErrorCallback(atomicBoolean2, it3, 1);
                    // request a consent info update on the handler's executor
                    synchronized (consentInfo.lock) {
                        // The flag is set under the lock, then the parameters are stored, and only
                        // then is the update posted. The results arrive later on the handler's
                        // executor, not during this click.
                        consentInfo.updateRequested = true;
                    }
                    consentInfo.requestParameters = requestParams;
                    RequestHandler requestHandler = consentInfo.requestHandler;
                    ((Executor)requestHandler.executor).execute(new ConsentUpdateTask(requestHandler, fragmentActivity, requestParams, consentFlowTask, callback));
    }
}
