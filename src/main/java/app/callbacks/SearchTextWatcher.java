/*
 * Turns edits in a search field into reloads on a picker screen. Kind 0 calls
 * SelectCityActivity.loadCities and any other kind calls
 * SelectSubCategoryActivity.loadSubCategories, both with the stored key. Every change triggers a
 * call immediately, with no delay between keystrokes. The before and after hooks only log the
 * text.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.base.BaseActivity;

import com.galvaza.petroshop.ads.SelectCityActivity;
import com.galvaza.petroshop.ads.SelectSubCategoryActivity;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * key is passed unchanged as the first argument of every load call.
     */
    public final String key;
    public final int kind;
    /**
     * target must be the activity type that matches kind, or the cast in onTextChanged throws
     * ClassCastException.
     */
    public final BaseActivity target;

    public SearchTextWatcher(BaseActivity target, String key, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                Log.d("data", s.toString());
                return;
            default:
                Log.d("data", s.toString());
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String key = this.key;
        BaseActivity target = this.target;
        switch (this.kind) {
            case 0: {
                int length = s.length();
                SelectCityActivity selectCityActivity = (SelectCityActivity) target;
                // Filter only once more than one character is typed
                if (length > 1) {
                    String query = s.toString();
                    selectCityActivity.loadCities(key, query);
                } else {
                    selectCityActivity.loadCities(key, "");
                }
                return;
            }
            default: {
                int length = s.length();
                SelectSubCategoryActivity selectSubCategoryActivity = (SelectSubCategoryActivity) target;
                if (length > 1) {
                    String query = s.toString();
                    selectSubCategoryActivity.loadSubCategories(key, query);
                } else {
                    selectSubCategoryActivity.loadSubCategories(key, "");
                }
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                Log.d("data", s.toString());
                return;
            default:
                Log.d("data", s.toString());
                return;
        }
    }
}
