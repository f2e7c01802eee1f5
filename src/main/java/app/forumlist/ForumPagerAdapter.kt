package app.forumlist

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.normevo.box.module.select.forumboard.ForumSelectedActivity
import com.normevo.box.module.select.forumboard.ForumSelectedInnerFragment
import kotlin.jvm.internal.Ref

class ForumPagerAdapter(private val pageLists: Ref.ObjectRef<*>, private val pageTitles: MutableList<*>, fragmentManager: FragmentManager, behavior: Int, listener: ForumSelectedActivity.ForumListCallback, outerList: MutableList<*>)
    : FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getPageTitle(position: Int): CharSequence? {
        // pageTitles needs an entry for every page; a non-String entry throws ClassCastException.
        return pageTitles[position] as String?
    }

    override fun getItem(position: Int): Fragment {
        // pageLists.element must be a List whose entries are ArrayList<Parcelable> or null, or
        // this cast fails.
        val ti = (this.pageLists.element as List<*>)[position] as ArrayList<Parcelable>?
        var fragment: androidx.fragment.app.Fragment = ForumSelectedInnerFragment()
        var bundle = Bundle()
        bundle.putParcelableArrayList("forum_list", ti)
        fragment.arguments = bundle
        return fragment

    }

    /**
     * The count follows whatever list pageLists.element holds at call time.
     */
    override fun getCount() =  (pageLists.element as List<*>).size
}
