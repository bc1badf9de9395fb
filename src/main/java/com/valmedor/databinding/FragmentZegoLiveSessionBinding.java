/*
 * Plain view binding for the fragment_zego_live_session layout. inflate loads the layout and
 * passes its root to bind. bind looks up every required child by id in a fixed order, wraps five
 * sub-layouts in their own binding classes, and passes everything to the constructor as one
 * positional argument list. The first id that cannot be found ends the lookups and becomes a
 * NullPointerException naming that id, so a returned object has all 66 non-root fields built from
 * views that were found. The object only holds references; it keeps no other state and needs no
 * call order beyond creation through inflate or bind.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.anytimeastro.livesessions.databinding.BottomSheetConnectedDailogBinding;
import com.anytimeastro.livesessions.databinding.BottomSheetWaitlistDailogBinding;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentZegoLiveSessionBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts it to RelativeLayout, so the layout's root must be one.
     */
    public final RelativeLayout rootView;
    /**
     * Binding for an included sub-layout, built by its own bind from the view found under
     * send_gift_sheet; connectedSheet, waitingConnectionLayout, sankalpSheet and waitlistSheet
     * follow the same pattern.
     */
    public final BottomSheetSendGiftBinding sendGiftSheet;
    /**
     * Its type is an imported binding class from another package, so that class must provide the
     * static bind(View) that this method calls.
     */
    public final BottomSheetConnectedDailogBinding connectedSheet;
    /**
     * Held as a plain View, so any view type under the separator id satisfies bind.
     */
    public final View separator;
    /**
     * The lookup's generic result is cast to this type on assignment, so a different widget under
     * et_bet fails with ClassCastException, not with the missing-view error.
     */
    public final AppCompatEditText etBet;
    /**
     * The two TextureView and FrameLayout pairs keep numbered names, and each number matches its
     * id: texture_view1, frame_layout1 and so on.
     */
    public final TextureView textureView1;
    public final FrameLayout frameLayout1;
    public final TextureView textureView2;
    public final FrameLayout frameLayout2;
    /**
     * Twenty ShapeableImageView fields are numbered 1 to 20 to match image_view1 to image_view20;
     * animationView1 sits between 16 and 17 both here and in the constructor.
     */
    public final ShapeableImageView imageView1;
    public final ShapeableImageView imageView2;
    public final ShapeableImageView imageView3;
    public final ShapeableImageView imageView4;
    public final ShapeableImageView imageView5;
    public final ShapeableImageView imageView6;
    public final ShapeableImageView imageView7;
    public final ShapeableImageView imageView8;
    public final ShapeableImageView imageView9;
    public final ShapeableImageView imageView10;
    public final ShapeableImageView imageView11;
    public final ShapeableImageView imageView12;
    public final ShapeableImageView imageView13;
    public final ShapeableImageView imageView14;
    public final ShapeableImageView imageView15;
    public final ShapeableImageView imageView16;
    /**
     * One of three LottieAnimationView fields, numbered to match animation_view1 to
     * animation_view3.
     */
    public final LottieAnimationView animationView1;
    public final ShapeableImageView imageView17;
    public final ShapeableImageView imageView18;
    public final ShapeableImageView imageView19;
    public final ShapeableImageView imageView20;
    public final LottieAnimationView animationView2;
    /**
     * Eight LinearLayout and seven RelativeLayout fields are kept as found, numbered after their
     * ids.
     */
    public final LinearLayout linearLayout1;
    public final RelativeLayout relativeLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    /**
     * Built from the view under waiting_connection_layout; bind has no catch, so any exception
     * from WaitingConnectionLayoutBinding.bind propagates out of it.
     */
    public final WaitingConnectionLayoutBinding waitingConnectionLayout;
    public final LinearLayout linearLayout7;
    public final LottieAnimationView animationView3;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final LinearLayout linearLayout8;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final FrameLayout frameLayout3;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    /**
     * Two RecyclerViews; bind sets no adapter or layout manager on them, so callers must attach
     * those.
     */
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final BottomSheetSankalpBinding sankalpSheet;
    /**
     * Text fields 1 to 14 are AppCompatTextView except textView6 and textView7, which are plain
     * TextView; changing a widget type in the layout means changing the field, parameter and local
     * type together.
     */
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final AppCompatTextView textView8;
    public final AppCompatTextView textView9;
    public final AppCompatTextView textView10;
    public final AppCompatTextView textView11;
    public final AppCompatTextView textView12;
    public final AppCompatTextView textView13;
    public final AppCompatTextView textView14;
    /**
     * Last constructor argument; bind builds it from waitlist_sheet as its final lookup.
     */
    public final BottomSheetWaitlistDailogBinding waitlistSheet;

    /**
     * Arguments are positional and many share a type, so swapping two of the same type, such as
     * imageView3 and imageView4, still compiles but wires the wrong view; this order must match
     * the call at the end of bind.
     */
    public FragmentZegoLiveSessionBinding(RelativeLayout rootView, BottomSheetSendGiftBinding sendGiftSheet,
            BottomSheetConnectedDailogBinding connectedSheet, View separator, AppCompatEditText etBet,
            TextureView textureView1, FrameLayout frameLayout1, TextureView textureView2, FrameLayout frameLayout2,
            ShapeableImageView imageView1, ShapeableImageView imageView2, ShapeableImageView imageView3,
            ShapeableImageView imageView4, ShapeableImageView imageView5, ShapeableImageView imageView6,
            ShapeableImageView imageView7, ShapeableImageView imageView8, ShapeableImageView imageView9,
            ShapeableImageView imageView10, ShapeableImageView imageView11, ShapeableImageView imageView12,
            ShapeableImageView imageView13, ShapeableImageView imageView14, ShapeableImageView imageView15,
            ShapeableImageView imageView16, LottieAnimationView animationView1, ShapeableImageView imageView17,
            ShapeableImageView imageView18, ShapeableImageView imageView19, ShapeableImageView imageView20,
            LottieAnimationView animationView2, LinearLayout linearLayout1, RelativeLayout relativeLayout1,
            LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
            LinearLayout linearLayout5, LinearLayout linearLayout6, WaitingConnectionLayoutBinding waitingConnectionLayout,
            LinearLayout linearLayout7, LottieAnimationView animationView3, RelativeLayout relativeLayout2,
            RelativeLayout relativeLayout3, LinearLayout linearLayout8, RelativeLayout relativeLayout4,
            RelativeLayout relativeLayout5, FrameLayout frameLayout3, RelativeLayout relativeLayout6,
            RelativeLayout relativeLayout7, RecyclerView recyclerView1, RecyclerView recyclerView2,
            BottomSheetSankalpBinding sankalpSheet, AppCompatTextView textView1, AppCompatTextView textView2,
            AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, TextView textView6,
            TextView textView7, AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10,
            AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13,
            AppCompatTextView textView14, BottomSheetWaitlistDailogBinding waitlistSheet) {
        // Each parameter is stored without a null check, so non-null views are guaranteed only
        // when the object is built through bind.
        this.rootView = rootView;
        this.sendGiftSheet = sendGiftSheet;
        this.connectedSheet = connectedSheet;
        this.separator = separator;
        this.etBet = etBet;
        this.textureView1 = textureView1;
        this.frameLayout1 = frameLayout1;
        this.textureView2 = textureView2;
        this.frameLayout2 = frameLayout2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.animationView1 = animationView1;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.animationView2 = animationView2;
        this.linearLayout1 = linearLayout1;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.waitingConnectionLayout = waitingConnectionLayout;
        this.linearLayout7 = linearLayout7;
        this.animationView3 = animationView3;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.linearLayout8 = linearLayout8;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.frameLayout3 = frameLayout3;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.sankalpSheet = sankalpSheet;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.waitlistSheet = waitlistSheet;
    }

    @Override
    public final View getRoot() {
        // Returns the RelativeLayout root, the view to hand to the host as content.
        return rootView;
    }

    public static FragmentZegoLiveSessionBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the root is built without parent layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    public static FragmentZegoLiveSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only informs layout params here. The root is added to it below
        // only when attachToParent is true, and a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_zego_live_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if an id is missing the exception is thrown with the root
        // already added to the parent.
        return bind(root);
    }

    public static FragmentZegoLiveSessionBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was not
        // found.
        int id;
        // Labelled block: every lookup that returns null breaks out of it, skipping the return and
        // reaching the throw below.
        missingId: {
            id = com.valmedor.tarot.card.reading.numerology.R.id.send_gift_sheet;
            // The sheet is looked up as a plain View and wrapped only after the null check, so a
            // missing sheet reports its own id instead of failing inside the nested bind.
            View sendGiftSheet = ViewBindings.findChildViewById(rootView, id);
            if (sendGiftSheet == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates out of this method, ending the lookups
            // before later ids are checked.
            BottomSheetSendGiftBinding sendGiftSheet_binding = BottomSheetSendGiftBinding.bind(sendGiftSheet);

            // Order decides which missing id is reported first: if both send_gift_sheet and
            // connected_sheet were absent, the error names send_gift_sheet.
            id = com.valmedor.tarot.card.reading.numerology.R.id.connected_sheet;
            View connectedSheet = ViewBindings.findChildViewById(rootView, id);
            if (connectedSheet == null) {
                break missingId;
            }
            BottomSheetConnectedDailogBinding connectedSheet_binding = BottomSheetConnectedDailogBinding.bind(connectedSheet);

            id = com.valmedor.tarot.card.reading.numerology.R.id.separator;
            // A lookup typed only as View needs no narrower cast, so only absence can fail here.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // Each required view follows the same three steps: set id, look up, break on null.
            // Adding one means a new block where its error priority should be, plus a field, a
            // constructor parameter and an argument in matching positions.
            id = com.valmedor.tarot.card.reading.numerology.R.id.et_bet;
            AppCompatEditText etBet = ViewBindings.findChildViewById(rootView, id);
            if (etBet == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.texture_view1;
            // The texture views are kept as found; nothing here sets a surface listener on them.
            TextureView textureView1 = ViewBindings.findChildViewById(rootView, id);
            if (textureView1 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.frame_layout1;
            FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout1 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.texture_view2;
            TextureView textureView2 = ViewBindings.findChildViewById(rootView, id);
            if (textureView2 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.frame_layout2;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view1;
            // Image lookups run 1 to 16 in id order, then animation_view1, then 17 to 20. A gap
            // stops the lookups at that point: if image_view9 is missing, id equals image_view9 at
            // the throw.
            ShapeableImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view2;
            ShapeableImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view3;
            ShapeableImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view4;
            ShapeableImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view5;
            ShapeableImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view6;
            ShapeableImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view7;
            ShapeableImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view8;
            ShapeableImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view9;
            ShapeableImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view10;
            ShapeableImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view11;
            ShapeableImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view12;
            ShapeableImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view13;
            ShapeableImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view14;
            ShapeableImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view15;
            ShapeableImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
            if (imageView15 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view16;
            ShapeableImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.animation_view1;
            // Lottie views are only located here; this method does not start or configure their
            // animation.
            LottieAnimationView animationView1 = ViewBindings.findChildViewById(rootView, id);
            if (animationView1 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view17;
            ShapeableImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view18;
            ShapeableImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
            if (imageView18 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view19;
            ShapeableImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.image_view20;
            ShapeableImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
            if (imageView20 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.animation_view2;
            LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
            if (animationView2 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.linear_layout1;
            // Container lookups from here to relative_layout7 request concrete types, so each id
            // must name a widget of exactly that class or a subclass.
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.relative_layout1;
            // relative_layout1 is checked between linear_layout1 and linear_layout2, following
            // field order rather than grouping by type.
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.linear_layout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.linear_layout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.linear_layout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.linear_layout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.linear_layout6;
            LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.waiting_connection_layout;
            // Wrapped only after its null check, so a missing waiting_connection_layout reports
            // that id rather than failing inside the nested bind.
            View waitingConnectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (waitingConnectionLayout == null) {
                break missingId;
            }
            WaitingConnectionLayoutBinding waitingConnectionLayout_binding = WaitingConnectionLayoutBinding.bind(waitingConnectionLayout);

            id = com.valmedor.tarot.card.reading.numerology.R.id.linear_layout7;
            LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.animation_view3;
            LottieAnimationView animationView3 = ViewBindings.findChildViewById(rootView, id);
            if (animationView3 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.relative_layout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.relative_layout3;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.linear_layout8;
            LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout8 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.relative_layout4;
            RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.relative_layout5;
            RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.frame_layout3;
            FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout3 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.relative_layout6;
            RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout6 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.relative_layout7;
            RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout7 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.recycler_view1;
            // The lists are checked before any text view, so a layout missing both recycler_view1
            // and text_view1 reports recycler_view1.
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.recycler_view2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.sankalp_sheet;
            // BottomSheetSankalpBinding is not imported, so it lives in this package, unlike the
            // connected and waitlist sheet bindings.
            View sankalpSheet = ViewBindings.findChildViewById(rootView, id);
            if (sankalpSheet == null) {
                break missingId;
            }
            BottomSheetSankalpBinding sankalpSheet_binding = BottomSheetSankalpBinding.bind(sankalpSheet);

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view1;
            // Fourteen text lookups follow in number order, each with the same null check; the
            // declared local type decides the cast, so it must match the layout's widget class.
            AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view5;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view6;
            // A plain TextView target also accepts an AppCompatTextView, since that class extends
            // TextView, but not the reverse.
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view8;
            AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view9;
            AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view10;
            AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view11;
            AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view12;
            AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view13;
            AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.text_view14;
            AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.waitlist_sheet;
            // The last lookup: only when it succeeds has every required id been found.
            View waitlistSheet = ViewBindings.findChildViewById(rootView, id);
            if (waitlistSheet == null) {
                break missingId;
            }
            BottomSheetWaitlistDailogBinding waitlistSheet_binding = BottomSheetWaitlistDailogBinding.bind(waitlistSheet);

            // Passes the wrapped bindings, not the raw sheet views, and follows the constructor's
            // parameter order exactly.
            return new FragmentZegoLiveSessionBinding((RelativeLayout) rootView, sendGiftSheet_binding, connectedSheet_binding, separator, etBet, textureView1, frameLayout1, textureView2, frameLayout2, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, animationView1, imageView17, imageView18, imageView19, imageView20, animationView2, linearLayout1, relativeLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, waitingConnectionLayout_binding, linearLayout7, animationView3, relativeLayout2, relativeLayout3, linearLayout8, relativeLayout4, relativeLayout5, frameLayout3, relativeLayout6, relativeLayout7, recyclerView1, recyclerView2, sankalpSheet_binding, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, waitlistSheet_binding);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the name ends in id/et_bet when et_bet was missing, and it
        // throws Resources.NotFoundException for an id unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the missing view, so callers cannot tell it apart from
        // other null errors by type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
