/*
 * Handles the chat-history response for the new-chat screen and rebuilds its message list. On
 * success it resets the question state, derives the user's initial and shows or hides the
 * free-question count. It then refills chatMessages with a welcome entry, followed by the history
 * items created in 2022 or later that have a non-empty price, and installs a fresh ChatMsgAdapter
 * on the chat list. When a coupon is applied, a deep-linked transaction continues through
 * fetchIpAndProceed. Both outcomes restore the loading state from the flag given at construction.
 */
package app.askquestion.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.NewChatActivity;
import com.valmedor.valmedor.askquestion.adapter.ChatMsgAdapter;
import com.valmedor.valmedor.pojo.chathistory.GetChatHistoryResult;
import com.valmedor.valmedor.pojo.chathistory.HistoryItem;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.RetroService;
import com.valmedor.util.AppPref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ChatHistoryCallback implements RetroService.SuccessListener, RetroService.APIRequestCallErrorListener {
  public final NewChatActivity activity;
  public final boolean loading;

  public ChatHistoryCallback(NewChatActivity activity, boolean loading) {
    this.activity = activity;
    this.loading = loading;
  }


  @Override
  public void onSuccess(Object data) {
    // Any throwable raised below, including a ParseException from a date, leaves the method
    // through sneakyThrow unwrapped.
    try {
      GetChatHistoryResult result = (GetChatHistoryResult) data;
      RadioButton button = NewChatActivity.radioNewCard;
      NewChatActivity activity = this.activity;
      boolean loading = this.loading;
      activity.setLoading(loading);

      if (result != null) {
        result.toString();
        activity.resetButton.setVisibility(View.GONE);
        activity.isPaymentInProgress = true;
        activity.questionInput = "";

        TarotUtils.validateInputs(activity.logTag + "", "Chat History:  " + result);
        result.toString();

        String userName = AppPref.getStringPref(activity.context, "USER_NAME_PREF");

        // The loop walks code points and stops at the first non-whitespace one, then takes the
        // name's first character upper-cased, so "anna" gives "A". An empty or all-whitespace name
        // leaves userInitial unchanged.
        for (int i = 0; i < userName.length(); i += Character.charCount(userName.codePointAt(i))) {
          int codePoint = userName.codePointAt(i);
          if (!Character.isWhitespace(codePoint)) {
            activity.userInitial = userName.substring(0, 1).toUpperCase();
            break;
          }

        }


        activity.topDescText.setVisibility(View.GONE);
        // The free-question count is kept in selectedIndex. A count of 3 shows the layout with the
        // message followed by "3", and zero or a negative count hides it.
        activity.selectedIndex = result.getFreeQuestionAvailable();
        if (activity.selectedIndex > 0) {
          activity.freeQuestionsLayout.setVisibility(View.VISIBLE);
          activity.freeQuestionsText.setText(activity.getString(R.string.free_questions_msg) + activity.selectedIndex);
        } else {
          activity.freeQuestionsLayout.setVisibility(View.GONE);
        }
        activity.isGuestMode = result.isComplimentaryQuestionAvailable();

        // The list is created on first use and cleared otherwise, so each response replaces the
        // earlier history instead of appending to it.
        if (activity.chatMessages == null) {
          activity.chatMessages = new ArrayList<>();
        }

        if (!activity.chatMessages.isEmpty()) {
          activity.chatMessages.clear();
        }

        // The welcome entry always comes first. It holds the greeting built from the stored user
        // name, empty strings for order id and price, "$" and "USD", and zeros or nulls elsewhere.
        activity.chatMessages.add(new HistoryItem(null, false, false, "",
                activity.getString(R.string.welcome_message, AppPref.getStringPref(activity.context, "USER_NAME_PREF")), null,
                0, null, null, 0, 0,
                null, null, 0, null, 0, "", "$", "USD"));


        List<HistoryItem> items = result.getHistory();
        if (items != null) {
          activity.logMessageType("Total History Item size : " + items.size());
          for (int i = 0; i < items.size(); i++) {

            // An item whose id matches the deep-linked transaction has its question copied into
            // the message box.
            if (activity.deepLinkTxnId == items.get(i).getId()) {
              activity.messageEditText.setText(items.get(i).getQuestion());
            }
            String inputTime = items.get(i).getCreatedDate();
            int year = -1;
            // Creation dates are parsed in the default locale with the pattern
            // yyyy-MM-dd'T'HH:mm:ss. A string that does not fit throws ParseException, which ends
            // the whole callback.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Date date = format.parse(inputTime);
            if (date != null) {
              Calendar cal = Calendar.getInstance();
              cal.setTime(date);
              year = cal.get(Calendar.YEAR);
              // Only items from 2022 onward with a price other than "" are copied, so an item
              // dated 2021-12-31T23:59:59 is dropped. The copy passes every field in the
              // HistoryItem constructor's order.
              if (year >= 2022 && !"".equals(items.get(i).getPrice())) {
                activity.chatMessages.add(new HistoryItem(items.get(i).getQuestionStatus(), items.get(i).isFreeQuestion(), items.get(i).isComplimentaryQuestion(), items.get(i).getOrderId(), items.get(i).getAnswer(), items.get(i).getAnswerDate(), items.get(i).getUserId(), items.get(i).getCreatedDate(), items.get(i).getQuestion(), items.get(i).getId(), items.get(i).getTarotCardId(), items.get(i).getTarotCardName(), items.get(i).getPaymentStatus(), items.get(i).getReadingType(), items.get(i).getCards(), items.get(i).getCardsSelected(), items.get(i).getPrice(), items.get(i).getCurrencySymbol(), items.get(i).getCurrency()));
              }
            }
          }
          activity.logMessageType("Total History Item json : " + activity.chatMessages);
        }

        String userInitial = activity.userInitial;
        ArrayList chatMessages = activity.chatMessages;

        // The welcome entry was just added, so the list is non-empty here and the adapter is
        // rebuilt on every successful response.
        if (chatMessages != null && !chatMessages.isEmpty()) {
          NewChatActivity context = activity.context;
          NewChatActivity activityRef = activity.activityRef;
          String[] resolutionType = activity.resolutionType;

          // The adapter is filled by direct field writes. The items field holds the same list
          // object as chatMessages, so later changes to that list appear after
          // notifyDataSetChanged.
          ChatMsgAdapter adapter = new ChatMsgAdapter();
          adapter.readingTypes = new ArrayList();
          adapter.activity = context;
          adapter.items = chatMessages;
          adapter.userInitial = userInitial;
          adapter.chatActivity = activityRef;
          adapter.cardNames = resolutionType;
          activity.chatAdapter = adapter;

          // Clears the card selection and question input and re-enables the message box, so the
          // user can ask a new question.
          activity.selectedCardName = "";
          activity.questionLayout.setVisibility(View.GONE);
          activity.messageEditText.setText("");
          activity.readingCardType = 0;
          activity.isCardResultReceived = false;

          NewChatActivity activityRef2 = activity.activityRef;
          activityRef2.messageEditText.setEnabled(true);

          activity.chatList.setHasFixedSize(true);
          // The view cache is sized to the list, so 12 messages keep up to 12 off-screen row views
          // cached instead of rebinding them.
          activity.chatList.setItemViewCacheSize(chatMessages.size());
          activity.chatList.setAdapter(activity.chatAdapter);
          activity.setLoading(loading);

          activity.chatList.setVisibility(View.VISIBLE);
          activity.chatScrollView.setVisibility(View.GONE);

        }

        // A deep-linked transaction continues only while a coupon is applied. fetchIpAndProceed
        // receives its id and false.
        if (activity.deepLinkTxnId != 0 && activity.isCouponApplied) {
          activity.fetchIpAndProceed(activity.deepLinkTxnId, false);
        }


        // The size log has its own try, so a logging failure cannot end the callback after the
        // list is shown.
        try {
          activity.logMessageType("Saved Cached History Item size : " + activity.chatMessages.size());
        } catch (Exception e) {
          e.printStackTrace();
        }

      } else {
        // A null result only shows a generic error toast. The loading state was already applied
        // above.
        Toast.makeText(activity.context, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  @Override
  public void onApiError(String message) {
    RadioButton button = NewChatActivity.radioNewCard;
    boolean loading = this.loading;
    NewChatActivity activity = this.activity;
    // Errors restore the same loading state as success before the message shows in a snackbar on
    // the root content view.
    activity.setLoading(loading);
    TarotUtils.showSnackbar(activity.findViewById(android.R.id.content), message);
  }

  // Rethrows the original throwable (including checked ones such as ParseException) unwrapped.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
