package app.databinding

import java.io.File
import java.io.FileFilter

/**
 * Accepts downloaded installer files (".apk").
 */
object ApkFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".apk")
}
