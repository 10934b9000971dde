/*
 * Feeds a ViewPager2 three fixed onboarding pages, each an image and a text taken from one pair of
 * resources. A transformer fades each page by its offset from the center.
 */
package g9

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import kotlin.math.abs

/** The onboarding pages: an image and a line of text each, one page per job of the app. */
class OnboardingAdapter(private val context: Context) : RecyclerView.Adapter<OnboardingAdapter.PageHolder>() {

    /**
     * Each pair maps a drawable id to a string id. The list's size is what getItemCount returns,
     * so adding a pair adds a page.
     */
    private val pages = listOf(
        R.drawable.ic_button_merge to R.string.onboarding_merge_text,
        R.drawable.ic_button_game to R.string.onboarding_game_text,
        R.drawable.ic_button_collection to R.string.onboarding_collection_text
    )

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageOnboarding)!!
        val text: TextView = view.findViewById(R.id.textOnboarding)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.item_onboarding, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.image.setImageResource(pages[position].first)
        holder.text.setText(pages[position].second)
    }

    override fun getItemCount() = pages.size

    /** Fades a page out as it slides away from the middle. */
    class PageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // position is 0 for the centered page and ±1 for a page one step away. For example,
            // 0.25 gives alpha 0.75, and the cap at 1 keeps a page at -1.5 at alpha 0 rather than
            // negative.
            page.alpha = 1 - abs(position).coerceAtMost(1f)
        }
    }
}
