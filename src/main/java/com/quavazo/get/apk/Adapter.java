/*
 * A RecyclerView adapter that draws each Item as a row with its name, icon and size in MB, plus
 * save and share buttons. Subclasses decide what a click does by implementing the three abstract
 * hooks: the save button calls onClickSave, the share button calls onClickShare, and a tap on the
 * row calls onClickApp. The hideSaveButton flag is set in the constructor and read when each
 * Holder is built, so it applies to every row.
 */
package com.quavazo.get.apk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

abstract class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
    /**
     * Rows are read from this list by index, so the item count and the positions follow its
     * current contents.
     */
    private List<Item> list;
    /**
     * Stays false with the two-argument constructor, so the save button is shown.
     */
    private boolean hideSaveButton;
    private Context context;

    Adapter(List<Item> list, Context context) {
        this.list = list;
        this.context = context;
    }

    Adapter(List<Item> list, Context context, boolean hideSaveButton) {
        this.list = list;
        this.context = context;
        this.hideSaveButton = hideSaveButton;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.textView.setText(list.get(position).getName());
        holder.imageView.setImageDrawable(list.get(position).getIcon());
        // Dividing by 1024 here and again on the next line turns the byte count into megabytes:
        // 5,242,880 becomes 5120 and then 5.
        double size = list.get(position).getSize() / 1024;
        holder.textViewSize.setText(String.valueOf(Utils.roundTwoDecimals(size / 1024)) + " MB");
        // Each listener keeps the position it was bound with. The item is looked up in the list
        // only when the click happens.
        holder.imageViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSave(list.get(position).getPath(), list.get(position).getName());
            }
        });
        holder.imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShare(list.get(position).getPath(), list.get(position).getName());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickApp(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView textViewSize;
        private ImageView imageView;
        private ImageView imageViewSave;
        private ImageView imageViewShare;

        Holder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_view_name);
            textViewSize = view.findViewById(R.id.text_view_size);
            imageView = view.findViewById(R.id.image_view);
            imageViewSave = view.findViewById(R.id.image_view_save);
            imageViewShare = view.findViewById(R.id.image_view_share);
            // The inner Holder reads the outer adapter's flag. Because of that, the choice is made
            // once per view and stays with the view when it is recycled.
            if (hideSaveButton) {
                imageViewSave.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the item's path and name when its save button is clicked.
     */
    abstract void onClickSave(String path, String fileName);

    /**
     * Receives the whole item when its row is clicked.
     */
    abstract void onClickApp(Item item);

    /**
     * Receives the item's path and name when its share button is clicked.
     */
    abstract void onClickShare(String path, String fileName);
}
