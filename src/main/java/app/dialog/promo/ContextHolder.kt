/*
 * Holds a Context, with an empty named companion object.
 */
package app.dialog.promo

import android.content.Context

class ContextHolder(
    val context: Context,
) {

    companion object Defaults
}
