/*
 * Parses strings made of P, digits and a unit letter into a count and an integer unit code, and
 * gives value equality over both fields. parse is the only place that derives the unit code; the
 * constructor takes both values as given.
 */
package app.billing3;

import androidx.constraintlayout.widget.i_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import support.EnumUtils;

public final class Period
{
    public static final Pattern PERIOD_PATTERN;
    public final int number;
    public final int timeUnit;
    
    static {
        // The pattern is not anchored and is used with find, so a match may start anywhere in the
        // input; group 2 is one or more non-space characters, and only its first character is
        // examined.
        PERIOD_PATTERN = Pattern.compile("P(\\d+)(\\S+)");
    }
    
    public Period(final int number, final int timeUnit) {
        this.number = number;
        this.timeUnit = timeUnit;
    }
    
    /**
     * Returns null when nothing matches, or when the digits do not fit an int, because the
     * NumberFormatException is caught while period is still null.
     */
    public static Period parse(final String s) {
        final Matcher matcher = Period.PERIOD_PATTERN.matcher(s);
        if (matcher.find()) {
            final String group = matcher.group(1);
            final String group2 = matcher.group(2);
            if (group != null && group2 != null) {
                Period period = null;
                try {
                    final int int1 = Integer.parseInt(group);
                    int n2;
                    final int n = n2 = 1;
                    // Switches on the code of the unit's first character; for "P3M" the count is 3
                    // and 'M' (77) gives code 4, while any character not listed falls to default
                    // and gives 1.
                    switch (group2.charAt(0)) {
                        case 89: {
                            n2 = 5;
                            break;
                        }
                        default: {
                            n2 = n;
                            break;
                        }
                        case 87: {
                            n2 = 3;
                            break;
                        }
                        case 77: {
                            n2 = 4;
                            break;
                        }
                        case 68: {
                            n2 = 2;
                            break;
                        }
                    }
                    period = new Period(int1, n2);
                    return period;
                }
                catch (Throwable t) {
                    return period;
                }
            }
        }
        return null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class class2 = o.getClass();
            if (Period.class == class2) {
                final Period period = (Period)o;
                return this.number == period.number && this.timeUnit == period.timeUnit;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return EnumUtils.ordinal(this.timeUnit) + this.number * 31;
    }
    
    @Override
    public final String toString() {
        return "Period{number=" + this.number + "timeUnit=" + i_2.C(this.timeUnit) + "}";
    }
}
