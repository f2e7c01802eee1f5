package app.post;

import com.normevo.box.R;
import com.normevo.box.data.bean.post.PostContent;

import app.base.list.ListDiffCallback;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

import java.util.Map;

public final class PostAdapter extends DataBindingAdapter<PostContent> {

  public final _mAdapter$2 parentAdapter;

  /**
   * Only a view type equal to "text".hashCode() gets the text layout; image, video and any unknown
   * type use the image/video layout.
   */
  @Override
  public int getLayoutId(int viewType){
    // 视图类型为内容类型字符串的 hashCode
    return viewType != "image".hashCode() && viewType != "video".hashCode() && viewType == "text".hashCode()
        ? R.layout.item_post_text
        : R.layout.item_post_imagevideo;
  }
  @Override
  public long getItemId(int position){
    return position;
  }

  public PostAdapter(_mAdapter$2 parentAdapter, ListDiffCallback diffCallback,int layoutId, int variableId,
                     Map map, ItemClickCallback itemClickCallback) {
    // 32 为默认参数掩码，第六个参数取默认值
    super(diffCallback, layoutId, variableId, map, itemClickCallback, null, 32, null);
    this.parentAdapter = parentAdapter;
    this.setHasStableIds(true);
  }


  /**
   * Reads the item through parentAdapter, so that list must hold the same positions as this
   * adapter.
   */
  @Override public int getItemViewType(int position) {
    PostContent item = parentAdapter.this$0.getViewModel().items.get(position);
    return item.getType().hashCode();
  }
}
