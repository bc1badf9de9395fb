/*
 * Forwards a click in a chat message row to the adapter's listeners as onItemAction, passing the
 * text of a button in the holder's binding. Action 0 passes the reading-type button's text, and
 * any other action passes the plain button's text. The text is read at click time, so it matches
 * what the row shows when tapped.
 */
package askquestion.listeners;

import android.view.View;

import com.valmedor.askaquestion.adapter.ChatMsgAdapterBinding;
import com.valmedor.askaquestion.adapter.Listeners;

public final class ChatMessageClickListener implements View.OnClickListener {
  public final int action;
  public final ChatMsgAdapterBinding binding;
  public final ChatMsgAdapterBinding.ViewHolder holder;

  public ChatMessageClickListener(ChatMsgAdapterBinding binding, ChatMsgAdapterBinding.ViewHolder holder, int action) {
    this.action = action;
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        {
          ChatMsgAdapterBinding adapter = this.binding;
          adapter.getListeners().onItemAction(this.holder.getBinding().btnTypeReading.getText().toString());
          return;
        }
      default:
        {
          ChatMsgAdapterBinding adapter = this.binding;
          adapter.getListeners().onItemAction(this.holder.getBinding().btn.getText().toString());
          return;
        }
    }
  }
}
