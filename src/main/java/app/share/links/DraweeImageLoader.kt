package app.share.links

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor

/**
 * Loads [url] into the view via Fresco and puts a dark overlay on the hierarchy.
 * Errors are swallowed (stack trace printed) so a bad URL never crashes the caller.
 */
fun SimpleDraweeView.loadImage(url: String) {
    try {
        val request = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(url))
            .setPostprocessor(IterativeBoxBlurPostProcessor(6, 9))
            .build()
        val controller = (Fresco.newDraweeControllerBuilder()
            .setOldController(this.controller) as PipelineDraweeControllerBuilder)
            .setImageRequest(request)
            .build()
        // The overlay is built from the view's resources, so it is sized and drawn in the view's
        // own context. #cc000000 is black at alpha 0xcc, about 80% opaque.
        this.hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(this.resources)
            .setOverlay(ColorDrawable(Color.parseColor("#cc000000")))
            .build()
        this.controller = controller
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
