/*
 * Shows the outcome of a character mix: a large preview, a list of result variants and a native
 * ad, with save, share, create-more and back actions. The binding is built by hand, and inflation
 * fails with the missing view's resource name if any required child is absent. Results come from
 * an activity-scoped MixDoneViewModel flow collected in initListener. Each emission refills the
 * adapter, loads the first result's path into the preview and copies that path into pathState.
 * Save and share both read the preview's current drawable, and the hideCreateMore argument changes
 * back, create-more and button visibility.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.mixdone

import adapter.ResultAdapter
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import args.CharacterMixDoneFragmentArgs
import base.BaseFragment
import com.veltelix.ads.NativeAdView
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.utils.StrokedTextView
import com.google.android.material.imageview.ShapeableImageView
import databinding.FragmentCharacterMixDoneBinding
import extensions.ShareHelper
import extensions.backCallback
import extensions.collectFlow
import extensions.hasPermission
import extensions.loadImage
import extensions.loadNativeAd
import extensions.logEvent
import extensions.navigate
import extensions.navigateBack
import extensions.onClick
import extensions.requestPermission
import extensions.showPermissionDenied
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.MixDoneViewModel

class CharacterMixDoneFragment : BaseFragment<FragmentCharacterMixDoneBinding>() {

    private val args: CharacterMixDoneFragmentArgs by navArgs()
    private val hideCreateMore by lazy { args.hideCreateMore }
    /**
     * Scoped to the activity, so results, pathState and selectedPath are shared with any other
     * fragment of the same activity that uses this view model.
     */
    private val sharedViewModel: MixDoneViewModel by activityViewModel()
    /**
     * Lazy, so the adapter and its listener (which holds this fragment) are created on first use,
     * when setupViews attaches them to the RecyclerView.
     */
    private val resultAdapter: ResultAdapter by lazy { ResultAdapter(ResultItemListener(this)) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCharacterMixDoneBinding {
        // attachToRoot is false because the returned root view is attached by the fragment's
        // container, not by the inflater.
        val view = inflater.inflate(R.layout.fragment_character_mix_done, container, false)
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_back)
        if (btnBack != null) {
            missingId = R.id.btn_create_more
            val btnCreateMore = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btn_create_more)
            if (btnCreateMore != null) {
                missingId = R.id.btn_save
                val btnSave = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btn_save)
                if (btnSave != null) {
                    missingId = R.id.btn_share
                    val btnShare = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btn_share)
                    if (btnShare != null) {
                        missingId = R.id.guideline
                        val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline)
                        if (guideline != null) {
                            missingId = R.id.iv_sketch_preview
                            val ivSketchPreview =
                                ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_sketch_preview)
                            if (ivSketchPreview != null) {
                                missingId = R.id.iv_three_stars
                                // This view, ll_content and text_continue must be present, but the
                                // binding keeps no reference to them.
                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_three_stars) != null) {
                                    missingId = R.id.ll_content
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ll_content) != null) {
                                        missingId = R.id.nativeMixDone
                                        val nativeMixDone =
                                            ViewBindings.findChildViewById<NativeAdView>(view, R.id.nativeMixDone)
                                        if (nativeMixDone != null) {
                                            missingId = R.id.rcv_result_variant
                                            val rcvResultVariant =
                                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcv_result_variant)
                                            if (rcvResultVariant != null) {
                                                missingId = R.id.text_continue
                                                if (ViewBindings.findChildViewById<StrokedTextView>(view, R.id.text_continue) != null) {
                                                    missingId = R.id.view_bg
                                                    val viewBg = ViewBindings.findChildViewById<View>(view, R.id.view_bg)
                                                    if (viewBg != null) {
                                                        // The cast requires the layout's root to be a
                                                        // ConstraintLayout, or inflation throws
                                                        // ClassCastException.
                                                        return FragmentCharacterMixDoneBinding(
                                                            view as ConstraintLayout,
                                                            btnBack,
                                                            btnCreateMore,
                                                            btnSave,
                                                            btnShare,
                                                            guideline,
                                                            ivSketchPreview,
                                                            nativeMixDone,
                                                            rcvResultVariant,
                                                            viewBg
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form, so the message names the exact
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPrepare() {}

    override fun initListener() {
        binding.btnBack onClick { onBackClicked() }
        binding.btnSave onClick {
            logEvent("character_done_click_save")
            val drawable = binding.ivSketchPreview.drawable

            // With no drawable nothing is saved, and showPermissionDenied is called instead.
            if (drawable != null) {
                if (hasPermission()) {
                    // androidx toBitmap reuses a BitmapDrawable's own bitmap when size and config
                    // already match; any other drawable is drawn into a new bitmap at its
                    // intrinsic size.
                    val resultBitmap = drawable.toBitmap()
                    saveBitmap(resultBitmap)
                } else {
                    // The lambda captures the drawable read before the request, so the saved image
                    // is that one even if the preview reloads while the permission prompt is open.
                    requestPermission {
                        saveBitmap(drawable.toBitmap())
                    }
                }
            } else {
                showPermissionDenied(this)
            }
        }

        binding.btnShare onClick {
            logEvent("character_done_click_share")

            // If the fragment has no activity at that moment, the click does nothing and shows no
            // message.
            this.activity?.let {
                val drawable = binding.ivSketchPreview.drawable
                if (drawable != null) {
                    val resultBitmap = drawable.toBitmap()
                    ShareHelper.share(it, resultBitmap)
                } else {
                    showPermissionDenied(this)
                }
            }
        }
        binding.btnCreateMore onClick {
            logEvent("character_done_click_create_more")
            // Both branches open mixCharacterFragment; the hidden-create-more case passes explicit
            // null arguments to navigate instead of the overload without them.
            if (hideCreateMore) {
                navigate(R.id.mixCharacterFragment, null)
            } else {
                navigate(R.id.mixCharacterFragment)
            }
        }

        // System back goes through the same handler as the back button, so the event is logged and
        // selectedPath is cleared either way.
        backCallback { onBackClicked() }

        collectFlow(sharedViewModel.resultsFlow) { item ->
            resultAdapter.setItems(item)
            // A null list and an empty list both fall back to orEmpty; for items [a, b] the
            // preview loads a.path while both items appear in the list.
            binding.ivSketchPreview.loadImage(item?.firstOrNull()?.path.orEmpty())
            // Keeps pathState equal to the exact path just handed to the preview.
            sharedViewModel.pathState.value = item?.firstOrNull()?.path.orEmpty()
        }

    }

    override fun setupViews() {
        logEvent("character_done_show")
        binding.rcvResultVariant.apply {
            adapter = resultAdapter
            // A fresh DefaultItemAnimator animates the add, remove and move changes that setItems
            // reports to the list.
            itemAnimator = DefaultItemAnimator()
        }
        loadNativeAd(binding.nativeMixDone, "native_character_result")

        if (hideCreateMore) {
            // INVISIBLE rather than GONE keeps the button's space, so views constrained to it do
            // not move.
            binding.btnCreateMore.visibility = View.INVISIBLE
        }

    }

    private fun onBackClicked() {
        logEvent("character_done_click_back")
        // selectedPath is cleared before either navigation runs, so the previous selection does
        // not carry over.
        sharedViewModel.selectedPath.value = null
        // When create-more is hidden the screen pops back to its caller; otherwise it goes to
        // mixCharacterFragment, like the create-more button.
        if (hideCreateMore) {
            navigateBack()
        } else {
            navigate(R.id.mixCharacterFragment)
        }
    }

    private fun saveBitmap(bitmap: Bitmap) {
        // Both callbacks navigate to homeFragment, so the user lands on home whichever one
        // saveBitmap invokes.
        sharedViewModel.saveBitmap(
            bitmap,
            { navigate(R.id.homeFragment) },
            { navigate(R.id.homeFragment) }
        )
    }
}
