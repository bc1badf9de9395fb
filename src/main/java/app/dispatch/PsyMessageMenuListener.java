package app.dispatch;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.valmedor.activities.PsyMessagesActivity;
import com.valmedor.interfaces.MessageReportListener;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.ui.PsyMessagesAdapter;

// Serves either as a side sheet accessibility command or as a message popup menu listener
public final class PsyMessageMenuListener implements AccessibilityViewCommand, PopupMenu.OnMenuItemClickListener {
    public final Object target;
    public final int messagePosition;

    /**
     * target is a SideSheetBehavior for the accessibility command and a PsyMessagesAdapter for the
     * menu; each method casts it, so the wrong pairing throws ClassCastException.
     */
    public PsyMessageMenuListener(Object target, int messagePosition) {
        this.target = target;
        this.messagePosition = messagePosition;
    }

    @Override
    public boolean a(View view) {
        int i = SideSheetBehavior.f0;
        SideSheetBehavior behavior = (SideSheetBehavior) target;
        behavior.w(messagePosition);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        PsyMessagesAdapter adapter = (PsyMessagesAdapter) target;
        final int position = messagePosition;
        final MessageReportListener listener = adapter.reportListener;
        // Report passes true and block passes false to the same method; other items are ignored
        // but still counted as handled.
        if (item.getItemId() == R.id.report) {
            ((PsyMessagesActivity) listener).reportOrBlockMessage(position, true);
        } else if (item.getItemId() == R.id.block) {
            ((PsyMessagesActivity) listener).reportOrBlockMessage(position, false);
        }
        return true;
    }
}
