// Stand-in for the AWS Android SDK S3 module (com.amazonaws:aws-android-sdk-s3, not served by the registries here;
// aws-android-sdk-core is served and used as is): the canned ACLs the app names. The local store ignores them.
package com.amazonaws.services.s3.model;

public enum CannedAccessControlList {
    Private, PublicRead
}
