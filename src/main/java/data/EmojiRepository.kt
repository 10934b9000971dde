package data

/**
 * The remote data behind the merge and game screens. The view models' coroutines read it from remote
 * config themselves, so it declares nothing.
 */
interface EmojiRepository
