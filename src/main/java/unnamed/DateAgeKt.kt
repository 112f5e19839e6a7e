package unnamed

import java.util.Calendar
import java.util.Date

/**
 * Counts whole years completed, using Calendar in the default time zone. The result is negative
 * when currentDate is earlier.
 */
fun Date.yearsBetween(currentDate: Date = Date()): Int {
    var age: Int
    val calendar = Calendar.getInstance()
    val currentCal = Calendar.getInstance()
    calendar.setTime(this)
    currentCal.setTime(currentDate)

    age = currentCal.get(Calendar.YEAR) - calendar.get(Calendar.YEAR)
    // Compare month and day so that leap years do not shift the anniversary by a day.
    val currentMonth = currentCal.get(Calendar.MONTH)
    val month = calendar.get(Calendar.MONTH)
    if (currentMonth < month ||
        (currentMonth == month && currentCal.get(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH))
    ) {
        // The anniversary has not been reached yet this year.
        age--
    }

    return age
}
