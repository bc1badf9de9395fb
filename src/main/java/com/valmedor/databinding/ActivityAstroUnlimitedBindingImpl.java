/*
 * Binds the unlimited-plan screen: mapBindings fills a 9-slot array, and the constructor casts it
 * into views and creates four click listeners with ids 1 to 4. executeBindings attaches those
 * listeners when dirty bit 2 is set. _internalCallbackOnClick dispatches on the id to start a
 * purchase, open the privacy or EULA page (when the network is available) or go back. Every action
 * goes through the activity supplied by setVariable.
 */
package com.valmedor.databinding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.generated.callback.OnClickListener;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adfree.AstroUnlimitedActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;

public class ActivityAstroUnlimitedBindingImpl extends ActivityAstroUnlimitedBinding implements OnClickListener.Listener {

    /**
     * Only slots 5, 7 and 8 are looked up by id here; the other slots are found through the
     * layout's binding tags during mapping.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.progress_lay, 5);
        VIEW_ID_MAP.put(R.id.txtOfferMsg, 7);
        VIEW_ID_MAP.put(R.id.txtBottomPrice, 8);
    }
    /**
     * Starts with every bit set; invalidateAll replaces it with 2, the bit that makes
     * executeBindings attach the four listeners.
     */
    public long dirtyFlags = -1L;
    public final TextView privacyPolicyText;
    public final TextView eulaText;
    /**
     * The ids passed to these listeners (1 purchase, 2 privacy, 3 EULA, 4 back) are the case
     * labels in _internalCallbackOnClick, so the two must stay in step.
     */
    public final OnClickListener purchaseClickListener;
    public final OnClickListener privacyClickListener;
    public final OnClickListener backClickListener;
    public final OnClickListener eulaClickListener;
    public ActivityAstroUnlimitedBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The null include table means this layout has no nested data bindings.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_ID_MAP));
    }

    /**
     * Slots 4, 1 and 7 become the parent's back button, title and price views. The progress and
     * payment-failure layouts in slots 5 and 6 are bound only if present.
     */
    private ActivityAstroUnlimitedBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (AppCompatImageView) objects[4], (TextView) objects[1], (TextView) objects[7]);
        Object progressLay = objects[5];
        if (progressLay != null) {
            ProgressLayBinding.bind((View) progressLay);
        }
        // Only checked for its expected type.
        TextView bottomPriceText = (TextView) objects[8];
        this.backButton.setTag(null);
        ((RelativeLayout) objects[0]).setTag(null);
        Object paymentFail = objects[6];
        if (paymentFail != null) {
            BottomLinePaymentFailBinding.bind((View) paymentFail);
        }
        // The privacy and EULA views are stored in this class rather than the parent, and their
        // binding tags are cleared like the other views.
        this.privacyPolicyText = (TextView) objects[2];
        this.privacyPolicyText.setTag(null);
        this.eulaText = (TextView) objects[3];
        this.eulaText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        this.purchaseClickListener = new OnClickListener(this, 1);
        this.privacyClickListener = new OnClickListener(this, 2);
        this.backClickListener = new OnClickListener(this, 4);
        this.eulaClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }
    /**
     * With no nested bindings, pending work is only this binding's own flag.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the one executeBindings tests before attaching listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        // Reads and resets the flags under the lock; for example after invalidateAll j is 2, so 2
        // & 2 is non-zero and all four listeners are attached, while a pass triggered only by
        // setVariable sees 0 and attaches nothing.
        long j;
        synchronized(this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if((j & 2) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.privacyPolicyText.setOnClickListener(this.privacyClickListener);
            this.eulaText.setOnClickListener(this.eulaClickListener);
            this.titleText.setOnClickListener(this.purchaseClickListener);
        }
    }
    /**
     * Dispatches on the listener id given at construction; each case first checks that the
     * activity variable has been set.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View callbackArg) {
        Toast makeText;
        Intent intent;
        AstroUnlimitedActivity astroUnlimitedActivity;
        switch(i) {
            case 1:
                if(this.activity != null) {
                    this.activity.startPurchase();
                }
                break;
            case 2:
                astroUnlimitedActivity = this.activity;
                if(astroUnlimitedActivity != null) {
                    AstroUnlimitedActivity hostActivity = astroUnlimitedActivity.activity;
                    TarotUtils.Companion.getClass();
                    // Opens the page in an external viewer only when the network check passes;
                    // otherwise a toast shows the no-connection message, with duration 0 meaning
                    // Toast.LENGTH_SHORT.
                    if(TarotUtils.Companion.isNetworkAvailable(hostActivity)) {
                        intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://www.reading-app.example/privacy-policy/"));
                        astroUnlimitedActivity.startActivity(intent);
                    } else {
                        makeText = Toast.makeText(astroUnlimitedActivity.activity, "" + astroUnlimitedActivity.getResources().getString(R.string.internet_con_toast_msg), 0);
                        makeText.show();
                    }
                }
                break;
            case 3:
                astroUnlimitedActivity = this.activity;
                if(astroUnlimitedActivity != null) {
                    AstroUnlimitedActivity hostActivity = astroUnlimitedActivity.activity;
                    TarotUtils.Companion.getClass();
                    if(TarotUtils.Companion.isNetworkAvailable(hostActivity)) {
                        intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://www.reading-app.example/eula/"));
                        astroUnlimitedActivity.startActivity(intent);
                    } else {
                        makeText = Toast.makeText(astroUnlimitedActivity.activity, "" + astroUnlimitedActivity.getResources().getString(R.string.internet_con_toast_msg), 0);
                        makeText.show();
                    }
                }
                break;
            case 4:
                if(this.activity != null) {
                    this.activity.onBackPressed();
                }
                break;
        }
    }

    /**
     * Only BR.activity is accepted; the cast fails with ClassCastException if a different type is
     * passed for that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.valmedor.BR.activity == variableId) {
            this.activity = (com.valmedor.valmedor.adfree.AstroUnlimitedActivity) variable;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
