package app.emoji.ui

/** The side of the merge being picked: the left or the right emoji. */
enum class BackgroundSide {
    LEFT,
    RIGHT,
}
