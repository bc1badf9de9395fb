/*
 * A Kotlin callback that, when invoked with a Result, reports one payment analytics event through
 * a StripeApiRepository. The event is chosen by the case id fixed at construction. Cases 0 and 3
 * pass the event alone to the repository's s method. Every other case builds a request with
 * PaymentAnalyticsRequestFactory.c from the repository's h field and sends it with t. Every path
 * returns Unit.INSTANCE, as a Function1 with no meaningful result must.
 */
package analytics;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnalyticsTask implements Function1 {
  public final int caseId;
  public final StripeApiRepository repository;

  public AnalyticsTask(StripeApiRepository repository, int caseId) {
    this.caseId = caseId;
    this.repository = repository;
  }

  /**
   * Case 0 — setupIntentCancelSource
   * Case 1 — setupIntentRefresh
   * Case 2 — paymentIntentRefresh
   * Case 3 — paymentIntentCancelSource
   * Case 4 — auth3ds2Start
   * Case 5 — setupIntentRetrieve
   * Other — paymentIntentRetrieve
   */
  @Override
  public final Object invoke(Object input) {
    StripeApiRepository repository = this.repository;
    int caseId = this.caseId;
    Result result = (Result) input;
    switch (caseId) {
      case 0:
        {
          StripeApiRepository.Companion companion = StripeApiRepository.Companion;
          // The cancel-source cases hand only the event to s, unlike the refresh and retrieve
          // cases, which build their own request first.
          repository.s(PaymentAnalyticsEvent.SetupIntentCancelSource);
          return Unit.INSTANCE;
        }
      case 1:
        {
          PaymentAnalyticsEvent event = PaymentAnalyticsEvent.SetupIntentRefresh;
          // Cases 1, 2, 4, 5 and the default all call the factory with the same four nulls and 62.
          // They differ only in the event they pass.
          repository.t(PaymentAnalyticsRequestFactory.c(repository.h, event, null, null, null, null, 62));
          return Unit.INSTANCE;
        }
      case 2:
        {
          PaymentAnalyticsEvent event = PaymentAnalyticsEvent.PaymentIntentRefresh;
          repository.t(PaymentAnalyticsRequestFactory.c(repository.h, event, null, null, null, null, 62));
          return Unit.INSTANCE;
        }
      case 3:
        {
          StripeApiRepository.Companion companion = StripeApiRepository.Companion;
          repository.s(PaymentAnalyticsEvent.PaymentIntentCancelSource);
          return Unit.INSTANCE;
        }
      case 4:
        {
          PaymentAnalyticsEvent event = PaymentAnalyticsEvent.Auth3ds2Start;
          repository.t(PaymentAnalyticsRequestFactory.c(repository.h, event, null, null, null, null, 62));
          return Unit.INSTANCE;
        }
      case 5:
        repository.t(PaymentAnalyticsRequestFactory.c(repository.h, PaymentAnalyticsEvent.SetupIntentRetrieve, null, null, null,
                    null, 62));
        return Unit.INSTANCE;
      // Any case id outside 0 to 5, negatives included, lands here and reports
      // PaymentIntentRetrieve.
      default:
        repository.t(PaymentAnalyticsRequestFactory.c(repository.h, PaymentAnalyticsEvent.PaymentIntentRetrieve, null, null,
                    null, null, 62));
        return Unit.INSTANCE;
    }
  }
}
