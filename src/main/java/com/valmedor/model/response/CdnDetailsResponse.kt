package com.valmedor.model.response

/**
 * Value type of PsychicFragmentViewModel.cdnDetailsResponse. No field of it is read.
 */
class CdnDetailsResponse
