/*
 * Converts a JSON error response whose error code is ValidationException into the service's
 * ValidationException type.
 */
package com.amazonaws.services.connectparticipant.model.transform;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.http.JsonErrorResponseHandler;
import com.amazonaws.transform.JsonErrorUnmarshaller;

public class ValidationExceptionUnmarshaller extends
        JsonErrorUnmarshaller {

    public ValidationExceptionUnmarshaller() {
        super(com.amazonaws.services.connectparticipant.model.ValidationException.class);
    }

    public boolean match(JsonErrorResponseHandler.JsonErrorResponse errorResponse) throws Exception {
        // The comparison is exact and case-sensitive, so any other code string does not match.
        return errorResponse.getErrorCode().equals("ValidationException");
    }

    @Override
    public AmazonServiceException unmarshall(JsonErrorResponseHandler.JsonErrorResponse errorResponse)
            throws Exception {

        // The superclass builds an instance of the class passed to the constructor, which is why
        // this cast holds. The error code is then set on the result.
        com.amazonaws.services.connectparticipant.model.ValidationException e = (com.amazonaws.services.connectparticipant.model.ValidationException) super
                .unmarshall(errorResponse);
        e.setErrorCode("ValidationException");
        return e;

    }

}
