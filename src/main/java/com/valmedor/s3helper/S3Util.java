/*
 * Builds and caches an S3 client and TransferUtility for the bucket described by S3BucketData.
 * getTransferUtility takes the default bucket name from the given data or, failing that, from a
 * JSON AwsInfo saved in preferences. On the first call it creates the client with credentials read
 * from the bucket data and a region that defaults to us-east-1. Later calls on the same instance
 * return the cached TransferUtility and ignore any new bucket name.
 */
package com.valmedor.s3helper;

import android.content.Context;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.gson.Gson;
import com.valmedor.model.response.AwsInfo;
import com.valmedor.tracking.SharedPrefUtil;

public class S3Util {

  public AmazonS3Client s3Client;

  public TransferUtility transferUtility;

  public S3BucketData bucketData;
  public S3Util(S3BucketData bucketData) {
    this.bucketData = bucketData;
  }
  public S3Util() {
  }

  public final TransferUtility getTransferUtility(Context context) {
    // Initialises the SDK's network-loss handler for this context before the TransferUtility is
    // built.
    TransferNetworkLossHandler.getInstance(context);
    String bucketName = "";
                if (bucketData != null) {
                	bucketName = bucketData.bucket;
            	} else {
                // If the preference holds no JSON, Gson returns null and the bucket name stays at
                // its initial value.
                AwsInfo awsInfo = new Gson().fromJson(new SharedPrefUtil(context).getGenericString("ATA_AWS_ENCRYPTED"), AwsInfo.class);
		                if(awsInfo != null){
		                    bucketName = awsInfo.getBucketName();
		                }
		            }
            
    // Only the first call builds; later calls skip to the return.
    if (transferUtility == null) {

      TransferUtility.Builder builder = TransferUtility.builder().context(context);


      if (s3Client == null) {
        try {     
          
          if (bucketData == null) {
            // Without its own data, the instance adopts the static bucket data last kept by
            // S3UploadLogHelper.
            bucketData = S3UploadLogHelper.lastBucketData;
          }
                    
          Region region;
          if (bucketData != null && bucketData.region != null) {
          		region = Region.getRegion(bucketData.region);
          	} else {
          		region = Region.getRegion("us-east-1");
          	}

          // The credentials object reads bucketData on each request, so it sees the fields as they
          // are when the SDK asks.
          s3Client = new AmazonS3Client(new AWSCredentials() {
            @Override
            public String getAWSAccessKeyId() {
                return bucketData.credentials.accessKeyId;
            }

            @Override
            public String getAWSSecretKey() {
                return bucketData.credentials.secretKey;
            }
          },region);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // The bucket name chosen above becomes the default bucket for transfers.
      transferUtility =
          builder.s3Client(s3Client).defaultBucket(bucketName).build();
    }
    return transferUtility;
  }

}
