/*
 * Provides one shared Room database holding the emojiKitchen table of EmojiKitchenItem rows.
 * Callers get it through getInstance and reach rows through the DAO it exposes.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem
import dao.EmojiKitchenDao

@Database(entities = [EmojiKitchenItem::class], version = 1, exportSchema = false)
abstract class EmojiKitchenDatabase : RoomDatabase() {
    abstract fun emojiKitchenDao(): EmojiKitchenDao

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var instance: EmojiKitchenDatabase? = null

        fun getInstance(context: Context): EmojiKitchenDatabase? {
            if (instance == null) {
                synchronized(EmojiKitchenDatabase::class.java) {
                    // Checked again inside the lock, so two threads that both saw null build only
                    // one database.
                    if (instance == null) {
                        // The application context keeps the singleton from holding an Activity. A
                        // schema version change with no migration drops and recreates tables,
                        // losing stored rows. Queries may also run on the main thread.
                        instance = Room.databaseBuilder(
                                context.applicationContext,
                                EmojiKitchenDatabase::class.java, "emoji_kitchen"
                            )
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return instance
        }
    }
}
