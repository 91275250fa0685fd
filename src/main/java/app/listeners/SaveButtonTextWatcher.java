package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.galvaza.petroshop.MyAccountActivity;

import java.util.HashMap;

/**
 * Enables the save button on every edit. It disables it again when the field ends up matching the
 * text it held before its first edit.
 */
public final class SaveButtonTextWatcher implements TextWatcher {
    public final MyAccountActivity activity;
    public final HashMap originalTexts;
    public final TextInputEditText field;

    public SaveButtonTextWatcher(MyAccountActivity myAccountActivity, HashMap hashMap, TextInputEditText editText) {
        this.activity = myAccountActivity;
        this.originalTexts = hashMap;
        this.field = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String string = (String)this.originalTexts.get(this.field);
        // TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(string, editable.toString())) {
            MyAccountActivity accountActivity = this.activity;
            accountActivity.saveButton.setEnabled(false);
            accountActivity.setLoading(false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The stored text is taken before the first change only, so the comparison is against the
        // text the form loaded with.
        String string = this.field.getText().toString();
        this.originalTexts.putIfAbsent(this.field, string);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.activity.saveButton.setEnabled(true);
    }
}
