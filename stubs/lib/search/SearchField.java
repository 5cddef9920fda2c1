// Stand-in for Material's clear-text end icon delegate (package-private in the Material library on
// the class path) under the name the recovered code imports: editText is the field it clears,
// onCleared updates the icon once the text is gone.
package search;

import android.widget.EditText;

public class SearchField {
    public EditText editText;
    public boolean iconVisible;

    public void onCleared() {
        iconVisible = editText != null && editText.getText() != null && editText.getText().length() > 0;
    }
}
