/*
 * Shows a card header with an avatar, a user name and an optional time, and routes taps on any of
 * those three views to one listener. The views come from a data-binding layout inflated once in
 * init. updateCard may run many times on the same instance and overwrites only the fields it gets
 * values for.
 */
package com.yixia.know.widgets

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.yixia.know.R
import app.helper.DensityUtils
import com.base.lib.ui.ClickListener
import app.ui.binding.AvatarCardTitleWidgetBinding

class CardAvatarTitleWidget(context: Context, attribute: AttributeSet) : FrameLayout(context, attribute) {

    /**
     * Nullable in type but assigned in init, so all later access uses safe calls.
     */
    private var binding: AvatarCardTitleWidgetBinding?
    private var onAvatarClickListener: View.OnClickListener? = null

    init {
        // Inflated with no parent and attachToRoot false, so the root is added to this layout by
        // hand on the next line.
        binding = DataBindingUtil.inflate<AvatarCardTitleWidgetBinding>(LayoutInflater.from(context), R.layout.avatar_card_title_widget, null, false)
        addView(binding?.root)
        // Name, time and avatar all forward to the card click listener
        val listener = object : ClickListener() {
            override fun onViewClick(v: View?) {
                onAvatarClickListener?.onClick(v)
            }
        }
        binding?.txtUserName?.setOnClickListener(listener)
        binding?.txtTime?.setOnClickListener(listener)
        binding?.avatar?.setOnClickListener(listener)
    }

    fun updateCard(url: String?, name: String?, time: String?,
                   isShowTime: Boolean, isUnknown: Boolean) {

        if (isShowTime) {
            binding?.txtTime?.visibility = View.VISIBLE
            // A null time leaves the earlier text showing while the view stays visible.
            time?.let {
                binding?.txtTime?.setText(it)
            }
        } else {
            binding?.txtTime?.visibility = View.GONE
        }


        if (isUnknown) {
            // Anonymous users get a placeholder avatar and name
            binding?.avatar?.setActualImageResource(R.drawable.icon_unknow)
            binding?.txtUserName?.setText("匿名用户")
        } else {
            // A null url gives a null uri, so request is null and the controller is built with no
            // image request.
            val uri = UriUtil.parseUriOrNull(url)
            // Decode the avatar at its 44dp display size
            val request = uri?.let { ImageRequestBuilder.newBuilderWithSource(it)
                    .setResizeOptions(ResizeOptions(DensityUtils.dpToPx(binding?.avatar?.context, 44f),
                            DensityUtils.dpToPx(binding?.avatar?.context, 44f)))
                    .build() }
            binding?.avatar?.let {
                // Passing the current controller as the old one lets Fresco reuse it on each
                // update.
                it.controller = Fresco.newDraweeControllerBuilder().setOldController(it.controller)
                        .setImageRequest(request)
                        .build()
            }

            // A null name keeps the earlier text, including the placeholder from an earlier
            // anonymous update.
            name?.let {
                binding?.txtUserName?.setText(it)
            }
        }
    }


    fun setOnCardClickListener(onClickListener: View.OnClickListener) {
        this.onAvatarClickListener = onClickListener
    }

}
