/*
 * Connects the inflated product detail layout to a ProductDetailResult and copies the fields of
 * its gem model into text views. The static tables tell mapBindings where each view and the two
 * included layouts (toolbar and no_records_layout) sit in a 58-slot array. The private constructor
 * hands those slots to the superclass fields. setProductDetail and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits, fills texts
 * and visibilities when bit 0x4 or 0x8 is set, then runs the included bindings. The top sheet is
 * bound separately through bindTopSheet, which fails fast when a required child view is absent.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valmedor.model.response.GemsProductDetailModel;
import com.valmedor.model.response.ProductDetailResult;
import com.valmedor.util.DotsIndicators;

public class ActivityProductDetailsBindingImpl extends ActivityProductDetailsBinding {

    /**
     * Describes the layouts pulled in by include tags, sized to the same 58 slots that mapBindings
     * fills.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that have no binding tag to their slot in the bindings array: slot 21 and
     * slots 24 to 57 come from here, slots 22 and 23 from the includes, and the low slots from
     * tagged views.
     */
    public static final SparseIntArray viewIdIndices;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 0x8; bit 0x4 marks a new productDetail and bit 0x8 a full invalidate.
     */
    public long mDirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(58);
        // The root view in slot 0 includes the toolbar layout, whose binding lands in slot 22.
        includedLayouts.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {22},
            new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.toolbar});
        // The view in slot 1 includes no_records_layout, so that binding lands in slot 23 inside
        // that ConstraintLayout rather than directly under the root.
        includedLayouts.setIncludes(1,
            new String[] {"no_records_layout"},
            new int[] {23},
            new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.no_records_layout});
        viewIdIndices = new SparseIntArray();
        // topSheet gets slot 21, which the constructor converts with bindTopSheet instead of a
        // plain cast.
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.topSheet, 21);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_close, 24);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.barrier_1, 25);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.container, 26);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.constraintLayout, 27);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.images, 28);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.dots_indicator, 29);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.price, 30);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_availability, 31);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_rating_qty, 32);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_rating, 33);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.view_rating, 34);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_qty_sold, 35);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_lab_certificate, 36);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_lab_certification, 37);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.information, 38);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_weight_in_caret, 39);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_weight_in_ratti, 40);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_weight_in_grms, 41);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_color, 42);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_origin, 43);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_benefit, 44);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_quality, 45);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_shape, 46);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_mantra, 47);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_size, 48);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_certification, 49);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_treatment, 50);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.barrier, 51);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.detail, 52);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.webview_long_desc_grp, 53);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.guideline, 54);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.guideline1, 55);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.rlAddToCartContainer, 56);
        viewIdIndices.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_add_to_cart, 57);
    }

    public ActivityProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 58-element array using the view tags,
        // includedLayouts and viewIdIndices.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 58, includedLayouts, viewIdIndices));
    }
    private ActivityProductDetailsBindingImpl(View root, Object[] bindings) {
        // Passes null as the binding component to the superclass; each cast must match the view
        // type at that slot, so changing a slot number or a view's class throws ClassCastException
        // at construction.
        super(null, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (com.valmedor.util.DotsIndicators) bindings[29]
            , (androidx.viewpager.widget.ViewPager) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.valmedor.databinding.NoRecordsLayoutBinding) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (com.valmedor.databinding.ToolbarBinding) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , bindTopSheet(bindings[21])
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[34]
            , (android.webkit.WebView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clearing these tags removes the binding markers that mapBindings used to find the views.
        this.brandText.setTag(null);
        this.categoryText.setTag(null);
        this.colorText.setTag(null);
        this.contentLayout.setTag(null);
        this.dimensionText.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.discountText.setTag(null);
        // Register this binding as the parent of the included layouts.
        ViewDataBinding emptyStateBinding = this.noRecordLayout;
        if (emptyStateBinding != null) {
            setContainedBinding(emptyStateBinding);
        }
        this.footerText.setTag(null);
        ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        this.materialText.setTag(null);
        this.relatedList.setTag(null);
        this.reviewList.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.returnPolicyText.setTag(null);
        this.sellerText.setTag(null);
        this.stockText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.warrantyText.setTag(null);
        this.weightText.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // executeBindings with every bound view dirty.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Binds the top sheet view, or returns null when the layout has none.
     *
     * @throws NullPointerException if one of the sheet's required views is missing
     */
    private static ProductDetailTopBarSheetBinding bindTopSheet(Object bindings) {
        // A null slot means the layout has no top sheet, and the superclass receives null for it.
        if (bindings == null) return null;
        View sheet = (View) bindings;
        // id always holds the view being checked, so a failed lookup reports that view; checks run
        // in the order gemCaret, gemName, gemPrice, guideline7, ivGem and stop at the first
        // missing one.
        int id = com.valmedor.tarot.card.reading.numerology.R.id.gemCaret;
        // gemCaret and guideline7 are only checked for presence and are not passed to the binding.
        if (ViewBindings.findChildViewById(sheet, com.valmedor.tarot.card.reading.numerology.R.id.gemCaret) != null) {
            id = com.valmedor.tarot.card.reading.numerology.R.id.gemName;
            AppCompatTextView gemName = (AppCompatTextView) ViewBindings.findChildViewById(
                    sheet, com.valmedor.tarot.card.reading.numerology.R.id.gemName);
            if (gemName != null) {
                id = com.valmedor.tarot.card.reading.numerology.R.id.gemPrice;
                AppCompatTextView gemPrice = (AppCompatTextView) ViewBindings.findChildViewById(
                        sheet, com.valmedor.tarot.card.reading.numerology.R.id.gemPrice);
                if (gemPrice != null) {
                    id = com.valmedor.tarot.card.reading.numerology.R.id.guideline7;
                    if ((Guideline) ViewBindings.findChildViewById(sheet,
                            com.valmedor.tarot.card.reading.numerology.R.id.guideline7) != null) {
                        id = com.valmedor.tarot.card.reading.numerology.R.id.ivGem;
                        AppCompatImageView ivGem = (AppCompatImageView) ViewBindings.findChildViewById(
                                sheet, com.valmedor.tarot.card.reading.numerology.R.id.ivGem);
                        if (ivGem != null) {
                            // The sheet view itself must be a ConstraintLayout; it is passed both
                            // as the binding root and as the last argument.
                            ConstraintLayout sheetRoot = (ConstraintLayout) sheet;
                            return new ProductDetailTopBarSheetBinding(sheetRoot, gemName, gemPrice, ivGem,
                                    sheetRoot);
                        }
                    }
                }
            }
        }
        // Example: if gemPrice is missing, id still equals gemPrice here, so the message is
        // "Missing required view with ID: " followed by that resource's full name.
        String resourceName = sheet.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setProductDetail that lands after
        // this point sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductDetailResult productDetailVal = this.productDetail;
        // 0 is View.VISIBLE, so the lists and the four texts that share this value stay shown
        // unless the flag is set.
        int listVisibility = 0;
        String benefit = null;
        // 0xc covers bit 0x4 (setProductDetail) and bit 0x8 (invalidateAll); with neither set, no
        // view below is touched.
        long changedFlags = dirtyFlags & 0xcL;
        String certification;
        String color;
        String mantra;
        String weightInGrams;
        String weightInCarat;
        String weightInRatti;
        String name;
        String treatment;
        String size;
        String shape;
        String quality;
        String origin;
        if (changedFlags != 0L) {
            GemsProductDetailModel gemModel;
            boolean isFeesCalculated;
            // A null productDetail acts as an empty result, with no gem model and the flag false,
            // so every text becomes null except the three weights.
            if (productDetailVal != null) {
                gemModel = productDetailVal.getGemsProductDetailsModel();
                isFeesCalculated = productDetailVal.getShowOnlyGemstones();
            } else {
                gemModel = null;
                isFeesCalculated = false;
            }
            if (changedFlags != 0L) {
                // The branch taken is recorded only in the local copy of the flags; mDirtyFlags is
                // not changed.
                dirtyFlags |= isFeesCalculated ? 0x20L : 0x10L;
            }
            double gramsValue;
            double caratValue;
            double rattiValue;
            if (gemModel != null) {
                origin = gemModel.getOrigin();
                certification = gemModel.getCertification();
                mantra = gemModel.getMantra();
                quality = gemModel.getQuality();
                shape = gemModel.getShape();
                gramsValue = gemModel.getGram();
                caratValue = gemModel.getCaret();
                name = gemModel.getProductName();
                treatment = gemModel.getTreatment();
                rattiValue = gemModel.getRatti();
                size = gemModel.getDimension();
                benefit = gemModel.getBenefits();
                color = gemModel.getColour();
            } else {
                // Without a model the weights stay 0.0, so the weight views show "0.0" rather than
                // going blank.
                gramsValue = 0.0;
                color = null;
                certification = null;
                mantra = null;
                quality = null;
                shape = null;
                name = null;
                treatment = null;
                size = null;
                origin = null;
                caratValue = 0.0;
                rattiValue = 0.0;
            }
            // The lists are hidden while the result's flag is set.
            if (isFeesCalculated) {
                listVisibility = View.GONE;
            }
            // String.valueOf on a double keeps the decimal form: 2.5 gives "2.5", and 3.0 gives
            // "3.0", not "3".
            weightInGrams = String.valueOf(gramsValue);
            weightInCarat = String.valueOf(caratValue);
            weightInRatti = String.valueOf(rattiValue);
        } else {
            // Reached only when neither bit is set; these nulls are never written, because the
            // block below is skipped as well.
            name = null;
            color = null;
            certification = null;
            mantra = null;
            origin = null;
            quality = null;
            shape = null;
            size = null;
            treatment = null;
            weightInCarat = null;
            weightInGrams = null;
            weightInRatti = null;
        }
        // Each view receives the value assigned above, which does not follow the view's field
        // name: for example, brandText shows the benefits string, and titleText shows the carat
        // weight.
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.brandText, benefit);
            TextViewBindingAdapter.setText(this.categoryText, certification);
            TextViewBindingAdapter.setText(this.colorText, color);
            TextViewBindingAdapter.setText(this.dimensionText, mantra);
            TextViewBindingAdapter.setText(this.discountText, name);
            TextViewBindingAdapter.setText(this.footerText, origin);
            TextViewBindingAdapter.setText(this.materialText, quality);
            // The same visibility goes to both lists and to returnPolicyText, sellerText,
            // stockText and subtitleText.
            this.relatedList.setVisibility(listVisibility);
            this.reviewList.setVisibility(listVisibility);
            TextViewBindingAdapter.setText(this.oldPriceText, shape);
            TextViewBindingAdapter.setText(this.priceText, size);
            TextViewBindingAdapter.setText(this.quantityText, treatment);
            this.returnPolicyText.setVisibility(listVisibility);
            this.sellerText.setVisibility(listVisibility);
            this.stockText.setVisibility(listVisibility);
            this.subtitleText.setVisibility(listVisibility);
            TextViewBindingAdapter.setText(this.titleText, weightInCarat);
            TextViewBindingAdapter.setText(this.warrantyText, weightInGrams);
            TextViewBindingAdapter.setText(this.weightText, weightInRatti);
        }
        // Runs even when this binding had no dirty bits, so pending changes in the toolbar and
        // empty-state bindings are applied in the same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(noRecordLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then the included bindings; any one with pending work
            // makes the whole binding report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Both included bindings are dereferenced here and in invalidateAll without a null check,
        // so slots 22 and 23 must be filled by mapBindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (noRecordLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced by 0x8, which still falls
            // inside the 0xc mask and makes the next pass rebind every view.
            mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        noRecordLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setProductDetail(ProductDetailResult productDetail) {
        // The field is written before the dirty bit is set, so a pass that sees 0x4 reads the new
        // value; listeners of BR.productDetail are notified before the rebind is requested.
        this.productDetail = productDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.valmedor.BR.productDetail);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.productDetail is accepted, and any other id returns false; the cast throws
        // ClassCastException for a value of another type.
        if (com.valmedor.BR.productDetail == variableId) {
            setProductDetail((com.valmedor.model.response.ProductDetailResult) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
}
