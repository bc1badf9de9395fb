/*
 * Supplies one of two values on demand for the shopping-cart adapter, chosen by the kind fixed at
 * construction. Kind 0 reads the design-type JSON stored under GEMS_DESIGN_TYPES and parses it
 * with Gson. Any other kind returns a currency symbol based on the stored currency id.
 */
package app.callbacks3;

import com.google.gson.Gson;
import com.valmedor.gemsservice.adapter.ShoppingCartAdapter;
import com.valmedor.model.response.CdnGemsDesignTypeModel;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;

import kotlin.jvm.functions.Function0;

public final class ShoppingCartSupplier implements Function0 {
    public final ShoppingCartAdapter adapter;
    public final int kind;

    public ShoppingCartSupplier(ShoppingCartAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects parsing; every other value, including negative ones, falls through to the
        // currency branch.
        switch (kind) {
            case 0:
                // Stored design types, or null when they cannot be read or parsed
                CdnGemsDesignTypeModel model = null;
                ShoppingCartAdapter shoppingCartAdapter = adapter;
                // Any exception from reading or parsing is swallowed, so callers must be ready for
                // a null result.
                try {
                    model = (CdnGemsDesignTypeModel) new Gson().e(CdnGemsDesignTypeModel.class, new SharedPrefUtil(shoppingCartAdapter.context).getString("GEMS_DESIGN_TYPES"));
                } catch (Exception exception) {
                }
                return model;
            default:
                // Currency id 1 yields ₹; any other id yields $.
                return AppPref.getInt(adapter.context, "CURRENCY_ID") == 1 ? "₹" : "$";
        }
    }
}
