/*
 * Parses one UploadMetadata JSON object from the context's reader. Url and UrlExpiry are read as
 * strings, HeadersToInclude is read as a string-to-string map, and any other key is skipped. A
 * value that is not a container is skipped and yields null. getInstance creates one shared
 * instance on its first call and returns it after that.
 */
package com.amazonaws.services.connectparticipant.model.transform;

import com.amazonaws.services.connectparticipant.model.UploadMetadata;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.MapUnmarshaller;
import com.amazonaws.transform.SimpleTypeJsonUnmarshallers;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

/**
 * UploadMetadata JSON Unmarshaller
 */
class UploadMetadataJsonUnmarshaller implements
        Unmarshaller<UploadMetadata, JsonUnmarshallerContext> {

    public UploadMetadata unmarshall(JsonUnmarshallerContext context)
            throws Exception {
        AwsJsonReader reader = context.getReader();
        // Skipping the value before returning null leaves the reader past it, so the caller can
        // continue with the next field.
        if (!reader.isContainer()) {
            reader.skipValue();
            return null;
        }

        UploadMetadata uploadMetadata = new UploadMetadata();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Url")) {
                uploadMetadata.setUrl(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance()
                        .unmarshall(context));
            } else if (name.equals("UrlExpiry")) {
                uploadMetadata.setUrlExpiry(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance()
                        .unmarshall(context));
            } else if (name.equals("HeadersToInclude")) {
                // A new MapUnmarshaller is built for each occurrence and wraps the shared string
                // unmarshaller to decode each map value.
                Unmarshaller<java.util.Map<String, String>, JsonUnmarshallerContext> entryUnmarshaller = new MapUnmarshaller<>(
                        SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller
                                .getInstance());
                uploadMetadata
                        .setHeadersToInclude(entryUnmarshaller.unmarshall(context));
            } else {
                // Unrecognized keys have their value skipped so the next nextName call lands on a
                // name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for the caller.
        reader.endObject();
        return uploadMetadata;
    }

    private static UploadMetadataJsonUnmarshaller instance;

    public static UploadMetadataJsonUnmarshaller getInstance() {
        if (instance == null)
            instance = new UploadMetadataJsonUnmarshaller();
        return instance;
    }
}
