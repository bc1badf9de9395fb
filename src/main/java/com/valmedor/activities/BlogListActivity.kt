package com.valmedor.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.valmedor.AppController
import com.valmedor.databinding.ActivityBlogListBinding
import com.valmedor.model.response.BlogResponse
import com.valmedor.model.response.ResData
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.BlogListAdapter
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.NpaLinearLayoutManager

/**
 * Paged blog list that requests ten posts at a time and fetches the next page when scrolling
 * reaches the end.
 */
class BlogListActivity : AppCompatActivity() {
    lateinit var binding: ActivityBlogListBinding
    private val blogList: ArrayList<ResData?> = ArrayList()
    var pageNumber = 1
    var showProgress = false
    var isLoadingMore = false
    private lateinit var apiViewModel: ApiViewModel
    private var loadingDialog: LoadingDialog? = null
    private val logTag = BlogListActivity::class.simpleName
    private lateinit var blogListAdapter: BlogListAdapter
    private var listedResponse: Any? = null

    /**
     * Fetches the current page of blogs from the server
     */
    private fun loadBlogs() {
        AppController.getInstance().logger.writeDebugLog(logTag, "fetching blogs listing method loadDataBlog")
        val url = SharedPrefUtil(this).getGenericString("CDN_BLOG_FEED_URL")
        // The page query is built from pageNumber, so page 3 gives "?paged=3&pagesize=10".
        apiViewModel.getBlogs("$url?paged=$pageNumber&pagesize=10")
        apiViewModel.blogsResult.apply {
            // Failures are printed and swallowed, so the list keeps its current contents.
            try {
                // One observer at a time: each page load registers it again.
                this.removeObservers(this@BlogListActivity)
                // The loading dialog is skipped while showProgress is true.
                if (!showProgress) {
                    loadingDialog?.showProgress()
                }
                this.observe(this@BlogListActivity, blogObserver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateNoInternetView(isShow: Boolean) {
        if (isShow) {
            binding.noRecords.noRecordsLayout.visibility = View.VISIBLE
            binding.swipeRefresh.visibility = View.GONE
        } else {
            binding.noRecords.noRecordsLayout.visibility = View.GONE
            binding.swipeRefresh.visibility = View.VISIBLE
        }
        // The no-internet image and texts are filled on both paths, so the view is ready whenever
        // it is shown.
        binding.noRecords.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
        binding.noRecords.noRecordsTitle.text = getString(R.string.no_internet_title)
        binding.noRecords.noRecordsDescription.text = getString(R.string.no_internet_desc)
    }

    /**
     * This method initialize the blog adapter list view and set the adapter
     */
    fun setupBlogListView() {
        // blogListAdapter is assigned only when online. Reading it after an offline start throws
        // UninitializedPropertyAccessException.
        if (isNetworkAvailable(this)) {
            blogListAdapter = BlogListAdapter(this, blogList)
            binding.blogList.adapter = blogListAdapter
            binding.blogList.layoutManager = NpaLinearLayoutManager(RecyclerView.VERTICAL)
            try {
                blogListAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //fetching the blog list from server and showing it in the list
            loadBlogs()
            updateNoInternetView(false)
        } else {
            updateNoInternetView(true)
        }
    }

    /**
     * Initialize the screen layout
     *
     * @param savedInstanceState : get previous data
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blog_list)

        loadingDialog = LoadingDialog(this)

        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.activity = this@BlogListActivity

        //finding title view and setting the title text from string
        val titleView: TextView = findViewById(R.id.title)
        val coloredTitleView: TextView = findViewById(R.id.colored_title)
        val menuView: ImageView = findViewById(R.id.menu)
        val backView: ImageView = findViewById(R.id.iv_back)
        titleView.text = resources.getString(R.string.our_blogs)
        menuView.visibility = View.GONE
        coloredTitleView.visibility = View.GONE
        backView.visibility = View.VISIBLE
        backView.setOnClickListener(ActivityClickListener(this, 4))
        setupBlogListView()

        //loading the next page when the list is scrolled down to its end
        binding.blogList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as NpaLinearLayoutManager

                // Only scrolls where the vertical movement exceeds the horizontal one count.
                // isLoadingMore blocks repeat page requests until it is cleared.
                if (!isLoadingMore && dy > dx) {
                    //page wise loading is possible
                    if (layoutManager.findLastVisibleItemPosition() == blogList.size - 1) {
                        //last item and need to load next set of articles
                        pageNumber += 1
                        // pageNumber must be raised before this call because loadBlogs reads it
                        // for the query.
                        loadBlogs()
                        isLoadingMore = true
                    }
                }
            }
        })

        binding.swipeRefresh.setOnRefreshListener(ActivityCallback(this, 2))
    }

    /**
     * Observer of the blog listing response
     */
    private val blogObserver = Observer<Any?> { value ->
        // Each page load registers the observer again, which hands it the page already listed;
        // that page is skipped so it is not appended twice.
        if (value != null && value === listedResponse) return@Observer
        listedResponse = value
        loadingDialog?.dismiss()
        binding.swipeRefresh.isRefreshing = false
        showProgress = false
        val response = value as BlogResponse?
        if (response != null) {
            // A refresh (page 1) replaces the rows; later pages are appended.
            if (pageNumber == 1) blogList.clear()
            blogList.addAll(response.resData)
            try {
                blogListAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An empty page ends paging: isLoadingMore stays set so no further page is asked for.
            isLoadingMore = response.resData.isEmpty()
        }
    }
}
