package com.valmedor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.valmedor.databinding.RvGemSubtypeBinding
import com.valmedor.model.response.GemDesignsSubTypeModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import java.util.ArrayList

/**

 * The [GemSubTypeAdapter] class is responsible for binding gem sub-type items from the list to the RecyclerView.
 */
class GemSubTypeAdapter(val onItemClick: (GemDesignsSubTypeModel.Item) -> Unit) :
    RecyclerView.Adapter<GemSubTypeAdapter.GemSubTypeViewHolder>() {

    /**
     * ViewHolder for sub-design types of gems.
     * This holder contains the view binding for each gem sub-design type item in the list.
     *
     * @property binding The view binding instance for the sub-design type layout.
     */
    class GemSubTypeViewHolder(val binding: RvGemSubtypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    // List to hold the gem sub-design types
    private val items = ArrayList<GemDesignsSubTypeModel.Item>()

    // Diff util for efficiently updating the list
    private val comparator = lazy { SubTypeComparator() }
    /**
     * The label text is built on first use.
     */
    private val priceLabel = lazy { "Ex. Price" }
    // URL prefix for gem images
    var imageUrlPrefix = ""

    /**
     * Updates the list of gem sub-design types and dispatches the update to the RecyclerView.
     *
     * @param list The new list of gem sub-design types to display.
     */
    fun updateList(list: ArrayList<GemDesignsSubTypeModel.Item>) {
        // oldList is the live items list, so the diff must be calculated before items is cleared
        // below.
        comparator.value.oldList = items
        comparator.value.newList = list
        // calculateDiff runs synchronously on the calling thread and reads both lists through the
        // comparator.
        val result = DiffUtil.calculateDiff(comparator.value)
        items.clear()
        // Each item is copied, so later edits the caller makes to its own items (such as toggling
        // isSelected) leave the stored copies unchanged and the next diff can still see the
        // change.
        list.forEach { item ->
            items.add(item.copy())
        }
        // The results are sent only after items holds the new contents, so the rebinds triggered
        // here read the new list.
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * Returns the total number of gem sub-design types.
     *
     * @return The size of the list.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Binds the data from a [GemDesignsSubTypeModel.Item] to the ViewHolder's views.
     * Sets the product name, price, image, and selection status.
     * Sets up a click listener to handle item selection.
     *
     * @param holder The ViewHolder to bind data to.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: GemSubTypeViewHolder, position: Int) {
        val item = items[position]

        with(holder.binding) {
            tvName.text = item.name
            // Shows the label then the formatted baseAmt, separated by a space.
            tvExPrice.text = "${priceLabel.value} ${StringUtils.formatCurrency(tvExPrice.context, item.baseAmt)}"
            // The image URL is imageUrlPrefix with the item's imgUrl appended, so the prefix must
            // be set before binding.
            Glide.with(ivGem).load("$imageUrlPrefix${item.imgUrl}")
                .placeholder(R.drawable.ic_diamond_only)
                .error(R.drawable.ic_diamond_only).into(ivGem)

            // Set up a click listener for the item
            root.setOnClickListener {
                // The item passed is the adapter's copy, so changes to it do not show until
                // updateList is called with a new list.
                onItemClick(item)
            }

            // The radio button and container both mirror isSelected. A click does not toggle them
            // here.
            rbGem.isChecked = item.isSelected
            container.isSelected = item.isSelected
        }
    }

    /**
     * Inflates the layout for each gem sub-design type item and returns its ViewHolder.
     *
     * @param parent The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new [GemSubTypeViewHolder] for the item view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GemSubTypeViewHolder {
        // The binding is built by hand. missingId tracks the view being looked up, so the
        // exception names the first missing one.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_gem_subtype, parent, false)
        val layout = view as ConstraintLayout
        var missingId = R.id.iv_gem
        val ivGem = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_gem)
        if (ivGem != null) {
            missingId = R.id.rb_gem
            val rbGem = ViewBindings.findChildViewById<RadioButton>(view, R.id.rb_gem)
            if (rbGem != null) {
                missingId = R.id.tv_ex_price
                val tvExPrice = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ex_price)
                if (tvExPrice != null) {
                    missingId = R.id.tv_name
                    val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                    if (tvName != null) {
                        val binding = RvGemSubtypeBinding(layout, layout, ivGem, rbGem, tvExPrice, tvName)
                        return GemSubTypeViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Both lists are set in updateList before every calculateDiff. Any use before that throws,
     * because they are lateinit.
     */
    inner class SubTypeComparator : DiffUtil.Callback() {

        lateinit var oldList: ArrayList<GemDesignsSubTypeModel.Item>
        lateinit var newList: ArrayList<GemDesignsSubTypeModel.Item>

        /**
         * isSelected is part of the comparison, so a change in selection alone still rebinds the
         * row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Compare the contents of the items involved.
            return oldItem.id == newItem.id &&
                    oldItem.isSelected == newItem.isSelected &&
                    oldItem.name == newItem.name &&
                    oldItem.imgUrl == newItem.imgUrl &&
                    oldItem.baseAmt == newItem.baseAmt &&
                    oldItem.netAmt == newItem.netAmt
        }

        /**
         * Rows with the same id count as the same item, so a changed row is updated in place
         * rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Compare the IDs of the items involved.
            return oldItem.id == newItem.id
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }
}
