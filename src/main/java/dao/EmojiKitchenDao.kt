/*
 * Room access to the emojiKitchen table: insert, lookup by pair, and full listing.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem

@Dao
interface EmojiKitchenDao {
    @Insert
    fun insert(item: EmojiKitchenItem)

    /**
     * Backticks quote left and right as column names; with no matching pair this returns null.
     */
    @Query("SELECT * FROM emojiKitchen WHERE `left` = :left AND `right` = :right LIMIT 1")
    fun find(left: String, right: String): EmojiKitchenItem?

    @Query("SELECT * FROM emojiKitchen")
    fun getAll(): List<EmojiKitchenItem>
}
