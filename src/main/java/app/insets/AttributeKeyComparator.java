/*
 * Orders Crashlytics custom attributes by key with String.compareTo, which compares UTF-16 code
 * units, so "Zeta" sorts before "alpha". Arguments of any other type fail the cast.
 */
package app.insets;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class AttributeKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        CrashlyticsReport.CustomAttribute customAttribute = (CrashlyticsReport.CustomAttribute) o;
        CrashlyticsReport.CustomAttribute customAttribute2 = (CrashlyticsReport.CustomAttribute) o1;
        return customAttribute.getKey().compareTo(customAttribute2.getKey());
    }
}
