// Stand-in for OtpTextView (in.aabhasjindal.otptextview, not served by the registries here): what the OTP box
// tells its listener.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
