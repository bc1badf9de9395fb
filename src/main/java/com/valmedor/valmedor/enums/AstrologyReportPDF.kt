/*
 * Keeps fixed links to sample and prediction report PDFs as compile-time constants in a companion
 * object, so they are read through the class name without creating an instance.
 */
package com.valmedor.valmedor.enums

abstract class AstrologyReportPDF {
    companion object {
        const val birthChartUrl =
            "https://cdn.readings.example/app/hor/sample/BirthChart.pdf"
        const val friendsLoversUrl =
            "https://cdn.readings.example/app/hor/sample/FriendsLovers.pdf"
        const val timelineUrl = "https://cdn.readings.example/app/hor/sample/Timeline.pdf"
        const val predictionReportUrl =
            "https://cdn.readings.example/app/hor/pdf/Prediction_Report.pdf"
        const val lifeReportSampleUrl =
            "https://cdn.readings.example/app/hor/sample/Life_Report_sample.pdf"
    }
}
