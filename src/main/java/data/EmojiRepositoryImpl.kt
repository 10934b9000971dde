/*
 * Implements EmojiRepository without adding any members.
 */
package data

class EmojiRepositoryImpl : EmojiRepository
