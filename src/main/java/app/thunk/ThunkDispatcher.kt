/*
 * Packs many small, unrelated deferred actions into one callable: it is built with a receiver and
 * an integer kind, and each invoke runs the branch for that kind against the receiver. Branches
 * read stored preferences, build adapters, dialogs and tracking objects, forward toggle or
 * add-card actions to payment-sheet interactors, rebuild WorkManager job scheduling and compute
 * date-range filters. Nothing is kept beyond the two constructor fields, so each invoke repeats
 * its work and may return a new object. Each kind must be paired with a receiver of the type its
 * branch casts to, or the cast throws.
 */
package app.thunk

import android.app.job.JobScheduler
import android.os.Build
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Dp
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.utils.EnqueueRunnable
import com.google.gson.Gson
import com.stripe.android.PaymentConfiguration
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.link.injection.LinkAnalyticsComponent
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract
import com.stripe.android.paymentsheet.DefaultPrefsRepository
import com.stripe.android.paymentsheet.PaymentOptionsItem
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.stripe.android.paymentsheet.injection.PaymentSheetCommonModule_Companion_ProvidePaymentConfigurationFactory
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.ui.DefaultSelectSavedPaymentMethodsInteractor
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.valmedor.adapter.RecentSearchAdapter
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.fragments.Dashboard
import com.valmedor.fragments.LiveAstrologersFrag
import com.valmedor.fragments.wizardFrags.CityFrag
import com.valmedor.fragments.wizardFrags.NameFrag
import com.valmedor.gemsservice.GemsDetailBottomSheetFrag
import com.valmedor.gemsservice.adapter.GemsCategoryProductAdapter
import com.valmedor.gemsservice.adapter.GemsFilterSubAdapter
import com.valmedor.model.FilterMonthInfo
import com.valmedor.model.enums.Culture
import com.valmedor.model.response.CdnCategoryBannerModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.viewmodel.AstroRemedyViewModel
import com.valmedor.viewmodel.PsychicFragmentViewModel
import com.valmedor.viewmodel.TransactionActivityViewModel
import com.valmedor.viewmodel.TransactionViewModel
import payment.sheet.PaymentSheetViewModelCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Provider
import org.json.JSONObject

// One Function0 shared by several call sites: 'kind' selects the body and 'target' is the captured receiver.
class ThunkDispatcher(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * Branches that only act wrap the call in run and end with Unit, so every kind yields an Any?;
     * value branches return their expression as is, which can be null where a nullable field or
     * read is involved.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as CollectBankAccountContract.Args).f()
        1 -> (target as Stripe3ds2TransactionContract.Args).m
        // Anything the call returns is dropped in favour of Unit.
        2 -> run { val continuation = target as WorkContinuationImpl; EnqueueRunnable.a(continuation); Unit }
        // Cancels all pending system jobs, resets the scheduled state of every work spec and schedules again.
        3 -> run {
            val workManagerImpl = target as WorkManagerImpl
            // Below API 23 system jobs are left alone, but the database reset and the rescheduling
            // below still run.
            if (Build.VERSION.SDK_INT >= 23) {
                val context = workManagerImpl.applicationContext
                // From API 34, cancelAll is also called on the scheduler returned by
                // JobSchedulerExtKt.b, before the per-job cancellation below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.b(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val pendingJobs = SystemJobScheduler.getPendingJobs(context, jobScheduler)
                // A null or empty pending list skips the loop, so nothing is cancelled one by one.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (jobInfo in pendingJobs) {
                        SystemJobScheduler.cancelJobById(jobScheduler, jobInfo.id)
                    }
                }
            }
            val workDatabase = workManagerImpl.workDatabase
            val workSpecDao = workDatabase.workSpecDao() as WorkSpecDao_Impl
            val database = workSpecDao.__db
            // Room check made before opening the blocking transaction below.
            database.assertNotSuspendingTransaction()
            val resetStatement = workSpecDao.__preparedStmtOfResetScheduledState
            val statement = resetStatement.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    // endTransaction sits in a finally block: if the update throws before
                    // setTransactionSuccessful, the change is rolled back rather than committed.
                    database.endTransaction()
                }
            } finally {
                // Releasing in the outer finally returns the acquired statement even when
                // beginTransaction or the update throws.
                resetStatement.release(statement)
            }
            // Scheduling comes last, after pending jobs are cancelled and the rows are updated, so
            // it starts from the reset state.
            Schedulers.schedule(workManagerImpl.configuration, workDatabase, workManagerImpl.schedulers)
            Unit
        }
        // With the flag off the result is always the EN_US value; with it on, the stored
        // CULTURE_CODE is returned, or null when sharedPrefUtil2 is null.
        4 -> if (!Constants.CHOOSE_UPCOMMING_PUJA2) Culture.EN_US.getValue() else (target as Dashboard).sharedPrefUtil2?.getInt("CULTURE_CODE")
        5 -> if (!Constants.CHOOSE_UPCOMMING_PUJA2) Culture.EN_US.getValue() else (target as LiveAstrologersFrag).sharedPrefUtil.getInt("CULTURE_CODE")
        // The recent searches are read once when the adapter is built; each picked location is
        // passed on to onLocationSelected of the same fragment.
        6 -> RecentSearchAdapter((target as CityFrag).viewModel.recentSearches) { location -> (target as CityFrag).onLocationSelected(location) }
        7 -> LoadingDialog((target as NameFrag).context)
        // Mode 0 is MODE_PRIVATE, so the file is visible only to this app.
        8 -> (target as DefaultPrefsRepository).a.getSharedPreferences("DefaultPrefsRepository", 0)
        9 -> run { val builder = target as LinkAnalyticsComponent.Builder; builder.a().a() }
        10 -> (target as PaymentOptionsItem.SavedPaymentMethod).a.c()
        // Dismisses the address element with a cancelled result.
        11 -> run { val model = target as InputAddressViewModel; val navigator = model.b; navigator.b?.invoke(AddressLauncherResult.Canceled); Unit }
        // The configuration comes from the provider on every invoke, so a changed configuration
        // yields its current key.
        12 -> ((target as Provider<*>).get() as PaymentConfiguration).publishableKey
        13 -> (target as PaymentSheetCommonModule_Companion_ProvidePaymentConfigurationFactory).get().stripeAccountId
        14 -> CleverTapTrackingEvent((target as GemsDetailBottomSheetFrag).requireContext())
        // requireContext throws if the fragment is not attached when the thunk runs.
        15 -> run { (target as NavigationHandler).b(); Unit }
        16 -> run { (target as PaymentSheetScreen.ManageSavedPaymentMethods).a.a(ManageScreenInteractor.ViewAction.ToggleEdit); Unit }
        17 -> run { (target as PaymentSheetScreen.SelectSavedPaymentMethods).a.b(SelectSavedPaymentMethodsInteractor.ViewAction.ToggleEdit); Unit }
        // A stored CURRENCY_ID of 1 selects the rupee sign; any other value, such as 2, gives the
        // dollar sign.
        18 -> if (AppPref.getIntPref((target as GemsCategoryProductAdapter).activity, "CURRENCY_ID") == 1) "\u20B9" else "\$"
        // Same currency rule as kind 18, but the symbols come from string resources instead of
        // literals.
        19 -> run { val adapter = (target as GemsFilterSubAdapter); if (AppPref.getIntPref(adapter.context, "CURRENCY_ID") == 1) adapter.context.getString(R.string.inr_currency_symbol) else adapter.context.getString(R.string.usd_currency_symbol) }
        // Gives an 8 dp value while the value read from the ScrollState is above zero, and 0 dp at
        // zero or below.
        20 -> if ((target as ScrollState).a.t() > 0) Dp(8f) else Dp(0f)
        21 -> run { (target as PaymentSheetViewModelCallback).invoke(); Unit }
        22 -> run { (target as DefaultSelectSavedPaymentMethodsInteractor).b(SelectSavedPaymentMethodsInteractor.ViewAction.AddCardPressed); Unit }
        23 -> run { (target as DisplayablePaymentMethod).i.invoke(); Unit }
        24 -> if (!Constants.CHOOSE_UPCOMMING_PUJA2) Culture.EN_US.getValue() else (target as AstroRemedyViewModel).sharedPrefUtil.getInt("CULTURE_CODE")
        // Any exception while converting the stored string, including a failed cast, yields null
        // instead of propagating.
        25 -> run { val bannerJson = (target as PsychicFragmentViewModel).cdnFileLoader.prefUtil.getString("CATEGORY_BANNER_FILE"); try { Gson().e(CdnCategoryBannerModel::class.java, bannerJson) as CdnCategoryBannerModel } catch (e: Exception) { null } }
        // Date-range filters ending tomorrow (UTC): last 30, 90 and 180 days, plus an open "choose date" entry.
        26 -> run { val viewModel = (target as TransactionActivityViewModel); val result = arrayListOf<com.valmedor.model.FilterMonthInfo>(); val calendar = Calendar.getInstance(); val local = Locale.getDefault(); val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", local); calendar.timeZone = TimeZone.getTimeZone("UTC"); calendar.add(Calendar.DAY_OF_MONTH, 1); val endDate = simpleDateFormat.format(calendar.time); calendar.add(Calendar.MONTH, -1); calendar.add(Calendar.DAY_OF_MONTH, -1); val startDate1 = simpleDateFormat.format(calendar.time); result.add(FilterMonthInfo(viewModel.context?.getString(R.string.last_30_days) ?: "", startDate1, endDate)); calendar.add(Calendar.MONTH, -2); val startDate2 = simpleDateFormat.format(calendar.time); result.add(FilterMonthInfo(viewModel.context?.getString(R.string.last_90_days) ?: "", startDate2, endDate)); calendar.add(Calendar.MONTH, -3); val startDate3 = simpleDateFormat.format(calendar.time); result.add(FilterMonthInfo(viewModel.context?.getString(R.string.last_180_days) ?: "", startDate3, endDate)); result.add(FilterMonthInfo(viewModel.context?.getString(R.string.choose_date) ?: "", null, null)); result }
        // Only two results are possible: HI_IN when it is stored, and EN_US for any other code,
        // including one for a third culture.
        27 -> if (Culture.HI_IN.getValue() == (target as TransactionViewModel).sharedPref.getInt("CULTURE_CODE")) Culture.HI_IN.getValue() else Culture.EN_US.getValue()
        // optLong returns -1 when "timestamp" is missing or cannot be read as a number.
        28 -> (target as JSONObject).optLong("timestamp", -1)
        else -> target as ApiRequest.Options
    }
}
