/*
 * Robolectric tests that open the main screen's free readings tab against a local backend and
 * follow each entry into the screen it starts. Before each test, openFreeReadingsTab starts a
 * fresh server, signs in user 7, reaches the main activity through the splash, selects the tab and
 * drains the main looper; stopBackend shuts that server down afterwards. Most tests go through
 * tap, which clicks an entry, pops the intent the main activity started and opens it. The tests
 * assert laid-out sizes and positions, shown texts, the intents passed to the next screens, and
 * what the backend store recorded for user 7.
 */
package com.valmedor.valmedor.freereadings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valmedor.AppRun;
import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.freereadings.mtarot.BirthCalculatorResultActivity;
import com.valmedor.valmedor.freereadings.mtarot.TarotActivity;
import com.valmedor.valmedor.freereadings.mtarot.TarotResultActivity;
import com.valmedor.valmedor.freereadings.resolution.ResolutionFreeHome;
import com.valmedor.valmedor.freereadings.resolution.ResolutionHomes;
import com.valmedor.valmedor.freereadings.spread_tarot.LoveSuccesscareerResult;
import com.valmedor.valmedor.freereadings.spread_tarot.TrueLoveSuccessCareer;
import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoActivity;
import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoResult;
import com.valmedor.valmedor.tarot_single.TarotCardDescMainPage;
import com.valmedor.util.SIDNavigationUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The free readings tab of the main screen: each entry opens its reading, which reads its texts from the app's assets.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeReadingsTest {

    /**
     * Started anew before every test and stopped after it; tests read its store to see what the
     * app sent, so no state carries from one test to the next.
     */
    private BackendServer server;
    /**
     * The main activity reached from the splash with the free readings tab selected; tap and the
     * tests that build intents by hand all start from it.
     */
    private MainActivity main;

    @Before
    public void openFreeReadingsTab() throws Exception {
        // The backend starts first, so it already exists when the app signs in and starts below.
        server = AppRun.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // User id 7 is the key the tests later look up in the store, as userQuestions.get(7) and
        // userWithId(7).
        AppRun.signIn(app, 7);
        main = (MainActivity) AppRun.startFromSplash();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_free_readings);
        // Idling the main looper runs the work posted by the tab switch, so the tab's views are in
        // place before any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopBackend() {
        // Runs after every test, pass or fail, so the next test's setup can start its own server.
        server.stop();
    }

    /** Taps an entry of the tab and opens the screen it starts. */
    private Activity tap(int entryId) {
        // Only the click is fired here; handlers that post to the main looper have not run yet.
        main.findViewById(entryId).performClick();
        // Draining the looper lets posted click handlers start their activity before the intent is
        // read below.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes and returns the oldest intent the main activity started;
        // if the click started nothing it is null, and opening it fails the test.
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity screen = AppRun.open(next);
        // Gives the opened screen a settle step before the caller inspects its views.
        AppRun.settle(1);
        return screen;
    }

    /**
     * Casts the found view to TextView, so an id that is missing or not a text view fails the test
     * with an exception rather than a false match.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tabListsEachReadingInWords() {
        // The sixteen entries the tab must show; each is read as a group whose first child holds
        // its label.
        int[] entries = {R.id.ll_card_of_the_day, R.id.btn_love_tarot, R.id.btn_dayli_tarot, R.id.btn_yes_no_tarot,
                R.id.btn_carrier_tarot, R.id.btn_finance_tarot, R.id.btn_true_love_spread, R.id.btn_career_spread,
                R.id.btn_success_spread, R.id.btn_birthday_tarot, R.id.ll_birth_calculator, R.id.ll_success,
                R.id.btn_t_f_d_tarot, R.id.btn_s_a_o_tarot, R.id.btn_y_y_y_tarot, R.id.btn_yealy_tarot};
        for (int id : entries) {
            // Each id must resolve to a ViewGroup on the tab, or the cast assignment fails.
            android.view.ViewGroup entry = main.findViewById(id);
            String label = ((TextView) entry.getChildAt(0)).getText().toString();
            // The label is the failure message, so a failing entry names itself; a height above
            // zero means it was laid out.
            assertTrue(label, entry.getHeight() > 0 && !label.isEmpty());
        }
        // Only the yes-or-no entry's label is checked word for word; the loop above checks just
        // that every label is non-empty.
        assertEquals("Yes or no reading", ((TextView) ((android.view.ViewGroup) main.findViewById(R.id.btn_yes_no_tarot))
                .getChildAt(0)).getText().toString());
    }

    /** Go ad free: the dialog says what it offers, its answers in words side by side; Go ad free opens the plans. */
    @Test
    public void goAdFreeDialogSaysWhatItOffers() {
        // Clicking llClose is what brings up the offer dialog read below.
        main.findViewById(R.id.llClose).performClick();
        AppRun.settle(1);
        // getLatestDialog returns the dialog shown most recently, which is the offer if the click
        // showed one.
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView message = offer.findViewById(R.id.dialog_msg), no = offer.findViewById(R.id.btn_no), yes = offer.findViewById(R.id.btn_yes);
        assertEquals("Enjoy every reading without ads with an ad-free subscription.", message.getText().toString());
        assertTrue(message.getHeight() > 0);
        assertEquals("No, thanks", no.getText().toString());
        assertEquals("Go ad free", yes.getText().toString());
        // Equal tops put both answers on one row; no's right edge at or before yes's left edge
        // puts No, thanks first.
        assertTrue(no.getTop() == yes.getTop() && no.getRight() <= yes.getLeft());
        yes.performClick();
        // The dialog must be dismissed by the click, before the next screen is checked.
        assertFalse(offer.isShowing());
        assertEquals(com.valmedor.valmedor.adfree.AdfreeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Ask a question: the form offers the first category's suggested questions, one a row beside its radio; the user
     * picks the second, fills in the details and the question, and sends it: the backend stores it for the user with
     * the suggestion picked, and the form says it was sent.
     */
    @Test
    public void askAQuestionOffersTheCategorysQuestionsAndSendsTheQuestion() {
        // The btn_yealy_tarot entry must open the ask-question screen; the cast fails the test if
        // another screen opens.
        com.valmedor.activities.AskQuestionOptimizedActivity ask = (com.valmedor.activities.AskQuestionOptimizedActivity) tap(R.id.btn_yealy_tarot);
        // A longer settle lets the suggested questions load into the list before it is read.
        AppRun.settle(2);
        androidx.recyclerview.widget.RecyclerView questions = ask.findViewById(R.id.rvQuestions);
        // Three suggestions are expected for the first category.
        assertEquals(3, questions.getAdapter().getItemCount());
        // getChildAt(1) is the second laid-out row, the one picked below; it relies on the rows
        // being laid out.
        android.view.View row = questions.getChildAt(1);
        TextView suggestion = row.findViewById(R.id.tv_cq);
        android.view.View radio = row.findViewById(R.id.iv_rad_question);
        assertEquals("When will I get married?", suggestion.getText().toString());
        // The radio must have height and end at or before the text's left edge, so it sits beside
        // its suggestion.
        assertTrue(radio.getHeight() > 0 && radio.getRight() <= suggestion.getLeft());
        // Clicking the radio picks this row's suggestion, whose id the backend must store.
        radio.performClick();
        ((TextView) ask.findViewById(R.id.etName)).setText("Meera");
        // The second option is chosen before the date, time and place fields are filled.
        ask.findViewById(R.id.secondOption).performClick();
        ((TextView) ask.findViewById(R.id.tvDate)).setText("12-03-1992");
        ((TextView) ask.findViewById(R.id.tvTime)).setText("09:15");
        ((TextView) ask.findViewById(R.id.tvPlace)).setText("Austin");
        ((TextView) ask.findViewById(R.id.etQuestion)).setText("Should I take the new role in Austin?");
        // Sending posts the form; the store is checked only after settling.
        ask.findViewById(R.id.sendButton).performClick();
        AppRun.settle(3);
        com.google.gson.JsonObject sent;
        // The store is read while holding its monitor, so the read cannot interleave with other
        // code that synchronizes on the same store.
        synchronized (server.store()) {
            // The first question stored under user 7 is the one just sent, since each test starts
            // with a fresh server.
            sent = server.store().userQuestions.get(7).get(0);
        }
        assertEquals("Should I take the new role in Austin?", sent.get("question").getAsString());
        // 802 is the suggestion id the store must hold for the second row picked above.
        assertEquals(802, sent.get("suggestedQuestionId").getAsInt());
        assertEquals("Meera", sent.get("un").getAsString());
        // The success popup must exist and be showing after the send.
        assertTrue(ask.getPopupDialog() != null && ask.getPopupDialog().isShowing());
    }

    @Test
    public void cardOfTheDayShowsTodaysCardAndItsText() {
        // Card of the day must open its own activity class, checked before the cast below.
        Activity screen = tap(R.id.ll_card_of_the_day);
        assertEquals(CardoftheDayActivity.class, screen.getClass());
        CardoftheDayActivity day = (CardoftheDayActivity) screen;
        // The drawn index must lie from 1 to 22 inclusive.
        assertTrue(day.cardIndex >= 1 && day.cardIndex <= 22);
        // The text must name the card at cardIndex in cardNames, tying the reading to the drawn
        // card.
        assertTrue(day.cardText.contains(day.cardNames[day.cardIndex]));
        // Its header shows the title and a back button, which leaves the screen.
        assertEquals("Card of the day", text(day, R.id.title));
        assertTrue(day.findViewById(R.id.title).isShown() && day.findViewById(R.id.iv_back).getHeight() > 0);
        day.findViewById(R.id.iv_back).performClick();
        // The back button finishes the screen rather than starting another.
        assertTrue(day.isFinishing());
    }

    /** The card of the day's get-it-now button opens the timeline plans. */
    @Test
    public void cardOfTheDayGetItNowOpensTheTimelinePlans() {
        // The cast fails the test if the entry opens another screen.
        CardoftheDayActivity day = (CardoftheDayActivity) tap(R.id.ll_card_of_the_day);
        day.findViewById(R.id.btn_get_it_now).performClick();
        // The intent is read from the card-of-the-day screen, not from main, since that screen
        // started it.
        Intent next = shadowOf(day).getNextStartedActivity();
        assertEquals(com.valmedor.valmedor.astrology.astrotalk.activity.PlanTimelineActivity.class.getName(),
                next.getComponent().getClassName());
    }

    @Test
    public void loveReadingPicksThreeCardsAndShowsTheirReadings() {
        // The love reading opens TarotActivity, whose coverflow deck is used below.
        TarotActivity tarot = (TarotActivity) tap(R.id.btn_love_tarot);
        AdapterView<?> deck = tarot.findViewById(R.id.coverflow);
        // Both the deck and its first card must be laid out before they are clicked.
        assertTrue(deck.getHeight() > 0 && deck.getChildAt(0).getHeight() > 0);
        for (int i = 0; i < 3; i++) {
            // Each pick clicks the first laid-out child, passing position 10 and id 10 to the item
            // click listener.
            deck.performItemClick(deck.getChildAt(0), 10, 10);
            // The looper is drained after each pick, so each is handled before the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppRun.settle(1);
        // After three picks the result button has height and the reading text is not empty.
        assertTrue(tarot.findViewById(R.id.btn_getresult_tarot).getHeight() > 0);
        assertFalse(text(tarot, R.id.txtReading).isEmpty());
        tarot.findViewById(R.id.btn_getresult_tarot).performClick();
        AppRun.settle(2);
        // Getting the result starts TarotResultActivity, read from the tarot screen's started
        // intents.
        Intent result = shadowOf(tarot).getNextStartedActivity();
        assertEquals(TarotResultActivity.class.getName(), result.getComponent().getClassName());
        TarotResultActivity reading = (TarotResultActivity) AppRun.open(result);
        // The first selected position indexes cardNames, giving the first picked card's name.
        String first = reading.cardNames[reading.selectedPositions.get(0)];
        // The first reading must name that card and contain the word love; the reading itself is
        // the failure message.
        assertTrue(reading.reading1, reading.reading1.contains(first) && reading.reading1.contains("love"));
        assertFalse(reading.reading3.isEmpty());
    }

    @Test
    public void birthTarotTurnsABirthDateIntoTwoCards() {
        // The birth calculator screen, whose numerology step is called directly below with the
        // summed date.
        Activity screen = tap(R.id.ll_birth_calculator);
        // 14-03-1990: 14 + 3 + 19 + 90 = 126, 12 + 6 = 18 -> 1 + 8 = 9: The Hermit and The Moon.
        ((com.valmedor.valmedor.freereadings.mtarot.BirthCalculatorActivity) screen).calculateNumerology(126);
        // calculateNumerology starts the result screen, so its intent can be read straight away.
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(BirthCalculatorResultActivity.class.getName(), result.getComponent().getClassName());
        // The first card extra holds the final reduced number and the second the reduced two-digit
        // step, 9 and 18 for this sum.
        assertEquals(9, result.getIntExtra("birth_first_card", 0));
        assertEquals(18, result.getIntExtra("birth_second_card", 0));
        assertEquals("The Hermit", result.getStringExtra("birth_first_card_name"));
        assertEquals("The Moon", result.getStringExtra("birth_second_card_name"));
        // The date field's hint is checked, not its text, since the date is not typed.
        assertEquals("Your date of birth", ((TextView) screen.findViewById(R.id.tv_dob)).getHint().toString());
        // Opening the captured intent shows the reading of the two cards.
        Activity cards = AppRun.open(result);
        AppRun.settle(1);
        // The reading of the pair names the same two cards.
        assertEquals("Your birth cards are The Hermit and The Moon.", text(cards, R.id.tv_cards_desc));
        // It reads under a header with a back button and its title; the two cards stand side by side with their names.
        assertEquals("Birth calculator", text(cards, R.id.title));
        assertTrue(cards.findViewById(R.id.iv_back).getHeight() > 0 && cards.findViewById(R.id.title).isShown());
        assertEquals("The Hermit", text(cards, R.id.tv_two_card_name1));
        assertEquals("The Moon", text(cards, R.id.tv_two_card_name2));
        // The parents of the two card images are compared, as they hold each image with its name.
        android.view.View first = (android.view.View) cards.findViewById(R.id.iv_first_card).getParent();
        android.view.View second = (android.view.View) cards.findViewById(R.id.iv_second_card).getParent();
        // Equal tops and the second left edge at or past the first right edge place the cards side
        // by side.
        assertTrue(first.isShown() && first.getTop() == second.getTop() && second.getLeft() > first.getRight() - 1);
        // The first factor's description must show and the conclusion must have text.
        assertTrue(cards.findViewById(R.id.tv_first_factor_first_desc).isShown() && !text(cards, R.id.tv_conclusion).isEmpty());
        // The get-reading button needs words and height.
        assertTrue(text(cards, R.id.btn_get_reading).length() > 0 && cards.findViewById(R.id.btn_get_reading).getHeight() > 0);
    }

    @Test
    public void birthTarotReducesAThreeDigitTotalAbove21Again() {
        // The same calculator screen, fed a sum whose reduction passes a value above 21 first.
        Activity screen = tap(R.id.ll_birth_calculator);
        // 31-12-1997: 31 + 12 + 19 + 97 = 159, 15 + 9 = 24 -> 2 + 4 = 6: The Lovers and The Devil.
        ((com.valmedor.valmedor.freereadings.mtarot.BirthCalculatorActivity) screen).calculateNumerology(159);
        // The intent started by calculateNumerology carries both card names as extras.
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals("The Lovers", result.getStringExtra("birth_first_card_name"));
        assertEquals("The Devil", result.getStringExtra("birth_second_card_name"));
    }

    @Test
    public void yesNoReadingOpensFromTheTab() {
        // The yes-or-no entry must open YesNoActivity and leave it running.
        Activity screen = tap(R.id.btn_yes_no_tarot);
        assertEquals(YesNoActivity.class, screen.getClass());
        assertFalse(screen.isFinishing());
        AdapterView<?> deck = screen.findViewById(R.id.coverflow_yesno);
        assertTrue(deck.getHeight() > 0);
        // A single card is picked, the first laid-out one, reported at position 10.
        deck.performItemClick(deck.getChildAt(0), 10, 10);
        AppRun.settle(2);
        // Continue starts YesNoResult once the pick has settled.
        screen.findViewById(R.id.btn_continue).performClick();
        AppRun.settle(2);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(YesNoResult.class.getName(), result.getComponent().getClassName());
        // The captured intent is opened to inspect the answer screen.
        YesNoResult answer = (YesNoResult) AppRun.open(result);
        AppRun.settle(1);
        assertFalse(text(answer, R.id.tarot_text_yn).isEmpty());
        // The reading shown is the drawn card's own.
        String card = answer.cardNames[answer.listPos];
        // The title shows that name in upper case.
        assertEquals(card.toUpperCase(), text(answer, R.id.tarot_text_yn));
        // The description must hold the name wrapped in bold tags; the description is the failure
        // message.
        assertTrue(answer.description, answer.description.contains("<b>" + card + "</b>"));
        // Its back control shows and leaves the result.
        assertTrue(answer.findViewById(R.id.iv_back).isShown() && answer.findViewById(R.id.iv_back).getHeight() > 0);
        // Back must finish the result screen.
        answer.findViewById(R.id.iv_back).performClick();
        assertTrue(answer.isFinishing());
    }

    /** Opened from a reminder, left within three seconds and returned to: the connecting message no longer shows. */
    @Test
    public void yesNoFromAReminderLeftAndReturnedToHidesTheConnectingMessage() {
        // The intent is built by hand, with the backstack flag and the screen name extra set, as a
        // reminder would open the screen.
        Intent reminder = new Intent(main, YesNoActivity.class).putExtra("backstack", true)
                .putExtra("NOTI_CLICKED_SCREEN_NAME", "YesNo");
        org.robolectric.android.controller.ActivityController<YesNoActivity> yesNo =
                org.robolectric.Robolectric.buildActivity(YesNoActivity.class, reminder).setup();
        // Right after opening, the connecting message is visible.
        assertEquals(android.view.View.VISIBLE, yesNo.get().findViewById(R.id.progress_lay).getVisibility());
        // Pausing and stopping is how the test leaves the screen.
        yesNo.pause().stop();
        AppRun.settle(4);
        // Restart, start and resume bring the same activity back, as a return to it would.
        yesNo.restart().start().resume();
        // GONE, not merely invisible, is required on return.
        assertEquals(android.view.View.GONE, yesNo.get().findViewById(R.id.progress_lay).getVisibility());
    }

    @Test
    public void loveSpreadOpensWithItsSixCardSlots() {
        // The love spread opens TrueLoveSuccessCareer, the class the birthday tarot also uses.
        Activity screen = tap(R.id.btn_true_love_spread);
        assertEquals(TrueLoveSuccessCareer.class, screen.getClass());
        // The spread type tells which set of card slots the screen uses.
        assertEquals("Love", ((TrueLoveSuccessCareer) screen).getSpreadType());
        // The love spread's six card slots show, and the career spread's stay hidden.
        assertTrue(screen.findViewById(R.id.text_six).isShown() && screen.findViewById(R.id.text_six).getHeight() > 0);
        assertFalse(screen.findViewById(R.id.text_seven_c).isShown());
        // The tutorial's hand loops until a tap on the tutorial closes it, which ends the loop.
        android.view.View hand = screen.findViewById(R.id.hand_anim_img);
        // The hand must be animating before the tutorial is tapped.
        assertTrue(hand.getAnimation() != null);
        screen.findViewById(R.id.tuto_content).performClick();
        // After the tap the hand's animation is cleared and the view is no longer in the
        // hierarchy.
        assertTrue(hand.getAnimation() == null && screen.findViewById(R.id.hand_anim_img) == null);
        // The screen settles before the slots are tapped.
        AppRun.settle(3);
        // The six love-spread slots, tapped in order.
        int[] cards = {R.id.text_one, R.id.text_two, R.id.text_three, R.id.text_four, R.id.text_five, R.id.text_six};
        for (int card : cards) {
            screen.findViewById(card).performClick();
            // Each slot tap settles before the next.
            AppRun.settle(1);
        }
        // Getting the result starts LoveSuccesscareerResult with the readings as extras.
        screen.findViewById(R.id.btn_getresult).performClick();
        AppRun.settle(2);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoveSuccesscareerResult.class.getName(), result.getComponent().getClassName());
        // Each picked card has its reading, in plain words.
        java.util.ArrayList<String> details = result.getStringArrayListExtra("DETAILS");
        // One reading per picked card, six in all.
        assertEquals(6, details.size());
        // The first reading must be non-empty and contain no angle bracket, so no markup reaches
        // the result.
        assertTrue(details.get(0), !details.get(0).isEmpty() && !details.get(0).contains("<"));
    }

    /**
     * The free birthday tarot report: with its five cards turned, an empty e-mail is refused; with an address (no ad
     * here, so the request goes at once) the report is ordered among the user's reports and the thank-you screen gives
     * its reference.
     */
    @Test
    public void birthdayTarotOrdersTheReportAndThanksWithItsReference() {
        Activity screen = tap(R.id.btn_birthday_tarot);
        // The same spread activity opens with the Birthday spread type.
        assertEquals("Birthday", ((TrueLoveSuccessCareer) screen).getSpreadType());
        // Closing the tutorial comes first, so the card slots take taps.
        screen.findViewById(R.id.tuto_content).performClick();
        AppRun.settle(3);
        // The birthday spread uses its own five slots, suffixed _b.
        for (int card : new int[]{R.id.text_one_b, R.id.text_two_b, R.id.text_three_b, R.id.text_four_b, R.id.text_five_b}) {
            screen.findViewById(card).performClick();
            AppRun.settle(1);
        }
        ((TextView) screen.findViewById(R.id.et_birthday_email)).setText("");
        // Submitting with an empty e-mail must show a snackbar instead of sending.
        screen.findViewById(R.id.btn_getresult).performClick();
        AppRun.settle(1);
        // The snackbar's text is read through the Material library's own id and compared with the
        // app's enter-email string.
        assertEquals(screen.getString(R.string.str_enter_emial), text(screen, com.google.android.material.R.id.snackbar_text));
        AppRun.settle(3); // the button takes one tap in three seconds
        ((TextView) screen.findViewById(R.id.et_birthday_email)).setText("asha@example.com");
        // The second submit, with an address, goes through.
        screen.findViewById(R.id.btn_getresult).performClick();
        // The longest settle, so the order request can reach the backend and the thank-you screen
        // can start.
        AppRun.settle(5);
        Intent thanks = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.valmedor.valmedor.astrology.astrotalk.activity.ThankYouScreen.class.getName(),
                thanks.getComponent().getClassName());
        // The first transaction of user 7 is the ordered report; its note and reference are
        // checked.
        backend.Store.Txn report = server.store().userWithId(7).txns.get(0);
        assertEquals("Report: Birthday tarot", report.note);
        Activity ty = AppRun.open(thanks);
        AppRun.settle(1);
        assertEquals("Request successful", text(ty, R.id.title));
        // The reference shown must match the store's refNumber for that transaction.
        assertEquals("Reference ID: " + report.refNumber, text(ty, R.id.tvOrderId));
        // The mail note and the continue button must both show.
        assertTrue(ty.findViewById(R.id.tvMail).isShown() && ty.findViewById(R.id.btn_continue).isShown());
    }

    /**
     * The resolution home (an in-app message's screen) opens with no resolution saved, its link carrying the free icon
     * and leading to the free reading; with a result saved it offers that result instead.
     */
    @Test
    public void resolutionHomeOpensWithAndWithoutASavedResolution() {
        // The resolution home is opened directly with an intent, not through a tab entry.
        Activity home = AppRun.open(new Intent(main, ResolutionHomes.class));
        AppRun.settle(1);
        CharSequence link = ((TextView) home.findViewById(R.id.text_free_resoltionlink)).getText();
        // Exactly one ImageSpan in the link text is the free icon.
        assertEquals(1, ((android.text.Spanned) link).getSpans(0, link.length(), android.text.style.ImageSpan.class).length);
        assertEquals("Find now", text(home, R.id.btn_find_now));
        // The free link's row starts ResolutionFreeHome.
        home.findViewById(R.id.ll_set_now_free).performClick();
        assertEquals(ResolutionFreeHome.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Saving the flag under this key makes the next opening of the home act as if a result
        // were saved.
        new com.valmedor.tracking.SharedPrefUtil(main).saveGenericBoolean("RESOLUTION_RESULT_SCREEN", true);
        Activity again = AppRun.open(new Intent(main, ResolutionHomes.class));
        AppRun.settle(1);
        // With the flag saved, the free link row is not shown.
        assertFalse(again.findViewById(R.id.ll_set_now_free).isShown());
        // The text now offers checking the saved result.
        assertEquals(again.getString(R.string.str_resolution_free_check), text(again, R.id.text_free_resoltion));
    }

    /**
     * The resolution home's Find now opens the plans with the tarot form only, headed by its title and filled from the
     * profile; with a card picked and the form complete, its worded pay button opens the gateway sheet, whose Google Play stays
     * unpaid.
     */
    @Test
    public void resolutionPlansShowOneFilledFormWhosePayButtonStaysUnpaid() {
        // The home is opened afresh, and Find now opens the plans screen read below.
        Activity home = AppRun.open(new Intent(main, ResolutionHomes.class));
        AppRun.settle(1);
        home.findViewById(R.id.btn_find_now).performClick();
        Activity plans = AppRun.open(shadowOf(home).getNextStartedActivity());
        AppRun.settle(1);
        // The expert form's name field stays hidden, so only the tarot form shows.
        assertFalse(plans.findViewById(R.id.et_name_expert).isShown());
        // getLocationInWindow fills x then y; index 1 compares vertical places.
        int[] title = new int[2], name = new int[2];
        plans.findViewById(R.id.title).getLocationInWindow(title);
        plans.findViewById(R.id.et_name_numerotarott).getLocationInWindow(name);
        // The title must sit above the name field, and the name must be filled in.
        assertTrue(title[1] < name[1] && text(plans, R.id.et_name_numerotarott).length() > 0);
        TextView pay = plans.findViewById(R.id.btn_pay_tarot);
        // The pay button must show with words on it.
        assertTrue(pay.isShown() && pay.getText().length() > 0);
        AdapterView<?> deck = plans.findViewById(R.id.coverflow_numerotarot);
        // A card is picked from the deck, at position 0.
        deck.performItemClick(deck.getChildAt(0), 0, 0);
        ((TextView) plans.findViewById(R.id.tv_dob_numerotarot)).setText("01-01-2000");
        ((TextView) plans.findViewById(R.id.et_free_resolution_numerotarot)).setText("Learn to paint");
        ((TextView) plans.findViewById(R.id.et_concern_numerotarot)).setText("Will I keep it up?");
        // With card, date, resolution and concern filled in, pay is tapped.
        pay.performClick();
        // A long settle lets the priced request finish and the gateway sheet open.
        AppRun.settle(6);
        // The plans the start loaded price it, so the gateway sheet opens; Google Play, its last row, stays unpaid.
        assertTrue(plans.findViewById(R.id.select_payment_lay).isShown());
        androidx.recyclerview.widget.RecyclerView gateways = plans.findViewById(R.id.rvPaymentGateway);
        // The last adapter position is the Google Play row; findViewHolderForAdapterPosition
        // returns null if that row is not laid out.
        android.view.View play = gateways.findViewHolderForAdapterPosition(gateways.getAdapter().getItemCount() - 1).itemView;
        // The row is tapped through its gateway name view.
        AppRun.tap(play, play.findViewById(R.id.txtPGName));
        // follow tracks what the plans screen starts.
        AppRun.follow(plans, 6);
        // The canceled-payment toast shows that the purchase stayed unpaid.
        assertEquals(plans.getString(R.string.payment_canceled_chat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resolutionEntryOpensTheFreeResolutionHome() {
        // The ll_success entry opens the free resolution home, whose deck is laid out.
        Activity screen = tap(R.id.ll_success);
        assertEquals(ResolutionFreeHome.class, screen.getClass());
        AdapterView<?> deck = screen.findViewById(R.id.coverflow);
        assertTrue(deck.getHeight() > 0);
        // Picking a card at position 0 shows the resolution button.
        deck.performItemClick(deck.getChildAt(0), 0, 0);
        AppRun.settle(1);
        assertTrue(screen.findViewById(R.id.btn_resolution).isShown());
        // The button must read Read my resolution.
        assertEquals("Read my resolution", text(screen, R.id.btn_resolution));
    }

    @Test
    public void cardEncyclopediaOpensFromItsPushAction() {
        // The navigation util builds the intent for action 35 with its one boolean argument true
        // and the other arguments null.
        Intent in = new SIDNavigationUtil(main).buildIntent(35, null, null, null, null, null, null, null, true,
                null, null, null, null, null);
        // The built intent must open the card encyclopedia.
        Activity screen = AppRun.open(in);
        AppRun.settle(1);
        assertEquals(TarotCardDescMainPage.class, screen.getClass());
        // The Minor Arcana tab shows the four suits in words; a suit opens its cards, a card its meaning.
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The pager is switched to index 1 without smooth scrolling, then settled before the suits
        // are read.
        AppRun.settle(1);
        android.view.View swords = screen.findViewById(R.id.btn_swords);
        // The swords button must show and have height.
        assertTrue(swords.isShown() && swords.getHeight() > 0);
        swords.performClick();
        // The suit screen started by the click is opened from the encyclopedia's started intents.
        Activity suit = AppRun.open(shadowOf(screen).getNextStartedActivity());
        AppRun.settle(1);
        // The suit screen's title names the suit.
        assertEquals("Swords", text(suit, R.id.title));
        ((androidx.recyclerview.widget.RecyclerView) suit.findViewById(R.id.rv_tarot_card_desc)).getChildAt(2).performClick();
        // Clicking the row at index 2 opens that card, Three of Swords.
        Activity card = AppRun.open(shadowOf(suit).getNextStartedActivity());
        AppRun.settle(1);
        // The card screen shows its name in upper case.
        assertEquals("THREE OF SWORDS", text(card, R.id.tvCardName));
        // Each of the three screens shows a back control that closes it.
        for (android.view.View back : new android.view.View[]{card.findViewById(R.id.back_button),
                suit.findViewById(R.id.iv_back), screen.findViewById(R.id.back_button)}) {
            // Backs are pressed from the top screen down: card, suit, then encyclopedia.
            assertTrue(back.isShown() && back.getHeight() > 0);
            back.performClick();
        }
        // All three screens must be finishing after their back controls.
        assertTrue(card.isFinishing() && suit.isFinishing() && screen.isFinishing());
        // Each returns to the screen beneath it: none starts the main screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void minorCardDescriptionNamesThatCard() {
        // The two extras select the card; position 2 with type 1 must show Three of Cups.
        Activity screen = AppRun.open(new Intent(main, com.valmedor.valmedor.tarot_single.TarotCardDescResult.class)
                .putExtra("POSITION", 2).putExtra("TAROT_TYPE_DESC", 1));
        // The description screen settles before its texts are read.
        AppRun.settle(1);
        assertEquals("THREE OF CUPS", text(screen, R.id.tvCardName));
        // The card's element must read WATER.
        assertEquals("WATER", text(screen, R.id.tvElement));
    }
}
