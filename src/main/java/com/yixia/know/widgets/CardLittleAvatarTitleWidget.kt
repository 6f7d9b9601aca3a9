/*
 * Shows a compact card header with an avatar and a user name, and forwards taps on either view to
 * one listener. The layout is inflated once through data binding in init. updateCard can be called
 * again on the same instance and leaves a field unchanged when its value is null.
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
import app.ui.binding.AvatarCardTitleBinding

class CardLittleAvatarTitleWidget(context: Context, attribute: AttributeSet) : FrameLayout(context, attribute) {

    /**
     * Assigned in init before any other use, yet nullable, so every access is a safe call.
     */
    private var binding: AvatarCardTitleBinding?
    private var onAvatarClickListener: View.OnClickListener? = null

    init {
        // No parent is given here, so the root is attached explicitly on the next line.
        binding = DataBindingUtil.inflate<AvatarCardTitleBinding>(LayoutInflater.from(context), R.layout.avatar_little_card_title_widget, null, false)
        addView(binding?.root)
        binding?.avatar?.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                onAvatarClickListener?.onClick(v)
            }

        })
        binding?.userName?.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                onAvatarClickListener?.onClick(v)
            }
        })

    }

    fun updateCard(url: String?, name: String?, isUnknown: Boolean) {
        if (isUnknown) {
            // Anonymous users get a placeholder avatar and name
            binding?.avatar?.setActualImageResource(R.drawable.icon_unknow)
            binding?.userName?.setText("匿名用户")
        } else {
            // A null url gives a null uri and a null request, so the avatar gets a controller with
            // no image to load.
            val uri = UriUtil.parseUriOrNull(url)
            // Decode the avatar at its 24dp display size
            val request = uri?.let {
                ImageRequestBuilder.newBuilderWithSource(it)
                        .setResizeOptions(ResizeOptions(DensityUtils.dpToPx(binding?.avatar?.context, 24f),
                                DensityUtils.dpToPx(binding?.avatar?.context, 24f)))
                        .build()
            }
            binding?.avatar?.let {
                // Reuses the existing controller through setOldController instead of discarding
                // it.
                it.controller = Fresco.newDraweeControllerBuilder().setOldController(it.controller)
                        .setImageRequest(request)
                        .build()
            }

            // If name is null, the user name keeps its previous text, which may be the anonymous
            // placeholder.
            name?.let {
                binding?.userName?.setText(it)
            }
        }
    }


    /**
     * Replaces any earlier listener, because only one is held at a time.
     */
    fun setOnCardClickListener(onClickListener: View.OnClickListener) {
        this.onAvatarClickListener = onClickListener
    }

}
