/*
 * Holds an S3 access key id and secret key, set once by the constructor and serializable.
 */
package com.valmedor.s3helper;

import java.io.Serializable;

/**
 * S3 credentials don't change
 */
public class S3Credentials implements Serializable {
	public final String accessKeyId;
	public final String secretKey;

	public S3Credentials(String accessKeyId, String secretKey){
		this.accessKeyId = accessKeyId;
		this.secretKey = secretKey;
	}
}
