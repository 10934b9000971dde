package image

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/** The app's Glide set-up: emojis come as Noto SVG (ImageLoader.load), which Glide decodes with AndroidSVG. */
@GlideModule
class EmojiGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(InputStream::class.java, PictureDrawable::class.java, SvgDecoder())
    }

    /** Turns an SVG document into a drawable of its picture; streams that are no SVG fail to the other decoders. */
    class SvgDecoder : ResourceDecoder<InputStream, PictureDrawable> {
        override fun handles(source: InputStream, options: Options) = true

        override fun decode(source: InputStream, width: Int, height: Int, options: Options) = try {
            SimpleResource(PictureDrawable(SVG.getFromInputStream(source).renderToPicture()))
        } catch (e: SVGParseException) {
            throw IOException(e)
        }
    }
}
