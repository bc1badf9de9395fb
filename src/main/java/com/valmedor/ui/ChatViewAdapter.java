/*
 * Renders a chat conversation in a RecyclerView, with a right-side layout for the current user's
 * messages and a left-side layout for all others. Each bind first resets the recycled row. It then
 * builds the reply preview by searching the same message list for the quoted id. Next it passes
 * the message's type, file fields and serialized offer model to bindMessageContent, which shows
 * text, an image, a file, an offer card, an automated notice or a Base64 chart. Offer cards are
 * filled by the bindOffer helpers and bindOfferPrice, and openOfferAction later routes a tapped
 * offer to a detail screen or a browser. State shared across rows is the message list, the reused
 * lastDate and the public expertId, replyText and senderName, each read at bind or tap time.
 */
package com.valmedor.ui;

import app.chat.ChatMessageClickListener;
import app.support.CommonHelpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmedor.AiChatFeatureEnum;
import com.valmedor.AppController;
import com.valmedor.activities.ActivityCallback;
import com.valmedor.activities.ChatSummaryActivity;
import com.valmedor.activities.PujaDetailActivity;
import com.valmedor.communication.model.ChatOnlinePoojaOfferModel;
import com.valmedor.gemsservice.ProductDetailsActivity;
import com.valmedor.model.enums.DateFormatterEnum;
import com.valmedor.model.enums.PujaTypeEnum;
import com.valmedor.model.response.ChatMessage;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adapters.ChatListCardAdapter;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.Constants;
import com.valmedor.util.ExtensionFunctionsKt;
import com.valmedor.util.HandleLinkMovement;
import com.valmedor.util.StringUtils;
import com.valmedor.util.Utils;
import com.valmedor.util.UtilsKotlin;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class ChatViewAdapter extends RecyclerView.Adapter<ChatViewAdapter.ChatMessageViewHolder> {
    /**
     * Raw list whose items are cast to ChatMessage on every read. The adapter also writes into its
     * items, removing prompt tags from the text and setting card counts, so the caller's list
     * holds those changes.
     */
    public final ArrayList messages;
    /**
     * Compared with each message's getUserId() through Objects.equals to choose the view type. A
     * null here matches messages whose user id is also null.
     */
    public final String currentUserId;
    /**
     * One Date is shared by all rows and overwritten on each bind that has a timestamp. A message
     * without one shows no time.
     */
    public final Date lastDate = new Date();
    /**
     * Context for resource lookups, strings, Glide loads and every startActivity call in this
     * adapter.
     */
    public final ChatSummaryActivity activity;
    public final ActivityCallback callback;
    /**
     * Added to puja and product intents and to link-tap intents. It is read when the tap happens,
     * so a value set after binding still applies.
     */
    public int expertId = 0;
    /**
     * Shown in every row's rtText on its next bind. It is one value for all rows, not one per
     * message.
     */
    public String replyText = "";

    /**
     * Title of the reply preview on rows from other users; the current user's rows show the
     * localized "you" string instead.
     */
    public String senderName = "";

    public final ChatSummaryActivity summaryActivity;

    /**
     * Keeps the list by reference, so changes made to it later show only after this adapter is
     * notified.
     */
    public ChatViewAdapter(ArrayList messages, String currentUserId, ChatSummaryActivity activity, ActivityCallback activityCallback, ChatSummaryActivity summaryActivity) {
        this.currentUserId = currentUserId;
        this.messages = messages;
        this.activity = activity;
        callback = activityCallback;
        this.summaryActivity = summaryActivity;
    }

    /**
     * Returns text with black strikethrough over its first strikeStr.length() characters, so
     * strikeStr is expected to be a prefix of text. A strikeStr longer than text makes setSpan
     * throw. Example: text "S500  FREE" with strikeStr "S500" strikes indices 0 to 4 and leaves
     * the gap and label plain.
     */
    public static SpannableString makeStrikethroughText(String text, String strikeStr) {
        SpannableString spannableString = new SpannableString(text);

        int startStrike = 0;
        int endStrike = strikeStr.length();


        spannableString.setSpan(
                new StrikethroughSpan(),
                startStrike,
                endStrike,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(Color.BLACK),
                startStrike, // Same start position as above

                endStrike, // Same end position as above
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Shows getD() as the card description, or hides the view when it is empty. The hide branch
     * matters because a recycled holder may still show the previous card's text.
     */
    public static void bindOfferDescription(ChatMessageViewHolder holder, ChatOnlinePoojaOfferModel model) {
        if (!TextUtils.isEmpty(model.getD())) {
            holder.pujaDescription.setVisibility(View.VISIBLE);
            String  puja_desc= model.getD();
            holder.pujaDescription.setText(puja_desc);
        } else {
            holder.pujaDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Same show-or-hide rule as the description, using getT() as the card title.
     */
    public static void bindOfferTitle(ChatMessageViewHolder holder, ChatOnlinePoojaOfferModel model) {
        if (!TextUtils.isEmpty(model.getT())) {
            holder.pujaTitle.setVisibility(View.VISIBLE);
            String puja_title  = model.getT();
            holder.pujaTitle.setText(puja_title);
        } else {
            holder.pujaTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Shows getU() as plain link text. bindMessageContent calls it only when the offer has no
     * button text, so the link text and the button never show together.
     */
    public static void bindOfferUrl(ChatMessageViewHolder holder, ChatOnlinePoojaOfferModel model) {
        if (!TextUtils.isEmpty(model.getU())) {
            holder.onlinePoojaUrl.setVisibility(View.VISIBLE);
            String url = model.getU();
            holder.onlinePoojaUrl.setText(url);
        } else {
            holder.onlinePoojaUrl.setVisibility(View.GONE);
        }
    }

    /**
     * Routes a tap on an offer card. With button text and both getId() and getTid() set, the type
     * opens either the puja detail screen or the product screen, and any other type does nothing.
     * When the button text is present but an id is missing, or there is no button text, a
     * non-empty getU() opens through ACTION_VIEW. A null parsed model does nothing.
     */
    public final void openOfferAction(ChatMessage message, String type) {
        // Sends the model through serialize and parse, so the fields read below are only those
        // that survive that round trip.
        String offerModelJson = Utils.serializeOfferModel(message.getChatOnlinePoojaOfferModel());
        ChatOnlinePoojaOfferModel model = Utils.parseOfferModel(offerModelJson);
        if (model != null) {
            if (!TextUtils.isEmpty(model.getBt())) {
                if (model.getId() != null && model.getTid() != null) {
                    if (type.equalsIgnoreCase("offer/puja")) {
                        Intent intent = new Intent(activity, PujaDetailActivity.class);
                        // True only when getPt() is set and equals the VIP value; a null getPt()
                        // stops the check before the comparison.
                        intent.putExtra("isFromVipPuja", model.getPt() != null && model.getPt() == PujaTypeEnum.VIP.getValue());
                        intent.putExtra("ExpertId", expertId);
                        // getId() fills both the item id extra and the master id extra.
                        intent.putExtra("pujaItemId", model.getId());
                        intent.putExtra("pujaMasterId", model.getId());
                        intent.putExtra("pujaTrackId", model.getTid());
                        intent.putExtra("pujaVariantId", model.getVid());
                        activity.startActivity(intent);
                    } else if (type.equalsIgnoreCase("gemsStone")) {
                        Intent siIntent = new Intent(activity, ProductDetailsActivity.class);
                        siIntent.putExtra("ExpertId", expertId);
                        // For products, getTid() is sent under the id key and getId() under the
                        // sub-type key.
                        siIntent.putExtra(Constants.idKey, model.getTid());
                        siIntent.putExtra(Constants.subTypeIdKey, model.getId());
                        activity.startActivity(siIntent);
                    }
                } else if (!TextUtils.isEmpty(model.getU())) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getU())));
                }
            } else {
                if (!TextUtils.isEmpty(model.getU())) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getU())));
                }
            }
        }
    }

    /**
     * Shows one content form for a row, chosen by the type name passed as contentTimeMillis:
     * image, PDF or audio file, offer or gemstone card, automated notice, chart, or plain text.
     * offerModel is the serialized offer and is parsed only for the two card types. message
     * supplies the text for the notice and the Base64 body for the chart.
     */
    public final void bindMessageContent(String contentTimeMillis, String contentFileUrl, String contentName, ChatMessageViewHolder vh, String offerModel, ChatMessage message) {
        // Each bind restores the default padding and hides the card, chart and notice views,
        // because a recycled holder may still carry another content type's layout. The card
        // branches below then override the padding.
        int padding = (int) activity.getResources().getDimension(R.dimen._3sdp);
        vh.container.setPadding(padding, padding, padding, padding);
        vh.timestamp.setPadding(0, 0, 0, 0);
        vh.pujaLayout.setVisibility(View.GONE);
        vh.container.setVisibility(View.VISIBLE);
        vh.kundaliChart.setVisibility(View.GONE);
        vh.autoText.setVisibility(View.GONE);
        // Image rows load contentFileUrl through Glide with the application context, showing the
        // placeholder while loading and on error.
        if (Utils.isImageType(contentTimeMillis)) {
            vh.thumbnail.setVisibility(View.VISIBLE);
            vh.messageText.setVisibility(View.GONE);
            vh.pdfLayout.setVisibility(View.GONE);
            Glide.with(activity.getApplicationContext())
                    .load(contentFileUrl)
                    .placeholder(R.mipmap.image_placeholder)
                    .error(R.mipmap.image_placeholder)
                    .into(vh.thumbnail);
        } else if (Utils.isPdfType(contentTimeMillis) || Utils.isAudioType(contentTimeMillis)) {
            // PDF and audio rows share one layout. Only the icon differs, and the label is built
            // from contentName.
            vh.thumbnail.setVisibility(View.GONE);
            vh.messageText.setVisibility(View.GONE);
            vh.pdfLayout.setVisibility(View.VISIBLE);
            if (Utils.isPdfType(contentTimeMillis)) {
                vh.fileTypeIcon.setImageResource(R.mipmap.pdf_icon);
            } else
                vh.fileTypeIcon.setImageResource(R.mipmap.musicfile);
            String fileName = CommonHelpers.concatTwo(" ", contentName);
            vh.fileName.setText(fileName);
        } else {
            // Offer and gemstone cards bind the same views in the same way. The card fills the
            // bubble with zero container padding, and the timestamp takes the padding instead. The
            // button shows getBt() when it is present; otherwise the link text from bindOfferUrl
            // takes its place.
            if (Utils.isOfferType(contentTimeMillis)) {
                vh.thumbnail.setVisibility(View.GONE);
                vh.messageText.setVisibility(View.GONE);
                vh.pdfLayout.setVisibility(View.GONE);
                vh.pujaLayout.setVisibility(View.VISIBLE);
                vh.container.setPadding(0, 0, 0, 0);
                vh.timestamp.setPadding(padding, padding, padding, padding);
                ChatOnlinePoojaOfferModel model = Utils.parseOfferModel(offerModel);
                bindOfferImage(vh, model);
                bindOfferTitle(vh, model);
                bindOfferDescription(vh, model);
                bindOfferPrice(vh, model);
                if (!TextUtils.isEmpty(model.getBt())) {
                    vh.bookPujaButton.setVisibility(View.VISIBLE);
                    vh.onlinePoojaUrl.setVisibility(View.GONE);
                    vh.bookPujaButton.setText(model.getBt());
                } else {
                    vh.bookPujaButton.setVisibility(View.GONE);
                    bindOfferUrl(vh, model);
                }
            } else if (Utils.isGemsStone(contentTimeMillis)) {
                vh.thumbnail.setVisibility(View.GONE);
                vh.messageText.setVisibility(View.GONE);
                vh.pdfLayout.setVisibility(View.GONE);
                vh.pujaLayout.setVisibility(View.VISIBLE);
                vh.container.setPadding(0, 0, 0, 0);
                vh.timestamp.setPadding(padding, padding, padding, padding);
                ChatOnlinePoojaOfferModel model = Utils.parseOfferModel(offerModel);
                bindOfferImage(vh, model);
                bindOfferTitle(vh, model);
                bindOfferDescription(vh, model);
                bindOfferPrice(vh, model);
                if (!TextUtils.isEmpty(model.getBt())) {
                    vh.bookPujaButton.setVisibility(View.VISIBLE);
                    vh.onlinePoojaUrl.setVisibility(View.GONE);
                    vh.bookPujaButton.setText(model.getBt());
                } else {
                    vh.bookPujaButton.setVisibility(View.GONE);
                    bindOfferUrl(vh, model);
                }
            } else if (contentTimeMillis != null && contentTimeMillis.equalsIgnoreCase("AutomatedChatStarted")) {
                vh.container.setVisibility(View.GONE);
                vh.autoText.setText(message.getMessage());
                vh.autoText.setVisibility(View.VISIBLE);
            } else if (contentTimeMillis != null && contentTimeMillis.equalsIgnoreCase("calrolixChart")) {
                // Chart rows decode the message body into a bitmap. A Base64 error is caught and
                // logged, and the image keeps whatever bitmap it had. Bytes that are valid Base64
                // but not an image give a null bitmap, which clears the image.
                vh.kundaliChart.setVisibility(View.VISIBLE);
                vh.thumbnail.setVisibility(View.GONE);
                vh.messageText.setVisibility(View.GONE);
                vh.pdfLayout.setVisibility(View.GONE);
                // The chart image is sent as Base64 text in the message body
                String base64Image = message.getMessage();
                try {
                    String base64String = base64Image;
                    byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                    vh.kundaliChart.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                // Tap code 2 belongs to the chart; codes 0 and 1 are set for the thumbnail and the
                // file layout at the end of onBindViewHolder.
                vh.kundaliChart.setOnClickListener(new ChatMessageClickListener(this, message, 2));
            } else {
                // Any other type, or a null type, falls back to plain text.
                vh.thumbnail.setVisibility(View.GONE);
                vh.messageText.setVisibility(View.VISIBLE);
                vh.pdfLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads getImg() into the card image, and hides the view when there is no URL so an earlier
     * card's image does not stay visible.
     */
    public final void bindOfferImage(ChatMessageViewHolder vh, ChatOnlinePoojaOfferModel model) {
        if (!TextUtils.isEmpty(model.getImg())) {
            vh.pujaImage.setVisibility(View.VISIBLE);
            Glide.with(activity.getApplicationContext())
                    .load(model.getImg())
                    .placeholder(R.mipmap.image_placeholder)
                    .error(R.mipmap.image_placeholder)
                    .into(vh.pujaImage);
        } else {
            vh.pujaImage.setVisibility(View.GONE);
        }
    }

    public final void bindOfferPrice(ChatMessageViewHolder vh, ChatOnlinePoojaOfferModel model) {
        // The price view follows these rules. With getIfr() equal to 1 and getBr() non-empty, the getBr() amount is
        // struck and followed by the free label. Otherwise, both amounts show with the first
        // struck when both are non-empty, getBr() is not "0" and the two differ as strings. Only
        // getCr() shows when it alone qualifies, and the view is hidden when getCr() is empty.
        // Example: "500" and "299" show both; "500" and "500.0" also show both, since the
        // comparison is on strings.
        if (model.getP() != null) {
            if (model.getIfr() != null && model.getIfr() == 1 && !TextUtils.isEmpty(model.getP().getBr())) {
                SpannableString spannableString;
                vh.pujaPrice.setVisibility(View.VISIBLE);
                // getBr() is non-empty here and must parse as a double; an empty one takes the
                // branch below, as in the other case.
                spannableString = makeStrikethroughText(Utils
                        .getCurrencySymbol() + StringUtils.formatAmount(activity, Double.parseDouble(model.getP().getBr())) + "  " + activity.getString(R.string.free_caps), Utils.getCurrencySymbol() + StringUtils.formatAmount(activity, Double.parseDouble(model.getP().getBr())));
                vh.pujaPrice.setText(spannableString);
            } else {
                if (!TextUtils.isEmpty(model.getP().getCr()) && !TextUtils.isEmpty(model.getP().getBr()) && !Objects.equals(model.getP().getBr(), "0") && !Objects.equals(model.getP().getBr(), model.getP().getCr())) {
                    vh.pujaPrice.setVisibility(View.VISIBLE);
                    SpannableString spannableString = makeStrikethroughText(
                            Utils.getCurrencySymbol() + StringUtils.formatAmount(activity, Double.parseDouble(model.getP().getBr())) + "  " + Utils.getCurrencySymbol() + StringUtils.formatAmount(activity, Double.parseDouble(model.getP().getCr())), Utils.getCurrencySymbol() + " " + StringUtils.formatAmount(activity, Double.parseDouble(model.getP().getBr())));
                    vh.pujaPrice.setText(spannableString);
                } else if (!TextUtils.isEmpty(model.getP().getCr())) {
                    vh.pujaPrice.setVisibility(View.VISIBLE);
                    // The single-price form puts a space between the symbol and the amount. For
                    // example, getCr() "299" shows the symbol, a space, then the formatted 299.
                    String priceText = Utils.getCurrencySymbol() + " " + StringUtils.formatAmount(activity, Double.parseDouble(model.getP().getCr()));
                    vh.pujaPrice.setText(priceText);
                } else {
                    vh.pujaPrice.setVisibility(View.GONE);
                }
            }
        } else {
            // With no price object, the price view is hidden entirely.
            vh.pujaPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        // Every list entry gets its own row; no entry is skipped or merged.
        return messages.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns 1 for the current user's messages and 0 for all others. onCreateViewHolder and
        // onBindViewHolder both branch on these two values.
        ChatMessage message = (ChatMessage) messages.get(position);
        if (Objects.equals(message.getUserId(), this.currentUserId)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(ChatMessageViewHolder vh, int position) {
        // Binds a row in a fixed order: timestamp, share prompt, text and link handling, read
        // tick, reply preview, enabled state, content form, card list, card-pick prompt, then
        // click listeners. Later steps override visibility set by earlier ones, so reordering them
        // changes what shows. The entry is read at the holder's absolute position rather than the
        // position argument, and the card-pick step uses the same lookup.
        ChatMessage message = (ChatMessage) messages.get(vh.getAbsoluteAdapterPosition());
        String shareMessage = "";
        if (message.getTimestamp() != null) {
            // The timestamp is rounded to whole milliseconds and stored in the shared Date.
            this.lastDate.setTime(Math.round(message.getTimestamp()));
        }
        // Only the first matching tag is handled, checked in the order LOC, DOB, PDOB. The prompt
        // is shown, but the prompt and its text are disabled.
        if ((message.getMessage() != null) && (message.getMessage().contains(AiChatFeatureEnum.LOC.getValue()))) {
            vh.detailText.setText(activity.getString(R.string.str_enter_birth_place));
            vh.shareLayout.setVisibility(View.VISIBLE);
            vh.shareLayout.setEnabled(false);
            vh.detailText.setEnabled(false);
            shareMessage = AiChatFeatureEnum.LOC.getValue();
        } else if ((message.getMessage() != null) && (message.getMessage().contains(AiChatFeatureEnum.DOB.getValue()))) {
            vh.detailText.setText(activity.getString(R.string.str_enter_details));
            vh.shareLayout.setVisibility(View.VISIBLE);
            vh.shareLayout.setEnabled(false);
            vh.detailText.setEnabled(false);
            shareMessage = AiChatFeatureEnum.DOB.getValue();
        } else if ((message.getMessage() != null) && (message.getMessage().contains(AiChatFeatureEnum.PDOB.getValue()))) {
            vh.detailText.setText(activity.getString(R.string.str_enter_details));
            vh.shareLayout.setVisibility(View.VISIBLE);
            vh.shareLayout.setEnabled(false);
            vh.detailText.setEnabled(false);
            shareMessage = AiChatFeatureEnum.PDOB.getValue();
        } else {
            vh.shareLayout.setVisibility(View.GONE);
        }
        // The tag is then removed from the stored message itself. A later bind of the same entry
        // no longer finds it, so the prompt is hidden.
        if (!shareMessage.isEmpty()) {
            if (message.getMessage() != null) {
                if (message.getMessage().contains(shareMessage)) {
                    message.setMessage(message.getMessage().replace(shareMessage, ""));
                }
            }
        }
        // A new formatter is made on each bind and formats the shared lastDate. When the message
        // has no timestamp, the formatted value is not used and the view is cleared.
        String timestamp = ConstantKt.createDateFormatter(DateFormatterEnum.DATE_TIME).format(this.lastDate);
        vh.timestamp.setText(message.getTimestamp() != null ? timestamp : "");
        // getM() is the fallback body when getMessage() is null; either one is rendered from
        // markdown.
        if (message.getMessage() != null) {
            vh.messageText.setText(ExtensionFunctionsKt.markdownToSpanned(message.getMessage()));
        } else {
            vh.messageText.setText(ExtensionFunctionsKt.markdownToSpanned(message.getM()));
        }
        // Link taps inside the text open through UtilsKotlin's URL intent, with expertId read at
        // the moment of the tap.
        vh.messageText.setMovementMethod(new HandleLinkMovement() {
            @Override
            public final void onLinkClicked(String url) {
                UtilsKotlin.Companion companion = UtilsKotlin.Companion;
                int i = expertId;
                companion.getClass();
                Context context = activity;
                context.startActivity(UtilsKotlin.Companion.buildUrlIntent(context, i, url));
            }
        });
        // The read tick is selected only when getLastSeen() is exactly 1.
        vh.readIndicator.setSelected(message.getLastSeen() == 1);

        vh.rtText.setText(this.replyText);

        // The current user's rows hide the reply-by layout and title the preview with the
        // localized "you" string. Other rows show the layout and use senderName.
        if (vh.getItemViewType() == 1) {
            vh.replyByLayout.setVisibility(View.GONE);
            vh.rtTitle.setText(activity.getResources().getString(R.string.str_you));
        } else {
            vh.replyByLayout.setVisibility(View.VISIBLE);
            vh.rtTitle.setText(this.senderName);
        }

        // The reply-preview views are reset to a text-only state before the lookup, since the
        // recycled holder may show another message's image, PDF or audio preview.
        vh.rtMessage.setText("");
        vh.rtMessage.setVisibility(View.VISIBLE);
        vh.rtImageMessage.setVisibility(View.GONE);
        vh.rtAudioMessage.setVisibility(View.GONE);
        vh.rtPdfMessage.setVisibility(View.GONE);
        vh.rtImageFile.setVisibility(View.GONE);

        // getRtid() takes precedence over getR(), and blank values count as absent.
        String messageId = null;
        if (message.getRtid() != null && !message.getRtid().trim().isEmpty())
            messageId = message.getRtid();
        else if (message.getR() != null && !message.getR().trim().isEmpty())
            messageId = message.getR();

        // The quoted message is found by a linear scan of the whole list on every bind. Each entry
        // is matched by getMessageID(), or by getId() when that is blank, ignoring case, and the
        // first match wins. If nothing matches, the layout stays visible with the empty text set
        // above.
        if ((messageId != null) && !messageId.trim().isEmpty()) {
            vh.rtLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < messages.size(); i++) {
                ChatMessage chatMessage = (ChatMessage) messages.get(i);

                String idSearch = null;
                if (chatMessage.getMessageID() != null && !chatMessage.getMessageID().isBlank()) {
                    idSearch = chatMessage.getMessageID();
                } else if (chatMessage.getId() != null && !chatMessage.getId().isBlank()) {
                    idSearch = chatMessage.getId();
                }

                if (idSearch != null && idSearch.equalsIgnoreCase(messageId)) {
                    // The quoted message's type picks the preview. Images load into rtImageFile,
                    // and PDF and audio show the file name. Offer and gemstone messages show the
                    // offer title when a model exists. Any other type, or a null type, shows the
                    // message text.
                    if (chatMessage.getType() != null) {
                        String type = chatMessage.getType();
                        if (Utils.isImageType(type)) {
                            Glide.with(activity.getApplicationContext())
                                    .load(chatMessage.getFileUrl())
                                    .placeholder(R.mipmap.image_placeholder)
                                    .error(R.mipmap.image_placeholder)
                                    .into(vh.rtImageFile);
                            vh.rtMessage.setVisibility(View.GONE);
                            vh.rtImageMessage.setVisibility(View.VISIBLE);
                            vh.rtImageFile.setVisibility(View.VISIBLE);
                        } else if (Utils.isPdfType(type)) {
                            vh.rtMessage.setVisibility(View.GONE);
                            vh.rtPdfMessage.setVisibility(View.VISIBLE);
                            vh.rtPdfMessage.setText(chatMessage.getFileName());
                        } else if (Utils.isAudioType(type)) {
                            vh.rtMessage.setVisibility(View.GONE);
                            vh.rtAudioMessage.setVisibility(View.VISIBLE);
                            vh.rtAudioMessage.setText(chatMessage.getFileName());
                        } else if (Utils.isOfferType(type) || Utils.isGemsStone(type)) {
                            ChatOnlinePoojaOfferModel chatOnlinePoojaOfferModel = chatMessage.getChatOnlinePoojaOfferModel();
                            if (chatOnlinePoojaOfferModel != null)
                                vh.rtMessage.setText(chatOnlinePoojaOfferModel.getT());
                        } else {
                            vh.rtMessage.setText(chatMessage.getMessage());
                        }
                    } else {
                        vh.rtMessage.setText(chatMessage.getMessage());
                    }
                    break;
                }
            }
        } else {
            // With no quoted id, the preview is hidden and its title and text are cleared,
            // overriding the title set just above.
            vh.rtLayout.setVisibility(View.GONE);
            vh.rtTitle.setText("");
            vh.rtMessage.setText("");
        }

        if (message.getTriggerHighlightEffect() != null) {
            // A triggerHighlightEffect of "true", in any letter case, disables the bubble; null or
            // any other value enables it.
            vh.container.setEnabled(!message.getTriggerHighlightEffect().equalsIgnoreCase("true"));
        } else {
            vh.container.setEnabled(true);
        }

        // getType() takes precedence. Otherwise getT() is mapped to a type name, and the
        // avatar URL and nickname stand in for the file URL and name.
        if (message.getType() != null) {
            bindMessageContent(message.getType(), message.getFileUrl(), message.getFileName(), vh, Utils.serializeOfferModel(message.getChatOnlinePoojaOfferModel()), message);
        } else if (message.getT() != null) {
            bindMessageContent(Utils.getContentTypeName(message.getT()), message.getU(), message.getN(), vh, Utils.serializeOfferModel(message.getChatOnlinePoojaOfferModel()), message);
        } else {
            // With neither type field, the row is reset to plain text, the same as the fallback
            // inside bindMessageContent.
            vh.thumbnail.setVisibility(View.GONE);
            vh.messageText.setVisibility(View.VISIBLE);
            vh.pdfLayout.setVisibility(View.GONE);
            vh.pujaLayout.setVisibility(View.GONE);
            vh.container.setVisibility(View.VISIBLE);
            vh.autoText.setVisibility(View.GONE);
            vh.kundaliChart.setVisibility(View.GONE);
        }

        // Replaced on every bind with a handler built from this adapter and the current holder.
        ExtensionFunctionsKt.setLegitClickListener(vh.container, new ChatOfferClickHandler(this, vh));

        // A non-empty card list gets a new ChatListCardAdapter and hides the message text,
        // overriding the choice made by bindMessageContent.
        if (message.getSelectedCardList() != null && !message.getSelectedCardList().isEmpty()) {
            vh.selectedCardsList.setVisibility(View.VISIBLE);
            vh.selectedCardsList.setNestedScrollingEnabled(false);
            vh.selectedCardsList.setAdapter(new ChatListCardAdapter(activity, message.getSelectedCardList()));
            vh.selectedCardsList.setHasFixedSize(true);
            vh.messageText.setVisibility(View.GONE);
        } else {
            vh.selectedCardsList.setVisibility(View.GONE);
        }

        // A "[SC-" tag asks the user to pick cards: "[SC-X" means ten, otherwise the count comes from the tag
        if (message.getMessage() != null && message.getMessage().contains("[SC-")) {
            // The count is written into the entry at the holder's position, which is the same
            // object as message. So message.getCard_count() below reads the new value.
            int position2 = vh.getAbsoluteAdapterPosition();
            String rawContent = message.getMessage();
            if (rawContent.contains("[SC-")) {
                if (rawContent.contains("[SC-X")) {
                    ((ChatMessage) messages.get(position2)).setCard_count(10);
                } else {
                    int count = TarotUtils.extractScoreCode(rawContent);
                    ((ChatMessage) messages.get(position2)).setCard_count(count);
                }
                int pendingCount = AppController.pendingCount;
                ((ChatMessage) messages.get(position2)).getCard_count();
            } else {
                ((ChatMessage) messages.get(position2)).setCard_count(0);
            }
            // The text view shows only what comes before the first "[SC-", as plain text without
            // markdown. For "Choose now [SC-X]" that is "Choose now " with a count of 10.
            vh.messageText.setText(message.getMessage().substring(0, message.getMessage().indexOf("[SC-")));
            // A positive count shows the disabled prompt, with a singular string for one card and
            // a formatted plural for more. A count of zero or less hides the prompt, even one set
            // earlier by a LOC, DOB or PDOB tag.
            if (message.getCard_count() > 0) {
                vh.shareLayout.setVisibility(View.VISIBLE);
                vh.shareLayout.setEnabled(false);
                vh.detailText.setEnabled(false);
                if (message.getCard_count() == 1) {
                    vh.detailText.setText(activity.getString(R.string.select_single_card, message.getCard_count()));
                } else {
                    vh.detailText.setText(activity.getString(R.string.select_card_no, message.getCard_count()));
                }

            } else {
                vh.shareLayout.setVisibility(View.GONE);
            }

        }


        // Click listeners are replaced on every bind so they refer to the current message. The
        // thumbnail and file layout take codes 0 and 1. The reply preview uses a different
        // ChatMessageClickListener class, which takes the holder instead of a message.
        vh.thumbnail.setOnClickListener(new ChatMessageClickListener(this, message, 0));
        vh.pdfLayout.setOnClickListener(new ChatMessageClickListener(this, message, 1));
        vh.rtLayout.setOnClickListener(new com.valmedor.ui.ChatMessageClickListener(this, vh));
    }

    @Override
    public final ChatMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutType;
        // View type 1 inflates the right-side layout; any other value gets the left-side one.
        if (viewType == 1) {
            layoutType = R.layout.layout_message_item_right;
        } else {
            layoutType = R.layout.layout_message_item_left;
        }
        // Inflated without attaching to the parent, so RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutType, parent, false);

        return new ChatMessageViewHolder(itemView);
    }

    /**
     * Looks up every child view once, when the holder is created, so binds only change text,
     * images and visibility. Both row layouts need these ids; any id missing from a layout leaves
     * its field null.
     */
    public static class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final AppCompatImageView readIndicator;
        public final AppCompatImageView fileTypeIcon;
        public final LinearLayout pdfLayout;
        public final AppCompatTextView fileName;
        public final AppCompatImageView thumbnail;
        public final AppCompatTextView messageText;
        public final AppCompatTextView timestamp;

        public final LinearLayout container;
        public final LinearLayout replyByLayout;
        public final AppCompatTextView rtText;
        public final AppCompatImageView rtImageFile;
        public final AppCompatTextView rtImageMessage;
        public final AppCompatTextView rtPdfMessage;
        public final AppCompatTextView rtAudioMessage;
        public final LinearLayout pujaLayout;
        public final AppCompatImageView pujaImage;
        public final AppCompatTextView pujaTitle;
        public final AppCompatTextView pujaPrice;
        public final AppCompatTextView pujaDescription;
        public final AppCompatTextView onlinePoojaUrl;
        public final AppCompatTextView bookPujaButton;
        public final LinearLayout shareLayout;
        public final AppCompatTextView detailText;
        public final LinearLayout rtLayout;
        public final AppCompatTextView rtTitle;
        public final AppCompatTextView rtMessage;
        public final AppCompatTextView autoText;
        public final AppCompatImageView kundaliChart;
        public final RecyclerView selectedCardsList;


        public ChatMessageViewHolder(View view) {
            super(view);
            this.itemView = view;

            this.readIndicator = (AppCompatImageView) this.itemView.findViewById(R.id.iv_is_item_read);
            this.fileTypeIcon = (AppCompatImageView) this.itemView.findViewById(R.id.file_type_icon);
            this.pdfLayout = (LinearLayout) this.itemView.findViewById(R.id.pdf_linear);
            this.fileName = (AppCompatTextView) this.itemView.findViewById(R.id.file_name);
            this.thumbnail = (AppCompatImageView) this.itemView.findViewById(R.id.thubmanil);
            // The message text view is looked up with an id from com.razorpay.R rather than the
            // app's own R.
            this.messageText = (AppCompatTextView) this.itemView.findViewById(com.razorpay.R.id.message);
            this.timestamp = (AppCompatTextView) this.itemView.findViewById(R.id.timestamp);

            this.rtLayout = (LinearLayout) this.itemView.findViewById(R.id.ll_rt);
            this.rtTitle = (AppCompatTextView) this.itemView.findViewById(R.id.rtTitle);
            this.rtMessage = (AppCompatTextView) this.itemView.findViewById(R.id.rtMsg);
            this.container = (LinearLayout) this.itemView.findViewById(R.id.ll_container);
            this.replyByLayout = (LinearLayout) this.itemView.findViewById(R.id.ll_reply_by);
            this.rtText = (AppCompatTextView) this.itemView.findViewById(R.id.tv_rt);
            this.rtImageFile = (AppCompatImageView) this.itemView.findViewById(R.id.rt_image_file);
            this.rtImageMessage = (AppCompatTextView) this.itemView.findViewById(R.id.rtMsgImageFile);
            this.rtPdfMessage = (AppCompatTextView) this.itemView.findViewById(R.id.rtMsgPdfFile);
            this.rtAudioMessage = (AppCompatTextView) this.itemView.findViewById(R.id.rtMsgAudioFile);
            this.pujaLayout = (LinearLayout) this.itemView.findViewById(R.id.ll_puja_item_parent);
            this.pujaImage = (AppCompatImageView) this.itemView.findViewById(R.id.img_puja_image);
            this.pujaTitle = (AppCompatTextView) this.itemView.findViewById(R.id.tv_puja_title);
            this.pujaPrice = (AppCompatTextView) this.itemView.findViewById(R.id.tv_puja_price);
            this.pujaDescription = (AppCompatTextView) this.itemView.findViewById(R.id.tv_puja_description);
            this.onlinePoojaUrl = (AppCompatTextView) this.itemView.findViewById(R.id.tv_online_pooja_url);
            this.bookPujaButton = (AppCompatTextView) this.itemView.findViewById(R.id.tv_book_puja);
            this.shareLayout = (LinearLayout) this.itemView.findViewById(R.id.btn_share_detail);
            this.detailText = (AppCompatTextView) this.itemView.findViewById(R.id.tvDetail);
            this.autoText = (AppCompatTextView) this.itemView.findViewById(R.id.tv_auto);
            this.kundaliChart = (AppCompatImageView) this.itemView.findViewById(R.id.kundali_chart);
            this.selectedCardsList = (RecyclerView) this.itemView.findViewById(R.id.rv_selected_cards);

        }

    }
}
