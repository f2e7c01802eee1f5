// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): the app's image loader for
// the picker. This stand-in picks through the system picker, which draws its own thumbnails, so no
// member is called on it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
