/*
 * Runs before ARouter navigation and attaches a fixed enter and exit animation pair to the
 * postcard for four listed paths. Other paths pass through unchanged, and init does nothing.
 */
package app.route

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.yixia.know.R

/**
 * 路由预处理服务
 */
@Route(
    name = "路由预处理服务",
    path = "/yourservicegroupname/pretreatmentService"
)
class RoutePretreatmentService : PretreatmentService {
    override fun onPretreatment(context: Context?, postcard: Postcard?): Boolean {
        when (postcard?.path) {
            "/home/search",
            "/publish/record",
            "/home/publish/question",
            "/home/login" -> {
                postcard?.withTransition(
                    R.anim.activity_select_in, R.anim.activity_anim_all_empty
                )
            }
        }
        // Returning true for every path lets ARouter continue each navigation; false would stop
        // it.
        return true
    }

    override fun init(context: Context?) {

    }
}
