/*
 * Opens the AstroRemedyFrag screen when a view is clicked, using the RecentSearchActivity given at
 * construction as the context. The type chosen at construction decides which puja kind goes into
 * the "puja_action" extra.
 */
package com.valmedor.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmedor.model.enums.PujaTypeEnum;
import com.valmedor.puja.AstroRemedyFrag;

public final class AstroRemedyLauncher implements View.OnClickListener {

    public final int type;

    public final RecentSearchActivity activity;

    public AstroRemedyLauncher(RecentSearchActivity recentSearchActivity, int type) {
        this.type = type;
        this.activity = recentSearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        // Type 0 sends the VIP value; every other type, for example 1, sends the Group value.
        switch (this.type) {
            case 0:
                context.startActivity(new Intent(context, AstroRemedyFrag.class).putExtra("puja_action", PujaTypeEnum.VIP.getValue()));
                return;
            default:
                context.startActivity(new Intent(context, AstroRemedyFrag.class).putExtra("puja_action", PujaTypeEnum.Group.getValue()));
                return;
        }
    }
}
