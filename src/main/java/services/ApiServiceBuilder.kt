package services

import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.viewModel.ApiViewModel

/**
 * Builds a service of type cls for baseUrl on the factory's auth-selecting client, with the
 * view model's context.
 */
object ApiServiceBuilder {
    @JvmStatic
    fun buildService(viewModel: ApiViewModel, factory: RetrofitFactory, baseUrl: String, cls: Class<*>): Any =
        factory.createRetrofit(viewModel.context, baseUrl).create(cls)
}
