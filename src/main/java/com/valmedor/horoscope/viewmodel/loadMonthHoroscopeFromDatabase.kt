package com.valmedor.horoscope.viewmodel

/**
 * Load monthly horoscope data from Database; posts null when it is missing or the lookup fails.
 * @param monthNumber
 * @param year
 */
internal fun loadMonthHoroscopeFromDatabase(viewModelView: ViewModelView, monthNumber : Int, year : Int) {
    try {
        // A null horoscopeDao also posts null, because the safe call skips findMonthly.
        viewModelView.databaseMonthlyLiveData.postValue(viewModelView.horoscopeDao?.findMonthly(monthNumber,year))
    } catch (exception: Exception) {
        viewModelView.databaseMonthlyLiveData.postValue(null)
    }
}
