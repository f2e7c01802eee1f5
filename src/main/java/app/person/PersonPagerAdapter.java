/*
 * Supplies the three child pages of the person screen: page 0 is a thread list, and pages 1 and 2
 * are comment lists with the actions "comment" and "commentBy". Each page is built through the
 * child fragment manager's FragmentFactory and given an arguments bundle. When the view model's
 * userInfo holds a user, its id is added as "user_id". Because userInfo is read when getItem runs,
 * a page created before the user loads gets no id.
 */
package app.person;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.normevo.box.module.person.PersonFragment;
import com.normevo.box.module.person.comment.PersonCommentListFragment;
import com.normevo.box.module.thread.list.ForumThreadListFragment;
import com.normevo.sdk.data.AwUserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PersonPagerAdapter extends FragmentStatePagerAdapter {

  public final PersonFragment fragment;

  /**
   * Any position other than 0 or 1 falls into the last branch, so the "commentBy" page is built
   * for 2 and above; getCount keeps positions within 0 to 2.
   */
  @Override
  public Fragment getItem(int position) {
    Fragment childFragm;
    Bundle bundle;
    if (position==0){
      FragmentManager childFragmentManager = fragment.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
      FragmentFactory fragmentFactory2 = childFragmentManager.getFragmentFactory();
      ClassLoader classLoader2 = ForumThreadListFragment.class.getClassLoader();
      String name2 = ForumThreadListFragment.class.getName();
      // Creating the page through the FragmentFactory lets the child fragment manager use any
      // custom factory set on it, and it can rebuild the page the same way after a restore.
      childFragm = fragmentFactory2.instantiate(classLoader2, name2);
      bundle = new Bundle();

      // The thread list gets no comment action; with no user loaded its bundle goes out empty.
      AwUserInfo value = fragment.getViewModel().userInfo.getValue();
      if (value != null) {
        Intrinsics.checkNotNullExpressionValue(value, "userInfo");
        Long id = value.getId();
        Intrinsics.checkNotNullExpressionValue(id, "userInfo.id");
        // The id is unboxed here; a null id is stopped by the check above, which throws.
        bundle.putLong("user_id", id);
      }

    }else if (position==1){
      FragmentManager childFragmentManager = fragment.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
      FragmentFactory fragmentFactory = childFragmentManager.getFragmentFactory();
      ClassLoader classLoader = PersonCommentListFragment.class.getClassLoader();
      String name = PersonCommentListFragment.class.getName();
      childFragm = fragmentFactory.instantiate(classLoader, name);
      bundle = new Bundle();
      bundle.putString("comment_action", "comment");

      AwUserInfo value = fragment.getViewModel().userInfo.getValue();
      // With no user, the page returns early with only the comment action set, skipping the shared
      // tail below.
      if (value == null) {
        childFragm.setArguments(bundle);
        Intrinsics.checkNotNullExpressionValue(childFragm, "childFragmentManager.fra…  }\n                    }");
        return childFragm;
      }

      Intrinsics.checkNotNullExpressionValue(value, "it");
      Long id = value.getId();
      Intrinsics.checkNotNullExpressionValue(id, "it.id");
      bundle.putLong("user_id", id);


    }else {

      FragmentManager childFragmentManager = fragment.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
      FragmentFactory fragmentFactory3 = childFragmentManager.getFragmentFactory();
      ClassLoader classLoader3 = PersonCommentListFragment.class.getClassLoader();
      String name3 = PersonCommentListFragment.class.getName();
      childFragm = fragmentFactory3.instantiate(classLoader3, name3);
      bundle = new Bundle();
      bundle.putString("comment_action", "commentBy");

      AwUserInfo value3 = fragment.getViewModel().userInfo.getValue();
      if (value3 == null) {
        childFragm.setArguments(bundle);
        Intrinsics.checkNotNullExpressionValue(childFragm, "childFragmentManager.fra…  }\n                    }");
        return childFragm;
      }

      Intrinsics.checkNotNullExpressionValue(value3, "it");
      Long id = value3.getId();
      Intrinsics.checkNotNullExpressionValue(id, "it.id");
      bundle.putLong("user_id", id);


    }

    // Arguments are attached before the fragment is returned, so they are in place before the
    // pager adds it.
    childFragm.setArguments(bundle);
    Intrinsics.checkNotNullExpressionValue(childFragm, "childFragmentManager.fra…  }\n                    }");
    return childFragm;
  }

  @Override
  public int getCount() {
    // Fixed page count, matching the three branches of getItem.
    return 3;
  }

  /**
   * The int is the FragmentStatePagerAdapter behaviour flag, passed straight to the base class.
   */
  public PersonPagerAdapter(PersonFragment fragment, FragmentManager fm, int i) {
    super(fm, i);
    this.fragment = fragment;
  }
}
