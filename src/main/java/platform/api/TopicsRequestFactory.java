/*
 * Static helpers for Android ad services request builders. Only the topics helper hands its
 * builder back to the caller. The deletion helper creates a builder and discards it, and two
 * further methods have empty bodies.
 */
package platform.api;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;

// Builders for ad services requests.
public abstract class TopicsRequestFactory {

    /**
     * Returns a fresh, unconfigured builder, so the caller must set any options and call build().
     */
    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }
    
    public static void emptyStubOne() {
    }
    
    public static void emptyStubTwo() {
    }
}
