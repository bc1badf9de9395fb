/*
 * Lists the user's saved payment cards as selectable rows, each with brand, last four digits,
 * expiry, a radio button and a delete icon. Row selection is tied to a static new-card radio
 * button in NewChatActivity and to that activity's add-card layout, so a saved card and the
 * new-card option are not both left checked. The chosen card's id, or an empty string for a new
 * card, goes to the ItemClickListener. The delete icon opens a confirmation dialog whose confirm
 * button asks the activity to delete that card by id.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.awschat.model.payintent.Item;
import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ItemClickListener;

import java.util.ArrayList;

public class NewChatStripeSaveCardListAdapter extends RecyclerView.Adapter<NewChatStripeSaveCardListAdapter.MyViewHolder> {
    private static final String TAG = "NewChatStripeSaveCardListAdapter";
    ItemClickListener itemClickListener;
    NewChatActivity newChatActivity;
    private Dialog dialog;
    private Context context;
    private ArrayList<Item> arrayList = new ArrayList<>();
    /**
     * Time of the previous multipleClicked call, in SystemClock.elapsedRealtime milliseconds; it
     * stays 0 until the first call, so that call measures against time since boot.
     */
    public long mLastClickTime = 0;
    /**
     * Index of the checked saved card while the new-card option is off; starting at 0 makes the
     * first card the default choice.
     */
    int selectedPosition = 0;

    public NewChatStripeSaveCardListAdapter(Context context, ArrayList<Item> arrayList, ItemClickListener itemClickListener, NewChatActivity newChatActivity) {
        this.context = context;
        this.arrayList = arrayList;
        this.itemClickListener = itemClickListener;
        this.newChatActivity = newChatActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_chat_save_card_design, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Brand, the literal "xxxx" and the last four digits are joined with no separators, e.g.
        // brand "visa" and last4 "4242" give "visaxxxx4242"; the expiry line appends month, "/"
        // and year to the expire_on string.
        holder.tvCardName.setText(arrayList.get(position).getBrand() + "xxxx" + arrayList.get(position).getLast4());
        holder.tvExpireDate.setText(context.getString(R.string.expire_on) + arrayList.get(position).getExpMonth() + "/" + arrayList.get(position).getExpYear());

        // While the new-card option is checked, no saved card shows as selected. Otherwise only
        // the row at selectedPosition is checked. The listener left from the row this holder showed
        // before is removed first, so setting the state here does not fire it.
        holder.radioSelectCard.setOnCheckedChangeListener(null);
        if(NewChatActivity.radioLinkNewCard.isChecked()) {
            holder.radioSelectCard.setChecked(false);
        } else {
            holder.radioSelectCard.setChecked(position == selectedPosition);
            // Whenever row 0 is bound while it is still the selection, its id goes to the
            // listener, so a card id is delivered before any tap; each rebind of row 0 reports it
            // again.
            if(selectedPosition == 0 && position == selectedPosition) {
                itemClickListener.onClick(arrayList.get(position).getId());
            }
        }

        // Checking the new-card option rebinds every row unchecked, shows the add-card form and
        // passes an empty id to the listener.
        NewChatActivity.radioLinkNewCard.setOnCheckedChangeListener((compoundButton, b) -> {
            // Each bind replaces this listener on the shared static button, but its body uses no
            // row data, so whichever row set it last behaves the same.
            if(b) {
                notifyDataSetChanged();
                NewChatActivity.radioLinkNewCard.setChecked(true);
                newChatActivity.layoutAddNewCard.setVisibility(View.VISIBLE);
                itemClickListener.onClick("");
            }
        });
        // Checking a saved card rebinds the previously selected row unchecked, records its position
        // and reports its id. It also unchecks the new-card option and hides the add-card form, so
        // only one choice is active.
        holder.radioSelectCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getAbsoluteAdapterPosition();
                itemClickListener.onClick(arrayList.get(position).getId());
                NewChatActivity.radioLinkNewCard.setChecked(false);
                newChatActivity.layoutAddNewCard.setVisibility(View.GONE);
            }
        });

        holder.ivDeleteCard.setOnClickListener(view -> {
            // Passes the position captured when this row was bound; the dialog looks up the card
            // id from it only when Confirm is pressed.
            showDeleteCardDialog(position);
        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns true when less than 2000 ms have passed since the previous call, and records the
     * time on every call, so rapid repeats keep returning true; e.g. calls at 10000 and 11500 ms
     * give 1500 < 2000, true, and a third at 14000 gives 2500, false.
     */
    public boolean multipleClicked() {
        long mNow = SystemClock.elapsedRealtime() - mLastClickTime;
        mLastClickTime = SystemClock.elapsedRealtime();
        return mNow < 2000;
    }


    /**
     * Builds a fresh full-screen dialog with a transparent background on each call and keeps it in
     * the dialog field. Back press and outside taps do not close it, so only Cancel or Confirm
     * does; Confirm dismisses first, then asks the activity to delete the card at position.
     */
    public void showDeleteCardDialog(int position) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_delete_card);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        Button btnConfirm = dialog.findViewById(R.id.btnConfirm);
        tvMessage.setText(context.getResources().getString(R.string.delete_selected_card_message));
        btnConfirm.setText(context.getResources().getString(R.string.delete));
        dialog.findViewById(R.id.btnConfirm).setOnClickListener(view -> {
            dialog.dismiss();
            newChatActivity.callDeleteStripeCardApi(arrayList.get(position).getId());
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> dialog.dismiss());
        // Showing a dialog on an activity that is finishing can fail, so it is shown only while
        // the activity is still active.
        if (!newChatActivity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    /**
     * Looks up the row's views once, when the holder is created, so binding only sets their
     * content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioSelectCard;
        AppCompatImageView ivDeleteCard, ivSaveCard;
        TextView tvCardName, tvExpireDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            radioSelectCard = itemView.findViewById(R.id.radioSelectCard);
            ivDeleteCard = itemView.findViewById(R.id.ivDeleteCard);
            ivSaveCard = itemView.findViewById(R.id.ivSaveCard);
            tvCardName = itemView.findViewById(R.id.tvCardName);
            tvExpireDate = itemView.findViewById(R.id.tvExpireDate);
        }
    }


}
