/*
 * Builds one ForumSelectedInnerFragment per entry of pageLists and titles each page from
 * pageTitles at the same index. Each page's list reaches its fragment through a Bundle argument,
 * so pageLists and pageTitles must line up by position.
 */
package app.forumlist

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.normevo.box.module.select.forumboard.ForumSelectedActivity
import com.normevo.box.module.select.forumboard.ForumSelectedInnerFragment

class ForumPagerAdapter(private val pageLists: List<*>, private val pageTitles: MutableList<*>, fragmentManager: FragmentManager, behavior: Int, listener: ForumSelectedActivity.ForumListCallback, outerList: List<*>)
    : FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getPageTitle(position: Int): CharSequence? {
        // This throws if pageTitles is shorter than pageLists, because getCount follows pageLists.
        return pageTitles[position] as String?
    }

    override fun getItem(position: Int): Fragment {
        // pageLists' entries must be ArrayList<Parcelable> or null, or this cast fails.
        val ti = this.pageLists[position] as ArrayList<Parcelable>?
        var fragment: androidx.fragment.app.Fragment = ForumSelectedInnerFragment()
        var bundle = Bundle()
        // The list is stored under the "forum_list" key, and a null entry is stored as null.
        bundle.putParcelableArrayList("forum_list", ti)
        fragment.arguments = bundle
        return fragment

    }

    /**
     * The count follows pageLists' size at call time.
     */
    override fun getCount() =  pageLists.size
}
