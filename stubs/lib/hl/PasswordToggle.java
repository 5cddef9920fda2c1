// Stand-in for Material's password-toggle end icon delegate (package-private in the Material
// library on the class path) under the name the recovered code imports: inputField is the text
// field it masks, refresh updates the icon to the masking state.
package hl;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggle {
    public EditText inputField;
    public boolean masked;

    /**
     * Only sets masked; Material's delegate also updates the icon.
     */
    public void refresh() {
        masked = inputField != null && inputField.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
