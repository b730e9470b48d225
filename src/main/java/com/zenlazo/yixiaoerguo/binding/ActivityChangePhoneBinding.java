/*
 * Binds the change-phone layout to typed references for its root RelativeLayout, the get-code
 * Button and the phone EditText. Both inflate overloads funnel into bind, which looks up each
 * required child by id and either builds the binding or throws an exception that names the first
 * id it could not find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ActivityChangePhoneBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button getCodeButton;
    @NonNull
    public final EditText etPhone;

    private ActivityChangePhoneBinding(@NonNull RelativeLayout rootLayout, @NonNull Button getCodeButton, @NonNull EditText etPhone) {
        this.rootLayout = rootLayout;
        this.getCodeButton = getCodeButton;
        this.etPhone = etPhone;
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the new view.
        // Attaching is done by hand just below, so a true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_change_phone, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ActivityChangePhoneBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up. If the button is found but the phone
        // field is not, id has already moved to et_phone, and the exception names that view.
        int id = R.id.btn_get_code;
        Button getCodeButton = view.findViewById(R.id.btn_get_code);
        if (getCodeButton != null) {
            id = R.id.et_phone;
            EditText etPhone = view.findViewById(R.id.et_phone);
            if (etPhone != null) {
                // The root view passed in must itself be a RelativeLayout, or this cast fails.
                return new ActivityChangePhoneBinding((RelativeLayout) view, getCodeButton, etPhone);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
