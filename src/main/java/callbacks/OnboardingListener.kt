package callbacks

/** A host of the onboarding flow, told when the flow is over. */
interface OnboardingListener {
    fun onOnboardingComplete()
}
