package data

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem
import dao.EmojiKitchenDao

/** The collection: the merged emojis the user has made, kept in Room. */
class EmojiStore(private val dao: EmojiKitchenDao) {
    fun getAll(): List<EmojiKitchenItem> = dao.getAll()

    fun find(left: String, right: String): EmojiKitchenItem? = dao.find(left, right)

    fun insert(item: EmojiKitchenItem) = dao.insert(item)
}
