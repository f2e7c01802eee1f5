package app.home.viewmodel;

import com.normevo.box.data.bean.CategoryInfo;
import com.peldevia.base.arch.cache.TypeHelper;

import java.util.List;

// Type token for a cached list of categories.
public final class CategoryListType extends TypeHelper<List<? extends CategoryInfo>> {
}
