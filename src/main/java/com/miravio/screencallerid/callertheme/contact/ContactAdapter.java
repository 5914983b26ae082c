/*
 * Lists saved Contact objects with photo, name and number, and forwards taps by adapter position
 * to an OnContactClickListener. Binding reads only the contact at that position; the list is kept
 * by reference, so later changes to it show once the adapter is notified.
 */
package com.miravio.screencallerid.callertheme.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miravio.screencallerid.callertheme.R;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    private Context context;
    private List<Contact> contacts;
    private LayoutInflater inflater;
    private OnContactClickListener listener;

    public ContactAdapter(Context context, List<Contact> contacts, OnContactClickListener listener) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {

        Contact item = contacts.get(position);

        // The photo is a drawable resource id loaded through Glide, not a contact-provider image.
        Glide.with(context).load(item.getImageResId()).into(holder.photoView);


        holder.nameView.setText(item.getName());

        // A leading 0 is added for display only, and the stored number stays without it. Example:
        // stored 3001234567 shows as 03001234567, and a null number shows as 0null.
        String number = "0"+item.getNumber();

        holder.numberView.setText(number);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.contact_item, parent, false);
        return new ContactViewHolder(view);
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView photoView;
        TextView numberView;

        ContactViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            photoView = itemView.findViewById(R.id.image);
            numberView = itemView.findViewById(R.id.number);

            itemView.setOnClickListener(v -> {
                // As in the other adapters, the position is read when the row is tapped.
                listener.onContactClick(getAdapterPosition());
            });
        }
    }

    public interface OnContactClickListener {
        void onContactClick(int position);
    }
}
