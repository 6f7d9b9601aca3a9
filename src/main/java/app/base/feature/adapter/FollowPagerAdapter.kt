package app.base.feature.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.yixia.know.page.person.follow.FollowUserFragment

/**
 * The pages of the following screen for a user: the people they follow, and for one's own
 * screen also the questions one follows.
 */
class FollowPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {

    private var userId: String? = null

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    // (mine area, waiting for the feed list pages) the followed questions, FollowAskFragment, are page 2 of one's own screen:
    // if (Managers.getMemberManager().isLoggedIn && Managers.getMemberManager().user.userId == userId) 2 else 1
    override fun getCount(): Int = 1

    override fun getItem(position: Int): Fragment = FollowUserFragment.newInstance(11, userId)
}
