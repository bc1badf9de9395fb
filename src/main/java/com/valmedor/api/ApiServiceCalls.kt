/*
 * Extension functions that rename or narrow ApiService methods. Most pass their arguments through
 * unchanged. createCart and getPsychicDetailsByIdInModel fill in fixed arguments, and
 * getCategories2 unwraps the response body. All are suspend functions, so they must be called from
 * a coroutine, and exceptions from the underlying call reach the caller unchanged.
 */
package com.valmedor.api

import com.valmedor.model.request.CartGemsProductDetails
import com.valmedor.model.request.CartGemsRequestModel
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.CategoryConfig
import com.valmedor.model.response.PujaFormModel
import com.valmedor.valmedor.astrology.astrotalk.model.FreeBirthChart

/*
 * The names NetworkRepository and its Flow bodies give the endpoints of ApiService: each
 * one-liner hands its arguments to the ApiService method of that endpoint.
 */

suspend fun ApiService.callPostBackUrl(url: String) = updatePostbackUrl(url)
suspend fun ApiService.failedOrderPostbackUrl(url: String) = postSendS3(url)
suspend fun ApiService.clientSecretApiForPaymentGateway(url: String, model: ClientSecretForPaymentGateway) = createPaymentGatewayClientSecret(url, model)
/**
 * The caller gives only the cart model; the second argument of createGemsCart is always false.
 */
suspend fun ApiService.createCart(model: CartGemsRequestModel) = createGemsCart(model, false)
suspend fun ApiService.getCartDetails(cartId: Int) = getCartDetail(cartId)
suspend fun ApiService.postAddCartItem(details: CartGemsProductDetails) = addCartItem(details)
suspend fun ApiService.createPujaSankalp(form: PujaFormModel) = createPujaSankalap(form)
suspend fun ApiService.createWalletPlan(request: WalletRequest) = getWalletPlans(request)
suspend fun ApiService.customerInTakeFormPreference(preference: CustomerPreference) = addSessionDetail(preference)
suspend fun ApiService.refreshBirthChart(freeBirthChart: FreeBirthChart?) = createBirthChartTransactionFree(freeBirthChart)
/**
 * The params map is passed on as it is, with no copy or filtering.
 */
suspend fun ApiService.trackFacebookEvent(params: HashMap<String, Any>) = postAppEventTracking(params)
/**
 * Returns null both when Retrofit has no body, as on a non-2xx reply, and when the body's result
 * is null. The caller cannot tell these apart, and HTTP failures raise no exception here.
 */
suspend fun ApiService.getCategories2(cultureId: Int): CategoryConfig? = getCategories(cultureId).body()?.result
suspend fun ApiService.getGemsCategoryProducts(searchProduct: String?, categoryId: Int, pageSize: Int, page: Int, currencyId: Int, languageId: Int) =
    getProductDetailList(searchProduct, categoryId, pageSize, page, currencyId, languageId)
/**
 * Of the eight arguments, the third is always true, the fifth 0 and the last false. The caller's
 * five values go, in order, to positions 1, 2, 4, 6 and 7.
 */
suspend fun ApiService.getPsychicDetailsByIdInModel(psychicId: Int, customerId: Int, categoryId: Int, source: String, moduleOfferId: Int) =
    getPsychicDetailsById(psychicId, customerId, true, categoryId, 0, source, moduleOfferId, false)
