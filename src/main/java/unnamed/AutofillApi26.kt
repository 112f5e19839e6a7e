/*
 * Wraps single autofill calls on ViewStructure and AutofillValue that exist from API 26, each
 * forwarding directly to the framework. Every member is marked @RequiresApi(26), so callers need
 * an SDK-level guard. @DoNotInline keeps these API-26 references inside this object instead of
 * letting them be copied into callers that may run on older releases.
 */
package unnamed

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Utility class for using APIs that were added in API Level 26 (Android Oreo) or later.
 */
@RequiresApi(26)
internal object AutofillApi26 {

    /**
     * Assigns the structure an ID for a virtual child under parent, used when a view reports
     * children that are not real views.
     */
    @RequiresApi(26)
    @DoNotInline
    fun setAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) {
        structure.setAutofillId(parent, virtualId)
    }

    @RequiresApi(26)
    @DoNotInline
    fun setAutofillType(structure: ViewStructure, type: Int) {
        structure.setAutofillType(type)
    }

    @RequiresApi(26)
    @DoNotInline
    fun getAutofillId(structure: ViewStructure): AutofillId? {
        // May be null, and the null is returned unchanged.
        return structure.autofillId
    }

    @RequiresApi(26)
    @DoNotInline
    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) {
        structure.setAutofillHints(hints)
    }

    /**
     * The four is* checks tell which kind of value the framework supplied, so the matching getter
     * can be chosen.
     */
    @RequiresApi(26)
    @DoNotInline
    fun isDateValue(value: AutofillValue): Boolean {
        return value.isDate
    }

    @RequiresApi(26)
    @DoNotInline
    fun isListValue(value: AutofillValue): Boolean {
        return value.isList
    }

    @RequiresApi(26)
    @DoNotInline
    fun isTextValue(value: AutofillValue): Boolean {
        return value.isText
    }

    @RequiresApi(26)
    @DoNotInline
    fun isToggleValue(value: AutofillValue): Boolean {
        return value.isToggle
    }

    /**
     * Precondition: isTextValue(value) must be true, because AutofillValue throws
     * IllegalStateException otherwise.
     */
    @DoNotInline
    @RequiresApi(26)
    fun getTextValue(value: AutofillValue): CharSequence {
        return value.textValue
    }
}
