/*
 * Empty TypeHelper subclass over List<ForumBoardThread>, identical in shape to
 * ThreadListPageTypeToken.
 */
package com.normevo.box.module.thread.list

import com.normevo.box.data.bean.content.ForumBoardThread
import com.peldevia.base.arch.cache.TypeHelper

class ThreadListTypeToken : TypeHelper<List<ForumBoardThread>>()
