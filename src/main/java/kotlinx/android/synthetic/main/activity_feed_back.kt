// The view lookups of activity_feed_back that FeedBackActivity imports (the synthetic-import plugin is gone).
package kotlinx.android.synthetic.main.activity_feed_back

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.facebook.drawee.view.SimpleDraweeView
import com.yixia.know.R
import com.yixia.module.common.ui.view.SubmitButton
import com.yixia.module.common.ui.widgets.LoadingWidget

/**
 * Each property calls findViewById on every read, with no caching. The !! throws a
 * NullPointerException when the activity's current view has no such id, for example before
 * setContentView.
 */
val Activity.bt_commit_feedback: SubmitButton get() = findViewById<SubmitButton>(R.id.bt_commit_feedback)!!
val Activity.et_content: EditText get() = findViewById<EditText>(R.id.et_content)!!
val Activity.et_contact: EditText get() = findViewById<EditText>(R.id.et_contact)!!
val Activity.widget_loading: LoadingWidget get() = findViewById<LoadingWidget>(R.id.widget_loading)!!
val Activity.rl_add_pic: View get() = findViewById<View>(R.id.rl_add_pic)!!
/**
 * The view with this id must be a SimpleDraweeView or a subclass of one; otherwise reading the
 * property throws a ClassCastException.
 */
val Activity.iv_feedback_pic1: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.iv_feedback_pic1)!!
