/*
 * Chooses row layouts for the post editor's list. Each item's view type is the hash code of its
 * type string, looked up in the activity's view model, and getLayoutId maps the hash of "text" to
 * the text layout and everything else to the image/video layout.
 */
package app.post;

import com.normevo.box.R;
import com.normevo.box.data.bean.post.PostContent;
import com.normevo.box.module.post.PostActivity;

import app.base.list.ListDiffCallback;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

import java.util.Map;

public final class PostAdapter extends DataBindingAdapter<PostContent> {

  public final PostActivity parentAdapter;

  /**
   * Only an item typed exactly "text" gets item_post_text; "image", "video" or any unknown type
   * get item_post_imagevideo.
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
    // Positions serve as stable ids, so an item's id shifts when items before it are inserted or
    // removed.
    return position;
  }

  public PostAdapter(PostActivity parentAdapter, ListDiffCallback<PostContent> diffCallback, int layoutId, int variableId,
                     Map<Integer, ?> map, ItemClickCallback<PostContent> itemClickCallback) {
    super(diffCallback, layoutId, variableId, map, itemClickCallback, null);
    this.parentAdapter = parentAdapter;
    this.setHasStableIds(true);
  }


  @Override public int getItemViewType(int position) {
    // Reads the view model's items by adapter position, so that list must stay in the same order
    // as the adapter's.
    PostContent item = parentAdapter.getViewModel().getItems().get(position);
    return item.getType().hashCode();
  }
}
