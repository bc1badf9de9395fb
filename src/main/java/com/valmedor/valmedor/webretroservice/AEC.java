/*
 * Maps each app-level error code that the web service returns to an Android string resource
 * holding its user-facing text. Every constant pairs a resource id with an integer code.
 * forErrorCode turns a code read from a response back into a constant, and getMessage gives the
 * resource id, which a caller resolves through a Context, as RetroService does with
 * getResources().getString. The codes form a 0–99 block with 73 and 74 absent, followed by a
 * separate group at 200 and in the 400–908 range. Declaration order matters only to forErrorCode,
 * which returns the first constant whose code matches.
 */
package com.valmedor.valmedor.webretroservice;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Each constant carries two ints and nothing else. A new constant needs a code no other constant
 * uses, because forErrorCode never returns a later constant that repeats an earlier one's code.
 */
public enum AEC {

    /**
     * Code 0 means no app-level error. RetroService treats an envelope with AEC 0 as either
     * success or an error described by EC, so it never looks 0 up here.
     */
    Success(R.string.str_success, 0),
    InvalidClient(R.string.str_invalid_client, 1),
    InvalidVerificationLink(R.string.str_invalid_verification_link, 2),
    EmailAlreadyExist(R.string.str_email_exist, 3),
    InvalidEmail(R.string.str_invalid_email, 4),
    EmailAlreadyVerified(R.string.str_email_already_verified, 5),
    InvalidEmailPassword(R.string.str_invalid_email_password, 6),
    InvalidExternalLogin(R.string.str_invalid_external_login, 7),
    InvalidRefreshToken(R.string.str_invalid_refresh_token, 8),
    UserProfileAlreadyExist(R.string.str_profile_already_exist, 9),
    UserProfileNotFound(R.string.str_profile_not_found, 10),
    InvalidOldPassword(R.string.str_invalid_old_password, 11),
    UserNotFound(R.string.str_user_not_found, 12),
    ErrorWhileSubmittingQuestion(R.string.str_error_while_submitting_question, 13),
    UnableToUpdatePaymentStatus(R.string.str_unable_to_update_payment_status, 14),
    UnableToUpdateAnswer(R.string.str_unable_to_update_answer, 15),
    UnableToGetQuestions(R.string.str_unable_to_gert_question, 16),
    UnableToAddPoint(R.string.str_unable_to_add_points, 17),
    FreeTrialAlreadyUsed(R.string.str_free_trial_already_used, 18),
    InvalidTransaction(R.string.str_invalid_transaction, 19),
    OfferExistForToday(R.string.str_offer_exit_today, 20),
    ErrorWhileCreatingOffer(R.string.str_error_while_creating_offer, 21),
    OfferDoesNotExist(R.string.str_offer_does_not_exits, 22),
    ErrorWhileGettingOffer(R.string.str_error_while_getting_offer, 23),
    OrderAlreadyExist(R.string.str_error_while_getting_offer, 24),
    OrderNotFoundOnGoogle(R.string.str_error_acknowledge, 25),
    CardDetailsNotSupplied(R.string.str_error_while_getting_offer, 26),
    UserAlreadyNotified(R.string.str_error_while_getting_offer, 27),
    UserNotNotified(R.string.str_error_while_getting_offer, 28),
    DataNotFound(R.string.str_error_while_getting_offer, 29),
    InvalidDate(R.string.str_error_while_getting_offer, 30),
    UnableToSaveRecord(R.string.str_error_while_getting_offer, 31),
    DailyLimitConsumed(R.string.str_error_while_getting_offer, 32),
    ReceiptNotVerified(R.string.str_error_while_getting_offer, 33),
    OrderNotFoundOniOS(R.string.str_error_while_getting_offer, 34),
    EmailError(R.string.str_error_while_getting_offer, 35),
    UnableToCreateAccount(R.string.str_error_unable_to_create_account, 36),
    UnableToSendVerificationLink(R.string.str_error_unable_to_send_verification_link, 37),
    ErrorWhileCreatingTemplate(R.string.str_error_unable_to_create_template, 38),
    ErrorWhileUpdatingTemplate(R.string.str_error_unable_to_update_template, 39),
    NewTimelineTemplateRequired(R.string.new_time_line_template_required, 40),
    ErrorWhileDeletingAccount(R.string.str_error_unable_to_delete_account, 41),
    UserProfileNotChanged(R.string.str_error_unable_to_update_profile, 42),
    UserProfileNameUpdatedSuccessfully(R.string.str_profile_name_updated_successfully, 43),
    ErrorWhileCreatingDeepLink(R.string.str_error_unable_to_create_deeplink, 44),
    InvalidRequest(R.string.str_error_invalid_request, 45),
    ExpertDetailNotFound(R.string.str_error_expert_not_found, 46),
    UnableToCreateIntent(R.string.str_error_unable_to_create_intent, 47),
    UnableToResetFreeMinutes(R.string.str_error_unable_to_reset_free_minutes, 48),
    CSATRequestInvalid(R.string.str_error_invalid_csat_request, 49),
    UnableToGetChatTranscript(R.string.str_error_unable_to_get_chat_transcript, 50),
    PsychicReaderNotFound(R.string.str_error_unable_to_get_psychic_reader_not_found, 51),
    UserChatTranscriptAlreadyExist(R.string.str_error_user_chat_transcript_already_exist, 52),
    UnableToSaveChatTranscript(R.string.str_error_unable_to_save_chat_transcript, 53),
    ChatTranscriptsNotFound(R.string.str_error_chat_transcript_not_found, 54),
    UserChatQuestionCategoryNotFound(R.string.str_error_user_chat_question_category_not_found, 55),
    DateRangeNotValid(R.string.str_error_invalid_date_range, 56),
    ChatContactIdAlreadySavedForTransaction(R.string.str_error_chat_contact_id_already_saved_for_transaction, 57),
    ChatPaymentNotSaveOrderIdProfileIdMissing(R.string.str_error_chat_payment_not_save_order_id_profile_id_missing, 58),
    UnableToCalculateStartTime(R.string.str_error_unable_to_calculate_start_time, 59),
    RepeatedFreeChatUser(R.string.str_error_repeated_free_chat_user, 60),
    ErrorWhileGettingTransactionWallet(R.string.str_error_while_getting_transaction_wallet, 61),
    AIServiceNotWorking(R.string.str_error_AI_service_not_working, 62),
    UnableToGetAIResponse(R.string.str_error_unable_to_get_AI_response, 63),
    InvalidCardDetails(R.string.str_error_invalid_card_details, 64),
    PsychicPlanNotFound(R.string.str_error_psychic_plan_not_found, 65),
    StripePaymentIdNotFoundInDB(R.string.str_error_stripe_payment_Id_not_found_in_DB, 66),
    UnableToCreatePaymentMethod(R.string.str_error_unable_to_create_payment_method, 67),
    SavedCardNotFound(R.string.str_error_saved_card_not_found, 68),
    UnableToDeleteCard(R.string.str_error_unable_to_delete_cards, 69),
    ChargeIdNotFound(R.string.str_error_charge_id_not_found, 70),
    UnableToRetriveStripeOrder(R.string.str_error_unable_to_retrive_stripe_order, 71),
    ReadingTypeNotFound(R.string.str_error_reading_type_not_found, 72),

    /**
     * No constant has code 73 or 74, so forErrorCode returns null for them and RetroService falls
     * back to its generic try-again message.
     */
    UnableToCopyCDNFile(R.string.str_error_unable_to_copy_CDN_file, 75),
    UnableToDeleteCDNFile(R.string.str_error_unable_to_delete_CDN_file, 76),

    PsychicReportPlanNotFound(R.string.str_error_psychic_report_plan_not_found, 77),
    error_while_fetching_review_list(R.string.unabletofetch_review,78),
    InvalidPsychicQueueId(R.string.str_error_invalid_psychic_queueId, 79),

    SubscriptionNotFound(R.string.str_error_subscription_not_found, 80),
    SubscriptionOfferNotFound(R.string.str_error_subscription_offer_not_found, 81),
    ComplimentaryQuestionNotAvailable(R.string.str_error_complimentry_question_not_avaialble, 82),
    SubscriptionSettingsNotFound(R.string.str_error_subscription_settings_not_found, 83),

    ComplimentaryChatNotAvailable(R.string.str_error_complimentry_chat_not_avaialble, 84),
    UnableToGetRecentPost(R.string.str_error_unable_to_get_recent_post, 85),
    error_while_sending_otp(R.string.error_while_requesting_otp,86),
    ErrorWhileSaveOTP(R.string.str_error_while_save_OTP, 87),
    review_not_found(R.string.review_not_found,88),
    ReportPsychicReviewNotSuccessfull(R.string.str_error_report_psychic_review_not_successfull, 89),
    error_while_report_psychic_review(R.string.error_while_report_review,90),
    error_invalid_otp(R.string.invalid_otp,91),
    error_no_exits(R.string.phone_already_exits,92),
    error_no_email_exits(R.string.email_already_exits,93),
    ErrorWhileGettingUserChatHistory(R.string.str_error_while_getting_user_chat_history, 94),
    InvalidNumber(R.string.str_error_invalid_number, 95),
    InvalidCountryStdCode(R.string.str_error_invalid_country_std_code, 96),
    LoginWithDifferentProvider(R.string.str_error_login_with_different_provider, 97),
    error_payment_not_processed(R.string.payment_not_precessed,98),
    error_country_not_allowed_for_sms(R.string.country_not_allowed_for_sms,99),


    /**
     * A second group starts here, outside the 0–99 block. It is searched the same way, so an AEC
     * of 200 from the server resolves to valid rather than failing the lookup.
     */
    valid(R.string.str_error_while_getting_offer, 200),
    /**
     * Many constants in this group share R.string.generic_message, so different codes can show the
     * same text to the user.
     */
    invalid(R.string.generic_message,500),
    do_not_mail(R.string.generic_message,800),
    unknown(R.string.generic_message,900),
    does_not_accept_mail(R.string.does_not_accept_mail,501),
    failed_syntax_check(R.string.failed_syntax_check,502),
    possible_typo(R.string.possible_typo, 503),
    mailbox_not_found(R.string.generic_message,504),
    no_dns_entries(R.string.generic_message,505),
    mailbox_quota_exceeded(R.string.mailbox_quota_exceeded,506),
    unroutable_ip_address(R.string.generic_message,507),
    /**
     * catch_all has code 400, below the 500 codes declared before it, so this group is not in
     * ascending order; lookup does not depend on order, only on each code being distinct.
     */
    catch_all(R.string.generic_message,400),
    spamtrap(R.string.spam_trap,600),
    abuse(R.string.abuse,700),
    global_suppression(R.string.generic_message,801),
    possible_trap(R.string.possible_trap,802),
    role_based(R.string.role_based,803),
    disposable(R.string.disposable,804),
    toxic(R.string.toxic,805),
    role_based_catch_all(R.string.generic_message,806),
    antispam_system(R.string.anti_spam_system,901),
    exception_occurred(R.string.generic_message,902),
    failed_smtp_connection(R.string.generic_message,903),
    forcible_disconnect(R.string.forcible_disconnect,904),
    greylisted(R.string.grey_listed,905),
    mail_server_did_not_respond(R.string.mail_server_did_not_respond,906),
    mail_server_temporary_error(R.string.mail_server_temporary_error,907),
    timeout_exceeded(R.string.timeout_exceeded,908);

    /**
     * Holds a resource id (an R.string value), not the text itself, so the enum needs no Context
     * when its constants are built.
     */
    int message;
    /**
     * Holds the numeric code as the server sends it. There is no getter; within this enum only
     * forErrorCode reads it.
     */
    int errorCode;

    /**
     * Runs once per constant when the enum class is initialised. The fields are not final, so they
     * keep these values only as long as no code in the package assigns them.
     */
    AEC(int message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    /**
     * Linear search over every constant. For 12 it walks from Success to UserNotFound and returns
     * that constant. For a code no constant declares, such as 73, the loop ends and null comes
     * back, so callers must check for null before calling getMessage.
     */
    public static AEC forErrorCode(int errorCode) {
        // values() returns a new array on each call, in declaration order.
        for (AEC errorCodeEnum : AEC.values()) {
            // Plain int comparison; the first match in declaration order wins.
            if (errorCodeEnum.errorCode == errorCode)
                return errorCodeEnum;
        }
        return null;
    }

    /**
     * Returns the resource id, not a String; pass it to Context.getString or
     * getResources().getString to get the text.
     */
    public int getMessage() {
        return message;
    }


}
