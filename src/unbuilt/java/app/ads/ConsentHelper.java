// Held out of the build: the body of UMP's loadConsentForm, written out inline in
// app/ads/ConsentHelper.java (it needs UMP's internal classes). The built class calls
// UserMessagingPlatform.loadConsentForm instead.
package app.ads;

final class ConsentHelper {
    public static void requestConsentForm(Activity activity, ConsentSuccessAction consentSuccessAction, ConsentErrorAction consentErrorAction) {
        com.applovin.exoplayer2.a.t_2 loadSuccessListener = new com.applovin.exoplayer2.a.t_2(activity, consentErrorAction, consentSuccessAction, 3);
        SuccessListenerAdapter successListenerAdapter = new SuccessListenerAdapter(consentErrorAction);
        l_2 formManager = (l_2) d_2.a(activity).e.zzb();
        formManager.getClass();
        y_2.a();
        m_2 formFactory = (m_2) formManager.c.get();
        if (formFactory == null) {
            successListenerAdapter.a(new t0_2(3, "No available form can be built.").b());
        } else {
            g2_2 formBuilder = (g2_2) formManager.a.zzb();
            formBuilder.e = formFactory;
            d_2 consentEntry = (d_2) formBuilder.d;
            j_2 form = (j_2) ((q0_2) new g4_2(consentEntry, formFactory).g).zzb();
            form.b(loadSuccessListener, successListenerAdapter);
        }

    }
}
