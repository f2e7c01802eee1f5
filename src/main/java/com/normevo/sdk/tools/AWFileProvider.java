/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behaviour.
 */
package com.normevo.sdk.tools;

import androidx.core.content.FileProvider;

public class AWFileProvider extends FileProvider {
}
