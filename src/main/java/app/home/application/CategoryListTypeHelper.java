/*
 * Empty subclass that fixes TypeHelper's type argument to a list of CategoryInfo.
 */
package app.home.application;

import com.normevo.box.data.bean.CategoryInfo;
import com.peldevia.base.arch.cache.TypeHelper;

import java.util.List;

public final class CategoryListTypeHelper extends TypeHelper<List<? extends CategoryInfo>> { }
