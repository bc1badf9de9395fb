/*
 * A single observer whose behaviour is fixed by the branch number given at construction, so each
 * instance handles one kind of result for EvreNorActivity: 0 a posted review, 1 wallet details, 2
 * the count of questions available, 3 replayed earlier questions, and any other value a coupon
 * offer. Every branch writes its outcome into fields of the shared activity, and some also write
 * into the static Constants. Branches 1 and 2 share state: branch 1 caches the wallet in
 * Constants.walletViewModel, and branch 2 reuses that cache instead of requesting the wallet
 * again. The coupon branch reads activity.offers at activity.selectedOfferIndex, which branch 3
 * sets from each stored question.
 */
package app.evrenor.tasks

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.askaquestion.model.PaymentRequest
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.data.local.roomdb.entity.AskQuestionEntity
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.PriveRaCouponDetail
import com.valmedor.model.response.PlanCouponOffers
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.evreNor.activity.EvreNorActivity
import com.valmedor.evreNor.activity.PostReviewCustomAlertListener
import com.valmedor.evreNor.activity.PostReviewRetryCallback
import com.valmedor.evreNor.activity.PostReviewTokenRefresher
import com.valmedor.evreNor.model.CategoryItem
import com.valmedor.evreNor.model.CategoryItemQuestion
import com.valmedor.evreNor.model.ChatNow
import com.valmedor.evreNor.model.Message
import com.valmedor.evreNor.model.PaymentNow
import com.valmedor.evreNor.model.QuestionDetail
import com.valmedor.evreNor.model.UserDetail
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.GPlayReviewManagerUtil
import com.valmedor.util.StringUtils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog

/**
 * The branch value picks the handler in onChanged and never changes. Values other than 0 to 3 all
 * reach the coupon handler.
 */
class EvreNorObserver(val activity: EvreNorActivity,
val branch: Int) : Observer<Any?> {
	/**
	 * The payload arrives as Any? and each branch casts it to its own type. A non-null payload of
	 * another type makes the `as` cast throw.
	 */
	override fun onChanged(o: Any?) {
		when (branch) {
			// Result of posting a review
			0 -> {
				val model = o as ReviewViewModel?;
				// The dialog is dismissed before any other step, so it is also closed on the early
				// return for token refresh below.
				activity.dialog.dismiss();
				val currentPendingStatus = AppController.pendingCount;
				val status = StatusCode.Unauthorized.value;
				// When AppController.pendingCount equals the Unauthorized status code value, a
				// token refresh is started with a retry callback. The branch then returns without
				// showing any result for this payload.
				if (status != null && currentPendingStatus == status) {
					val listener = PostReviewTokenRefresher(activity);
					listener.refreshToken(PostReviewRetryCallback(activity));
					return;
				}
				if (model == null) {
					showMessageDialog(activity, activity.getString(R.string.something_wrong));
				} else {
					// The flag reads as false when sharedPrefUtil is null.
					val showInAppReview = activity.sharedPrefUtil?.getGenericBoolean("show_google_play_in_app_review") ?: false;
					// The Play in-app review runs only when pendingRetries is above 3 (for example
					// 4), the preference flag is set and Constants.isNotificationShown is true.
					// Afterwards the flag is cleared, so the review flow is not requested again
					// until something sets it. In every other case the success dialog is shown.
					if (activity.pendingRetries > 3 && showInAppReview && Constants.isNotificationShown) {
						val reviewManagerUtil = GPlayReviewManagerUtil(activity);
						reviewManagerUtil.requestReviewFlow();
						reviewManagerUtil.launchReviewFlow();
						activity.sharedPrefUtil?.saveGenericBoolean("show_google_play_in_app_review", false);
					} else {
						val dialog = CustomOkayCancelAlertDialog(activity, PostReviewCustomAlertListener(activity));
						dialog.setOkayText(activity.getString(R.string.ok));
						dialog.hideCancelButton = false;
						dialog.showDialog("", activity.getString(R.string.review_success));
					}
				}
			}
			// Wallet details loaded
			1 -> {
				val model = o as WalletViewModel?;
				if (model != null) {
					// The wallet is stored on the activity and in Constants. Branch 2 reads the
					// Constants copy.
					activity.walletViewModel = model;
					Constants.walletViewModel = model;
					if (model.rechargePlans != null && model.rechargePlans!!.isNotEmpty()) {
						// The first recharge plan becomes the selected plan. The isNotEmpty check
						// above keeps index 0 in range.
						activity.planViewModel = if (activity.walletViewModel != null && activity.walletViewModel!!.rechargePlans != null) activity.walletViewModel!!.rechargePlans!![0] else null;
						// Any exception from applyOfferIfApplicable is only printed.
						// walletViewModel and planViewModel stay set.
						try {
						   activity.walletViewModel?.let {
								activity.applyOfferIfApplicable(it)
						   }
						} catch (e: Exception) {
							e.printStackTrace();
						}
					}
				} else {
					// A null wallet leaves the earlier wallet and plan untouched and only shows
					// the issue message.
					activity.showIssueMessage();
				}
			}
			// Number of questions available to ask
			2 -> {
				val purchasestatus = o as Int?;
				// A count below 1 adds one to retryCount, resets the selected plan index to -1 and
				// shows the welcome message. pendingStep is not changed on this path.
				if (purchasestatus != null && purchasestatus < 1) {
					activity.retryCount++;
					Constants.selectedPlanIndex = -1;
					activity.showWelcomeMessage();
				} else {
					// A count of 1 or more is added to retryCount, which is then copied to
					// pendingStep. For example, retryCount 2 and a count of 3 give 5 for both
					// fields, and the stored question data is then requested.
					activity.retryCount += purchasestatus!!;
					activity.pendingStep = activity.retryCount;
					activity.apiViewModel?.getAskQuestionData();
				}

				// Reuse the cached wallet instead of calling the wallet API again
				if (activity.pendingStep >= 1 && Constants.walletViewModel != null) {
					activity.walletViewModel = Constants.walletViewModel;
					if (Constants.walletViewModel!!.rechargePlans != null)
						activity.planViewModel = if (activity.walletViewModel != null && activity.walletViewModel!!.rechargePlans != null) activity.walletViewModel!!.rechargePlans!!.getOrNull(0) else null;
					AppController.getInstance().logger.writeLog(activity.logTag, "Wallet API not called")
				} else {
					AppController.getInstance().logger.writeLog(activity.logTag, "Wallet API called")
					if (activity.isNetworkAvailable()) {
						// The purchase request is built only when a network is available. With no
						// network, neither the wallet cache nor a request is used.
						val request = PaymentRequest();
						request.setDefaultPlanType();
						request.setPlatForm(activity.chatType);
						request.setPaymentGateWayType(activity.paymentGateway);
						// The currency is INR only when the stored CURRENCY_ID is 1. Any other
						// value, including the default 0 when the key is missing, gives USD.
						request.setCurrencyCode(if (activity.getSharedPreferences("Dashaspeaks",
								Context.MODE_PRIVATE
							).getInt("CURRENCY_ID", 0) == 1
						) "INR" else "USD");
						request.resetDiscount();
						request.clearCouponCode();
						request.resetPlanId();
						// The user id falls back to 0 when none is stored.
						request.setUserId(activity.getSharedPreferences("Dashaspeaks",
							Context.MODE_PRIVATE
						).getInt("user_id", 0));
						if (activity.isNetworkAvailable())
							activity.apiViewModel?.perQuestionPurchase(request);
					}
				}
			}
			// Previously asked questions, replayed into the chat
			3 -> {
				val askQuestionEntities = o as List<AskQuestionEntity>?;
				// Entries are replayed in list order. Each iteration overwrites the activity's
				// session fields, so after the loop those fields hold the last entry's values.
				if (askQuestionEntities != null && askQuestionEntities.isNotEmpty()) {
					for (previousChat in askQuestionEntities) {
						activity.sessionEnded = previousChat.answerAvailable;
						// The answer flag is captured here and used at the end of this iteration
						// to choose between showing the answer and listening for it.
						val isAnswerAvailable = activity.sessionEnded;
						val currentIndex = askQuestionEntities.indexOf(previousChat);
						// The last index is compared with the current index below, so that only
						// the final entry ends with the follow-up message.
						val activeIndex = askQuestionEntities.lastIndex;
						activity.chatSessionId = previousChat.sessionId;
						Constants.selectedPlanIndex = previousChat.sessionId;
						activity.questionId = previousChat.qid;
						var categoryQuestionText = previousChat.categoryQuestion;
						activity.currentQuestion = categoryQuestionText;
						activity.selectedCategory = previousChat.category;
						activity.pendingTimestamp = previousChat.time;
						activity.categoryId = previousChat.categoryId;
						activity.paymentPending = previousChat.manual;
						val questionDetailText = previousChat.questionDetail;
						activity.userQuestion = questionDetailText;
						activity.selectedOfferIndex = previousChat.planOfferIndex;
						activity.fetchCustomerDetails();
						// Each entry rebuilds the full chat history: an opening prompt, the
						// category and question exchange, the submitted details, a payment summary
						// and an "answer being prepared" notice.
						var msg = Message(56, activity.getString(R.string.str_msg_two), null, false);
						var userDetail = UserDetail(false, false, false);
						var chatNow = ChatNow();
						var categoryItem = CategoryItem(true, false, activity.categoryItems);
						var categoryQuestion = CategoryItemQuestion(false, false, java.util.ArrayList());
						var paymentNow = PaymentNow(false, false, "", false, false);
						var questionDetail = QuestionDetail(false, false);
						activity.addChatMessage(msg, 0, userDetail, chatNow, categoryItem, categoryQuestion, paymentNow, false, com.valmedor.evreNor.activity.EvreNorActivity.Companion.currentTimeMillis(), questionDetail);

						// With a category question, four messages are added: the opening prompt's
						// reply with the category, the nested-question prompt, and the question in
						// bold HTML carrying the trimmed user question. Without one, a single bold
						// message with the category is added instead.
						if (activity.currentQuestion.isNotEmpty()) {
							msg = Message(56, activity.selectedCategory ?: "", null, false);
							userDetail = UserDetail(false, false, false);
							chatNow = ChatNow();
							categoryItem = CategoryItem(false, false, java.util.ArrayList());
							categoryQuestion = CategoryItemQuestion(false, false, java.util.ArrayList());
							paymentNow = PaymentNow(false, false, "", false, false);
							questionDetail = QuestionDetail(false, false);

							activity.addChatMessage(msg, 1, userDetail, chatNow, categoryItem, categoryQuestion, paymentNow, false, previousChat.time, questionDetail);

							msg = Message(56, activity.getString(R.string.str_msg_three), null, false);
							userDetail = UserDetail(false, false, false);
							chatNow = ChatNow();
							categoryItem = CategoryItem(false, false, java.util.ArrayList());
							categoryQuestion = CategoryItemQuestion(true, false, activity.getNestedCategoryQuestions(activity.categoryId));
							paymentNow = PaymentNow(false, false, "", false, false);
							questionDetail = QuestionDetail(false, false);
							
							activity.addChatMessage(msg, 0, userDetail, chatNow, categoryItem, categoryQuestion, paymentNow, false, com.valmedor.evreNor.activity.EvreNorActivity.Companion.currentTimeMillis(), questionDetail);

							val questionHtml = "<html><strong>" + activity.currentQuestion + "</strong></html>";
							// currentQuestion is cleared once it has been wrapped into the HTML
							// message.
							activity.currentQuestion = "";
							msg = Message(32, questionHtml, activity.userQuestion.trim(), true);
							userDetail = UserDetail(false, false, false);
							chatNow = ChatNow();
							categoryItem = CategoryItem(false, false, java.util.ArrayList());
							categoryQuestion = CategoryItemQuestion(false, false, java.util.ArrayList());
							paymentNow = PaymentNow(false, false, "", false, false);
							questionDetail = QuestionDetail(false, false);
							activity.addChatMessage(msg, 1, userDetail, chatNow, categoryItem, categoryQuestion, paymentNow, false, com.valmedor.evreNor.activity.EvreNorActivity.Companion.currentTimeMillis(), questionDetail);
						} else {
							msg = Message(32, "<html><strong>" + activity.selectedCategory + "</strong></html>", activity.userQuestion.trim(), true);
							userDetail = UserDetail(false, false, false);
							chatNow = ChatNow();
							categoryItem = CategoryItem(false, false, java.util.ArrayList());
							categoryQuestion = CategoryItemQuestion(false, false, java.util.ArrayList());
							paymentNow = PaymentNow(false, false, "", false, false);
							questionDetail = QuestionDetail(false, false);
							activity.addChatMessage(msg, 1, userDetail, chatNow, categoryItem, categoryQuestion, paymentNow, false, com.valmedor.evreNor.activity.EvreNorActivity.Companion.currentTimeMillis(), questionDetail);
						}

						msg = Message(56, activity.buildSubmittedDetailsHtml(), null, false);
						userDetail = UserDetail(false, false, false);
						chatNow = ChatNow();
						categoryItem = CategoryItem(false, false, java.util.ArrayList());
						categoryQuestion = CategoryItemQuestion(false, false, java.util.ArrayList());
						paymentNow = PaymentNow(false, false, "", false, false);
						questionDetail = QuestionDetail(false, false);
						activity.addChatMessage(msg, 1, userDetail, chatNow, categoryItem, categoryQuestion, paymentNow, false, com.valmedor.evreNor.activity.EvreNorActivity.Companion.currentTimeMillis(), questionDetail);

						// When the entry has no category question, the question detail text is
						// used in the payment summary instead.
						if (categoryQuestionText.isEmpty()) {
							categoryQuestionText = questionDetailText;
						}

						val paymentTitle = activity.getString(R.string.payment_success_from_wallet_content);
						val paymentDeducted = activity.getString(R.string.wallet_debited_content, "${activity.currencySymbol} ${previousChat.amountCharged}");
						val transactionLabel = activity.getString(R.string.transaction_id_bold);
						val supportEmailLabel = activity.getString(R.string.support_email);
						val supportEmail = Constants.supportEmail;
						val questionLabel = activity.getString(R.string.str_question);
						// The summary is one comma-separated string: title, debited amount with
						// the currency symbol, transaction label and id, support label and
						// address, then question label and text.
						val transactionBody = buildString {
							append(paymentTitle).append(",")
								.append(paymentDeducted).append(",")
								.append(transactionLabel).append(" - ")
							append(previousChat.transactionId).append(",")
								.append(supportEmailLabel).append(" - ")
							append(supportEmail).append(",")
								.append(questionLabel).append(" - ")
								.append(categoryQuestionText)
						};

						msg = Message(56, transactionBody, null, false);
						userDetail = UserDetail(false, false, false);
						chatNow = ChatNow();
						categoryItem = CategoryItem(false, false, java.util.ArrayList());
						categoryQuestion = CategoryItemQuestion(false, false, java.util.ArrayList());
						paymentNow = PaymentNow(false, false, "", false, false);
						questionDetail = QuestionDetail(false, false);
						// This is the only message in the replay that passes true as the eighth
						// argument.
						activity.addChatMessage(msg, 0, userDetail, chatNow, categoryItem, categoryQuestion, paymentNow, true, com.valmedor.evreNor.activity.EvreNorActivity.Companion.currentTimeMillis(), questionDetail);

						msg = Message(24, activity.getString(R.string.answer_is_being_prepared), null, false);
						userDetail = UserDetail(false, false, false);
						chatNow = ChatNow();
						categoryItem = CategoryItem(false, false, java.util.ArrayList());
						categoryQuestion = CategoryItemQuestion(false, false, java.util.ArrayList());
						paymentNow = PaymentNow(false, false, "", false, false);
						questionDetail = QuestionDetail(false, false);
						activity.addChatMessage(msg, 0, userDetail, chatNow, categoryItem, categoryQuestion, paymentNow, false, com.valmedor.evreNor.activity.EvreNorActivity.Companion.currentTimeMillis(), questionDetail);

						// An answered entry has its answer posted line by line with a delay. Only
						// the last entry then shows the follow-up message, and earlier entries
						// hide the typing indicator instead.
						if (isAnswerAvailable) {
							activity.postLinesWithDelay(previousChat.answer, true);
							if (activeIndex == currentIndex) {
								activity.showFollowUpMessage();
							} else {
								activity.binding.llTyping.setVisibility(View.GONE);
							}
						} else {
							// An unanswered entry starts listening for its answer, using question
							// id 0 when questionId is null.
							activity.configFilesUpdateHelper?.listenForPriveRaAnswerAvailable(activity.userId, activity.questionId ?: 0);
						}
					}
				} else {
					// A null or empty list shows the welcome message instead.
					activity.showWelcomeMessage();
				}
			}
			// Coupon offer for the selected plan
			else -> {
				val model = o as PlanViewModel?;
				// A non-null offer marks the coupon as applied and records its id, code, hash and
				// price. A null offer marks it as not applied, which hides the offer text below.
				if(model!=null){
					activity.couponApplied = true
					activity.priveRaCouponDetail = PriveRaCouponDetail(model.couponId, model.couponCode, model.offerHash, model.price);
					val discountOption =
						model?.discount ?: 0.0
					val range=model.isRange
					val minAmt=model.minRangeAmt?:0.0
					val maxAmt=model.maxRangeAmt?:0.0
					val offerType=model.offerType?:0
					// Offer text is set only when the discount is positive. The discount is
					// truncated to an integer, so 12.5 shows as "12".
					if (discountOption > 0  ) {
						val currentSelectedValue=model.amount
						if(range) {
							// For ranged offers the amount must lie within minAmt..maxAmt, bounds
							// included. For example, with a range of 100 to 500, an amount of 250
							// sets the text, but 600 leaves the earlier text in place while the
							// view is still made visible below.
							if (currentSelectedValue != null && currentSelectedValue  in minAmt..maxAmt) {
								activity.binding.tvOffer.text = StringUtils.fromHtml(activity.getString(R.string.str_offer_content,
									discountOption.toInt().toString(),
									if (offerType == CouponOfferType.CASHBACK.value) activity.getString(
										R.string.extra
									) else if (offerType == CouponOfferType.COUPON.value) activity.getString(
										R.string.off
									) else activity.getString(
										R.string.extra
									)))
							}

						}
						else{
							// Offers without a range set the text for any amount. COUPON offers
							// use the "off" word, while CASHBACK and every other type use "extra".
							activity.binding.tvOffer.text = StringUtils.fromHtml(activity.getString(R.string.str_offer_content,
								discountOption.toInt().toString(),
								if (offerType == CouponOfferType.CASHBACK.value) activity.getString(
									R.string.extra
								) else if (offerType == CouponOfferType.COUPON.value) activity.getString(
									R.string.off
								) else activity.getString(
									R.string.extra
								)))

						}

					}


				}else {
					activity.couponApplied = false
				}

				// When a coupon is applied and offers exist, the coupon detail of the offer at
				// selectedOfferIndex is copied field by field onto planViewModel. That index must
				// be inside offers, and every assignment is skipped when planViewModel is null.
				if(activity.couponApplied){
					activity.binding.tvOffer.visibility = View.VISIBLE;
					if(activity.offers.isNotEmpty() ){
						val coupon = (activity.offers[activity.selectedOfferIndex] as PlanCouponOffers).couponDetail
						if (coupon != null){
							val couponCode=coupon.couponCode
							val discount=coupon.discount
							val upto=coupon.isUpto
							val range=coupon.isRange
							val planId=coupon.planId
							val minRangeAmt=coupon.minRangeAmt
							val maxRangeAmt=coupon.maxRangeAmt
							val offerType=coupon.offerType
							val uptoAmount=coupon.uptoAmount
							val currencyId=coupon.currencyId
							activity.planViewModel?.couponCode=couponCode
							activity.planViewModel?.discount=discount
							activity.planViewModel?.offerType=offerType
							activity.planViewModel?.isUpto=upto
							activity.planViewModel?.uptoAmount=uptoAmount
							activity.planViewModel?.isRange=range
							activity.planViewModel?.minRangeAmt=minRangeAmt
							activity.planViewModel?.maxRangeAmt=maxRangeAmt
							activity.planViewModel?.currencyId=currencyId
							activity.planViewModel?.id=planId
						}
					}
				}else {
					// Without an applied coupon, the offer text view is hidden.
					activity.binding.tvOffer.visibility = View.GONE;
				}
			}
		}
	}
}
