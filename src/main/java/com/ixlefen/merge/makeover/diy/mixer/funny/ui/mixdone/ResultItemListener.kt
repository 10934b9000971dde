package com.ixlefen.merge.makeover.diy.mixer.funny.ui.mixdone

import com.ixlefen.merge.makeover.diy.mixer.funny.model.CharacterResult
import extensions.loadImage

/** A tapped result becomes the preview, the image that save and share take. */
class ResultItemListener(private val fragment: CharacterMixDoneFragment) : (CharacterResult) -> Unit {
    override fun invoke(result: CharacterResult) = fragment.binding.ivSketchPreview.loadImage(result.path)
}
