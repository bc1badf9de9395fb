package com.valmedor.s3helper;

import java.io.Serializable;

/**
 * input data for the S3 bucket
 */
public class S3BucketData implements Serializable {

	public S3Credentials credentials;
	public String region;
	public String bucket;
	public String path;

	private S3BucketData() {
		// use the Builder
	}

	public static class Builder {
		public final S3BucketData data;

		public Builder() {
			data = new S3BucketData();
		}
	}
}
