/*
 * Month-of-year field over a BasicChronology, taking values from 1 to the chronology's maximum
 * month. Each operation splits an instant into year, month and day through the chronology and
 * rebuilds it, and set and the add methods keep the time of day while capping the day of month to
 * the target month's length.
 */
package unnamed;

public class MonthOfYearField extends DateTimeField
{
    public final int monthCount;
    /**
     * isLeap is true only in a leap year whose instant falls in the month numbered by this value.
     */
    public final int targetDay;
    public final BasicChronology chronology;

    public MonthOfYearField(BasicChronology c, int targetDay)
    {
        super(DateTimeFieldType.monthOfYear(), c.getAverageMillisPerMonth());
        this.chronology = c;
        monthCount = c.getMaxMonth();
        this.targetDay = targetDay;
    }

    @Override
    public long remainder(long instant) {
        return instant - roundFloor(instant);
    }

    @Override
    public long roundFloor(long instant)
    {
        final int year = chronology.getYear(instant);
        final int month = chronology.getMonthOfYear(instant, year);
        return chronology.getYearMonthMillis(year, month);
    }

    @Override
    public long set(long instant, int value)
    {
        FieldUtils.verifyValueBounds(this, value, 1, monthCount);
        final int year = chronology.getYear(instant);
        int dayOfMonth = chronology.getDayOfMonth(instant, year);
        final int maxDay = chronology.getDaysInYearMonth(year, value);
        // With a 28-day month 2, day 31 set to month 2 becomes day 28, and the time of day is then
        // added back.
        if (dayOfMonth > maxDay) {
            // Cap if previous month is shorter.
            dayOfMonth = maxDay;
        }
        return chronology.getYearMonthDayMillis(year, value, dayOfMonth) + chronology.getMillisOfDay(instant);
    }

    @Override
    public long addMonths(long instant, int months)
    {
        if (months == 0) {
            return instant;
        }

        long timePart = chronology.getMillisOfDay(instant);
        int thisYear = chronology.getYear(instant);
        int thisMonth = chronology.getMonthOfYear(instant, thisYear);

        int yearToUse;

        // Zero-based month index relative to thisYear, possibly outside 0 to monthCount-1; it is
        // folded into a year and month below.
        int monthToUse = thisMonth - 1 + months;
        // With 12 months, from month 1: months -1 gives index -1, and since 12-1 is positive the
        // else branch raises the year and makes the index -13; months -13 gives -13, both signs
        // negative, so the year drops and the index becomes -1.
        if (thisMonth > 0 && monthToUse < 0) {
            if (Math.signum(monthCount + months) == Math.signum((float) months)) {
                yearToUse = thisYear - 1;
                monthToUse += monthCount;
            }
            else {
                yearToUse = thisYear + 1;
                monthToUse -= monthCount;
            }
        }
        else {
            yearToUse = thisYear;
        }

        int newYear;
        int newMonth;

        if (monthToUse >= 0) {
            newYear = yearToUse + (monthToUse / monthCount);
            // Month 11 plus 3 gives index 13: the year rises by 1 and the month is 13 % 12 + 1 =
            // 2.
            newMonth = (monthToUse % monthCount) + 1;
        }
        else {
            // Division truncates toward zero, so the year is one too high and is lowered next, and
            // a remainder of 0 means month 1, where that lowering is undone; e.g. index -13 with
            // year Y+1 gives Y, then Y-1 and month 12.
            newYear = yearToUse + (monthToUse / monthCount);

            newYear--;
            monthToUse = Math.abs(monthToUse);
            int remainder = monthToUse % monthCount;
            if (remainder == 0) {
                remainder = monthCount;
            }
            newMonth = monthCount - remainder + 1;
            if (newMonth == 1) {
                newYear++;
            }
        }

        // The day is read in the original month and capped to the new month's length, e.g. 31
        // becomes 28 in a 28-day month.
        int newDay = chronology.getDayOfMonth(instant, thisYear, thisMonth);
        int maxDay = chronology.getDaysInYearMonth(newYear, newMonth);
        if (newDay > maxDay) {
            newDay = maxDay;
        }

        return chronology.getYearMonthDayMillis(newYear, newMonth, newDay) + timePart;
    }

    @Override
    public long addLong(long instant, long months)
    {
        int i_months = (int) months;
        // Amounts that fit in an int take addMonths; only larger ones use the long arithmetic
        // below.
        if (i_months == months) {
            return addMonths(instant, i_months);
        }

        long timePart = chronology.getMillisOfDay(instant);
        int thisYear = chronology.getYear(instant);
        int thisMonth = chronology.getMonthOfYear(instant, thisYear);

        long curMonthIndex = thisMonth - 1 + months;

        long newYear;
        long newMonth;
        if (curMonthIndex >= 0) {
            newYear = thisYear + (curMonthIndex / monthCount);
            newMonth = (curMonthIndex % monthCount) + 1;
        }
        else {
            newYear = thisYear + (curMonthIndex / monthCount);

            newYear--;
            curMonthIndex = Math.abs(curMonthIndex);
            int remainder = (int) (curMonthIndex % monthCount);
            if (remainder == 0) {
                remainder = monthCount;
            }

            newMonth = monthCount - remainder + 1;
            if (newMonth == 1) {
                newYear++;
            }
        }

        // Checked before narrowing to int, so a result outside the chronology's year range throws
        // rather than wrapping.
        if (newYear < chronology.getMinYear() || newYear > chronology.getMaxYear()) {
            throw new IllegalArgumentException(
                    "Magnitude of add amount is too large: " + months);
        }

        int y_newYear = (int) newYear;
        int y_newMonth = (int) newMonth;
        int thisDay = chronology.getDayOfMonth(instant, thisYear, thisMonth);

        int newDay = thisDay;
        int maxDay = chronology.getDaysInYearMonth(y_newYear, y_newMonth);
        if (newDay > maxDay) {
            newDay = maxDay;
        }

        return chronology.getYearMonthDayMillis(y_newYear, y_newMonth, newDay) + timePart;
    }

    @Override
    public int get(long instant) {
        return chronology.getMonthOfYear(instant);
    }

    @Override
    public long difference(long minuendInstant, long subtrahendInstant)
    {
        if (minuendInstant < subtrahendInstant) {
            return -getDifference(subtrahendInstant, minuendInstant);
        }

        int minuendYear = chronology.getYear(minuendInstant);
        int minuendMonth = chronology.getMonthOfYear(minuendInstant, minuendYear);

        int subtrahendYear = chronology.getYear(subtrahendInstant);
        int subtrahendMonth = chronology.getMonthOfYear(subtrahendInstant, subtrahendYear);

        // Counted from years and months only: with 12 months, month 3 of Y back to month 11 of Y-1
        // gives 1*12 + 3 - 11 = 4.
        long difference = (long) (minuendYear - subtrahendYear) * monthCount + minuendMonth - subtrahendMonth;

        // When the minuend is on the last day of its month, clamp the subtrahend's day to it.
        int minuendDom = chronology.getDayOfMonth(minuendInstant, minuendYear, minuendMonth);
        // With a 28-day month 2, month 1 day 31 to month 2 day 28 at the same time counts 1;
        // without moving the subtrahend to day 28, its later offset in its month would cut this to
        // 0.
        if (minuendDom == chronology.getDaysInYearMonth(minuendYear, minuendMonth)) {
            int subtrahendDom = chronology.getDayOfMonth(subtrahendInstant, subtrahendYear, subtrahendMonth);
            if (subtrahendDom > minuendDom) {
                subtrahendInstant = chronology.dayOfMonth().set(subtrahendInstant, minuendDom);
            }
        }

        long minuendRem = minuendInstant - chronology.getYearMonthMillis(minuendYear, minuendMonth);
        long subtrahendRem = subtrahendInstant - chronology.getYearMonthMillis(subtrahendYear, subtrahendMonth);

        // A minuend earlier in its month than the subtrahend was in its own leaves the last month
        // incomplete, so it is not counted.
        if (minuendRem < subtrahendRem) {
            difference--;
        }

        return difference;
    }

    @Override
    public DurationField getDurationField() {
        return chronology.months();
    }

    @Override
    public int getMaximumValue() {
        return monthCount;
    }

    @Override
    public int getMinimumValue() {
        return 1;
    }

    @Override
    public DurationField getRangeDurationField() {
        return chronology.years();
    }

    @Override
    public boolean isLeap(long instant)
    {
        final int year = chronology.getYear(instant);
        boolean isLeap = false;
        if (chronology.isLeapYear(year)) {
            isLeap = chronology.getMonthOfYear(instant, year) == targetDay;
        }
        return isLeap;
    }

    @Override
    public boolean isLenient() {
        return false;
    }
}
