package app.base.feature.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.manager.Managers
import com.yixia.know.page.person.follow.FollowAskFragment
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

    // the followed questions are page 2 of one's own screen, as FollowActivity's tabs
    override fun getCount(): Int =
        if (Managers.getMemberManager().isLoggedIn && Managers.getMemberManager().user.userId == userId) 2 else 1

    override fun getItem(position: Int): Fragment =
        if (position == 1) FollowAskFragment.newInstance(userId) else FollowUserFragment.newInstance(11, userId)
}
