package generation

/** What a screen hands back to the one before it, under the key that screen observes (GENERATED: observeResult's). */
enum class ResultAction(val key: String) {
    GENERATED("result")
}
