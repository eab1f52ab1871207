// Replaces the B4A runtime's EditTextWrapper: an EditText with the text members of a label.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
}
