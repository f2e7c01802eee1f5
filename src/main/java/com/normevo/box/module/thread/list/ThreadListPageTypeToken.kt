/*
 * Empty TypeHelper subclass whose type argument is List<ForumBoardThread>; it adds no members.
 */
package com.normevo.box.module.thread.list

import com.normevo.box.data.bean.content.ForumBoardThread
import com.peldevia.base.arch.cache.TypeHelper

class ThreadListPageTypeToken : TypeHelper<List<ForumBoardThread>>()
