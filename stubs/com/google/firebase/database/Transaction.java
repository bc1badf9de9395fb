// Stand-in for the Firebase Realtime Database SDK (not served by the registries here): see
// DatabaseReference.runTransaction.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        private final boolean success;
        final Object node;

        private Result(boolean success, Object node) {
            this.success = success;
            this.node = node;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    private Transaction() {}

    public static Result success(MutableData resultData) {
        return new Result(true, resultData.root());
    }

    public static Result abort() {
        return new Result(false, null);
    }
}
