/*
 * Backs the gem product detail screen. When constructed, it asks the repository to refresh the
 * cart. Design and metal type lists are read from remote config through GemTypeLoader the first
 * time they are accessed. Network calls run in viewModelScope and collect repository flows into
 * LiveData. Suspend helpers query the cart DAO and fill pendingItems, the same list instance that
 * selectedSubTypes returns.
 */
package com.valmedor.gemsservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.gems.GemTypeLoader
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.model.request.CartGemsProductDetails
import com.valmedor.model.request.CartGemsRequestModel
import com.valmedor.model.response.CdnGemsDesignTypeModel
import com.valmedor.model.response.CdnGemsMetalTypeModel
import com.valmedor.model.response.GemDesignsSubTypeModel
import com.valmedor.model.response.ProductDetailResult
import com.valmedor.tracking.SharedPrefUtil
import kotlinx.coroutines.launch

class GemProductDetailViewModel(
    val repository: NetworkRepository,
    private val preferences: SharedPrefUtil
) : ViewModel() {
    init {
        // Runs once per ViewModel instance, before any observer reads cartLiveData.
        repository.refreshMyCartList()
    }

    /** Remote config that holds the gem design and metal type lists (read by GemTypeLoader). */
    @JvmField
    val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** The loaded product, or null when it could not be loaded. */
    val productDetailLiveData = MutableLiveData<ProductDetailResult?>()
    /**
     * Typed Any, so it receives every emission of the create-cart flow, including loading and
     * error states.
     */
    val createCartLiveData = MutableLiveData<Any>()
    val addToCartLiveData = MutableLiveData<Any>()
    /**
     * The loader runs only on the first read of designType, and its result, even null, is cached.
     * If the loader returns a non-null value of another type, the cast throws ClassCastException.
     */
    private val designTypeModel: Lazy<CdnGemsDesignTypeModel?> =  lazy {  GemTypeLoader(this, 
            GemTypeEnum.DesignType.value).invoke() as CdnGemsDesignTypeModel? }
    private val metalTypeModel: Lazy<CdnGemsMetalTypeModel?> =  lazy {  GemTypeLoader(this, 
                 GemTypeEnum.MetalType.value).invoke() as CdnGemsMetalTypeModel? }

    fun getAddToCartResponse(cartGemsProductDetails: CartGemsProductDetails) {
        // The try block only covers the launch call. An exception thrown while the flow is being
        // collected is not caught here.
        try {
            viewModelScope.launch {
                repository.postAddCartItem(cartGemsProductDetails).collect {
                    addToCartLiveData.value = it
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCreateCartResponse(cartGemsRequestModel: CartGemsRequestModel) {
        try {
            viewModelScope.launch {
                repository.getCreateCartResponse(cartGemsRequestModel).collect {
                 createCartLiveData.value = it
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the repository flow without collecting it, so the caller must collect it to start
     * the request.
     */
    fun getDesignListWithPrice(productId: Int, gemsProductDetailId: Int) =
        repository.getDesignListWithPrice(productId, gemsProductDetailId)

    /**
     * Read once when the ViewModel is constructed; the DAO supplies the item count.
     */
    val cartLiveData = repository.appDatabase.cartDao().getCartItemCount()

    val metalType get() = this.metalTypeModel.value

    val designType get() = this.designTypeModel.value

    /** The design sub-types offered for the chosen metal and design type. */
    val pendingItems = ArrayList<GemDesignsSubTypeModel.Item>()

    /**
     * Returns the same list instance, not a copy, so a later loadSubTypes call changes what
     * callers already hold.
     */
    val selectedSubTypes get() = pendingItems

    fun getMetalTypes() = metalType

    fun getDesignTypes() = designType

    fun addToCart(details: CartGemsProductDetails) = getAddToCartResponse(details)

    fun createCart(model: CartGemsRequestModel) = getCreateCartResponse(model)

    /** Whether the local cart table already holds this product. */
    suspend fun isItemInCart(productId: Int): Boolean =
        repository.appDatabase.cartDao().findByItemMasterId(productId) != null

    /**
     * Loads the sub-types of a metal for a design type into pendingItems; an error leaves the list
     * empty.
     */
    suspend fun loadSubTypes(metal: CdnGemsMetalTypeModel.Metal, designTypeId: Int) {
        // Cleared before the request so that stale items are gone if no success arrives. Each
        // success clears the list again, so only the last successful emission's items remain.
        pendingItems.clear()
        repository.getDesignListWithPrice(metal.id, designTypeId).collect {
            if (it is ReqResponse.SUCCESS) {
                pendingItems.clear()
                pendingItems.addAll(it.response.items)
            }
        }
    }

    /** The local cart row of this product, or null when it is not in the cart. */
    suspend fun getCartItem(itemMasterId: Int) = repository.appDatabase.cartDao().findByItemMasterId(itemMasterId)

    /** Loads the product page; an error posts null. */
    fun getProductDetails(itemMasterId: Int, currencyId: Int, cultureId: Int) {
        viewModelScope.launch {
            repository.getGemsProductDetail(itemMasterId, currencyId, cultureId).collect {
                when (it) {
                    // LOADING leaves the previous value in place, so observers are not notified
                    // until a result or error arrives.
                    ReqResponse.LOADING -> {}
                    is ReqResponse.ERROR -> productDetailLiveData.value = null
                    is ReqResponse.SUCCESS -> productDetailLiveData.value = it.response
                }
            }
        }
    }

    fun getGemsProductDetail(productId: Int, detailId: Int, gemsProductId: Int) {
        try {
            viewModelScope.launch {
                repository.getGemsProductDetail(productId, detailId, gemsProductId).collect {
                    // Any emission that is not SUCCESS, including loading, posts null.
                    productDetailLiveData.value = (it as? ReqResponse.SUCCESS)?.response
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
