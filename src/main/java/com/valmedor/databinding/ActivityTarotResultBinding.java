/*
 * Holds typed references to the views of the activity_tarot_result layout so callers can reach
 * them without findViewById lookups. The class is abstract, so a concrete subclass must find the
 * views and pass each one to the constructor, which stores it in a final field. Callers get an
 * instance from one of the static inflate overloads, which build a new view tree from the layout,
 * or from bind, which wraps a tree that already exists.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the tarot result screen: the result list, the floating chat/talk rows and the top experts list.
 */
public abstract class ActivityTarotResultBinding extends ViewDataBinding {
    public final RecyclerView listview;
    public final LinearLayout llChatWithAstroFloatingType;
    public final LinearLayout llTalkWithAstroFloatingType;
    /**
     * This is a binding object for another layout, not a View, so its views are reached through
     * this field's own members.
     */
    public final LayoutTopExpertsListBinding layoutTopExperts;
    public final LinearLayout llContent;
    public final RelativeLayout rlChatBanner;
    public final TextView tvChatMsg;
    public final TextView txtLiveChat;

    public ActivityTarotResultBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView listview, LinearLayout llChatWithAstroFloatingType, LinearLayout llTalkWithAstroFloatingType, LayoutTopExpertsListBinding layoutTopExperts, LinearLayout llContent, RelativeLayout rlChatBanner, TextView tvChatMsg, TextView txtLiveChat) {
        // The 0 is the local field count passed to ViewDataBinding, so this binding registers no
        // observers for data variables.
        super(_bindingComponent, _root, 0);
        this.listview = listview;
        this.llChatWithAstroFloatingType = llChatWithAstroFloatingType;
        this.llTalkWithAstroFloatingType = llTalkWithAstroFloatingType;
        this.layoutTopExperts = layoutTopExperts;
        this.llContent = llContent;
        this.rlChatBanner = rlChatBanner;
        this.tvChatMsg = tvChatMsg;
        this.txtLiveChat = txtLiveChat;
    }

    public static ActivityTarotResultBinding inflate(LayoutInflater inflater) {
        // With a null root and attachToRoot false, the new tree stays detached and the root
        // element's layout_* attributes have no parent to be resolved against.
        return inflate(inflater, null, false);
    }

    public static ActivityTarotResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and creates the binding with the app-wide default
        // DataBindingComponent, which stays null unless one has been set.
        return ViewDataBinding.<ActivityTarotResultBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_tarot_result, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTarotResultBinding bind(View view) {
        // The layout id tells the data binding library which binding class to build for view, and
        // the cast expects that class to be this type.
        return (ActivityTarotResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_tarot_result);
    }
}
