// Replaces the B4A runtime's IME object: input filters on edit texts (accepted characters with
// the keyboard type, and a maximum length).
package anywheresoftware.b4a.objects;

import android.text.InputFilter;
import android.widget.EditText;
import java.util.Arrays;

public class IME {
    public void Initialize(String eventName) {
    }

    /** Sets the keyboard type and lets only the characters of acceptedChars in, in place of an earlier such filter. */
    public void SetCustomFilter(EditText editText, int inputType, final String acceptedChars) {
        editText.setInputType(inputType);
        InputFilter[] old = editText.getFilters();
        for (int i = 0; i < old.length; i++) if (old[i] instanceof CustomFilter) editText.setFilters(without(old, i));
        addFilter(editText, (CustomFilter) (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) if (acceptedChars.indexOf(source.charAt(i)) >= 0) kept.append(source.charAt(i));
            return kept.length() == end - start ? null : kept;
        });
    }

    public void SetLengthFilter(EditText editText, int maxLength) {
        addFilter(editText, new InputFilter.LengthFilter(maxLength));
    }

    private interface CustomFilter extends InputFilter {
    }

    private static InputFilter[] without(InputFilter[] filters, int i) {
        InputFilter[] rest = Arrays.copyOf(filters, filters.length - 1);
        System.arraycopy(filters, i + 1, rest, i, filters.length - i - 1);
        return rest;
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] all = Arrays.copyOf(old, old.length + 1);
        all[old.length] = filter;
        editText.setFilters(all);
    }
}
