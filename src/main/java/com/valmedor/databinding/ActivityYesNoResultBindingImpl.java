/*
 * Binds the yes/no result screen's layout and routes one click back to the screen. The constructor
 * maps the view tree into a 20-slot array using the static include and id tables. It then checks
 * the three ad includes and registers the toolbar include as a child binding. invalidateAll sets
 * dirty bit 0x2, and executeBindings reacts to that bit by attaching mCallback1 to noLayout before
 * running the toolbar's own bindings. A tap on noLayout arrives in _internalCallbackOnClick, which
 * uses the YesNoResult given through setResult or setVariable to open a URL stored in shared
 * preferences, or shows a connection toast.
 */
package com.valmedor.databinding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.generated.callback.OnClickListener;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoResult;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;

public class ActivityYesNoResultBindingImpl extends ActivityYesNoResultBinding implements OnClickListener.Listener {

    /**
     * Declares one include: the root (slot 0) contains the toolbar layout, and its binding lands
     * in slot 7 of the 20-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives these view ids fixed slots 8 to 19 so mapBindings can store them; the indices must
     * stay below the 20 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    // views
    public final ToolbarBinding mboundView0;
    /**
     * Built once with source id 1, so every click on noLayout reaches _internalCallbackOnClick
     * with that id.
     */
    public final OnClickListener mCallback1;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        // The size 20 must match the slot count given to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
            0,
            new String[] {"toolbar"},
            new int[] {7},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 8);
        sViewsWithIds.put(R.id.rlChatBanner, 9);
        sViewsWithIds.put(R.id.tvChatMsg, 10);
        sViewsWithIds.put(R.id.rlLiveChat, 11);
        sViewsWithIds.put(R.id.txtLiveChat, 12);
        sViewsWithIds.put(R.id.imgSmiley, 13);
        sViewsWithIds.put(R.id.img_card_yn, 14);
        sViewsWithIds.put(R.id.tarot_text_yn, 15);
        sViewsWithIds.put(R.id.tarot_text_answer, 16);
        sViewsWithIds.put(R.id.tv_webview, 17);
        sViewsWithIds.put(R.id.tarot_linking, 18);
        sViewsWithIds.put(R.id.llAdViewOne, 19);
    }

    public ActivityYesNoResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor reads by index.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Slot use: 0 is the root, 1 the card, 2 and 3 the yes and no layouts, 4 to 6 the ad includes,
     * 7 the toolbar, and 9 the chat banner row.
     */
    private ActivityYesNoResultBindingImpl(View root, Object[] bindings) {
        super(null, root,
            (LinearLayout) bindings[2],
            (LinearLayout) bindings[3],
            (RelativeLayout) bindings[9]);
        // Clears the tags these views carried for slot lookup, so later getTag calls on them
        // return null.
        this.yesLayout.setTag(null);
        this.noLayout.setTag(null);
        this.mboundView0 = (ToolbarBinding) bindings[7];
        // Registering the toolbar binding makes it rebind with this one; the step is skipped when
        // slot 7 came back null.
        if (this.mboundView0 != null) {
            setContainedBinding(this.mboundView0);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ((CardView) bindings[1]).setTag(null);
        // The bind calls only validate the ad includes and throw if a required child is missing;
        // their results are not kept.
        Object nativeAdView = bindings[4];
        if (nativeAdView != null) {
            NativeAdFullFrameViewBinding.bind((View) nativeAdView);
        }
        Object rectangleAdView = bindings[5];
        if (rectangleAdView != null) {
            CommonAddRectangle3Binding.bind((View) rectangleAdView);
        }
        // the included Dasha ad layout must contain its image and label views
        Object dashaAdObject = bindings[6];
        // The break exits only when both children are found. Otherwise id still holds the first
        // missing one: if imgDashaNative exists but tv_adsssss does not, the message names
        // tv_adsssss.
        dashaAdBound: {
            if (dashaAdObject != null) {
                View dashaAdView = (View) dashaAdObject;
                int id = R.id.imgDashaNative;
                if (ViewBindings.findChildViewById(dashaAdView, id) != null) {
                    id = R.id.tv_adsssss;
                    if (ViewBindings.findChildViewById(dashaAdView, id) != null) {
                        break dashaAdBound;
                    }
                }
                String missingId = dashaAdView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Tags the root with this binding so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called last so that the first binding pass attaches the click listener after every field
        // is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, and it gates attaching the click
            // listener.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so both bindings rebind on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding's own flags are nonzero or the toolbar still has
            // bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock, so bits set by another
        // thread during binding wait for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // setResult sets no flag here, so a new result does not reattach the listener; the
        // listener reads mResult only when a click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.noLayout.setOnClickListener(mCallback1);
        }
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Reads mResult once into a local. A null result ignores the click, and sourceId is unused
        // because only callback 1 exists.
        YesNoResult result = mResult;
        if (result != null) {
            YesNoResult activity = result.activity;
            // The URL opens only when the network check passes; otherwise the
            // internet_con_toast_msg string is shown as a short toast.
            if (TarotUtils.Companion.isNetworkAvailable(activity)) {
                if (TarotUtils.Companion.isNetworkAvailable(result.activity)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The target comes from the "YesNo_Dasha_cam_url" preference key and is passed
                    // to Uri.parse as stored.
                    intent.setData(Uri.parse(SharedPrefUtil.getInstance(result.activity).getString("YesNo_Dasha_cam_url")));
                    result.startActivity(intent);
                } else {
                    Toast.makeText(result.activity, "" + result.getResources().getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(result.activity, "" + result.getResources().getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setResult(com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoResult result) {
        this.mResult = result;
        // Notifies observers of BR.result before scheduling a rebind.
        notifyPropertyChanged(com.valmedor.BR.result);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.valmedor.BR.result == variableId) {
            // Unlike setResult, this path stores the result without notifying property observers;
            // any other variable id returns false.
            this.mResult = (com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoResult) variable;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
