/*
 * Shows a list of emoji items from a Koin-provided RefreshViewModel in a RecyclerView, with a back
 * button, system back handling, a logged show event and a banner. setupViews attaches the adapter
 * before it observes the view model, so every emission reaches a list that is already bound.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.collection

import answer.game.EmojiKitchenAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import app.dialogs.ViewBindingFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import databinding.FragmentCollectionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.AppExtensions
import app.emoji.viewmodel.RefreshViewModel
import app.collection.detail.CollectionLambda

class CollectionFragment : ViewBindingFragment<FragmentCollectionBinding>() {

    /**
     * Built on first use, with CollectionLambda 0 as its item click.
     */
    val adapter by lazy { EmojiKitchenAdapter(CollectionLambda(this, 0)) }

    private val collectionViewModel: RefreshViewModel by viewModel()

    /**
     * The view is inflated with attachToRoot false, because the fragment adds it to the container
     * itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCollectionBinding {
        return FragmentCollectionBinding.bind(inflater.inflate(R.layout.fragment_collection, container, false))
    }

    /**
     * Items with an empty url are dropped before toUri; the rest are sorted by last path segment,
     * descending, so ".../b.png" comes before ".../a.png", and null segments come last.
     */
    override fun setupViews() {
        AppExtensions.logEvent(this, "collection_show", null)

        binding.recyclerViewCollection.adapter = adapter
        binding.recyclerViewCollection.itemAnimator = DefaultItemAnimator()
        // The button and system back both pop the navigation back stack, so they behave the same.
        binding.buttonBack.setOnClickListener { findNavController().popBackStack() }
        AppExtensions.backCallback(this) {
            findNavController().popBackStack()
        }

        // Each emission replaces the whole adapter list with the filtered and sorted items, and
        // shows the empty state when there are none.
        collectionViewModel.result.observe(viewLifecycleOwner) { kitchen ->
            CollectionLambda(this, 1).invoke(
                kitchen.filter { it.url.isNotEmpty() }
                    .sortedByDescending { it.url.toUri().lastPathSegment }
            )
        }

        AppExtensions.loadBanner(this, binding.banner)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
