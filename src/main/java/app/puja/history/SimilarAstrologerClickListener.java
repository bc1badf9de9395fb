/*
 * Click listener that hands a tap on a similar-list row to the adapter's handleChatClick, passing
 * the holder captured at construction rather than the clicked view.
 */
package app.puja.history;

import android.view.View;

import com.valmedor.adapter.PsySimilarAstrologersAdapter;
import com.valmedor.adapter.PsySimilarAstrologersViewHolder;

public final class SimilarAstrologerClickListener implements View.OnClickListener {
    public final int kind;
    public final PsySimilarAstrologersAdapter adapter;
    public final PsySimilarAstrologersViewHolder holder;

    public SimilarAstrologerClickListener(PsySimilarAstrologersAdapter psySimilarAstrologersAdapter, PsySimilarAstrologersViewHolder psySimilarAstrologersViewHolder, int kind) {
        this.kind = kind;
        this.adapter = psySimilarAstrologersAdapter;
        this.holder = psySimilarAstrologersViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // All three branches are identical, so any kind gives the same result. Note the
        // constructor argument order (adapter, holder, kind), which differs from
        // RecommendedAstrologerClickListener.
        switch (this.kind) {
            case 0:
                this.adapter.handleChatClick(this.holder);
                return;
            case 1:
                this.adapter.handleChatClick(this.holder);
                return;
            default:
                this.adapter.handleChatClick(this.holder);
                return;
        }
    }
}
