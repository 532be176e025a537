/*
 * Shows onboarding slides in a RecyclerView, binding each item's image, header, title and
 * description into an inflated slide layout. updateData swaps in a new list and uses a DiffUtil
 * callback so only changed positions are notified. Images load through Picasso, with the item's
 * image resource shown while loading and on failure.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvovo.feature.onboarding.domain.model.OnBoardingSlideItemModel
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dranetia.shreyans.databinding.ItemHomeSlideViewBinding

class OnboardingSliderRecyclerAdapter(
    private val context: Context,
    private var slideList: List<OnBoardingSlideItemModel>
) :
    RecyclerView.Adapter<OnboardingSliderRecyclerAdapter.SlideViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding = ItemHomeSlideViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return SlideViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        val item: OnBoardingSlideItemModel = slideList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = slideList.size

    fun updateData(newSlideList: List<OnBoardingSlideItemModel>) {
        // The diff must be computed from the current list before slideList is reassigned.
        val diffCallback = OnBoardingDiffCallback(slideList, newSlideList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        slideList = newSlideList
        // Dispatch runs after the swap, so rebinds triggered here read from the new list.
        diffResult.dispatchUpdatesTo(this)
    }

    inner class SlideViewHolder(private val binding: ItemHomeSlideViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OnBoardingSlideItemModel) {
            // Both network and memory caching are disabled, so every bind fetches the image again.
            Picasso.get()
                .load(item.imageUrl)
                .placeholder(item.imageRes)
                .error(item.imageRes)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(binding.slideImage)
            binding.tvHeader.setText(item.header)
            binding.slideTitle.setText(item.title)
            binding.slideDescription.setText(item.description)
        }


    }


    private inner class OnBoardingDiffCallback(
        private val oldList: List<OnBoardingSlideItemModel>,
        private val newList: List<OnBoardingSlideItemModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Identity is imageUrl plus header: a slide whose title changes but keeps both is reported
         * as changed in place, not removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].imageUrl == newList[newItemPosition].imageUrl &&
                    oldList[oldItemPosition].header == newList[newItemPosition].header
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on the model's equals to decide whether a matched slide needs rebinding.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
