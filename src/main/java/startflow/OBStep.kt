package startflow

/** Where the onboarding flow starts: the language picker, the onboarding pages, or nowhere. */
enum class OBStep {
    LANGUAGE,
    ONBOARDING,
    NO_CONFIG
}
