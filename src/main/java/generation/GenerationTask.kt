package generation

import com.ixlefen.merge.makeover.diy.mixer.funny.ui.generating.GeneratingFragment

/** The generation that the generating screen runs in its job, so that pause cancels it: makes the results. */
class GenerationTask(private val fragment: GeneratingFragment) {
    operator fun invoke() = fragment.viewModel.runGeneration()
}
