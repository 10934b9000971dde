/*
 * Shows a progress screen that starts a generation run from two navigation arguments and returns
 * its result to the activity. The string arguments are parsed to ints and passed to the view model
 * shared with the activity. A GenerationTask then runs on a background coroutine, and its Job is
 * kept so the pause button and view teardown can cancel it. When the view model's character-result
 * flow emits a non-empty list, the first item's path is sent back as a GENERATED navigation
 * result.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.generating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.viewbinding.ViewBinding
import app.connectivity.StackTraceHandler
import base.BaseFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import databinding.FragmentGeneratingBinding
import extensions.collectFlow
import extensions.loadImage
import extensions.logEvent
import extensions.navigateBack
import extensions.navigationResult
import extensions.onClick
import generation.GeneratingFragmentArgs
import generation.GenerationTask
import generation.ResultAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import viewmodel.GeneratingViewModel

class GeneratingFragment : BaseFragment<ViewBinding>() {

    companion object{
        private const val defaultIndex = 0
    }

    /**
     * Running generation coroutine; set to null after cancelling so a repeated cancel does
     * nothing.
     */
    private var job: Job? = null

    // Shared with the host activity, resolved through Koin
    val viewModel: GeneratingViewModel by sharedViewModel()

    /**
     * Throws IllegalStateException when first read if the fragment has no arguments bundle.
     */
    private val navArgsLazy: NavArgsLazy<GeneratingFragmentArgs> =
        NavArgsLazy(GeneratingFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    private val firstParam: String by lazy {
        navArgsLazy.value.firstParam
    }

    private val secondParam: String by lazy {
        navArgsLazy.value.secondParam
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentGeneratingBinding.inflate(inflater, container, false)
    }

    override fun startGeneration() {
        // toInt throws NumberFormatException if an argument is not a decimal integer, for example
        // "3a", so no task starts then.
        viewModel.generate(firstParam.toInt(), secondParam.toInt())

        val generationTask = GenerationTask(fragment = this)

        // Runs the task off the main thread, with StackTraceHandler(0) added to the same context.
        val context = Dispatchers.Default + StackTraceHandler(0)

        job = lifecycleScope.launch(context) {
            generationTask()
        }
    }


    override fun initListener() {
        (binding as FragmentGeneratingBinding).btnPause.onClick {
            job?.cancel()
            job = null
            navigateBack()
        }
        // Hands the first generated character back to the caller
        collectFlow(viewModel.addCharacterResult) {
            // Null and empty lists are ignored; only the first character's path is returned.
            it?.let { characters ->
                if (characters.isNotEmpty()) {
                    // requireActivity throws if the fragment is detached; that error is printed,
                    // not rethrown.
                    try {
                        requireActivity().navigationResult(characters.first().path, ResultAction.GENERATED)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun initView() {
        logEvent(
            "generating_show", null
        )

        (binding as FragmentGeneratingBinding).imgGifGenerating.loadImage(drawableId = R.drawable.gif_generating)
    }

    override fun onDestroyView() {
        // lifecycleScope follows the fragment rather than its view, so the task is cancelled here
        // explicitly.
        job?.cancel()
        job = null
        super.onDestroyView()
    }

}
