// Replaces the B4A runtime's IME object: input filters on edit texts (accepted characters with
// the keyboard type, and a maximum length).
package anywheresoftware.b4a.objects;

import android.text.InputFilter;
import android.widget.EditText;
import java.util.Arrays;

public class IME {
    public void Initialize(String eventName) {
    }

    /** Sets the keyboard type and lets only the characters of acceptedChars in. */
    public void SetCustomFilter(EditText editText, int inputType, final String acceptedChars) {
        editText.setInputType(inputType);
        addFilter(editText, (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) if (acceptedChars.indexOf(source.charAt(i)) >= 0) kept.append(source.charAt(i));
            return kept.length() == end - start ? null : kept;
        });
    }

    public void SetLengthFilter(EditText editText, int maxLength) {
        addFilter(editText, new InputFilter.LengthFilter(maxLength));
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] all = Arrays.copyOf(old, old.length + 1);
        all[old.length] = filter;
        editText.setFilters(all);
    }
}
