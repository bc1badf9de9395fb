/*
 * One class implements many unrelated callback and factory interfaces, and the integer passed at
 * construction picks which branch each method takes. Most methods hand their argument to a static
 * helper of the matching library and return its result. No state is shared between methods apart
 * from kind, so calls can come in any order. A kind value that no branch names falls through to
 * that method's default branch.
 */
package app.playback.metrics

import android.content.Context
import android.os.Bundle
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.valmedor.activities.LoginActivityNew
import com.valmedor.activities.MainActivity
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.model.response.Deals
import com.valmedor.referandearn.dialog.CustomReferralBonusEarnedDialog
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.ui.ExpertPackageDealsAdapter
import java.lang.reflect.Constructor

/**
 * kind is fixed at construction and read on every call. The same value can select different
 * branches in different methods; for example, kind 18 picks the Crashlytics branch in apply but
 * the default branch in then(task).
 */
class MultiCallbackAdapter(
    val kind :Int
) : PurchasesUpdatedListener,
    RetroService.APIRequestCallErrorListener,
    CustomReferralBonusEarnedDialog.AlertDialogListener,
    ExpertPackageDealsAdapter.ExpertPackageDealsItemClickListener,
    ListenerSet.Event<AnalyticsListener>,
    DrmSessionManager.DrmSessionReference,
    MediaCodecSelector,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Bundleable.Creator<Bundleable>,
    LibraryVersionComponent.VersionExtractor<Context>,
    ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Function<Any?,Any?>,
    Id3Decoder.FramePredicate,
    Transformer<Any?, Any?>
{
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val tag = ParentAdActivity.TAG
    }

    override fun onApiError(error: String) {
     val  oid= LoginActivityNew.orderId;
    }

    override fun onDialogAction() {
        val activity = MainActivity.instance
    }

    override fun onItemClick(item: Deals) {
        val option = WalletActivityNewUI.NO_OPTION
    }

    override fun release() {
    }

    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<MediaCodecInfo> {
        // kind is not read here, so every instance passes the three flags unchanged to
        // MediaCodecUtil and returns the same decoder list for the same arguments.
        return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // kind 10 rebuilds a single TrackGroup and every other kind rebuilds a TrackGroupArray;
        // kind 11, for instance, takes the array branch.
        if (kind ==10) {
            val formatBundles = bundle.getParcelableArrayList<Bundle>(TrackGroup.f)
            // A missing format list becomes an empty list, so the group is still built with no
            // formats, and a missing id string becomes "".
            val formats: List<Format> = if (formatBundles == null) ImmutableList.of() else BundleableUtil.fromBundleList(
                Format.CREATOR,
                formatBundles
            )

            return TrackGroup(
                bundle.getString(TrackGroup.i, ""),
                *formats.toTypedArray())
        }
        else {
            val trackGroupBundles = bundle.getParcelableArrayList<Bundle>(TrackGroupArray.e)
            // A null list yields an empty TrackGroupArray; otherwise each nested bundle is decoded
            // with TrackGroup.CREATOR and spread into the constructor.
            return (if (trackGroupBundles == null) TrackGroupArray() else TrackGroupArray(
                *BundleableUtil.fromBundleList(TrackGroup.CREATOR, trackGroupBundles).toTypedArray()
            ))
        }




    }

    override fun extract(context: Context): String {

        // Kinds 12, 13 and 14 map to c, b and d in that order; every other kind, 0 included, uses
        // a.
        return when (kind) {
            12 -> FirebaseCommonRegistrar.c(context)
            13 -> FirebaseCommonRegistrar.b(context)
            14 -> FirebaseCommonRegistrar.d(context)
            else -> {
                FirebaseCommonRegistrar.a(context)
            }
        }

    }

    override fun translate(key: Any?): Any? {
        return ImmutableSortedMap.Builder.a(key)
    }

    override fun then(task: Task<Any?>): Any? {
        // Checks run in order 16, 17, 20, and anything else goes to FcmBroadcastProcessor.c; kind
        // 18, for example, reaches that last call.
        if (kind ==16) {
            return DefaultFirebaseAppCheck.b(task)
        }

        if (kind ==17) {
            return DefaultFirebaseAppCheck.f(task)
        }

        if (kind ==20) {
            return FcmBroadcastProcessor.d(task)
        }
        return FcmBroadcastProcessor.c(task)
    }

    override fun getConstructor(): Constructor<out Extractor>? {
        // kind 4 looks up a FLAC extractor constructor that takes one int argument, and every
        // other kind looks up the MIDI extractor's no-argument constructor. If a named class
        // cannot be loaded, Class.forName throws and the exception leaves this method.
        return when (kind) {
            4 -> {
                val extractorOrder = DefaultExtractorsFactory.b
                // The comparison with Boolean.TRUE treats a null or false result from isAvailable
                // as unavailable, and the method then returns null instead of a constructor.
                if (java.lang.Boolean.TRUE == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                        .getMethod("isAvailable")
                        .invoke(null)
                ) {
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                        .asSubclass(Extractor::class.java)
                        .getConstructor(Integer.TYPE)
                } else {
                    null
                }
            }
            else -> {
                val extractorOrder = DefaultExtractorsFactory.b
                Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                    .asSubclass(Extractor::class.java)
                    .getConstructor()
            }
        }


    }

    override fun then(result: Any?): Task<Any?> {
        // kind 23 expects a ConfigContainer, while 24 and every other kind expect a FetchResponse;
        // an argument of the wrong type throws ClassCastException at the cast.
        return when (kind) {
            23 -> FirebaseRemoteConfig.c(result as ConfigContainer)
            24 -> FirebaseRemoteConfig.e(result as ConfigFetchHandler.FetchResponse)
            else -> FirebaseRemoteConfig.f(result as ConfigFetchHandler.FetchResponse)
        }
    }

    override fun apply(input: Any?): Any? {
        // kind 7 returns the same object after checking that it is a Track, kind 18 passes a
        // CrashlyticsReport on, and any other kind serializes a MessagingClientEventExtension to
        // bytes. A mismatched input throws ClassCastException.
        if (kind == 7) {
            return input as Track
        }
        return if (kind == 18) {
            DataTransportCrashlyticsReportSender.a(input as CrashlyticsReport)
        } else {
            (input as MessagingClientEventExtension).toByteArray()
        }
    }

    override fun invoke(listener: AnalyticsListener) {
    }

    override fun evaluate(
        majorVersion: Int,
        id1: Int,
        id2: Int,
        id3: Int,
        id4: Int
    ): Boolean {
        // Only kind 6 can accept a frame, and every other kind rejects all of them. A frame passes
        // if all four ids match one of two fixed sets, or if majorVersion is 2 and the first three
        // ids match that set. Traced: majorVersion 2 with ids 67, 79, 77 returns true whatever id4
        // is, but majorVersion 3 with the same ids and id4 0 returns false.
        return if ( kind != 6) {
            false
        } else id1 == 67 && id2 == 79 && id3 == 77 && id4 == 77 || majorVersion == 2 && id1 == 67 && id2 == 79 && id3 == 77 || id1 == 77 && id2 == 76 && id3 == 76 && id4 == 84 || majorVersion == 2 && id1 == 77 && id2 == 76 && id3 == 76
    }
}
