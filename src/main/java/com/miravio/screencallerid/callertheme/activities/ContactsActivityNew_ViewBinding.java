/*
 * Points the activity's three @BindView fields at views found in a source view, and sets them back
 * to null on unbind. Utils.findRequiredViewAsType fails when a view is missing or of the wrong
 * type, naming the field in the error.
 */
package com.miravio.screencallerid.callertheme.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravio.screencallerid.callertheme.R;

public class ContactsActivityNew_ViewBinding implements Unbinder {
    private ContactsActivityNew target;

    public ContactsActivityNew_ViewBinding(ContactsActivityNew target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.notFound = Utils.findRequiredViewAsType(source, R.id.contact_not_found, "field 'notFound'", TextView.class);
        target.newContact = Utils.findRequiredViewAsType(source, R.id.new_contact, "field 'newContact'", Button.class);
    }

    @Override
    public void unbind() {
        ContactsActivityNew target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.notFound = null;
        target.newContact = null;
    }
}
