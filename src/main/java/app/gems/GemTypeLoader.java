/*
 * Parses a gem catalogue list from the view model's config string. Kind 0 reads the key
 * GEMS_DESIGN_TYPES into a design-type model, and any other kind reads GEMS_METAL_TYPES into a
 * metal-type model. Each invoke builds a new Gson and parses again, so nothing is cached, and
 * callers must handle a null result.
 */
package app.gems;

import com.google.gson.Gson;
import com.valmedor.gemsservice.GemProductDetailViewModel;
import com.valmedor.model.response.CdnGemsDesignTypeModel;
import com.valmedor.model.response.CdnGemsMetalTypeModel;

import kotlin.jvm.functions.Function0;

public final class GemTypeLoader implements Function0 {
    public final int kind;
    public final GemProductDetailViewModel viewModel;

    public GemTypeLoader(GemProductDetailViewModel gemProductDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = gemProductDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CdnGemsDesignTypeModel model = null;
                try {
                    // Gson also returns null without throwing when the config string itself is
                    // null, so a null result does not always mean an exception occurred.
                    model = new Gson()
                            .fromJson(this.viewModel.config.getString("GEMS_DESIGN_TYPES"), CdnGemsDesignTypeModel.class);
                } catch (Exception e) {
                    // a missing or malformed value yields null
                }
                return model;
            }
            default: {
                CdnGemsMetalTypeModel model = null;
                try {
                    model = new Gson()
                            .fromJson(this.viewModel.config.getString("GEMS_METAL_TYPES"), CdnGemsMetalTypeModel.class);
                } catch (Exception e) {
                    // a missing or malformed value yields null
                }
                return model;
            }
        }
    }
}
