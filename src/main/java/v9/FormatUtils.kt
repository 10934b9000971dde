package v9

import java.util.concurrent.TimeUnit

/** The counts that the purchase report gives as text. */
object FormatUtils {
    /** How many sketches were drawn (KEY_TOTAL_DRAWN). */
    fun formatDrawnCount(count: Int): String = count.toString()

    /** Whole days since the install time (KEY_INSTALL_TIME, in ms); 0 when it was never kept. */
    fun formatDaysSinceInstall(installTime: Long): String =
        if (installTime == 0L) "0" else TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installTime).toString()
}
