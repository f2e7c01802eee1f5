package lib.android.binding.ext

import androidx.databinding.ObservableBoolean

object ObservableExt {

    /** Flips the flag (a ticked app becomes unticked and the other way round). */
    @JvmStatic
    fun toggle(flag: ObservableBoolean) = flag.set(!flag.get())
}
