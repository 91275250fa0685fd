/*
 * Serves three kinds of click, chosen by mode. Mode 0 handles a dropdown option: it sets the title
 * in the field, records a tagged copy in selectedOptions keyed by field id, stores the title as
 * the field's user value, clears the row's error and closes the sheet. Mode 1 handles a slider: it
 * opens the ad detail screen or the add-ad screen, depending on the slider's action and URL. Any
 * other mode forwards the click to the payload listener; owner and payload must match the casts of
 * their mode.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ContentAdapter;

import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.model.CustomizeField;
import com.galvaza.petroshop.model.Slider;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public final class PayloadClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for a dropdown option, 1 for a slider, anything else for
     * forwarding.
     */
    public final int mode;
    /**
     * A DropdownOptionAdapter, a ContentAdapter or a Snackbar, according to mode.
     */
    public final Object owner;
    /**
     * A DropdownOption, a Slider or a View.OnClickListener, according to mode.
     */
    public final Object payload;

    public PayloadClickListener(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DropdownOptionAdapter dropdownOptionAdapter = (DropdownOptionAdapter) this.owner;
                TextView textView = dropdownOptionAdapter.fieldHolder.inputEditText;
                CustomizeField.DropdownOption dropdownOption = (CustomizeField.DropdownOption) this.payload;
                // The title is shown even when no selection listener is set.
                textView.setText(dropdownOption.getTitle());
                DropdownSelectionListener dropdownSelectionListener = dropdownOptionAdapter.selectionListener;
                if (dropdownSelectionListener != null) {
                    String title = dropdownOption.getTitle();
                    String id = dropdownOption.getId();
                    // A new option tagged with the field's id and type, so the stored pick says
                    // which field it belongs to.
                    CustomizeField.DropdownOption pick = new CustomizeField.DropdownOption();
                    pick.setFieldId(dropdownSelectionListener.fieldId);
                    pick.setFieldType(dropdownSelectionListener.fieldType);
                    pick.setTitle(title);
                    pick.setId(id);
                    // Linear scan: the first stored pick with the same field id is replaced,
                    // otherwise the pick is appended. For example, with picks stored for fields
                    // "a" and "b", a new pick for "b" replaces index 1 and the size stays 2, while
                    // a pick for "c" makes it 3. Stored entries with a null field id never match.
                    int i = 0;
                    CustomizeFieldAdapter customizeFieldAdapter;
                    while (true) {
                        customizeFieldAdapter = dropdownSelectionListener.adapter;
                        if (i < customizeFieldAdapter.selectedOptions.size()) {
                            CustomizeField.DropdownOption stored = (CustomizeField.DropdownOption) customizeFieldAdapter.selectedOptions.get(i);
                            if (stored.getFieldId() != null && stored.getFieldId().equals(dropdownSelectionListener.fieldId)) {
                                customizeFieldAdapter.selectedOptions.set(i, pick);
                                break;
                            } else {
                                i++;
                            }
                        } else {
                            customizeFieldAdapter.selectedOptions.add(pick);
                            break;
                        }
                    }
                    List fields = customizeFieldAdapter.fields;
                    int position = dropdownSelectionListener.position;
                    ((CustomizeField) fields.get(position)).setUserValue(pick.getTitle());
                    CustomizeField field = (CustomizeField) fields.get(position);
                    // Runs after the text was set, so a visible row now holds non-blank text and
                    // loses its error.
                    customizeFieldAdapter.clearErrorIfFilled(position);
                    dropdownSelectionListener.dialog.dismiss();
                    return;
                }
                return;
            case 1:
                ContentAdapter contentAdapter = (ContentAdapter) this.owner;
                Slider slider = (Slider) this.payload;
                // equals is called on the literal, so a null action gives false instead of
                // throwing.
                boolean opensAd = "ads".equals(slider.getAction());
                BaseActivity baseActivity = (BaseActivity) contentAdapter.context;
                if (opensAd) {
                    Intent intent = new Intent(baseActivity, DetailActivity.class);
                    // The slider's URL field is passed as the ad id.
                    intent.putExtra("ads_id", slider.getUrl());
                    intent.putExtra("ads_img", slider.getImage());
                    baseActivity.startActivity(intent);
                    baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
                // The add-ad screen opens only for action "news" together with one fixed URL; any
                // other slider does nothing.
                if ("news".equals(slider.getAction()) && "https://store.example/new".equals(slider.getUrl())) {
                    baseActivity.startActivity(new Intent(baseActivity, AddActivity.class));
                    baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
                return;
            default:
                BaseTransientBottomBar bar = (Snackbar) this.owner;
                // Calling getClass throws if owner is null, so a missing Snackbar fails before the
                // payload runs.
                bar.getClass();
                ((View.OnClickListener) this.payload).onClick(view);
                return;
        }
    }
}
