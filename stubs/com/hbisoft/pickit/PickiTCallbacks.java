// Stand-in for PickiT (com.github.HBiSoft:PickiT, not served by the registries here): what PickiT tells its caller.
package com.hbisoft.pickit;

public interface PickiTCallbacks {
    void PickiTonUriReturned();

    void PickiTonStartListener();

    void PickiTonProgressUpdate(int progress);

    void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider, boolean wasSuccessful,
            String reason);
}
