package v9

import android.os.CountDownTimer

/** A countdown of the given milliseconds that ticks once a second. */
abstract class Countdown(millis: Long) : CountDownTimer(millis, 1000)
