// Replaces the B4A runtime's IME object: input filters on edit texts (accepted characters with
// the keyboard type, and a maximum length).
package anywheresoftware.b4a.objects;

import android.text.InputFilter;
import android.text.method.NumberKeyListener;
import android.widget.EditText;
import java.util.Arrays;

public class IME {
    /**
     * This is empty in the stub, so eventName is ignored, while B4A's IME keeps it as the prefix
     * of the subs its events are raised to.
     */
    public void Initialize(String eventName) {
    }

    /** Sets the keyboard type and lets only the characters of acceptedChars in, typed or given, in place of an earlier such filter. */
    public void SetCustomFilter(EditText editText, int inputType, String acceptedChars) {
        CustomFilter filter = new CustomFilter(inputType, acceptedChars.toCharArray());
        editText.setKeyListener(filter);
        editText.setFilters(Arrays.stream(editText.getFilters()).filter(f -> !(f instanceof CustomFilter)).toArray(InputFilter[]::new));
        addFilter(editText, filter);
    }

    public void SetLengthFilter(EditText editText, int maxLength) {
        addFilter(editText, new InputFilter.LengthFilter(maxLength));
    }

    /** The keyboard type with a key listener, and a filter, that take only the accepted characters. */
    private static class CustomFilter extends NumberKeyListener {
        private final int inputType;
        private final char[] acceptedChars;

        CustomFilter(int inputType, char[] acceptedChars) {
            this.inputType = inputType;
            this.acceptedChars = acceptedChars;
        }

        @Override
        public int getInputType() {
            return inputType;
        }

        @Override
        protected char[] getAcceptedChars() {
            return acceptedChars;
        }
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] all = Arrays.copyOf(old, old.length + 1);
        all[old.length] = filter;
        editText.setFilters(all);
    }
}
