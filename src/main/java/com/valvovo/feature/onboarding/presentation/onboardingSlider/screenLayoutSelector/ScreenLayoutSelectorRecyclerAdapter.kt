/*
 * Shows screen layout choices as cards, each with a radio button and an image, and reports the
 * clicked item's key through onItemSelected. updateItems swaps in a whole new list and redraws
 * every row. reloadImages rebinds the current rows, and because caching is off, each image is
 * fetched again. In bind, layoutType and each item's isSelected pick one of four image URLs and
 * the matching placeholder.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvovo.feature.onboarding.domain.model.ScreenLayoutChangeModel
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import dranetia.shreyans.databinding.ItemLayoutSelectCardBinding

class ScreenLayoutSelectorRecyclerAdapter(
    private val context: Context,
    private val layoutType: Int,
    private val onItemSelected: (String) -> Unit
): RecyclerView.Adapter<ScreenLayoutSelectorRecyclerAdapter.ScreenLayoutSelectorViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until updateItems is first called.
     */
    private var itemLayoutList: List<ScreenLayoutChangeModel> = emptyList()

    fun updateItems(items: List<ScreenLayoutChangeModel>){
        this.itemLayoutList = items
        notifyDataSetChanged()
    }

    fun reloadImages(){
        // Keeps the list as is and only rebinds every row, so each bind fetches its image again.
        notifyItemRangeChanged(0, itemLayoutList.size)
    }

    inner class ScreenLayoutSelectorViewHolder(private val binding: ItemLayoutSelectCardBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: ScreenLayoutChangeModel){
            // layoutType 1 selects the portrait images, anything else the landscape ones
            val img = when{
                // For example, a selected item with layoutType 2 falls through to the second
                // branch and shows landscapeEnableImage.
                item.isSelected && layoutType == 1 -> item.portraitEnableImage
                item.isSelected -> item.landscapeEnableImage
                layoutType == 1 -> item.portraitDisableImage
                else -> item.landscapeDisableImage
            }

            // Uses the same branch order as img, so the placeholder always matches the chosen
            // image.
            val placeholder = when{
                item.isSelected && layoutType == 1 -> item.portraitEnableImagePlaceholder
                item.isSelected -> item.landscapeEnableImagePlaceholder
                layoutType == 1 -> item.portraitDisableImagePlaceholder
                else -> item.landscapeDisableImagePlaceholder
            }
            Picasso.get()
                .load(img.ifEmpty { null })
                .placeholder(placeholder)
                .error(placeholder)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(binding.image)

            binding.radio.text = item.name
            binding.radio.isChecked = item.isSelected

            // Radio and image both report only the item key; this adapter never changes isSelected,
            // so the selection moves only when updateItems gets a new list.
            binding.radio.setOnClickListener {
                onItemSelected(item.key)
            }

            binding.image.setOnClickListener {
                onItemSelected(item.key)
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScreenLayoutSelectorViewHolder {
        // Inflates with the adapter's context and does not attach to parent; the RecyclerView adds
        // the view itself.
        val binding = ItemLayoutSelectCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return ScreenLayoutSelectorViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ScreenLayoutSelectorViewHolder,
        position: Int
    ) {
        holder.bind(itemLayoutList[position])
    }

    override fun getItemCount(): Int {
        return itemLayoutList.size
    }
}
