package base

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.viewbinding.ViewBinding
import app.dialogs.ViewBindingFragment

/**
 * The base of the screens that import base.BaseFragment. Screens with a typed binding name it; the ones
 * that keep a plain ViewBinding and cast it extend BaseFragment<ViewBinding>. Each makes its binding in
 * one of three ways (inflateBinding, createBinding(inflater, container) or createBinding()) and overrides
 * the hooks it uses; once the view exists, setupViews runs, then onPrepare, startGeneration, initView,
 * onViewReady, setupContent, onBindingReady and initListener. The screen's music (mediaPlayer, called
 * backgroundPlayer on the homes) pauses and resumes with the screen and is released with it.
 */
abstract class BaseFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    var backgroundPlayer: MediaPlayer? by this::mediaPlayer

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createBinding(inflater, container)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createBinding()

    open fun createBinding(): VB = throw UnsupportedOperationException("${javaClass.name} makes no binding")

    override fun setupViews() {}

    open fun onPrepare() {}

    open fun startGeneration() {}

    open fun initView() {}

    open fun onViewReady() {}

    open fun setupContent() {}

    open fun onBindingReady() {}

    open fun initListener() {}

    /** True where the screen keeps system back to itself: back then closes the activity. */
    open fun shouldHandleBack(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered first, so a back handler that the screen adds itself comes before it.
        if (shouldHandleBack()) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { requireActivity().finish() }
        }
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
        startGeneration()
        initView()
        onViewReady()
        setupContent()
        onBindingReady()
        initListener()
    }
}
