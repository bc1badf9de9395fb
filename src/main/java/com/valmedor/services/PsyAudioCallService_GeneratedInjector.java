/*
 * Lets the generated component inject dependencies into PsyAudioCallService.
 */
package com.valmedor.services;

public interface PsyAudioCallService_GeneratedInjector {
    void injectPsyAudioCallService(PsyAudioCallService psyAudioCallService);
}
