/*
 * Lists sound tracks as radio buttons whose checked state comes only from each track's isSelected.
 * A tap submits a new list in which only tracks with the tapped path are selected, then hands the
 * tapped track to onChoose.
 */
package adapters

import adapter.SameItemDiff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.SoundTrackSelector

/** The music settings' tracks, the chosen one marked; a tap marks the track and hands it to onChoose. */
class SoundTrackAdapter(private val onChoose: (SoundTrackSelector) -> Unit) :
    ListAdapter<SoundTrackSelector, SoundTrackAdapter.Holder>(SameItemDiff()) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: RadioButton = view.findViewById(R.id.rbSoundTrack)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sound_track, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val track = getItem(position)
        holder.name.text = track.name
        holder.name.isChecked = track.isSelected
        holder.name.setOnClickListener {
            // Going through submitList lets the diff redraw just the rows whose selection changed.
            // onChoose gets the track as it was bound, before the change.
            submitList(currentList.map { it.copy(isSelected = it.path == track.path) })
            onChoose(track)
        }
    }
}
